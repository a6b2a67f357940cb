/*
 * Binds every child of the layout cspro_item_self_task_second_node to a typed, final field so
 * callers can reach each one without doing their own lookups. Instances are made only by bind, and
 * both inflate methods call bind once the layout is inflated. bind looks up each child by id in a
 * fixed order, and if one is absent it stops there and throws a NullPointerException that names
 * it. A finished binding holds no state beyond these references and the root, which getRoot
 * returns. Most fields are named for knowledge, live, paper or video, and each of those sets has a
 * ConstraintLayout, a Group, image and text views and plain Views; the rest are shared.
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
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Every
 * field is final and set once in the private constructor, so a binding never starts pointing at
 * other views. Binding a different view tree means calling bind again and getting a new object.
 */
public final class CsproItemSelfTaskSecondNodeBinding implements ViewBinding {
  /**
   * The exact view bind received, after it was cast to ConstraintLayout there. It is private, so
   * outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also tests the view it is called on, so this could be the same object as rootView
   * if the layout gave the root this id. Otherwise it is a descendant of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The Group fields come from ConstraintLayout. Setting visibility on a Group sets it on each
   * view that the Group references in the layout XML, so changing the Group is how those views are
   * shown or hidden together.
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
   * The ImageView fields are looked up with a typed assignment. If the XML puts a view that is not
   * an ImageView under one of these ids, bind fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final ImageView ivCsproStudyStatusKnowledge;

  @NonNull
  public final ImageView ivCsproStudyStatusLive;

  @NonNull
  public final ImageView ivCsproStudyStatusPaper;

  @NonNull
  public final ImageView ivCsproStudyStatusVideo;

  @NonNull
  public final ImageView ivKnowledgeRightArrow;

  @NonNull
  public final ImageView ivLiveGif;

  @NonNull
  public final ImageView ivLiveRightArrow;

  @NonNull
  public final ImageView ivPaperRightArrow;

  @NonNull
  public final ImageView ivVideoRightArrow;

  /**
   * Each layout* field is typed ConstraintLayout, so the XML must declare these ids with that
   * class or a subclass, or bind throws a ClassCastException.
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
   * The line* fields are typed plain View, so bind accepts any widget class under these ids. Code
   * that uses them can rely only on View methods.
   */
  @NonNull
  public final View line0Video;

  @NonNull
  public final View line1Video;

  @NonNull
  public final View line2Video;

  @NonNull
  public final View lineKnowledge;

  @NonNull
  public final View lineKnowledge1;

  @NonNull
  public final View lineLive;

  @NonNull
  public final View linePaper;

  @NonNull
  public final View linePaper1;

  /**
   * The TextView fields accept TextView or any subclass. For example, a Button under tv_enter_live
   * would still bind, because Button extends TextView.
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
  public final TextView tvKnowledgeType;

  @NonNull
  public final TextView tvLiveDownloadMaterial;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveType;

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
  public final TextView tvPaperType;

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

  @NonNull
  public final TextView tvVideoType;

  /**
   * Like the line* fields, the v* fields are plain Views with no type check beyond View.
   */
  @NonNull
  public final View vCsproStudyStatusKnowledge;

  @NonNull
  public final View vCsproStudyStatusLive;

  @NonNull
  public final View vCsproStudyStatusPaper;

  @NonNull
  public final View vCsproStudyStatusVideo;

  @NonNull
  public final View vStudyLogContentDot;

