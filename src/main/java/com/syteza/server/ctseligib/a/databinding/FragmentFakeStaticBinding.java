/*
 * Binds the fragment_fake_static layout, a ConstraintLayout root with two FrameLayouts and two
 * ImageViews, into one object of typed references. The inflate overloads create the view tree and
 * pass it to bind. bind looks up the four children in order and returns a binding only when all
 * exist; otherwise it throws with the missing id's resource name.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

public final class FragmentFakeStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView image;

  /**
   * The view under id iv_search_icon is held as a FrameLayout, the type bind requests for it.
   */
  @NonNull
  public final FrameLayout searchIconFrame;

  @NonNull
  public final ImageView vipIcon;

  private FragmentFakeStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView image,
      @NonNull FrameLayout searchIconFrame, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.image = image;
    this.searchIconFrame = searchIconFrame;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params without adding the view; the addView
    // below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fake_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeStaticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is fl_content, iv_img, iv_search_icon, iv_vip; when several are absent only the
    // first in this order is reported.
    missingId: {
      id = R.id.fl_content;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      // The view under iv_search_icon is requested as a FrameLayout; any other class there throws
      // ClassCastException at this assignment instead of the missing-view error.
      FrameLayout searchIconFrame = rootView.findViewById(id);
      if (searchIconFrame == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout as the layout's top view, or
      // ClassCastException is thrown after all lookups passed.
      return new FragmentFakeStaticBinding((ConstraintLayout) rootView, contentFrame, image,
          searchIconFrame, vipIcon);
    }
    // id is the lookup that broke out of the block, so the message names exactly that view, e.g.
    // one ending in id/iv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
