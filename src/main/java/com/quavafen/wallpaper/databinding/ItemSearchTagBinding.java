/*
 * Binds the item_search_tag layout, whose BLConstraintLayout root holds a close image and a tag
 * text. inflate builds the view from the layout and passes it to bind, and bind finds ivClose and
 * then tvTag by id, throws naming the first one it does not find, and only then constructs the
 * binding.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTag;

  private ItemSearchTagBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so that id names the missing one.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root itself must be a BLConstraintLayout, or this cast throws ClassCastException.
      return new ItemSearchTagBinding((BLConstraintLayout) rootView, ivClose, tvTag);
    }
    // Turns the int id into its resource name, so the message says whether ivClose or tvTag was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
