/*
 * Turns the fragment_fake_home_inner layout, a LinearLayout root holding a RecyclerView and a
 * ViewPager2, into one object with typed references to those views. Both inflate overloads end in
 * bind, which looks up each child by id and either returns a filled binding or throws, so every
 * binding that exists has all its fields set.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;

public final class FragmentFakeHomeInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFakeHomeInnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalList, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.horizontalList = horizontalList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout params; attaching
    // happens through addView below, and passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_fake_home_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw below only when a
    // lookup came back null.
    missingId: {
      id = R.id.rv_horizontal_list;
      RecyclerView horizontalList = rootView.findViewById(id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new FragmentFakeHomeInnerBinding((LinearLayout) rootView, horizontalList, viewPager);
    }
    // id still holds the lookup that failed; a missing viewPage, for example, gives a resource
    // name of the form package:id/viewPage in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
