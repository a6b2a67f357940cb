/*
 * Gives typed access to thirteen views of the layout_adapter_cspro_study_plan_detail_pre resource,
 * whose top view is a RelativeLayout holding a nested RelativeLayout, two ConstraintLayouts, an
 * ImageView, a plain View and eight TextViews. The one-argument inflate delegates to the
 * three-argument form, which inflates, optionally attaches and calls bind. bind finds every child
 * by ID in field order, and the private constructor runs only once all thirteen lookups have
 * succeeded. Callers read the views through the public final fields and place the tree through
 * getRoot.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutAdapterCsproStudyPlanDetailPreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the top view to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID beneath the root; findViewById also checks the root itself, so if the root carried
   * this ID both fields would refer to the same view.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as ConstraintLayout from AndroidX, so the views at this ID and at layoutVideo must be
   * ConstraintLayouts or subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutLive;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final ImageView line1;

  /**
   * Declared as a plain View, so any widget at this ID binds without a narrower type check.
   */
  @NonNull
  public final View lineLive;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvKnowledgeName;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvStudyLength;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTeacherName;

  private LayoutAdapterCsproStudyPlanDetailPreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ConstraintLayout layoutLive,
      @NonNull ConstraintLayout layoutVideo, @NonNull ImageView line1, @NonNull View lineLive,
      @NonNull TextView tv2, @NonNull TextView tvKnowledgeName, @NonNull TextView tvLiveName,
      @NonNull TextView tvLiveTag, @NonNull TextView tvLiveTime, @NonNull TextView tvStudyLength,
      @NonNull TextView tvTag, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.container = container;
    this.layoutLive = layoutLive;
    this.layoutVideo = layoutVideo;
    this.line1 = line1;
    this.lineLive = lineLive;
    this.tv2 = tv2;
    this.tvKnowledgeName = tvKnowledgeName;
    this.tvLiveName = tvLiveName;
    this.tvLiveTag = tvLiveTag;
    this.tvLiveTime = tvLiveTime;
    this.tvStudyLength = tvStudyLength;
    this.tvTag = tvTag;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCsproStudyPlanDetailPreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called without a
   * check.
   */
  @NonNull
  public static LayoutAdapterCsproStudyPlanDetailPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which bind needs for
    // its lookups and cast.
    View root = inflater.inflate(R.layout.layout_adapter_cspro_study_plan_detail_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing ID in field order; a root lacking both tvLiveTag and tvTag
   * reports only tvLiveTag, because tvLiveTag is checked first.
   */
  @NonNull
  public static LayoutAdapterCsproStudyPlanDetailPreBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and leaves the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      id = R.id.layout_live;
      ConstraintLayout layoutLive = rootView.findViewById(id);
      if (layoutLive == null) {
        missingId = "layoutLive";
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        missingId = "layoutVideo";
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        missingId = "line1";
        break missingId;
      }

      id = R.id.line_live;
      View lineLive = rootView.findViewById(id);
      if (lineLive == null) {
        missingId = "lineLive";
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        missingId = "tv2";
        break missingId;
      }

      id = R.id.tv_knowledge_name;
      TextView tvKnowledgeName = rootView.findViewById(id);
      if (tvKnowledgeName == null) {
        missingId = "tvKnowledgeName";
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = rootView.findViewById(id);
      if (tvLiveName == null) {
        missingId = "tvLiveName";
        break missingId;
      }

      id = R.id.tv_live_tag;
      TextView tvLiveTag = rootView.findViewById(id);
      if (tvLiveTag == null) {
        missingId = "tvLiveTag";
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        missingId = "tvLiveTime";
        break missingId;
      }

      id = R.id.tv_study_length;
      TextView tvStudyLength = rootView.findViewById(id);
      if (tvStudyLength == null) {
        missingId = "tvStudyLength";
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        missingId = "tvTag";
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        missingId = "tvTeacherName";
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the cast then requires the root
      // to be a RelativeLayout.
      return new LayoutAdapterCsproStudyPlanDetailPreBinding((RelativeLayout) rootView, container,
          layoutLive, layoutVideo, line1, lineLive, tv2, tvKnowledgeName, tvLiveName, tvLiveTag,
          tvLiveTime, tvStudyLength, tvTag, tvTeacherName);
    }
    // missingId is always assigned here, because only a break leaves the block; without
    // tvTeacherName the message reads "Missing required view with ID: tvTeacherName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
