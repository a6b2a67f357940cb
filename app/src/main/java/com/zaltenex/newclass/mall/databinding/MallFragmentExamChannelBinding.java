/*
 * Binds the mall_fragment_exam_channel layout, rooted at a ConstraintLayout, to a RecyclerView, a
 * SmartRefreshLayout and a LoadingDataStatusView. Inflation goes through inflate, which inflates
 * detached, optionally attaches, and always ends in bind. bind checks the three IDs in order and
 * builds an instance only once all are present; otherwise it throws with the name of the first one
 * missing.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MallFragmentExamChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout must declare that class or a
   * subclass under smart_refresh_layout, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private MallFragmentExamChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallFragmentExamChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams, so whoever adds
    // getRoot to a container has to set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFragmentExamChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_fragment_exam_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallFragmentExamChannelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The lookup searches only this root's subtree, so a view with the same recycler_view ID
      // elsewhere on screen does not satisfy it.
      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      return new MallFragmentExamChannelBinding((ConstraintLayout) rootView, recyclerView,
          smartRefreshLayout, statusView);
    }
    // Only the first absent view is named. For instance, a missing status_view with the other two
    // present gives Missing required view with ID: statusView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
