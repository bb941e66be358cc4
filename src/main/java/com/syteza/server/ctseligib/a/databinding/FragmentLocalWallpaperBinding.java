/*
 * Binds the fragment_local_wallpaper layout, a BLConstraintLayout root with three ImageViews, a
 * LinearLayout and two TextViews, into typed references. Both inflate overloads build the tree and
 * route it through bind. bind resolves the six children in a fixed order and returns the binding
 * only if every one is found; the first missing id ends binding with a NullPointerException naming
 * it. Fields are final, so each binding stays tied to the tree it was made from.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;

public final class FragmentLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView dynamicImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView staticImage;

  /**
   * Parameter order differs from field order, and the three ImageViews and two TextViews share
   * types; changing the order here without matching the call in bind compiles but swaps views.
   */
  private FragmentLocalWallpaperBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView dynamicImage, @NonNull ImageView logoImage,
      @NonNull ImageView staticImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.dynamicImage = dynamicImage;
    this.logoImage = logoImage;
    this.staticImage = staticImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only supplies layout params; the addView below
    // attaches it and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_local_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run iv_dynamic, iv_logo, iv_static, ll_content, textView, textView2; only the first
    // missing one is reported.
    missingId: {
      id = R.id.iv_dynamic;
      ImageView dynamicImage = rootView.findViewById(id);
      if (dynamicImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView staticImage = rootView.findViewById(id);
      if (staticImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The ids textView and textView2 are searched only within this root's subtree, so views with
      // those ids in other layouts do not interfere.
      id = R.id.textView;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The unchecked cast needs a BLConstraintLayout as the top view, or ClassCastException is
      // thrown after every lookup succeeded.
      return new FragmentLocalWallpaperBinding((BLConstraintLayout) rootView, dynamicImage,
          logoImage, staticImage, contentLayout, titleText, subtitleText);
    }
    // id holds the failed lookup; a missing textView2, for example, gives a resource name ending
    // in id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
