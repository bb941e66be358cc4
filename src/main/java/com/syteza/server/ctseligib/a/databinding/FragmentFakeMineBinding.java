/*
 * Binds the fragment_fake_mine layout, whose root is a BLConstraintLayout, to typed references for
 * an avatar, two icons, seven row LinearLayouts and two TextViews. inflate builds the view tree
 * and hands it to bind, which resolves twelve children by id in a fixed order and uses the root
 * itself as contentLayout. The first id that cannot be found stops binding with a
 * NullPointerException naming it. Every field is final and set once, so a binding reflects the
 * tree it was built from and never looks views up again.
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
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class FragmentFakeMineBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout onlineServiceLayout;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout usedLayout;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout wallpaperVoiceLayout;

  /**
   * Parameter order differs from field order, and many parameters share a type (seven
   * LinearLayouts, two ImageViews, two TextViews); reordering here without matching the call in
   * bind still compiles but silently swaps views.
   */
  private FragmentFakeMineBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ImageView settingIcon,
      @NonNull ImageView vipIcon, @NonNull LinearLayout downloadLayout,
      @NonNull LinearLayout likeLayout, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout onlineServiceLayout, @NonNull LinearLayout resetLayout,
      @NonNull LinearLayout usedLayout, @NonNull LinearLayout wallpaperVoiceLayout,
      @NonNull BLConstraintLayout contentLayout, @NonNull TextView loginText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.settingIcon = settingIcon;
    this.vipIcon = vipIcon;
    this.downloadLayout = downloadLayout;
    this.likeLayout = likeLayout;
    this.loginLayout = loginLayout;
    this.onlineServiceLayout = onlineServiceLayout;
    this.resetLayout = resetLayout;
    this.usedLayout = usedLayout;
    this.wallpaperVoiceLayout = wallpaperVoiceLayout;
    this.contentLayout = contentLayout;
    this.loginText = loginText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only gives layout params; the optional addView
    // below attaches it and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_fake_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twelve lookups run from iv_avatar through tv_message; the first null one breaks out, so only
    // that id is reported even if later ones are also missing.
    missingId: {
      id = R.id.iv_avatar;
      // The view under iv_avatar must be a RoundImageView or a subclass; any other class throws
      // ClassCastException at this assignment rather than the missing-view error.
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout downloadLayout = rootView.findViewById(id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.ll_online_service;
      LinearLayout onlineServiceLayout = rootView.findViewById(id);
      if (onlineServiceLayout == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout resetLayout = rootView.findViewById(id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.ll_used;
      LinearLayout usedLayout = rootView.findViewById(id);
      if (usedLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper_voice;
      LinearLayout wallpaperVoiceLayout = rootView.findViewById(id);
      if (wallpaperVoiceLayout == null) {
        break missingId;
      }

      // Taking the root needs no lookup and cannot come back null, so it has no check; a root that
      // is not a BLConstraintLayout throws ClassCastException here, before tv_login is looked up.
      BLConstraintLayout contentLayout = (BLConstraintLayout) rootView;

      id = R.id.tv_login;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The first argument repeats the cast already done for contentLayout, so both refer to the
      // same root object.
      return new FragmentFakeMineBinding((BLConstraintLayout) rootView, avatar, settingIcon,
          vipIcon, downloadLayout, likeLayout, loginLayout, onlineServiceLayout, resetLayout,
          usedLayout, wallpaperVoiceLayout, contentLayout, loginText, messageText);
    }
    // id holds the failed lookup; if ll_reset is missing, for example, the message ends in a
    // resource name of the form package:id/ll_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
