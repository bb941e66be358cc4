/*
 * Binds the item_watch_collection_detail2 layout to typed fields: a RelativeLayout root, a rounded
 * image, two small icons, a title and a top mask image. inflate creates the view from the layout
 * and always ends in bind, which finds each of the five children by id, throws with the name of
 * the first one missing, and otherwise calls the private constructor, so every binding holds five
 * non-null children.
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

public final class ItemWatchCollectionDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivItemImg;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivSmallIcon4d;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewMaskTop;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * child.
   */
  private ItemWatchCollectionDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivItemImg, @NonNull ImageView ivSmallIcon,
      @NonNull ImageView ivSmallIcon4d, @NonNull TextView tvTitle,
      @NonNull ImageView viewMaskTop) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivSmallIcon = ivSmallIcon;
    this.ivSmallIcon4d = ivSmallIcon4d;
    this.tvTitle = tvTitle;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchCollectionDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchCollectionDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here; attaching is left to
    // the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_watch_collection_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchCollectionDetail2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so that id names the missing one.
    int id;
    missingId: {
      // Lookup order sets the reported id: if both iv_item_img and tv_title are absent,
      // iv_item_img is named.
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

      // Throws ClassCastException if the view given to bind is not a RelativeLayout, since only
      // the children are checked.
      return new ItemWatchCollectionDetail2Binding((RelativeLayout) rootView, ivItemImg,
          ivSmallIcon, ivSmallIcon4d, tvTitle, viewMaskTop);
    }
    // Resolves the int id to its full resource name, so the exception message identifies which of
    // the five views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
