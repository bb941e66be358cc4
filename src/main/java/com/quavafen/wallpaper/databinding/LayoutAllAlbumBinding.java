/*
 * Binds the layout_all_album layout: a LinearLayout root holding another LinearLayout, a
 * RecyclerView and a close text view. inflate builds the view and passes it to bind, which looks
 * up ll_bg, rv_list and tv_close in that order and throws naming the first one absent. A binding
 * is constructed only after all three are found.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class LayoutAllAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by id under the root, distinct from the private rootView field,
   * which holds the root itself.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClose;

  private LayoutAllAlbumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull RecyclerView rvList, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.rvList = rvList;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent by hand when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_all_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllAlbumBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so that id names the missing one.
    int id;
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Holds the view found by the rv_list id; a view with that id that is not a RecyclerView
      // makes this assignment throw ClassCastException.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutAllAlbumBinding((LinearLayout) rootView, llBg, rvList, tvClose);
    }
    // Turns the failing int id into its resource name, so the exception says whether ll_bg,
    // rv_list or tv_close was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
