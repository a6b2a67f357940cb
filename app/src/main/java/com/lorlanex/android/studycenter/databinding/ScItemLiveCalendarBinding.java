/*
 * Gives typed access to the twelve child views of a ConstraintLayout list item: plain Views, an
 * ImageView, nested ConstraintLayouts and TextViews. Either inflate overload builds the tree and
 * calls bind. bind resolves the ids in field order and returns a holder with final fields, or
 * throws on the first missing id. Callers keep the binding and use getRoot for the item view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScItemLiveCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View-level operations such as visibility or background are
   * available without a cast; the same holds for divideLine and divideLineGray.
   */
  @NonNull
  public final View divideCycle;

  @NonNull
  public final View divideLine;

  @NonNull
  public final View divideLineGray;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final ConstraintLayout liveInfo;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvPlayBack;

  @NonNull
  public final TextView tvPlayBackNoUpdate;

  /**
   * Reached only from bind, once all twelve lookups have returned non-null views.
   */
  private ScItemLiveCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull View divideCycle,
      @NonNull View divideLine, @NonNull View divideLineGray, @NonNull ImageView ivLiveStatus,
      @NonNull ConstraintLayout layoutLeft, @NonNull ConstraintLayout layoutRight,
      @NonNull ConstraintLayout liveInfo, @NonNull TextView tvClassName,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvLiveTitle, @NonNull TextView tvPlayBack,
      @NonNull TextView tvPlayBackNoUpdate) {
    this.rootView = rootView;
    this.divideCycle = divideCycle;
    this.divideLine = divideLine;
    this.divideLineGray = divideLineGray;
    this.ivLiveStatus = ivLiveStatus;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.liveInfo = liveInfo;
    this.tvClassName = tvClassName;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTitle = tvLiveTitle;
    this.tvPlayBack = tvPlayBack;
    this.tvPlayBackNoUpdate = tvPlayBackNoUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent to build them, the root element's layout_ attributes are not turned into layout
   * params, and the view is left unattached.
   */
  @NonNull
  public static ScItemLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params of the
    // parent's type; addView attaches it only when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.sc_item_live_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemLiveCalendarBinding bind(@NonNull View rootView) {
    // missingId holds the binding field name of the first view that is not found
    String missingId;
    // Each check breaks out of this block on the first null; falling through to the return needs
    // all twelve ids to be present under rootView.
    missingId: {
      missingId = "divideCycle";
      // Lookups run in field order, so with both divide_cycle and tv_play_back absent the message
      // names "divideCycle".
      View divideCycle = rootView.findViewById(R.id.divide_cycle);
      if (divideCycle == null) {
        break missingId;
      }

      missingId = "divideLine";
      View divideLine = rootView.findViewById(R.id.divide_line);
      if (divideLine == null) {
        break missingId;
      }

      missingId = "divideLineGray";
      View divideLineGray = rootView.findViewById(R.id.divide_line_gray);
      if (divideLineGray == null) {
        break missingId;
      }

      missingId = "ivLiveStatus";
      ImageView ivLiveStatus = rootView.findViewById(R.id.iv_live_status);
      if (ivLiveStatus == null) {
        break missingId;
      }

      missingId = "layoutLeft";
      ConstraintLayout layoutLeft = rootView.findViewById(R.id.layout_left);
      if (layoutLeft == null) {
        break missingId;
      }

      missingId = "layoutRight";
      ConstraintLayout layoutRight = rootView.findViewById(R.id.layout_right);
      if (layoutRight == null) {
        break missingId;
      }

      missingId = "liveInfo";
      ConstraintLayout liveInfo = rootView.findViewById(R.id.live_info);
      if (liveInfo == null) {
        break missingId;
      }

      missingId = "tvClassName";
      TextView tvClassName = rootView.findViewById(R.id.tv_class_name);
      if (tvClassName == null) {
        break missingId;
      }

      missingId = "tvLiveStatus";
      TextView tvLiveStatus = rootView.findViewById(R.id.tv_live_status);
      if (tvLiveStatus == null) {
        break missingId;
      }

      missingId = "tvLiveTitle";
      TextView tvLiveTitle = rootView.findViewById(R.id.tv_live_title);
      if (tvLiveTitle == null) {
        break missingId;
      }

      missingId = "tvPlayBack";
      TextView tvPlayBack = rootView.findViewById(R.id.tv_play_back);
      if (tvPlayBack == null) {
        break missingId;
      }

      missingId = "tvPlayBackNoUpdate";
      TextView tvPlayBackNoUpdate = rootView.findViewById(R.id.tv_play_back_no_update);
      if (tvPlayBackNoUpdate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type throws ClassCastException
      // only after every id has been found.
      return new ScItemLiveCalendarBinding((ConstraintLayout) rootView, divideCycle, divideLine,
          divideLineGray, ivLiveStatus, layoutLeft, layoutRight, liveInfo, tvClassName,
          tvLiveStatus, tvLiveTitle, tvPlayBack, tvPlayBackNoUpdate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
