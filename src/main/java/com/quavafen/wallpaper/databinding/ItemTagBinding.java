/*
 * Binds the item_tag layout, whose root is a single BLTextView with no children, so text and the
 * root are one view. inflate creates the view and bind wraps it with no id lookups.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * The same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final BLTextView text;

  private ItemTagBinding(@NonNull BLTextView rootView, @NonNull BLTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // A null root would pass through both casts below without error, so this check is what stops a
    // binding from holding null.
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // Throws ClassCastException for any non-null root that is not a BLTextView.
    BLTextView text = (BLTextView) rootView;

    return new ItemTagBinding((BLTextView) rootView, text);
  }
}
