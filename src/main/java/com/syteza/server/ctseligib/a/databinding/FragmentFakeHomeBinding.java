/*
 * Binds a home fragment layout rooted in a BLConstraintLayout. It holds the logo, a search row
 * with icon and text, dynamic and static tabs, each with a label and indicator view, two plain
 * text views and a ViewPager. inflate inflates the layout, attaches it to the parent when asked
 * and calls bind. bind looks up the thirteen children by id in a fixed order and builds the
 * instance only when all are present. If any is missing it throws and names the first one.
 * Fragment code can hold one instance and use its fields in place of repeated findViewById calls.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;

public final class FragmentFakeHomeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLView indicatorDynamic;

  @NonNull
  public final BLView indicatorStatic;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final BLLinearLayout llTabDynamic;

  @NonNull
  public final BLLinearLayout llTabStatic;

  /**
   * Named after the layout ids textView and textView2; the two fields are distinct views found by
   * separate lookups.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvSearchText;

  @NonNull
  public final TextView tvStatic;

  @NonNull
  public final ViewPager viewpager;

  private FragmentFakeHomeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLView indicatorDynamic, @NonNull BLView indicatorStatic, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSearchIcon, @NonNull BLLinearLayout llSearch,
      @NonNull BLLinearLayout llTabDynamic, @NonNull BLLinearLayout llTabStatic,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvDynamic,
      @NonNull TextView tvSearchText, @NonNull TextView tvStatic, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicatorDynamic = indicatorDynamic;
    this.indicatorStatic = indicatorStatic;
    this.ivLogo = ivLogo;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearch = llSearch;
    this.llTabDynamic = llTabDynamic;
    this.llTabStatic = llTabStatic;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvDynamic = tvDynamic;
    this.tvSearchText = tvSearchText;
    this.tvStatic = tvStatic;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root; with a non-null parent, layout
    // params are still built to match that parent.
    View root = inflater.inflate(R.layout.fragment_fake_home, parent, false);
    // A true flag with a parent adds the root before bind runs; bind searches only the root's own
    // subtree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants; a view found with the right id but the
      // wrong class fails with ClassCastException at the assignment, not with the missing-id
      // exception.
      id = R.id.indicator_dynamic;
      BLView indicatorDynamic = rootView.findViewById(id);
      if (indicatorDynamic == null) {
        break missingId;
      }

      id = R.id.indicator_static;
      BLView indicatorStatic = rootView.findViewById(id);
      if (indicatorStatic == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab_dynamic;
      BLLinearLayout llTabDynamic = rootView.findViewById(id);
      if (llTabDynamic == null) {
        break missingId;
      }

      id = R.id.ll_tab_static;
      BLLinearLayout llTabStatic = rootView.findViewById(id);
      if (llTabStatic == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView tvStatic = rootView.findViewById(id);
      if (tvStatic == null) {
        break missingId;
      }

      // Final lookup; if viewpager alone is absent, the twelve earlier views are found and the
      // message names viewpager.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast then requires the root
      // to be a BLConstraintLayout.
      return new FragmentFakeHomeBinding((BLConstraintLayout) rootView, indicatorDynamic,
          indicatorStatic, ivLogo, ivSearchIcon, llSearch, llTabDynamic, llTabStatic, textView,
          textView2, tvDynamic, tvSearchText, tvStatic, viewpager);
    }
    // Reached only by a break out of the labeled block, with id set to the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
