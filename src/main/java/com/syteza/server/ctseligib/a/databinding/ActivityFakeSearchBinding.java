package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views of activity_fake_search; each field is non-null once bind returns, and a missing
 * view throws instead.
 */
public final class ActivityFakeSearchBinding implements ViewBinding {
  /**
   * The layout's top view itself, not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowHistory;

  @NonNull
  public final View indicatorFirst;

  @NonNull
  public final View indicatorSecond;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final LinearLayout layoutChosen;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHot;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final LinearLayout layoutSearchPanel;

  @NonNull
  public final RecyclerView rvChosen;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final LinearLayout tabFirst;

  @NonNull
  public final LinearLayout tabSecond;

  @NonNull
  public final TextView tvTabFirst;

  @NonNull
  public final TextView tvTabSecond;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances only come from bind, which has already found every view.
   */
  private ActivityFakeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull TagFlowLayout flowHistory, @NonNull View indicatorFirst,
      @NonNull View indicatorSecond, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearHistory, @NonNull LinearLayout layoutChosen,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutHot,
      @NonNull ConstraintLayout layoutResult, @NonNull LinearLayout layoutSearchPanel,
      @NonNull RecyclerView rvChosen, @NonNull RecyclerView rvHot, @NonNull LinearLayout tabFirst,
      @NonNull LinearLayout tabSecond, @NonNull TextView tvTabFirst, @NonNull TextView tvTabSecond,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flowHistory = flowHistory;
    this.indicatorFirst = indicatorFirst;
    this.indicatorSecond = indicatorSecond;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivClearHistory = ivClearHistory;
    this.layoutChosen = layoutChosen;
    this.layoutHistory = layoutHistory;
    this.layoutHot = layoutHot;
    this.layoutResult = layoutResult;
    this.layoutSearchPanel = layoutSearchPanel;
    this.rvChosen = rvChosen;
    this.rvHot = rvHot;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
    this.viewPager = viewPager;
  }

  /**
   * Typed as ConstraintLayout, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_fake_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFakeSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first one found null stops the chain, and id then holds that
    // view's id for the message.
    missingId: {
      id = R.id.et_search;
      // findViewById searches the whole tree under the root, so a view may sit at any depth; when
      // ids repeat, the first match is taken.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow_history;
      // A view of another class under this id fails here with a ClassCastException, not with the
      // missing-view message.
      TagFlowLayout flowHistory = rootView.findViewById(id);
      if (flowHistory == null) {
        break missingId;
      }

      id = R.id.indicator_first;
      // Typed as a plain View, so any view class under this id is accepted.
      View indicatorFirst = rootView.findViewById(id);
      if (indicatorFirst == null) {
        break missingId;
      }

      id = R.id.indicator_second;
      View indicatorSecond = rootView.findViewById(id);
      if (indicatorSecond == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = rootView.findViewById(id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.layout_chosen;
      LinearLayout layoutChosen = rootView.findViewById(id);
      if (layoutChosen == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = rootView.findViewById(id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_hot;
      LinearLayout layoutHot = rootView.findViewById(id);
      if (layoutHot == null) {
        break missingId;
      }

      id = R.id.layout_result;
      // A ConstraintLayout of its own inside the root; its children are not bound here.
      ConstraintLayout layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_search_panel;
      LinearLayout layoutSearchPanel = rootView.findViewById(id);
      if (layoutSearchPanel == null) {
        break missingId;
      }

      id = R.id.rv_chosen;
      RecyclerView rvChosen = rootView.findViewById(id);
      if (rvChosen == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tab_first;
      LinearLayout tabFirst = rootView.findViewById(id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tab_second;
      LinearLayout tabSecond = rootView.findViewById(id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.tv_tab_first;
      TextView tvTabFirst = rootView.findViewById(id);
      if (tvTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_tab_second;
      TextView tvTabSecond = rootView.findViewById(id);
      if (tvTabSecond == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last lookup; with several views missing, the lookup order decides which id is
      // reported.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so the layout's top element must be one.
      return new ActivityFakeSearchBinding((ConstraintLayout) rootView, etSearch, flowHistory,
          indicatorFirst, indicatorSecond, ivBack, ivClear, ivClearHistory, layoutChosen,
          layoutHistory, layoutHot, layoutResult, layoutSearchPanel, rvChosen, rvHot, tabFirst,
          tabSecond, tvTabFirst, tvTabSecond, viewPager);
    }
    // Only reached by a break, so id is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
