/*
 * Binds the fragment_fake_home_sec_inner layout, a RelativeLayout root with five required children
 * including a RecyclerView, a SmartRefreshLayout and two TextViews. Either inflate overload
 * creates the view tree and passes it to bind. bind fetches each child by id in a fixed order and
 * returns the binding only when all are found; otherwise it throws, naming the first id that was
 * missing. The binding only holds references and does not configure any view.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFakeHomeSecInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView gridPaperList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView floatButton;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after every lookup succeeded.
   */
  private FragmentFakeHomeSecInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView gridPaperList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView emptyText,
      @NonNull TextView floatButton) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.gridPaperList = gridPaperList;
    this.smartRefresh = smartRefresh;
    this.emptyText = emptyText;
    this.floatButton = floatButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeSecInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeSecInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fake_home_sec_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeSecInnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order ll_empty, rv_grid_paper_list, smart_fresh, tv_empty, tv_float_btn,
    // so when several are absent only the first is reported; missing both smart_fresh and tv_empty
    // reports smart_fresh.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_grid_paper_list;
      // findViewById takes its type from this assignment, so a view with this id of another class
      // throws ClassCastException instead of reaching the null check.
      RecyclerView gridPaperList = rootView.findViewById(id);
      if (gridPaperList == null) {
        break missingId;
      }

      id = R.id.smart_fresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_float_btn;
      TextView floatButton = rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top view to be a RelativeLayout; anything else
      // throws ClassCastException even after all five lookups passed.
      return new FragmentFakeHomeSecInnerBinding((RelativeLayout) rootView, emptyLayout,
          gridPaperList, smartRefresh, emptyText, floatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
