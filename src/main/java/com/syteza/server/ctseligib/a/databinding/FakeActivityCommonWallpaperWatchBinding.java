/*
 * Collects the views of one screen layout: back and empty-state images, two tab icons and two
 * bottom tab labels, dynamic and static tab containers, a title and a ViewPager2 list. The inflate
 * overloads inflate the layout and pass the root to bind, and bind resolves each child by id
 * before building the instance. Unlike the other children, clRoot is not found by id. It is the
 * root view itself, so clRoot and getRoot return the same object. Any required child missing from
 * the tree makes bind throw, so no instance ever has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FakeActivityCommonWallpaperWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivTabFirst;

  @NonNull
  public final ImageView ivTabSecond;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final BLConstraintLayout llTabDynamic;

  @NonNull
  public final BLConstraintLayout llTabStatic;

  @NonNull
  public final BLLinearLayout tabs;

  @NonNull
  public final BLTextView tvBottomTabFirst;

  @NonNull
  public final BLTextView tvBottomTabSecond;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvStatic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpList;

  private FakeActivityCommonWallpaperWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull BLConstraintLayout clContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivTabFirst,
      @NonNull ImageView ivTabSecond, @NonNull LinearLayout llEmpty,
      @NonNull BLConstraintLayout llTabDynamic, @NonNull BLConstraintLayout llTabStatic,
      @NonNull BLLinearLayout tabs, @NonNull BLTextView tvBottomTabFirst,
      @NonNull BLTextView tvBottomTabSecond, @NonNull TextView tvDynamic, @NonNull TextView tvEmpty,
      @NonNull TextView tvStatic, @NonNull TextView tvTitle, @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivTabFirst = ivTabFirst;
    this.ivTabSecond = ivTabSecond;
    this.llEmpty = llEmpty;
    this.llTabDynamic = llTabDynamic;
    this.llTabStatic = llTabStatic;
    this.tabs = tabs;
    this.tvBottomTabFirst = tvBottomTabFirst;
    this.tvBottomTabSecond = tvBottomTabSecond;
    this.tvDynamic = tvDynamic;
    this.tvEmpty = tvEmpty;
    this.tvStatic = tvStatic;
    this.tvTitle = tvTitle;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeActivityCommonWallpaperWatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the returned root is detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeActivityCommonWallpaperWatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, and bind gets the right view whatever the flag.
    View root = inflater.inflate(R.layout.fake_activity_common_wallpaper_watch, parent, false);
    // With attachToParent true, the root is added after inflation and before bind, so it is
    // already in the parent when the fields are resolved.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeActivityCommonWallpaperWatchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException instead of reaching the missing-id report.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first null; the reported id is always the
      // earliest missing one in this sequence, not every missing one.
      id = R.id.cl_content;
      BLConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_tab_first;
      ImageView ivTabFirst = rootView.findViewById(id);
      if (ivTabFirst == null) {
        break missingId;
      }

      id = R.id.iv_tab_second;
      ImageView ivTabSecond = rootView.findViewById(id);
      if (ivTabSecond == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tab_dynamic;
      BLConstraintLayout llTabDynamic = rootView.findViewById(id);
      if (llTabDynamic == null) {
        break missingId;
      }

      id = R.id.ll_tab_static;
      BLConstraintLayout llTabStatic = rootView.findViewById(id);
      if (llTabStatic == null) {
        break missingId;
      }

      id = R.id.tabs;
      BLLinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_first;
      BLTextView tvBottomTabFirst = rootView.findViewById(id);
      if (tvBottomTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_second;
      BLTextView tvBottomTabSecond = rootView.findViewById(id);
      if (tvBottomTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView tvStatic = rootView.findViewById(id);
      if (tvStatic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check; if only vp_list is absent, all fifteen earlier lookups succeed and the
      // exception names vp_list.
      id = R.id.vp_list;
      ViewPager2 vpList = rootView.findViewById(id);
      if (vpList == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed as both the root and clRoot, so the two
      // fields share one reference.
      return new FakeActivityCommonWallpaperWatchBinding((ConstraintLayout) rootView, clRoot,
          clContent, ivBack, ivEmpty, ivTabFirst, ivTabSecond, llEmpty, llTabDynamic, llTabStatic,
          tabs, tvBottomTabFirst, tvBottomTabSecond, tvDynamic, tvEmpty, tvStatic, tvTitle, vpList);
    }
    // Only a break reaches this point, and id then holds the value set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
