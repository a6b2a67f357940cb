/*
 * Binds one inflated item layout to typed references for its child views, so callers can use
 * fields instead of repeated lookups. Either inflate method builds the view tree from
 * R.layout.cspro_item_self_task_second_node1 and hands its root to bind. bind looks up every
 * required child by id in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException that names the missing field. When all lookups succeed, bind passes the
 * results to the private constructor, which stores them in final fields. getRoot then returns the
 * root as a ConstraintLayout.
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

/**
 * Instances are created only through bind, directly or via inflate, because the constructor is
 * private; every public field is final and was checked non-null before construction, so callers
 * may dereference any field without a null test.
 */
public final class CsproItemSelfTaskSecondNode1Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with findViewById(R.id.container), which also checks the root view itself, so if the
   * root carries that id this field and rootView refer to the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * ConstraintLayout Group helpers: changing a Group's visibility applies to every view it
   * references, so these five fields let a caller show or hide a whole status cluster in one call
   * instead of toggling each member.
   */
  @NonNull
  public final Group groupKnowledgeStudyStatus;

  @NonNull
  public final Group groupLiveStudyStatus;

  @NonNull
  public final Group groupPaperStudyStatus;

  @NonNull
  public final Group groupStudyLogContentTime;

  @NonNull
  public final Group groupVideoStudyStatus;

  /**
   * ImageView fields sharing the CsproStudyStatus stem with the tv and v fields of the same
   * suffix, giving one image, one text and one plain view per suffix: Knowledge, Live, Paper and
   * Video.
   */
  @NonNull
  public final ImageView ivCsproStudyStatusKnowledge;

  @NonNull
  public final ImageView ivCsproStudyStatusLive;

  @NonNull
  public final ImageView ivCsproStudyStatusPaper;

  @NonNull
  public final ImageView ivCsproStudyStatusVideo;

  /**
   * Nested ConstraintLayouts, one per suffix; they sit inside the item tree, and bind finds each
   * one through a search starting at the root.
   */
  @NonNull
  public final ConstraintLayout layoutKnowledge;

  @NonNull
  public final ConstraintLayout layoutLive;

  @NonNull
  public final ConstraintLayout layoutPaper;

  @NonNull
  public final ConstraintLayout layoutVideo;

  /**
   * Plain View references with no subtype, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1Video;

  @NonNull
  public final View line2Video;

  @NonNull
  public final View lineKnowledge;

  @NonNull
  public final View lineLive;

  @NonNull
  public final View linePaper;

  /**
   * Text fields follow; each is typed as TextView, so bind's lookup expects the layout to hold a
   * TextView or a subclass under each of these ids.
   */
  @NonNull
  public final TextView tvCsproStudyStatusKnowledge;

  @NonNull
  public final TextView tvCsproStudyStatusLive;

  @NonNull
  public final TextView tvCsproStudyStatusPaper;

  @NonNull
  public final TextView tvCsproStudyStatusVideo;

  @NonNull
  public final TextView tvDownloadMaterial;

  @NonNull
  public final TextView tvEnterHomework;

  @NonNull
  public final TextView tvEnterLive;

  @NonNull
  public final TextView tvKnowledgeLookDetail;

  @NonNull
  public final TextView tvKnowledgeMasteryLabel;

  @NonNull
  public final TextView tvKnowledgeMasteryRate;

  @NonNull
  public final TextView tvKnowledgeName;

  @NonNull
  public final TextView tvKnowledgeTag;

  @NonNull
  public final TextView tvLiveDownloadMaterial;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvPaperLookDetail;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvPaperQuestionCount;

  @NonNull
  public final TextView tvPaperTag;

  @NonNull
  public final TextView tvPaperTime;

  @NonNull
  public final TextView tvStudyLogContentTime;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvVideoDownloadMaterial;

  @NonNull
  public final TextView tvVideoEnterHomework;

  @NonNull
  public final TextView tvVideoLookDetail;

  @NonNull
  public final TextView tvVideoMasteryRate;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoRecentStudy;

  @NonNull
  public final TextView tvVideoReviewTag;

  @NonNull
  public final TextView tvVideoStudyLength;

  @NonNull
  public final TextView tvVideoTag;

  /**
   * Plain View references paired by suffix with the iv and tv status fields above.
   */
  @NonNull
  public final View vCsproStudyStatusKnowledge;

  @NonNull
  public final View vCsproStudyStatusLive;

  @NonNull
  public final View vCsproStudyStatusPaper;

  @NonNull
  public final View vCsproStudyStatusVideo;

  /**
   * Last field in both the field order and bind's lookup order.
   */
  @NonNull
  public final View vStudyLogContentDot;

  /**
   * Private so that only bind can create an instance, after it has already checked every argument
   * for null; the constructor does no checking of its own and only copies its arguments. The
   * parameter order must match the argument order in bind's final return, because several
   * parameters share a type and a swap would still compile.
   */
  private CsproItemSelfTaskSecondNode1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupKnowledgeStudyStatus,
      @NonNull Group groupLiveStudyStatus, @NonNull Group groupPaperStudyStatus,
      @NonNull Group groupStudyLogContentTime, @NonNull Group groupVideoStudyStatus,
      @NonNull ImageView ivCsproStudyStatusKnowledge, @NonNull ImageView ivCsproStudyStatusLive,
      @NonNull ImageView ivCsproStudyStatusPaper, @NonNull ImageView ivCsproStudyStatusVideo,
      @NonNull ConstraintLayout layoutKnowledge, @NonNull ConstraintLayout layoutLive,
      @NonNull ConstraintLayout layoutPaper, @NonNull ConstraintLayout layoutVideo,
      @NonNull View line1Video, @NonNull View line2Video, @NonNull View lineKnowledge,
      @NonNull View lineLive, @NonNull View linePaper, @NonNull TextView tvCsproStudyStatusKnowledge,
      @NonNull TextView tvCsproStudyStatusLive, @NonNull TextView tvCsproStudyStatusPaper,
      @NonNull TextView tvCsproStudyStatusVideo, @NonNull TextView tvDownloadMaterial,
      @NonNull TextView tvEnterHomework, @NonNull TextView tvEnterLive,
      @NonNull TextView tvKnowledgeLookDetail, @NonNull TextView tvKnowledgeMasteryLabel,
      @NonNull TextView tvKnowledgeMasteryRate, @NonNull TextView tvKnowledgeName,
      @NonNull TextView tvKnowledgeTag, @NonNull TextView tvLiveDownloadMaterial,
      @NonNull TextView tvLiveName, @NonNull TextView tvLiveTag, @NonNull TextView tvLiveTime,
      @NonNull TextView tvPaperLookDetail, @NonNull TextView tvPaperName,
      @NonNull TextView tvPaperQuestionCount, @NonNull TextView tvPaperTag,
      @NonNull TextView tvPaperTime, @NonNull TextView tvStudyLogContentTime,
      @NonNull TextView tvTeacherName, @NonNull TextView tvVideoDownloadMaterial,
      @NonNull TextView tvVideoEnterHomework, @NonNull TextView tvVideoLookDetail,
      @NonNull TextView tvVideoMasteryRate, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoRecentStudy, @NonNull TextView tvVideoReviewTag,
      @NonNull TextView tvVideoStudyLength, @NonNull TextView tvVideoTag,
      @NonNull View vCsproStudyStatusKnowledge, @NonNull View vCsproStudyStatusLive,
      @NonNull View vCsproStudyStatusPaper, @NonNull View vCsproStudyStatusVideo,
      @NonNull View vStudyLogContentDot) {
    // Plain assignments in declaration order; every reference is stored as given, with no copying
    // or wrapping.
    this.rootView = rootView;
    this.container = container;
    this.groupKnowledgeStudyStatus = groupKnowledgeStudyStatus;
    this.groupLiveStudyStatus = groupLiveStudyStatus;
    this.groupPaperStudyStatus = groupPaperStudyStatus;
    this.groupStudyLogContentTime = groupStudyLogContentTime;
    this.groupVideoStudyStatus = groupVideoStudyStatus;
    this.ivCsproStudyStatusKnowledge = ivCsproStudyStatusKnowledge;
    this.ivCsproStudyStatusLive = ivCsproStudyStatusLive;
    this.ivCsproStudyStatusPaper = ivCsproStudyStatusPaper;
    this.ivCsproStudyStatusVideo = ivCsproStudyStatusVideo;
    this.layoutKnowledge = layoutKnowledge;
    this.layoutLive = layoutLive;
    this.layoutPaper = layoutPaper;
    this.layoutVideo = layoutVideo;
    this.line1Video = line1Video;
    this.line2Video = line2Video;
    this.lineKnowledge = lineKnowledge;
    this.lineLive = lineLive;
    this.linePaper = linePaper;
    this.tvCsproStudyStatusKnowledge = tvCsproStudyStatusKnowledge;
    this.tvCsproStudyStatusLive = tvCsproStudyStatusLive;
    this.tvCsproStudyStatusPaper = tvCsproStudyStatusPaper;
    this.tvCsproStudyStatusVideo = tvCsproStudyStatusVideo;
    this.tvDownloadMaterial = tvDownloadMaterial;
    this.tvEnterHomework = tvEnterHomework;
    this.tvEnterLive = tvEnterLive;
    this.tvKnowledgeLookDetail = tvKnowledgeLookDetail;
    this.tvKnowledgeMasteryLabel = tvKnowledgeMasteryLabel;
    this.tvKnowledgeMasteryRate = tvKnowledgeMasteryRate;
    this.tvKnowledgeName = tvKnowledgeName;
    this.tvKnowledgeTag = tvKnowledgeTag;
    this.tvLiveDownloadMaterial = tvLiveDownloadMaterial;
    this.tvLiveName = tvLiveName;
    this.tvLiveTag = tvLiveTag;
    this.tvLiveTime = tvLiveTime;
    this.tvPaperLookDetail = tvPaperLookDetail;
    this.tvPaperName = tvPaperName;
    this.tvPaperQuestionCount = tvPaperQuestionCount;
    this.tvPaperTag = tvPaperTag;
    this.tvPaperTime = tvPaperTime;
    this.tvStudyLogContentTime = tvStudyLogContentTime;
    this.tvTeacherName = tvTeacherName;
    this.tvVideoDownloadMaterial = tvVideoDownloadMaterial;
    this.tvVideoEnterHomework = tvVideoEnterHomework;
    this.tvVideoLookDetail = tvVideoLookDetail;
    this.tvVideoMasteryRate = tvVideoMasteryRate;
    this.tvVideoName = tvVideoName;
    this.tvVideoRecentStudy = tvVideoRecentStudy;
    this.tvVideoReviewTag = tvVideoReviewTag;
    this.tvVideoStudyLength = tvVideoStudyLength;
    this.tvVideoTag = tvVideoTag;
    this.vCsproStudyStatusKnowledge = vCsproStudyStatusKnowledge;
    this.vCsproStudyStatusLive = vCsproStudyStatusLive;
    this.vCsproStudyStatusPaper = vCsproStudyStatusPaper;
    this.vCsproStudyStatusVideo = vCsproStudyStatusVideo;
    this.vStudyLogContentDot = vStudyLogContentDot;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, narrowed to ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater cannot build
   * layout params for the root, so the layout_width and layout_height set on the XML root are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static CsproItemSelfTaskSecondNode1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; parent may be null only when attachToParent is false, because
   * a true value with a null parent reaches parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static CsproItemSelfTaskSecondNode1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so LayoutInflater uses parent only to create fitting
    // layout params and returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.cspro_item_self_task_second_node1, parent, false);
    // Adds the view by hand when asked; this runs before bind, so if a lookup then fails, root is
    // already a child of parent when the exception escapes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view failure from bind surfaces here as the same NullPointerException.
    return bind(root);
  }

  /**
   * Resolves each child id against rootView and either returns a complete binding or throws; no
   * partial binding is ever returned. Lookups run in the field order, so only the first absent id
   * is reported even if several are missing.
   */
  @NonNull
  public static CsproItemSelfTaskSecondNode1Binding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress; it is set before each search so that, at a
    // break, it names exactly the view that failed.
    String missingId;
    // Labeled block: any break missingId skips the constructor call and falls through to the throw
    // at the end, which reads missingId.
    missingId: {
      // Example: if the layout had no view with R.id.container, this first lookup returns null,
      // the break fires at once, and the message becomes "Missing required view with ID:
      // container" without any later id being searched.
      missingId = "container";
      // findViewById searches rootView and its descendants and returns the first match, so with a
      // duplicated id the first view found in that search is the one bound.
      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "groupKnowledgeStudyStatus";
      // Typed as Group; a view found under this id that is not a Group would fail the implicit
      // cast at assignment with a ClassCastException, which is a different error from the
      // missing-view path.
      Group groupKnowledgeStudyStatus = rootView.findViewById(R.id.group_knowledge_study_status);
      if (groupKnowledgeStudyStatus == null) {
        break missingId;
      }

      missingId = "groupLiveStudyStatus";
      Group groupLiveStudyStatus = rootView.findViewById(R.id.group_live_study_status);
      if (groupLiveStudyStatus == null) {
        break missingId;
      }

      missingId = "groupPaperStudyStatus";
      Group groupPaperStudyStatus = rootView.findViewById(R.id.group_paper_study_status);
      if (groupPaperStudyStatus == null) {
        break missingId;
      }

      missingId = "groupStudyLogContentTime";
      Group groupStudyLogContentTime = rootView.findViewById(R.id.group_study_log_content_time);
      if (groupStudyLogContentTime == null) {
        break missingId;
      }

      missingId = "groupVideoStudyStatus";
      Group groupVideoStudyStatus = rootView.findViewById(R.id.group_video_study_status);
      if (groupVideoStudyStatus == null) {
        break missingId;
      }

      missingId = "ivCsproStudyStatusKnowledge";
      // Each lookup repeats the same three steps: record the name, search, break on null; a new
      // field needs all three, plus a constructor parameter and a field, in matching positions.
      ImageView ivCsproStudyStatusKnowledge = rootView.findViewById(R.id.iv_cspro_study_status_knowledge);
      if (ivCsproStudyStatusKnowledge == null) {
        break missingId;
      }

      missingId = "ivCsproStudyStatusLive";
      ImageView ivCsproStudyStatusLive = rootView.findViewById(R.id.iv_cspro_study_status_live);
      if (ivCsproStudyStatusLive == null) {
        break missingId;
      }

      missingId = "ivCsproStudyStatusPaper";
      ImageView ivCsproStudyStatusPaper = rootView.findViewById(R.id.iv_cspro_study_status_paper);
      if (ivCsproStudyStatusPaper == null) {
        break missingId;
      }

      missingId = "ivCsproStudyStatusVideo";
      ImageView ivCsproStudyStatusVideo = rootView.findViewById(R.id.iv_cspro_study_status_video);
      if (ivCsproStudyStatusVideo == null) {
        break missingId;
      }

      missingId = "layoutKnowledge";
      // These layout lookups also start at rootView, not at their enclosing views, so their ids
      // must be unique across the whole item tree to bind predictably.
      ConstraintLayout layoutKnowledge = rootView.findViewById(R.id.layout_knowledge);
      if (layoutKnowledge == null) {
        break missingId;
      }

      missingId = "layoutLive";
      ConstraintLayout layoutLive = rootView.findViewById(R.id.layout_live);
      if (layoutLive == null) {
        break missingId;
      }

      missingId = "layoutPaper";
      ConstraintLayout layoutPaper = rootView.findViewById(R.id.layout_paper);
      if (layoutPaper == null) {
        break missingId;
      }

      missingId = "layoutVideo";
      ConstraintLayout layoutVideo = rootView.findViewById(R.id.layout_video);
      if (layoutVideo == null) {
        break missingId;
      }

      missingId = "line1Video";
      // Worked trace: if line_video1 were missing but all earlier ids exist, eleven lookups
      // succeed, missingId becomes "line1Video", this call returns null, and the exception names
      // line1Video.
      View line1Video = rootView.findViewById(R.id.line1_video);
      if (line1Video == null) {
        break missingId;
      }

      missingId = "line2Video";
      View line2Video = rootView.findViewById(R.id.line2_video);
      if (line2Video == null) {
        break missingId;
      }

      missingId = "lineKnowledge";
      View lineKnowledge = rootView.findViewById(R.id.line_knowledge);
      if (lineKnowledge == null) {
        break missingId;
      }

      missingId = "lineLive";
      View lineLive = rootView.findViewById(R.id.line_live);
      if (lineLive == null) {
        break missingId;
      }

      missingId = "linePaper";
      View linePaper = rootView.findViewById(R.id.line_paper);
      if (linePaper == null) {
        break missingId;
      }

      missingId = "tvCsproStudyStatusKnowledge";
      // Text lookups begin here; every one of them runs only after all the Group, ImageView,
      // layout and line lookups have succeeded.
      TextView tvCsproStudyStatusKnowledge = rootView.findViewById(R.id.tv_cspro_study_status_knowledge);
      if (tvCsproStudyStatusKnowledge == null) {
        break missingId;
      }

      missingId = "tvCsproStudyStatusLive";
      TextView tvCsproStudyStatusLive = rootView.findViewById(R.id.tv_cspro_study_status_live);
      if (tvCsproStudyStatusLive == null) {
        break missingId;
      }

      missingId = "tvCsproStudyStatusPaper";
      TextView tvCsproStudyStatusPaper = rootView.findViewById(R.id.tv_cspro_study_status_paper);
      if (tvCsproStudyStatusPaper == null) {
        break missingId;
      }

      missingId = "tvCsproStudyStatusVideo";
      TextView tvCsproStudyStatusVideo = rootView.findViewById(R.id.tv_cspro_study_status_video);
      if (tvCsproStudyStatusVideo == null) {
        break missingId;
      }

      missingId = "tvDownloadMaterial";
      // Search depth grows with the tree, and bind repeats it once per required id, so binding
      // cost scales with both the item's size and the number of fields.
      TextView tvDownloadMaterial = rootView.findViewById(R.id.tv_download_material);
      if (tvDownloadMaterial == null) {
        break missingId;
      }

      missingId = "tvEnterHomework";
      TextView tvEnterHomework = rootView.findViewById(R.id.tv_enter_homework);
      if (tvEnterHomework == null) {
        break missingId;
      }

      missingId = "tvEnterLive";
      TextView tvEnterLive = rootView.findViewById(R.id.tv_enter_live);
      if (tvEnterLive == null) {
        break missingId;
      }

      missingId = "tvKnowledgeLookDetail";
      TextView tvKnowledgeLookDetail = rootView.findViewById(R.id.tv_knowledge_look_detail);
      if (tvKnowledgeLookDetail == null) {
        break missingId;
      }

      missingId = "tvKnowledgeMasteryLabel";
      TextView tvKnowledgeMasteryLabel = rootView.findViewById(R.id.tv_knowledge_mastery_label);
      if (tvKnowledgeMasteryLabel == null) {
        break missingId;
      }

      missingId = "tvKnowledgeMasteryRate";
      TextView tvKnowledgeMasteryRate = rootView.findViewById(R.id.tv_knowledge_mastery_rate);
      if (tvKnowledgeMasteryRate == null) {
        break missingId;
      }

      missingId = "tvKnowledgeName";
      TextView tvKnowledgeName = rootView.findViewById(R.id.tv_knowledge_name);
      if (tvKnowledgeName == null) {
        break missingId;
      }

      missingId = "tvKnowledgeTag";
      TextView tvKnowledgeTag = rootView.findViewById(R.id.tv_knowledge_tag);
      if (tvKnowledgeTag == null) {
        break missingId;
      }

      missingId = "tvLiveDownloadMaterial";
      // A later id such as this one is looked up only after every field before it has been found,
      // so a layout missing several ids has them reported one at a time across successive
      // attempts.
      TextView tvLiveDownloadMaterial = rootView.findViewById(R.id.tv_live_download_material);
      if (tvLiveDownloadMaterial == null) {
        break missingId;
      }

      missingId = "tvLiveName";
      TextView tvLiveName = rootView.findViewById(R.id.tv_live_name);
      if (tvLiveName == null) {
        break missingId;
      }

      missingId = "tvLiveTag";
      TextView tvLiveTag = rootView.findViewById(R.id.tv_live_tag);
      if (tvLiveTag == null) {
        break missingId;
      }

      missingId = "tvLiveTime";
      TextView tvLiveTime = rootView.findViewById(R.id.tv_live_time);
      if (tvLiveTime == null) {
        break missingId;
      }

      missingId = "tvPaperLookDetail";
      TextView tvPaperLookDetail = rootView.findViewById(R.id.tv_paper_look_detail);
      if (tvPaperLookDetail == null) {
        break missingId;
      }

      missingId = "tvPaperName";
      TextView tvPaperName = rootView.findViewById(R.id.tv_paper_name);
      if (tvPaperName == null) {
        break missingId;
      }

      missingId = "tvPaperQuestionCount";
      TextView tvPaperQuestionCount = rootView.findViewById(R.id.tv_paper_question_count);
      if (tvPaperQuestionCount == null) {
        break missingId;
      }

      missingId = "tvPaperTag";
      TextView tvPaperTag = rootView.findViewById(R.id.tv_paper_tag);
      if (tvPaperTag == null) {
        break missingId;
      }

      missingId = "tvPaperTime";
      TextView tvPaperTime = rootView.findViewById(R.id.tv_paper_time);
      if (tvPaperTime == null) {
        break missingId;
      }

      missingId = "tvStudyLogContentTime";
      // Typed as TextView while its Group and dot counterparts are Group and plain View.
      TextView tvStudyLogContentTime = rootView.findViewById(R.id.tv_study_log_content_time);
      if (tvStudyLogContentTime == null) {
        break missingId;
      }

      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        break missingId;
      }

      missingId = "tvVideoDownloadMaterial";
      TextView tvVideoDownloadMaterial = rootView.findViewById(R.id.tv_video_download_material);
      if (tvVideoDownloadMaterial == null) {
        break missingId;
      }

      missingId = "tvVideoEnterHomework";
      TextView tvVideoEnterHomework = rootView.findViewById(R.id.tv_video_enter_homework);
      if (tvVideoEnterHomework == null) {
        break missingId;
      }

      missingId = "tvVideoLookDetail";
      TextView tvVideoLookDetail = rootView.findViewById(R.id.tv_video_look_detail);
      if (tvVideoLookDetail == null) {
        break missingId;
      }

      missingId = "tvVideoMasteryRate";
      TextView tvVideoMasteryRate = rootView.findViewById(R.id.tv_video_mastery_rate);
      if (tvVideoMasteryRate == null) {
        break missingId;
      }

      missingId = "tvVideoName";
      TextView tvVideoName = rootView.findViewById(R.id.tv_video_name);
      if (tvVideoName == null) {
        break missingId;
      }

      missingId = "tvVideoRecentStudy";
      TextView tvVideoRecentStudy = rootView.findViewById(R.id.tv_video_recent_study);
      if (tvVideoRecentStudy == null) {
        break missingId;
      }

      missingId = "tvVideoReviewTag";
      TextView tvVideoReviewTag = rootView.findViewById(R.id.tv_video_review_tag);
      if (tvVideoReviewTag == null) {
        break missingId;
      }

      missingId = "tvVideoStudyLength";
      TextView tvVideoStudyLength = rootView.findViewById(R.id.tv_video_study_length);
      if (tvVideoStudyLength == null) {
        break missingId;
      }

      missingId = "tvVideoTag";
      // Final TextView lookup; the remaining lookups return plain View and so accept any view type
      // under their ids.
      TextView tvVideoTag = rootView.findViewById(R.id.tv_video_tag);
      if (tvVideoTag == null) {
        break missingId;
      }

      missingId = "vCsproStudyStatusKnowledge";
      View vCsproStudyStatusKnowledge = rootView.findViewById(R.id.v_cspro_study_status_knowledge);
      if (vCsproStudyStatusKnowledge == null) {
        break missingId;
      }

      missingId = "vCsproStudyStatusLive";
      View vCsproStudyStatusLive = rootView.findViewById(R.id.v_cspro_study_status_live);
      if (vCsproStudyStatusLive == null) {
        break missingId;
      }

      missingId = "vCsproStudyStatusPaper";
      View vCsproStudyStatusPaper = rootView.findViewById(R.id.v_cspro_study_status_paper);
      if (vCsproStudyStatusPaper == null) {
        break missingId;
      }

      missingId = "vCsproStudyStatusVideo";
      View vCsproStudyStatusVideo = rootView.findViewById(R.id.v_cspro_study_status_video);
      if (vCsproStudyStatusVideo == null) {
        break missingId;
      }

      missingId = "vStudyLogContentDot";
      // Last check: reaching the line after this block proves that all required ids resolved to
      // non-null views.
      View vStudyLogContentDot = rootView.findViewById(R.id.v_study_log_content_dot);
      if (vStudyLogContentDot == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups, so a root
      // of another type throws ClassCastException rather than the missing-view
      // NullPointerException.
      return new CsproItemSelfTaskSecondNode1Binding((ConstraintLayout) rootView, container,
          groupKnowledgeStudyStatus, groupLiveStudyStatus, groupPaperStudyStatus,
          groupStudyLogContentTime, groupVideoStudyStatus, ivCsproStudyStatusKnowledge,
          ivCsproStudyStatusLive, ivCsproStudyStatusPaper, ivCsproStudyStatusVideo,
          layoutKnowledge, layoutLive, layoutPaper, layoutVideo, line1Video, line2Video,
          lineKnowledge, lineLive, linePaper, tvCsproStudyStatusKnowledge, tvCsproStudyStatusLive,
          tvCsproStudyStatusPaper, tvCsproStudyStatusVideo, tvDownloadMaterial, tvEnterHomework,
          tvEnterLive, tvKnowledgeLookDetail, tvKnowledgeMasteryLabel, tvKnowledgeMasteryRate,
          tvKnowledgeName, tvKnowledgeTag, tvLiveDownloadMaterial, tvLiveName, tvLiveTag,
          tvLiveTime, tvPaperLookDetail, tvPaperName, tvPaperQuestionCount, tvPaperTag,
          tvPaperTime, tvStudyLogContentTime, tvTeacherName, tvVideoDownloadMaterial,
          tvVideoEnterHomework, tvVideoLookDetail, tvVideoMasteryRate, tvVideoName,
          tvVideoRecentStudy, tvVideoReviewTag, tvVideoStudyLength, tvVideoTag,
          vCsproStudyStatusKnowledge, vCsproStudyStatusLive, vCsproStudyStatusPaper,
          vCsproStudyStatusVideo, vStudyLogContentDot);
    }
    // Reached only through a break; concat appends the recorded field name, giving for example
    // "Missing required view with ID: tvVideoTag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
