/*
 * Binds the item_rank_tab layout: a RelativeLayout root with two images and two text views, kept
 * in fields whose names differ from their ids, with icon from iv, textRoundIcon from
 * iv_text_round, text from tv and tag from tv_tag. inflate creates the view and passes it to bind,
 * which checks each id in turn and throws on the first one that is absent, so a returned binding
 * never holds a null child.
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

public final class ItemRankTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView textRoundIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tag;

  private ItemRankTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView textRoundIcon, @NonNull TextView text, @NonNull TextView tag) {
    this.rootView = rootView;
    this.icon = icon;
    this.textRoundIcon = textRoundIcon;
    this.text = text;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and attaching happens through addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankTabBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so that id names the missing one.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: a layout lacking
      // both iv and tv reports iv.
      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_text_round;
      ImageView textRoundIcon = rootView.findViewById(id);
      if (textRoundIcon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new ItemRankTabBinding((RelativeLayout) rootView, icon, textRoundIcon, text, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
