/*
 * Binds the layout's root FrameLayout and its fl_ad_container child into one object. Both inflate
 * forms inflate the layout without attaching it, add it to the parent only when asked, and then
 * call bind, which looks the child up by id and returns the binding or throws a
 * NullPointerException naming the absent id's resource.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

/**
 * Holds the views of adapter_holder_4d_middle_ad: the container an ad of the 4D list is shown in.
 */
public final class AdapterHolder4dMiddleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  private AdapterHolder4dMiddleAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolder4dMiddleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolder4dMiddleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; adding happens below only when attachToParent is set.
    View root = inflater.inflate(R.layout.adapter_holder_4d_middle_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolder4dMiddleAdBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a found view returns early, a failed lookup breaks out to the error below.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a FrameLayout.
      return new AdapterHolder4dMiddleAdBinding((FrameLayout) rootView, flAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecryptor.decrypt's result for a fixed text followed by the resource
    // name of the id, in package:id/fl_ad_container form.
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
