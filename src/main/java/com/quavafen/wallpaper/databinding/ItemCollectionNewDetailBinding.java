/*
 * Gives typed access to the views of the item_collection_new_detail layout: a rounded image, two
 * small icons, a VIP image, a title and a top mask image under a RelativeLayout root. Both inflate
 * overloads end in bind, which looks up each child by id and only then calls the private
 * constructor, so every instance holds all six children. Code that already has the inflated view
 * calls bind directly, and code that needs a new one calls inflate.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class ItemCollectionNewDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivItemImg;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivSmallIcon4d;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewMaskTop;

  /**
   * Private, so an instance can only come from bind, after every lookup has returned a view.
   */
  private ItemCollectionNewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivItemImg, @NonNull ImageView ivSmallIcon,
      @NonNull ImageView ivSmallIcon4d, @NonNull ImageView ivVip, @NonNull TextView tvTitle,
      @NonNull ImageView viewMaskTop) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivSmallIcon = ivSmallIcon;
    this.ivSmallIcon4d = ivSmallIcon4d;
    this.ivVip = ivVip;
    this.tvTitle = tvTitle;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the view is added by hand below, but a non-null
    // parent still supplies the layout params for the root; with attachToParent true the parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_collection_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionNewDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so that id names the missing one.
    int id;
    missingId: {
      id = R.id.iv_item_img;
      RoundImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = rootView.findViewById(id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_small_icon_4d;
      ImageView ivSmallIcon4d = rootView.findViewById(id);
      if (ivSmallIcon4d == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView viewMaskTop = rootView.findViewById(id);
      if (viewMaskTop == null) {
        break missingId;
      }

      // Only the children are checked for null; this cast throws ClassCastException if the view
      // given to bind is not a RelativeLayout.
      return new ItemCollectionNewDetailBinding((RelativeLayout) rootView, ivItemImg, ivSmallIcon,
          ivSmallIcon4d, ivVip, tvTitle, viewMaskTop);
    }
    // getResourceName turns the int id into its package:type/entry name, so if only the iv_vip
    // lookup failed, the message ends with that id's name and not with a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
