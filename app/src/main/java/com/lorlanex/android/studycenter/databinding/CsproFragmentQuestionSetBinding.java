/*
 * Gives typed access to the question-set layout, whose root is a DrawerLayout with fifteen named
 * children. Among them are an app bar, a CoordinatorLayout, a list container, three text/count
 * pairs and three plain View click targets. Both inflate overloads inflate the layout and call
 * bind. bind looks up every child by ID in field order and builds the instance through the private
 * constructor only when all are found. The fields are final and non-null, so a holder can use them
 * without checks.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentQuestionSetBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivScQsRecord;

  @NonNull
  public final View lineView;

  @NonNull
  public final CoordinatorLayout productGoodsDetailsContent;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView tvScQsCollect;

  @NonNull
  public final TextView tvScQsCollectCount;

  @NonNull
  public final TextView tvScQsRecord;

  @NonNull
  public final TextView tvScQsWrong;

  @NonNull
  public final TextView tvScQsWrongCount;

  /**
   * Typed only as View, so only View methods such as click listeners and visibility are available
   * without a cast. The same holds for the other two click fields.
   */
  @NonNull
  public final View vQsCollectClick;

  @NonNull
  public final View vQsRecordClick;

  @NonNull
  public final View vQsWrongClick;

  /**
   * Private, so the only route to an instance is bind, after all fifteen lookups have succeeded.
   * Arguments follow the field order.
   */
  private CsproFragmentQuestionSetBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout flListContainer,
      @NonNull LinearLayout header, @NonNull ImageView ivScQsRecord, @NonNull View lineView,
      @NonNull CoordinatorLayout productGoodsDetailsContent,
      @NonNull LoadingDataStatusView statusView, @NonNull TextView tvScQsCollect,
      @NonNull TextView tvScQsCollectCount, @NonNull TextView tvScQsRecord,
      @NonNull TextView tvScQsWrong, @NonNull TextView tvScQsWrongCount,
      @NonNull View vQsCollectClick, @NonNull View vQsRecordClick, @NonNull View vQsWrongClick) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.flListContainer = flListContainer;
    this.header = header;
    this.ivScQsRecord = ivScQsRecord;
    this.lineView = lineView;
    this.productGoodsDetailsContent = productGoodsDetailsContent;
    this.statusView = statusView;
    this.tvScQsCollect = tvScQsCollect;
    this.tvScQsCollectCount = tvScQsCollectCount;
    this.tvScQsRecord = tvScQsRecord;
    this.tvScQsWrong = tvScQsWrong;
    this.tvScQsWrongCount = tvScQsWrongCount;
    this.vQsCollectClick = vQsCollectClick;
    this.vQsRecordClick = vQsRecordClick;
    this.vQsWrongClick = vQsWrongClick;
  }

  /**
   * Returns the DrawerLayout that bind was given, the outermost view of this layout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root comes back detached and without layout params from a container.
   */
  @NonNull
  public static CsproFragmentQuestionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentQuestionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.cspro_fragment_question_set, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentQuestionSetBinding bind(@NonNull View rootView) {
    // Records the field name being looked up, so that after a break it names the first missing
    // view for the exception.
    String missingId;
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "flListContainer";
      FrameLayout flListContainer = rootView.findViewById(R.id.fl_list_container);
      if (flListContainer == null) {
        break missingId;
      }

      missingId = "header";
      LinearLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "ivScQsRecord";
      ImageView ivScQsRecord = rootView.findViewById(R.id.iv_sc_qs_record);
      if (ivScQsRecord == null) {
        break missingId;
      }

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "productGoodsDetailsContent";
      // Found by a type-inferred findViewById. If the view with this ID is not a
      // CoordinatorLayout, the assignment throws ClassCastException instead of reporting a missing
      // ID.
      CoordinatorLayout productGoodsDetailsContent =
          rootView.findViewById(R.id.product_goods_details_content);
      if (productGoodsDetailsContent == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tvScQsCollect";
      TextView tvScQsCollect = rootView.findViewById(R.id.tv_sc_qs_collect);
      if (tvScQsCollect == null) {
        break missingId;
      }

      missingId = "tvScQsCollectCount";
      TextView tvScQsCollectCount = rootView.findViewById(R.id.tv_sc_qs_collect_count);
      if (tvScQsCollectCount == null) {
        break missingId;
      }

      missingId = "tvScQsRecord";
      TextView tvScQsRecord = rootView.findViewById(R.id.tv_sc_qs_record);
      if (tvScQsRecord == null) {
        break missingId;
      }

      missingId = "tvScQsWrong";
      TextView tvScQsWrong = rootView.findViewById(R.id.tv_sc_qs_wrong);
      if (tvScQsWrong == null) {
        break missingId;
      }

      missingId = "tvScQsWrongCount";
      TextView tvScQsWrongCount = rootView.findViewById(R.id.tv_sc_qs_wrong_count);
      if (tvScQsWrongCount == null) {
        break missingId;
      }

      // The three click targets are checked last. A layout lacking only these still fails, with
      // the message naming vQsCollectClick first.
      missingId = "vQsCollectClick";
      View vQsCollectClick = rootView.findViewById(R.id.v_qs_collect_click);
      if (vQsCollectClick == null) {
        break missingId;
      }

      missingId = "vQsRecordClick";
      View vQsRecordClick = rootView.findViewById(R.id.v_qs_record_click);
      if (vQsRecordClick == null) {
        break missingId;
      }

      missingId = "vQsWrongClick";
      View vQsWrongClick = rootView.findViewById(R.id.v_qs_wrong_click);
      if (vQsWrongClick == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a DrawerLayout, even when all fifteen
      // children were found.
      return new CsproFragmentQuestionSetBinding((DrawerLayout) rootView, appbar, flListContainer,
          header, ivScQsRecord, lineView, productGoodsDetailsContent, statusView, tvScQsCollect,
          tvScQsCollectCount, tvScQsRecord, tvScQsWrong, tvScQsWrongCount, vQsCollectClick,
          vQsRecordClick, vQsWrongClick);
    }
    // Only reached through a break. If, say, tv_sc_qs_wrong_count is absent, the message reads
    // "Missing required view with ID: tvScQsWrongCount", and the three click views are never
    // searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
