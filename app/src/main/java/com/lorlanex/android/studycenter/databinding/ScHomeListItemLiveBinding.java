/*
 * Binds the sc_home_list_item_live layout, holding final references to twelve child views of its
 * ConstraintLayout root. These include nested ConstraintLayouts, TextViews, ImageViews and two
 * ConstraintLayout Groups. The inflate overloads feed bind, which resolves all twelve in a fixed
 * order and constructs the instance only when every lookup succeeds. Callers then update the row
 * through these fields without further searches.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScHomeListItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView imageRoundPoint;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ConstraintLayout leftPart;

  /**
   * Typed only as View, so callers can change its visibility or layout but cannot use
   * widget-specific methods.
   */
  @NonNull
  public final View line;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references. Each of
   * the two Groups therefore switches its referenced views together.
   */
  @NonNull
  public final Group livingLeftView;

  @NonNull
  public final Group normalLeftView;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after all twelve views are found.
   */
  private ScHomeListItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView courseName,
      @NonNull ImageView imageRoundPoint, @NonNull ImageView ivLiveStatus,
      @NonNull ConstraintLayout leftPart, @NonNull View line, @NonNull Group livingLeftView,
      @NonNull Group normalLeftView, @NonNull TextView textSource, @NonNull TextView tvDay,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.courseName = courseName;
    this.imageRoundPoint = imageRoundPoint;
    this.ivLiveStatus = ivLiveStatus;
    this.leftPart = leftPart;
    this.line = line;
    this.livingLeftView = livingLeftView;
    this.normalLeftView = normalLeftView;
    this.textSource = textSource;
    this.tvDay = tvDay;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeListItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeListItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout parameters without the inflater attaching the root. If attachToParent
    // is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.sc_home_list_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeListItemLiveBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup either stores the view or breaks out with the field's name. For example, a tree
    // that has content and course_name but no image_round_point throws 'Missing required view with
    // ID: imageRoundPoint' and never checks the remaining nine.
    missingId: {
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }
      TextView courseName = rootView.findViewById(R.id.course_name);
      if (courseName == null) {
        missingId = "courseName";
        break missingId;
      }
      ImageView imageRoundPoint = rootView.findViewById(R.id.image_round_point);
      if (imageRoundPoint == null) {
        missingId = "imageRoundPoint";
        break missingId;
      }
      ImageView ivLiveStatus = rootView.findViewById(R.id.iv_live_status);
      if (ivLiveStatus == null) {
        missingId = "ivLiveStatus";
        break missingId;
      }
      // leftPart is declared a ConstraintLayout. If the view with that id is another type, the
      // assignment fails with ClassCastException rather than the missing-view message.
      ConstraintLayout leftPart = rootView.findViewById(R.id.left_part);
      if (leftPart == null) {
        missingId = "leftPart";
        break missingId;
      }
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missingId;
      }
      Group livingLeftView = rootView.findViewById(R.id.living_left_view);
      if (livingLeftView == null) {
        missingId = "livingLeftView";
        break missingId;
      }
      Group normalLeftView = rootView.findViewById(R.id.normal_left_view);
      if (normalLeftView == null) {
        missingId = "normalLeftView";
        break missingId;
      }
      TextView textSource = rootView.findViewById(R.id.text_source);
      if (textSource == null) {
        missingId = "textSource";
        break missingId;
      }
      TextView tvDay = rootView.findViewById(R.id.tv_day);
      if (tvDay == null) {
        missingId = "tvDay";
        break missingId;
      }
      TextView tvLiveStatus = rootView.findViewById(R.id.tv_live_status);
      if (tvLiveStatus == null) {
        missingId = "tvLiveStatus";
        break missingId;
      }
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }
      // Argument order must match the constructor's parameter list. Swapping two views of the same
      // type, such as tvDay and tvTime, would compile but mislabel them.
      return new ScHomeListItemLiveBinding((ConstraintLayout) rootView, content, courseName,
          imageRoundPoint, ivLiveStatus, leftPart, line, livingLeftView, normalLeftView, textSource,
          tvDay, tvLiveStatus, tvTime);
    }
    // Reached only through a break, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
