/*
 * Binds the cspro_item_study_log_tree_content layout, which nests two included layouts, to typed
 * fields. bind looks up the direct children. For each include, it finds the included root by the
 * include's ID and passes that root to the included layout's own bind, so this instance holds
 * nested binding objects rather than plain views. A missing view at either level stops binding
 * with an exception.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemStudyLogTreeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStudyLogContent;

  @NonNull
  public final Group groupStudyLogContentTime;

  /**
   * A nested binding, not a view: reach its children through this object's fields and the included
   * root through its getRoot.
   */
  @NonNull
  public final CsproItemStudyDetailLiveBinding includeStudyLogLive;

  /**
   * Its root is the view found under include_study_log_task, and that view must be a
   * ConstraintLayout because CsproItemStudyDetailTaskBinding.bind casts it.
   */
  @NonNull
  public final CsproItemStudyDetailTaskBinding includeStudyLogTask;

  @NonNull
  public final TextView tvStudyLogContentTime;

  @NonNull
  public final View vStudyLogContentDot;

  /**
   * Private; bind constructs it only after the outer lookups and both nested binds succeed.
   */
  private CsproItemStudyLogTreeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStudyLogContent, @NonNull Group groupStudyLogContentTime,
      @NonNull CsproItemStudyDetailLiveBinding includeStudyLogLive,
      @NonNull CsproItemStudyDetailTaskBinding includeStudyLogTask,
      @NonNull TextView tvStudyLogContentTime, @NonNull View vStudyLogContentDot) {
    this.rootView = rootView;
    this.clStudyLogContent = clStudyLogContent;
    this.groupStudyLogContentTime = groupStudyLogContentTime;
    this.includeStudyLogLive = includeStudyLogLive;
    this.includeStudyLogTask = includeStudyLogTask;
    this.tvStudyLogContentTime = tvStudyLogContentTime;
    this.vStudyLogContentDot = vStudyLogContentDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemStudyLogTreeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemStudyLogTreeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.cspro_item_study_log_tree_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemStudyLogTreeContentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "clStudyLogContent";
      ConstraintLayout clStudyLogContent = rootView.findViewById(R.id.cl_study_log_content);
      if (clStudyLogContent == null) {
        break missingId;
      }

      missingId = "groupStudyLogContentTime";
      Group groupStudyLogContentTime = rootView.findViewById(R.id.group_study_log_content_time);
      if (groupStudyLogContentTime == null) {
        break missingId;
      }

      missingId = "includeStudyLogLive";
      // An include tag's ID replaces the included layout's root ID, so this lookup returns that
      // included root.
      View includeStudyLogLive = rootView.findViewById(R.id.include_study_log_live);
      if (includeStudyLogLive == null) {
        break missingId;
      }
      // The nested bind runs at once, before the outer lookups below, and any exception it throws
      // propagates from here instead of reaching the labeled throw.
      CsproItemStudyDetailLiveBinding binding_includeStudyLogLive = CsproItemStudyDetailLiveBinding.bind(includeStudyLogLive);

      missingId = "includeStudyLogTask";
      View includeStudyLogTask = rootView.findViewById(R.id.include_study_log_task);
      if (includeStudyLogTask == null) {
        break missingId;
      }
      // If the task layout lacks a child, the inner bind throws with its own field name. For
      // example, a missing tv_task_type reports "tvTaskType" rather than "includeStudyLogTask".
      CsproItemStudyDetailTaskBinding binding_includeStudyLogTask = CsproItemStudyDetailTaskBinding.bind(includeStudyLogTask);

      missingId = "tvStudyLogContentTime";
      // Outer lookups continue only after both includes bound successfully.
      TextView tvStudyLogContentTime = rootView.findViewById(R.id.tv_study_log_content_time);
      if (tvStudyLogContentTime == null) {
        break missingId;
      }

      missingId = "vStudyLogContentDot";
      View vStudyLogContentDot = rootView.findViewById(R.id.v_study_log_content_dot);
      if (vStudyLogContentDot == null) {
        break missingId;
      }

      // Reached only when every outer view exists and both nested binds returned; the cast needs a
      // ConstraintLayout root.
      return new CsproItemStudyLogTreeContentBinding((ConstraintLayout) rootView, clStudyLogContent,
          groupStudyLogContentTime, binding_includeStudyLogLive, binding_includeStudyLogTask,
          tvStudyLogContentTime, vStudyLogContentDot);
    }
    // For example, if only v_study_log_content_dot is missing, the message ends in
    // "vStudyLogContentDot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