  /**
   * bind is the only caller. The arguments are positional and must stay in the same order as the
   * new call in bind. If two neighbouring parameters of the same type, such as two TextViews, are
   * swapped in only one place, the code still compiles but the fields point at the wrong views.
   * Adding a view means updating the field, the parameter, the assignment, the lookup in bind and
   * that call.
   */
  private CsproItemSelfTaskSecondNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupKnowledgeStudyStatus,
      @NonNull Group groupLiveStudyStatus, @NonNull Group groupPaperStudyStatus,
      @NonNull Group groupStudyLogContentTime, @NonNull Group groupVideoStudyStatus,
      @NonNull ImageView ivCsproStudyStatusKnowledge, @NonNull ImageView ivCsproStudyStatusLive,
      @NonNull ImageView ivCsproStudyStatusPaper, @NonNull ImageView ivCsproStudyStatusVideo,
      @NonNull ImageView ivKnowledgeRightArrow, @NonNull ImageView ivLiveGif,
      @NonNull ImageView ivLiveRightArrow, @NonNull ImageView ivPaperRightArrow,
      @NonNull ImageView ivVideoRightArrow, @NonNull ConstraintLayout layoutKnowledge,
      @NonNull ConstraintLayout layoutLive, @NonNull ConstraintLayout layoutPaper,
      @NonNull ConstraintLayout layoutVideo, @NonNull View line0Video, @NonNull View line1Video,
      @NonNull View line2Video, @NonNull View lineKnowledge, @NonNull View lineKnowledge1,
      @NonNull View lineLive, @NonNull View linePaper, @NonNull View linePaper1,
      @NonNull TextView tvCsproStudyStatusKnowledge, @NonNull TextView tvCsproStudyStatusLive,
      @NonNull TextView tvCsproStudyStatusPaper, @NonNull TextView tvCsproStudyStatusVideo,
      @NonNull TextView tvDownloadMaterial, @NonNull TextView tvEnterHomework,
      @NonNull TextView tvEnterLive, @NonNull TextView tvKnowledgeLookDetail,
      @NonNull TextView tvKnowledgeMasteryLabel, @NonNull TextView tvKnowledgeMasteryRate,
      @NonNull TextView tvKnowledgeName, @NonNull TextView tvKnowledgeTag,
      @NonNull TextView tvKnowledgeType, @NonNull TextView tvLiveDownloadMaterial,
      @NonNull TextView tvLiveName, @NonNull TextView tvLiveTag, @NonNull TextView tvLiveTime,
      @NonNull TextView tvLiveType, @NonNull TextView tvPaperLookDetail,
      @NonNull TextView tvPaperName, @NonNull TextView tvPaperQuestionCount,
      @NonNull TextView tvPaperTag, @NonNull TextView tvPaperTime, @NonNull TextView tvPaperType,
      @NonNull TextView tvStudyLogContentTime, @NonNull TextView tvTeacherName,
      @NonNull TextView tvVideoDownloadMaterial, @NonNull TextView tvVideoEnterHomework,
      @NonNull TextView tvVideoLookDetail, @NonNull TextView tvVideoMasteryRate,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoRecentStudy,
      @NonNull TextView tvVideoReviewTag, @NonNull TextView tvVideoStudyLength,
      @NonNull TextView tvVideoTag, @NonNull TextView tvVideoType,
      @NonNull View vCsproStudyStatusKnowledge, @NonNull View vCsproStudyStatusLive,
      @NonNull View vCsproStudyStatusPaper, @NonNull View vCsproStudyStatusVideo,
      @NonNull View vStudyLogContentDot) {
    // Each line only copies a reference. No view is created, measured or changed here, so building
    // a binding has no effect on the layout.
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
    this.ivKnowledgeRightArrow = ivKnowledgeRightArrow;
    this.ivLiveGif = ivLiveGif;
    this.ivLiveRightArrow = ivLiveRightArrow;
    this.ivPaperRightArrow = ivPaperRightArrow;
    this.ivVideoRightArrow = ivVideoRightArrow;
    this.layoutKnowledge = layoutKnowledge;
    this.layoutLive = layoutLive;
    this.layoutPaper = layoutPaper;
    this.layoutVideo = layoutVideo;
    this.line0Video = line0Video;
    this.line1Video = line1Video;
    this.line2Video = line2Video;
    this.lineKnowledge = lineKnowledge;
    this.lineKnowledge1 = lineKnowledge1;
    this.lineLive = lineLive;
    this.linePaper = linePaper;
    this.linePaper1 = linePaper1;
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
    this.tvKnowledgeType = tvKnowledgeType;
    this.tvLiveDownloadMaterial = tvLiveDownloadMaterial;
    this.tvLiveName = tvLiveName;
    this.tvLiveTag = tvLiveTag;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveType = tvLiveType;
    this.tvPaperLookDetail = tvPaperLookDetail;
    this.tvPaperName = tvPaperName;
    this.tvPaperQuestionCount = tvPaperQuestionCount;
    this.tvPaperTag = tvPaperTag;
    this.tvPaperTime = tvPaperTime;
    this.tvPaperType = tvPaperType;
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
    this.tvVideoType = tvVideoType;
    this.vCsproStudyStatusKnowledge = vCsproStudyStatusKnowledge;
    this.vCsproStudyStatusLive = vCsproStudyStatusLive;
    this.vCsproStudyStatusPaper = vCsproStudyStatusPaper;
    this.vCsproStudyStatusVideo = vCsproStudyStatusVideo;
    this.vStudyLogContentDot = vStudyLogContentDot;
  }

  /**
   * Satisfies ViewBinding. A caller that inflated without attaching adds this view to its own
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, which is the view passed to bind.
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, LayoutInflater cannot build
   * LayoutParams from the root's layout_* attributes, and the caller has to add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static CsproItemSelfTaskSecondNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater builds the root's LayoutParams from the parent's type
   * and the XML's layout_* attributes, even when attachToParent is false.
   */
  @NonNull
  public static CsproItemSelfTaskSecondNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root and not the parent. With true
    // it would return the parent, and bind would then search the parent and try to cast it to
    // ConstraintLayout. Attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.cspro_item_self_task_second_node, parent, false);
    // If attachToParent is true, parent must be non-null. A null parent makes the addView call
    // below throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only the root's own subtree, so running bind after addView finds the same
    // views it would find before attaching.
    return bind(root);
  }

  /**
   * This also works on a view that was inflated elsewhere, as long as it has all of the ids below
   * and its root is a ConstraintLayout.
   */
  @NonNull
  public static CsproItemSelfTaskSecondNodeBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. Each step writes it just before calling
    // findViewById.
    int id;
    // Name of the first required view that is not found, used in the exception message.
    String missingId;
    // The labeled block lets each failed lookup break straight to the throw at the end, skipping
    // both the remaining lookups and the return. Reaching the return means no break happened, so
    // every local below is non-null.
    missingId: {
      // Lookups run in the alphabetical order of the field names. When several views are missing,
      // the exception names the first in that order. For example, if both tv_paper_tag and
      // v_study_log_content_dot are absent, tvPaperTag is reported and the later id is never
      // checked.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      // findViewById returns null when no view in the subtree, the root included, has this id.
      // This null check and the typed assignment are the only checks made on each view.
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      id = R.id.group_knowledge_study_status;
      // Group extends View through ConstraintHelper, so it is found the same way as any other
      // view, even though it draws nothing itself.
      Group groupKnowledgeStudyStatus = rootView.findViewById(id);
      if (groupKnowledgeStudyStatus == null) {
        missingId = "groupKnowledgeStudyStatus";
        break missingId;
      }

      id = R.id.group_live_study_status;
      Group groupLiveStudyStatus = rootView.findViewById(id);
      if (groupLiveStudyStatus == null) {
        missingId = "groupLiveStudyStatus";
        break missingId;
      }

      id = R.id.group_paper_study_status;
      Group groupPaperStudyStatus = rootView.findViewById(id);
      if (groupPaperStudyStatus == null) {
        missingId = "groupPaperStudyStatus";
        break missingId;
      }

      // This Group is looked up like the four named Groups. Its presence is required even if code
      // never changes its visibility.
      id = R.id.group_study_log_content_time;
      Group groupStudyLogContentTime = rootView.findViewById(id);
      if (groupStudyLogContentTime == null) {
        missingId = "groupStudyLogContentTime";
        break missingId;
      }

      id = R.id.group_video_study_status;
      Group groupVideoStudyStatus = rootView.findViewById(id);
      if (groupVideoStudyStatus == null) {
        missingId = "groupVideoStudyStatus";
        break missingId;
      }

      id = R.id.iv_cspro_study_status_knowledge;
      ImageView ivCsproStudyStatusKnowledge = rootView.findViewById(id);
      if (ivCsproStudyStatusKnowledge == null) {
        missingId = "ivCsproStudyStatusKnowledge";
        break missingId;
      }

      id = R.id.iv_cspro_study_status_live;
      ImageView ivCsproStudyStatusLive = rootView.findViewById(id);
      if (ivCsproStudyStatusLive == null) {
        missingId = "ivCsproStudyStatusLive";
        break missingId;
      }

      id = R.id.iv_cspro_study_status_paper;
      ImageView ivCsproStudyStatusPaper = rootView.findViewById(id);
      if (ivCsproStudyStatusPaper == null) {
        missingId = "ivCsproStudyStatusPaper";
        break missingId;
      }

      id = R.id.iv_cspro_study_status_video;
      ImageView ivCsproStudyStatusVideo = rootView.findViewById(id);
      if (ivCsproStudyStatusVideo == null) {
        missingId = "ivCsproStudyStatusVideo";
        break missingId;
      }

      // The assignment to ImageView is the point where a type mismatch would surface. A wrong
      // widget class gives a ClassCastException here, before any null check runs.
      id = R.id.iv_knowledge_right_arrow;
      ImageView ivKnowledgeRightArrow = rootView.findViewById(id);
      if (ivKnowledgeRightArrow == null) {
        missingId = "ivKnowledgeRightArrow";
        break missingId;
      }

      id = R.id.iv_live_gif;
      ImageView ivLiveGif = rootView.findViewById(id);
      if (ivLiveGif == null) {
        missingId = "ivLiveGif";
        break missingId;
      }

      id = R.id.iv_live_right_arrow;
      ImageView ivLiveRightArrow = rootView.findViewById(id);
      if (ivLiveRightArrow == null) {
        missingId = "ivLiveRightArrow";
        break missingId;
      }

      id = R.id.iv_paper_right_arrow;
      ImageView ivPaperRightArrow = rootView.findViewById(id);
      if (ivPaperRightArrow == null) {
        missingId = "ivPaperRightArrow";
        break missingId;
      }

      id = R.id.iv_video_right_arrow;
      ImageView ivVideoRightArrow = rootView.findViewById(id);
      if (ivVideoRightArrow == null) {
        missingId = "ivVideoRightArrow";
        break missingId;
      }

      // The search goes depth-first through nested layouts like this one. Children placed inside
      // layout_knowledge, such as the knowledge text views, are found from the root with no
      // separate lookup in their own container.
      id = R.id.layout_knowledge;
      ConstraintLayout layoutKnowledge = rootView.findViewById(id);
      if (layoutKnowledge == null) {
        missingId = "layoutKnowledge";
        break missingId;
      }

      id = R.id.layout_live;
      ConstraintLayout layoutLive = rootView.findViewById(id);
      if (layoutLive == null) {
        missingId = "layoutLive";
        break missingId;
      }

      id = R.id.layout_paper;
      ConstraintLayout layoutPaper = rootView.findViewById(id);
      if (layoutPaper == null) {
        missingId = "layoutPaper";
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        missingId = "layoutVideo";
        break missingId;
      }

      // Any widget class is accepted for this id, because the local is typed View. Only a missing
      // id fails here.
      id = R.id.line0_video;
      View line0Video = rootView.findViewById(id);
      if (line0Video == null) {
        missingId = "line0Video";
        break missingId;
      }

      id = R.id.line1_video;
      View line1Video = rootView.findViewById(id);
      if (line1Video == null) {
        missingId = "line1Video";
        break missingId;
      }

      id = R.id.line2_video;
      View line2Video = rootView.findViewById(id);
      if (line2Video == null) {
        missingId = "line2Video";
        break missingId;
      }

      id = R.id.line_knowledge;
      View lineKnowledge = rootView.findViewById(id);
      if (lineKnowledge == null) {
        missingId = "lineKnowledge";
        break missingId;
      }

      // The name stored in missingId is the field name, not the resource name. If
      // R.id.line_knowledge_1 is missing, the message reads "Missing required view with ID:
      // lineKnowledge1".
      id = R.id.line_knowledge_1;
      View lineKnowledge1 = rootView.findViewById(id);
      if (lineKnowledge1 == null) {
        missingId = "lineKnowledge1";
        break missingId;
      }

      id = R.id.line_live;
      View lineLive = rootView.findViewById(id);
      if (lineLive == null) {
        missingId = "lineLive";
        break missingId;
      }

      id = R.id.line_paper;
      View linePaper = rootView.findViewById(id);
      if (linePaper == null) {
        missingId = "linePaper";
        break missingId;
      }

      id = R.id.line_paper_1;
      View linePaper1 = rootView.findViewById(id);
      if (linePaper1 == null) {
        missingId = "linePaper1";
        break missingId;
      }

      // If the XML reused this id on two views, findViewById returns the first one it meets in its
      // depth-first search. The field binds to that view, and the other cannot be reached through
      // this binding.
      id = R.id.tv_cspro_study_status_knowledge;
      TextView tvCsproStudyStatusKnowledge = rootView.findViewById(id);
      if (tvCsproStudyStatusKnowledge == null) {
        missingId = "tvCsproStudyStatusKnowledge";
        break missingId;
      }

      id = R.id.tv_cspro_study_status_live;
      TextView tvCsproStudyStatusLive = rootView.findViewById(id);
      if (tvCsproStudyStatusLive == null) {
        missingId = "tvCsproStudyStatusLive";
        break missingId;
      }

      id = R.id.tv_cspro_study_status_paper;
      TextView tvCsproStudyStatusPaper = rootView.findViewById(id);
      if (tvCsproStudyStatusPaper == null) {
        missingId = "tvCsproStudyStatusPaper";
        break missingId;
      }

      id = R.id.tv_cspro_study_status_video;
      TextView tvCsproStudyStatusVideo = rootView.findViewById(id);
      if (tvCsproStudyStatusVideo == null) {
        missingId = "tvCsproStudyStatusVideo";
        break missingId;
      }

      // This id and tv_enter_homework have no section prefix. They are distinct from
      // tv_live_download_material, tv_video_download_material and tv_video_enter_homework, and
      // each of the five must exist separately.
      id = R.id.tv_download_material;
      TextView tvDownloadMaterial = rootView.findViewById(id);
      if (tvDownloadMaterial == null) {
        missingId = "tvDownloadMaterial";
        break missingId;
      }

      id = R.id.tv_enter_homework;
      TextView tvEnterHomework = rootView.findViewById(id);
      if (tvEnterHomework == null) {
        missingId = "tvEnterHomework";
        break missingId;
      }

      id = R.id.tv_enter_live;
      TextView tvEnterLive = rootView.findViewById(id);
      if (tvEnterLive == null) {
        missingId = "tvEnterLive";
        break missingId;
      }

      id = R.id.tv_knowledge_look_detail;
      TextView tvKnowledgeLookDetail = rootView.findViewById(id);
      if (tvKnowledgeLookDetail == null) {
        missingId = "tvKnowledgeLookDetail";
        break missingId;
      }

      id = R.id.tv_knowledge_mastery_label;
      TextView tvKnowledgeMasteryLabel = rootView.findViewById(id);
      if (tvKnowledgeMasteryLabel == null) {
        missingId = "tvKnowledgeMasteryLabel";
        break missingId;
      }

      id = R.id.tv_knowledge_mastery_rate;
      TextView tvKnowledgeMasteryRate = rootView.findViewById(id);
      if (tvKnowledgeMasteryRate == null) {
        missingId = "tvKnowledgeMasteryRate";
        break missingId;
      }

      id = R.id.tv_knowledge_name;
      TextView tvKnowledgeName = rootView.findViewById(id);
      if (tvKnowledgeName == null) {
        missingId = "tvKnowledgeName";
        break missingId;
      }

      id = R.id.tv_knowledge_tag;
      TextView tvKnowledgeTag = rootView.findViewById(id);
      if (tvKnowledgeTag == null) {
        missingId = "tvKnowledgeTag";
        break missingId;
      }

      id = R.id.tv_knowledge_type;
      TextView tvKnowledgeType = rootView.findViewById(id);
      if (tvKnowledgeType == null) {
        missingId = "tvKnowledgeType";
        break missingId;
      }

      // If the lookups were reordered, a layout missing several views would report a different
      // name first. Nothing else depends on the order, since all lookups must succeed before
      // anything is built.
      id = R.id.tv_live_download_material;
      TextView tvLiveDownloadMaterial = rootView.findViewById(id);
      if (tvLiveDownloadMaterial == null) {
        missingId = "tvLiveDownloadMaterial";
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

      id = R.id.tv_live_type;
      TextView tvLiveType = rootView.findViewById(id);
      if (tvLiveType == null) {
        missingId = "tvLiveType";
        break missingId;
      }

      id = R.id.tv_paper_look_detail;
      TextView tvPaperLookDetail = rootView.findViewById(id);
      if (tvPaperLookDetail == null) {
        missingId = "tvPaperLookDetail";
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = rootView.findViewById(id);
      if (tvPaperName == null) {
        missingId = "tvPaperName";
        break missingId;
      }

      id = R.id.tv_paper_question_count;
      TextView tvPaperQuestionCount = rootView.findViewById(id);
      if (tvPaperQuestionCount == null) {
        missingId = "tvPaperQuestionCount";
        break missingId;
      }

      id = R.id.tv_paper_tag;
      TextView tvPaperTag = rootView.findViewById(id);
      if (tvPaperTag == null) {
        missingId = "tvPaperTag";
        break missingId;
      }

      id = R.id.tv_paper_time;
      TextView tvPaperTime = rootView.findViewById(id);
      if (tvPaperTime == null) {
        missingId = "tvPaperTime";
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView tvPaperType = rootView.findViewById(id);
      if (tvPaperType == null) {
        missingId = "tvPaperType";
        break missingId;
      }

      // Required like every other view. Even if a caller never shows the view, removing it from
      // the XML makes every bind call fail at this point.
      id = R.id.tv_study_log_content_time;
      TextView tvStudyLogContentTime = rootView.findViewById(id);
      if (tvStudyLogContentTime == null) {
        missingId = "tvStudyLogContentTime";
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        missingId = "tvTeacherName";
        break missingId;
      }

      id = R.id.tv_video_download_material;
      TextView tvVideoDownloadMaterial = rootView.findViewById(id);
      if (tvVideoDownloadMaterial == null) {
        missingId = "tvVideoDownloadMaterial";
        break missingId;
      }

      id = R.id.tv_video_enter_homework;
      TextView tvVideoEnterHomework = rootView.findViewById(id);
      if (tvVideoEnterHomework == null) {
        missingId = "tvVideoEnterHomework";
        break missingId;
      }

      id = R.id.tv_video_look_detail;
      TextView tvVideoLookDetail = rootView.findViewById(id);
      if (tvVideoLookDetail == null) {
        missingId = "tvVideoLookDetail";
        break missingId;
      }

      id = R.id.tv_video_mastery_rate;
      TextView tvVideoMasteryRate = rootView.findViewById(id);
      if (tvVideoMasteryRate == null) {
        missingId = "tvVideoMasteryRate";
        break missingId;
      }

      // The video set has more text views than the other sets, and every one of them is required
      // here. A layout that drops any of them fails to bind.
      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        missingId = "tvVideoName";
        break missingId;
      }

      id = R.id.tv_video_recent_study;
      TextView tvVideoRecentStudy = rootView.findViewById(id);
      if (tvVideoRecentStudy == null) {
        missingId = "tvVideoRecentStudy";
        break missingId;
      }

      id = R.id.tv_video_review_tag;
      TextView tvVideoReviewTag = rootView.findViewById(id);
      if (tvVideoReviewTag == null) {
        missingId = "tvVideoReviewTag";
        break missingId;
      }

      id = R.id.tv_video_study_length;
      TextView tvVideoStudyLength = rootView.findViewById(id);
      if (tvVideoStudyLength == null) {
        missingId = "tvVideoStudyLength";
        break missingId;
      }

      id = R.id.tv_video_tag;
      TextView tvVideoTag = rootView.findViewById(id);
      if (tvVideoTag == null) {
        missingId = "tvVideoTag";
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = rootView.findViewById(id);
      if (tvVideoType == null) {
        missingId = "tvVideoType";
        break missingId;
      }

      // The v* lookups come last alphabetically. A missing v* id is reported only when every
      // earlier lookup has succeeded.
      id = R.id.v_cspro_study_status_knowledge;
      View vCsproStudyStatusKnowledge = rootView.findViewById(id);
      if (vCsproStudyStatusKnowledge == null) {
        missingId = "vCsproStudyStatusKnowledge";
        break missingId;
      }

      id = R.id.v_cspro_study_status_live;
      View vCsproStudyStatusLive = rootView.findViewById(id);
      if (vCsproStudyStatusLive == null) {
        missingId = "vCsproStudyStatusLive";
        break missingId;
      }

      id = R.id.v_cspro_study_status_paper;
      View vCsproStudyStatusPaper = rootView.findViewById(id);
      if (vCsproStudyStatusPaper == null) {
        missingId = "vCsproStudyStatusPaper";
        break missingId;
      }

      id = R.id.v_cspro_study_status_video;
      View vCsproStudyStatusVideo = rootView.findViewById(id);
      if (vCsproStudyStatusVideo == null) {
        missingId = "vCsproStudyStatusVideo";
        break missingId;
      }

      // This is the final lookup. If it passes, all the locals hold non-null views of the declared
      // types, and control falls through to the constructor call.
      id = R.id.v_study_log_content_dot;
      View vStudyLogContentDot = rootView.findViewById(id);
      if (vStudyLogContentDot == null) {
        missingId = "vStudyLogContentDot";
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup has passed. A root of
      // another class fails with a ClassCastException at this point, not with the missing-view
      // exception. The arguments follow the constructor's parameter order.
      return new CsproItemSelfTaskSecondNodeBinding((ConstraintLayout) rootView, container,
          groupKnowledgeStudyStatus, groupLiveStudyStatus, groupPaperStudyStatus,
          groupStudyLogContentTime, groupVideoStudyStatus, ivCsproStudyStatusKnowledge,
          ivCsproStudyStatusLive, ivCsproStudyStatusPaper, ivCsproStudyStatusVideo,
          ivKnowledgeRightArrow, ivLiveGif, ivLiveRightArrow, ivPaperRightArrow, ivVideoRightArrow,
          layoutKnowledge, layoutLive, layoutPaper, layoutVideo, line0Video, line1Video, line2Video,
          lineKnowledge, lineKnowledge1, lineLive, linePaper, linePaper1, tvCsproStudyStatusKnowledge,
          tvCsproStudyStatusLive, tvCsproStudyStatusPaper, tvCsproStudyStatusVideo, tvDownloadMaterial,
          tvEnterHomework, tvEnterLive, tvKnowledgeLookDetail, tvKnowledgeMasteryLabel,
          tvKnowledgeMasteryRate, tvKnowledgeName, tvKnowledgeTag, tvKnowledgeType, tvLiveDownloadMaterial,
          tvLiveName, tvLiveTag, tvLiveTime, tvLiveType, tvPaperLookDetail, tvPaperName,
          tvPaperQuestionCount, tvPaperTag, tvPaperTime, tvPaperType, tvStudyLogContentTime,
          tvTeacherName, tvVideoDownloadMaterial, tvVideoEnterHomework, tvVideoLookDetail,
          tvVideoMasteryRate, tvVideoName, tvVideoRecentStudy, tvVideoReviewTag, tvVideoStudyLength,
          tvVideoTag, tvVideoType, vCsproStudyStatusKnowledge, vCsproStudyStatusLive,
          vCsproStudyStatusPaper, vCsproStudyStatusVideo, vStudyLogContentDot);
    }
    // Reached only through a break, and every break path assigns missingId first, so the message
    // always names a field. For example, a missing R.id.tv_live_time gives "Missing required view
    // with ID: tvLiveTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
