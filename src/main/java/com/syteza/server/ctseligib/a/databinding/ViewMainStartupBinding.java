/*
 * Binds the view_main_startup layout, a RelativeLayout root holding a FrameLayout, a
 * ConstraintLayout, two ImageViews, a LottieAnimationView, a WiFiProgressBar and a SurfaceView.
 * The inflate overloads create the tree and hand it to bind, which resolves the seven children by
 * id in a fixed order. It returns the binding only when all seven exist; otherwise it throws with
 * the first missing id's resource name. The binding only holds references and does not start
 * animations, progress or the surface.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syteza.server.ctseligib.a.R;
import com.tools.base.ui.WiFiProgressBar;

public final class ViewMainStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView defaultPic;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final WiFiProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ImageView sloganImage;

  @NonNull
  public final SurfaceView videoView;

  /**
   * Parameter order differs from field declaration order; defaultPic and sloganImage are both
   * ImageViews, so swapping them here without matching bind compiles but mixes up the two views.
   */
  private ViewMainStartupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout progressLayout,
      @NonNull ImageView defaultPic, @NonNull LottieAnimationView lottieView,
      @NonNull WiFiProgressBar loadingBar, @NonNull ImageView sloganImage,
      @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressLayout = progressLayout;
    this.defaultPic = defaultPic;
    this.lottieView = lottieView;
    this.loadingBar = loadingBar;
    this.sloganImage = sloganImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params without adding the view; the addView
    // below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainStartupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run ad_container, cl_progress, iv_default_pic, lottie_view, pb_loading,
    // slogan_layout, video_view; when several are absent only the first in that order is named.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.iv_default_pic;
      ImageView defaultPic = rootView.findViewById(id);
      if (defaultPic == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The view under pb_loading must be a WiFiProgressBar or a subclass; any other class throws
      // ClassCastException at this assignment rather than the missing-view error.
      WiFiProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.slogan_layout;
      // The view under slogan_layout is requested as an ImageView, so the layout must declare an
      // ImageView or subclass with that id.
      ImageView sloganImage = rootView.findViewById(id);
      if (sloganImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; any other type throws
      // ClassCastException after all seven lookups passed.
      return new ViewMainStartupBinding((RelativeLayout) rootView, adContainer, progressLayout,
          defaultPic, lottieView, loadingBar, sloganImage, videoView);
    }
    // id still holds the lookup that failed; a missing video_view, for example, gives a resource
    // name ending in id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
