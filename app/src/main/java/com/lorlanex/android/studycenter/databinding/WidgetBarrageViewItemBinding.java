/*
 * Gives typed, non-null access to the thirteen views of the barrage item layout: a lane view, a
 * detail container, a group, three icons, four text views and three plain click views. inflate
 * adds the layout's views straight into the given parent and then binds against that parent, so
 * the binding's root is the caller's parent and not a new view. bind looks up every view by ID in
 * a fixed order. It builds the binding only when all of them are found, and otherwise throws,
 * naming the first field it could not find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.barrage.LaneView;
import com.lorlanex.android.studycenter.R;

/**
 * Instances come only from bind, so every field is known non-null once an instance exists.
 */
public final class WidgetBarrageViewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBarrageDetail;

  @NonNull
  public final Group groupHorizontal;

  @NonNull
  public final ImageView ivBarrageCopy;

  @NonNull
  public final ImageView ivBarrageLike;

  @NonNull
  public final ImageView ivBarrageReport;

  @NonNull
  public final LaneView laneView;

  @NonNull
  public final TextView tvBarrageCopyMsg;

  @NonNull
  public final TextView tvBarrageDetail;

  @NonNull
  public final TextView tvBarrageLikeCount;

  @NonNull
  public final TextView tvBarrageReportMsg;

  @NonNull
  public final View vCopyClick;

  @NonNull
  public final View vLikeClick;

  @NonNull
  public final View vReportClick;

  private WidgetBarrageViewItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBarrageDetail, @NonNull Group groupHorizontal,
      @NonNull ImageView ivBarrageCopy, @NonNull ImageView ivBarrageLike,
      @NonNull ImageView ivBarrageReport, @NonNull LaneView laneView,
      @NonNull TextView tvBarrageCopyMsg, @NonNull TextView tvBarrageDetail,
      @NonNull TextView tvBarrageLikeCount, @NonNull TextView tvBarrageReportMsg,
      @NonNull View vCopyClick, @NonNull View vLikeClick, @NonNull View vReportClick) {
    this.rootView = rootView;
    this.clBarrageDetail = clBarrageDetail;
    this.groupHorizontal = groupHorizontal;
    this.ivBarrageCopy = ivBarrageCopy;
    this.ivBarrageLike = ivBarrageLike;
    this.ivBarrageReport = ivBarrageReport;
    this.laneView = laneView;
    this.tvBarrageCopyMsg = tvBarrageCopyMsg;
    this.tvBarrageDetail = tvBarrageDetail;
    this.tvBarrageLikeCount = tvBarrageLikeCount;
    this.tvBarrageReportMsg = tvBarrageReportMsg;
    this.vCopyClick = vCopyClick;
    this.vLikeClick = vLikeClick;
    this.vReportClick = vReportClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBarrageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null argument at runtime, so this fails fast with the
    // argument name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent, so the return value is dropped and the binding runs on parent.
    inflater.inflate(R.layout.widget_barrage_view_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBarrageViewItemBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view before leaving the block.
    int id;
    String missingId;
    missingId: {
      // id is reassigned before each lookup, so it always holds the ID currently being searched,
      // but only missingId reaches the error message.
      id = R.id.cl_barrage_detail;
      ConstraintLayout clBarrageDetail = rootView.findViewById(id);
      if (clBarrageDetail == null) {
        missingId = "clBarrageDetail";
        break missingId;
      }

      id = R.id.group_horizontal;
      Group groupHorizontal = rootView.findViewById(id);
      if (groupHorizontal == null) {
        missingId = "groupHorizontal";
        break missingId;
      }

      id = R.id.iv_barrage_copy;
      ImageView ivBarrageCopy = rootView.findViewById(id);
      if (ivBarrageCopy == null) {
        missingId = "ivBarrageCopy";
        break missingId;
      }

      id = R.id.iv_barrage_like;
      ImageView ivBarrageLike = rootView.findViewById(id);
      if (ivBarrageLike == null) {
        missingId = "ivBarrageLike";
        break missingId;
      }

      id = R.id.iv_barrage_report;
      ImageView ivBarrageReport = rootView.findViewById(id);
      if (ivBarrageReport == null) {
        missingId = "ivBarrageReport";
        break missingId;
      }

      id = R.id.lane_view;
      LaneView laneView = rootView.findViewById(id);
      if (laneView == null) {
        missingId = "laneView";
        break missingId;
      }

      id = R.id.tv_barrage_copy_msg;
      TextView tvBarrageCopyMsg = rootView.findViewById(id);
      if (tvBarrageCopyMsg == null) {
        missingId = "tvBarrageCopyMsg";
        break missingId;
      }

      id = R.id.tv_barrage_detail;
      TextView tvBarrageDetail = rootView.findViewById(id);
      if (tvBarrageDetail == null) {
        missingId = "tvBarrageDetail";
        break missingId;
      }

      id = R.id.tv_barrage_like_count;
      TextView tvBarrageLikeCount = rootView.findViewById(id);
      if (tvBarrageLikeCount == null) {
        missingId = "tvBarrageLikeCount";
        break missingId;
      }

      id = R.id.tv_barrage_report_msg;
      TextView tvBarrageReportMsg = rootView.findViewById(id);
      if (tvBarrageReportMsg == null) {
        missingId = "tvBarrageReportMsg";
        break missingId;
      }

      id = R.id.v_copy_click;
      View vCopyClick = rootView.findViewById(id);
      if (vCopyClick == null) {
        missingId = "vCopyClick";
        break missingId;
      }

      id = R.id.v_like_click;
      View vLikeClick = rootView.findViewById(id);
      if (vLikeClick == null) {
        missingId = "vLikeClick";
        break missingId;
      }

      id = R.id.v_report_click;
      View vReportClick = rootView.findViewById(id);
      if (vReportClick == null) {
        missingId = "vReportClick";
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The arguments follow the constructor's
      // parameter order, so adding a view means changing the field list, the constructor and this
      // call together.
      return new WidgetBarrageViewItemBinding(rootView, clBarrageDetail, groupHorizontal,
          ivBarrageCopy, ivBarrageLike, ivBarrageReport, laneView, tvBarrageCopyMsg,
          tvBarrageDetail, tvBarrageLikeCount, tvBarrageReportMsg, vCopyClick, vLikeClick,
          vReportClick);
    }
    // Reached only by a break, so missingId is always set. For example, if the like icon is
    // absent, the message ends in ivBarrageLike and none of the later lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
