/*
 * Binds the fifteen child views of the cspro_item_today_study layout: a CardView, two dividers,
 * two ConstraintLayout panels, a section dot and a section line, and eight TextViews. The inflate
 * overloads create the hierarchy and defer to bind. bind resolves every child by ID in the fixed
 * order of the fields and returns an instance only when all of them exist. Code that fills the
 * item reads these public final fields instead of calling findViewById again, and getRoot returns
 * the ConstraintLayout root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemTodayStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout progressPanel;

  @NonNull
  public final View sectionDot;

  @NonNull
  public final View sectionLine;

  @NonNull
  public final ConstraintLayout sectionPanel;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvHomeworkProgress;

  @NonNull
  public final TextView tvKnowledgeStatus;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoProgress;

  /**
   * Private, so bind is the only caller, and every reference here has already passed its null
   * check.
   */
  private CsproItemTodayStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View divider1, @NonNull View divider2,
      @NonNull ConstraintLayout progressPanel, @NonNull View sectionDot, @NonNull View sectionLine,
      @NonNull ConstraintLayout sectionPanel, @NonNull TextView tvChapterName,
      @NonNull TextView tvHomeworkProgress, @NonNull TextView tvKnowledgeStatus,
      @NonNull TextView tvSectionName, @NonNull TextView tvStageName, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoProgress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.progressPanel = progressPanel;
    this.sectionDot = sectionDot;
    this.sectionLine = sectionLine;
    this.sectionPanel = sectionPanel;
    this.tvChapterName = tvChapterName;
    this.tvHomeworkProgress = tvHomeworkProgress;
    this.tvKnowledgeStatus = tvKnowledgeStatus;
    this.tvSectionName = tvSectionName;
    this.tvStageName = tvStageName;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoProgress = tvVideoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemTodayStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not applied against any
    // container, and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemTodayStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachment is done by addView
    // below. Passing attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.cspro_item_today_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemTodayStudyBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw.
    String missingId;
    missingId: {
      // Lookups follow field order, from cardView through tvVideoProgress. A layout missing
      // several views always reports the earliest one: with both tv_title and tv_video_duration
      // absent, the message names tvTitle.
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        missingId = "cardView";
        break missingId;
      }

      // divider1, divider2, sectionDot and sectionLine are typed as plain View, so any widget type
      // with these IDs passes the check.
      View divider1 = rootView.findViewById(R.id.divider1);
      if (divider1 == null) {
        missingId = "divider1";
        break missingId;
      }

      View divider2 = rootView.findViewById(R.id.divider2);
      if (divider2 == null) {
        missingId = "divider2";
        break missingId;
      }

      // progressPanel and sectionPanel must be ConstraintLayouts. findViewById casts its result to
      // the declared type, so a different widget type with that ID throws ClassCastException
      // instead of returning null.
      ConstraintLayout progressPanel = rootView.findViewById(R.id.progress_panel);
      if (progressPanel == null) {
        missingId = "progressPanel";
        break missingId;
      }

      View sectionDot = rootView.findViewById(R.id.section_dot);
      if (sectionDot == null) {
        missingId = "sectionDot";
        break missingId;
      }

      View sectionLine = rootView.findViewById(R.id.section_line);
      if (sectionLine == null) {
        missingId = "sectionLine";
        break missingId;
      }

      ConstraintLayout sectionPanel = rootView.findViewById(R.id.section_panel);
      if (sectionPanel == null) {
        missingId = "sectionPanel";
        break missingId;
      }

      TextView tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
      if (tvChapterName == null) {
        missingId = "tvChapterName";
        break missingId;
      }

      TextView tvHomeworkProgress = rootView.findViewById(R.id.tv_homework_progress);
      if (tvHomeworkProgress == null) {
        missingId = "tvHomeworkProgress";
        break missingId;
      }

      TextView tvKnowledgeStatus = rootView.findViewById(R.id.tv_knowledge_status);
      if (tvKnowledgeStatus == null) {
        missingId = "tvKnowledgeStatus";
        break missingId;
      }

      TextView tvSectionName = rootView.findViewById(R.id.tv_section_name);
      if (tvSectionName == null) {
        missingId = "tvSectionName";
        break missingId;
      }

      TextView tvStageName = rootView.findViewById(R.id.tv_stage_name);
      if (tvStageName == null) {
        missingId = "tvStageName";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      TextView tvVideoDuration = rootView.findViewById(R.id.tv_video_duration);
      if (tvVideoDuration == null) {
        missingId = "tvVideoDuration";
        break missingId;
      }

      TextView tvVideoProgress = rootView.findViewById(R.id.tv_video_progress);
      if (tvVideoProgress == null) {
        missingId = "tvVideoProgress";
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as divider1 and divider2 or two TextViews, would still compile but would attach each
      // field to the wrong view.
      return new CsproItemTodayStudyBinding((ConstraintLayout) rootView, cardView, divider1,
          divider2, progressPanel, sectionDot, sectionLine, sectionPanel, tvChapterName,
          tvHomeworkProgress, tvKnowledgeStatus, tvSectionName, tvStageName, tvTitle,
          tvVideoDuration, tvVideoProgress);
    }
    // The name in the message is the Java field name, not the resource ID: a missing
    // tv_video_progress gives "Missing required view with ID: tvVideoProgress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
