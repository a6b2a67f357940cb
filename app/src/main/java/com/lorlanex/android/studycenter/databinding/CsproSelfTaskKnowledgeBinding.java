/*
 * Binds the self-task knowledge layout, a ConstraintLayout root with fifteen required children: a
 * nested ConstraintLayout, a constraint Group, an ImageView, two plain Views and ten TextViews.
 * The inflate overloads defer to bind, which looks up every child by resource ID in a fixed order.
 * It builds the binding through the private constructor only after all fifteen are found. The
 * fields are final and never reassigned, so a binding always refers to the views of the one
 * inflated layout it was bound to. Another inflated copy needs its own bind call.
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

public final class CsproSelfTaskKnowledgeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is distinct from container, which is a separate
   * ConstraintLayout found inside it by R.id.container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A constraint Group changes the visibility of the views it references all at once; the views it
   * references are listed in the layout XML.
   */
  @NonNull
  public final Group groupCsproStudyStatus;

  @NonNull
  public final ImageView ivCsproStudyStatus;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast;
   * its ID is R.id.line_1.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCsproStudyStatus;

  @NonNull
  public final TextView tvEnterHomework;

  @NonNull
  public final TextView tvLiveDownloadMaterial;

  @NonNull
  public final TextView tvMasteryLabel;

  @NonNull
  public final TextView tvMasteryRate;

  @NonNull
  public final TextView tvMasteryRequirement;

  @NonNull
  public final TextView tvMasteryRequirementLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartStudy;

  @NonNull
  public final TextView tvTag;

  /**
   * Another plain View, found by R.id.v_cspro_study_status; nothing beyond View is assumed about
   * its class.
   */
  @NonNull
  public final View vCsproStudyStatus;

  /**
   * Arguments come in the same order bind finds them and are stored without checks. Each must
   * already be non-null, which bind ensures before calling.
   */
  private CsproSelfTaskKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupCsproStudyStatus,
      @NonNull ImageView ivCsproStudyStatus, @NonNull View line1,
      @NonNull TextView tvCsproStudyStatus, @NonNull TextView tvEnterHomework,
      @NonNull TextView tvLiveDownloadMaterial, @NonNull TextView tvMasteryLabel,
      @NonNull TextView tvMasteryRate, @NonNull TextView tvMasteryRequirement,
      @NonNull TextView tvMasteryRequirementLabel, @NonNull TextView tvName,
      @NonNull TextView tvStartStudy, @NonNull TextView tvTag, @NonNull View vCsproStudyStatus) {
    this.rootView = rootView;
    this.container = container;
    this.groupCsproStudyStatus = groupCsproStudyStatus;
    this.ivCsproStudyStatus = ivCsproStudyStatus;
    this.line1 = line1;
    this.tvCsproStudyStatus = tvCsproStudyStatus;
    this.tvEnterHomework = tvEnterHomework;
    this.tvLiveDownloadMaterial = tvLiveDownloadMaterial;
    this.tvMasteryLabel = tvMasteryLabel;
    this.tvMasteryRate = tvMasteryRate;
    this.tvMasteryRequirement = tvMasteryRequirement;
    this.tvMasteryRequirementLabel = tvMasteryRequirementLabel;
    this.tvName = tvName;
    this.tvStartStudy = tvStartStudy;
    this.tvTag = tvTag;
    this.vCsproStudyStatus = vCsproStudyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproSelfTaskKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot and the root has no
    // container layout params until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproSelfTaskKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root. When attachToParent is
    // true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_self_task_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproSelfTaskKnowledgeBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    int id;
    String missingId;
    // With fifteen lookups, the labeled block keeps a single throw site. For example, if
    // R.id.tv_mastery_rate is absent, the first eight lookups succeed, the break fires, and the
    // exception names "tvMasteryRate".
    missingId: {
      id = R.id.container;
      missingId = "container";
      // Each local's declared type is the type findViewById returns into. A view at this ID of an
      // unrelated class throws ClassCastException at the assignment, not the missing-view
      // exception.
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group_cspro_study_status;
      missingId = "groupCsproStudyStatus";
      Group groupCsproStudyStatus = rootView.findViewById(id);
      if (groupCsproStudyStatus == null) {
        break missingId;
      }

      id = R.id.iv_cspro_study_status;
      missingId = "ivCsproStudyStatus";
      ImageView ivCsproStudyStatus = rootView.findViewById(id);
      if (ivCsproStudyStatus == null) {
        break missingId;
      }

      id = R.id.line_1;
      missingId = "line1";
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_cspro_study_status;
      missingId = "tvCsproStudyStatus";
      TextView tvCsproStudyStatus = rootView.findViewById(id);
      if (tvCsproStudyStatus == null) {
        break missingId;
      }

      id = R.id.tv_enter_homework;
      missingId = "tvEnterHomework";
      TextView tvEnterHomework = rootView.findViewById(id);
      if (tvEnterHomework == null) {
        break missingId;
      }

      id = R.id.tv_live_download_material;
      missingId = "tvLiveDownloadMaterial";
      TextView tvLiveDownloadMaterial = rootView.findViewById(id);
      if (tvLiveDownloadMaterial == null) {
        break missingId;
      }

      id = R.id.tv_mastery_label;
      missingId = "tvMasteryLabel";
      TextView tvMasteryLabel = rootView.findViewById(id);
      if (tvMasteryLabel == null) {
        break missingId;
      }

      id = R.id.tv_mastery_rate;
      missingId = "tvMasteryRate";
      TextView tvMasteryRate = rootView.findViewById(id);
      if (tvMasteryRate == null) {
        break missingId;
      }

      id = R.id.tv_mastery_requirement;
      missingId = "tvMasteryRequirement";
      TextView tvMasteryRequirement = rootView.findViewById(id);
      if (tvMasteryRequirement == null) {
        break missingId;
      }

      id = R.id.tv_mastery_requirement_label;
      missingId = "tvMasteryRequirementLabel";
      TextView tvMasteryRequirementLabel = rootView.findViewById(id);
      if (tvMasteryRequirementLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_study;
      missingId = "tvStartStudy";
      TextView tvStartStudy = rootView.findViewById(id);
      if (tvStartStudy == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      missingId = "tvTag";
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_cspro_study_status;
      missingId = "vCsproStudyStatus";
      View vCsproStudyStatus = rootView.findViewById(id);
      if (vCsproStudyStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to hold; the fifteen children are passed
      // in constructor parameter order.
      return new CsproSelfTaskKnowledgeBinding((ConstraintLayout) rootView, container,
          groupCsproStudyStatus, ivCsproStudyStatus, line1, tvCsproStudyStatus, tvEnterHomework,
          tvLiveDownloadMaterial, tvMasteryLabel, tvMasteryRate, tvMasteryRequirement,
          tvMasteryRequirementLabel, tvName, tvStartStudy, tvTag, vCsproStudyStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
