/*
 * Binds the activity_record_lesson_info layout: sixteen required descendant views plus the
 * LinearLayout root become public final fields of one instance. inflate creates the tree from the
 * layout resource and delegates to bind, and bind can also be called on a tree that already
 * exists. bind checks the views in a fixed order and stops at the first one it cannot find. It
 * then throws a NullPointerException naming that field, so a layout edit that removes or renames
 * an ID fails at bind time rather than later, when the field is used.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityRecordLessonInfoBinding implements ViewBinding {
  /**
   * The root is the view passed to bind rather than a lookup result, so it gets no ID check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout recordLessonInfoAskLayout;

  @NonNull
  public final RelativeLayout recordLessonInfoDownloadLayout;

  @NonNull
  public final TextView recordLessonInfoDownloadStatusView;

  @NonNull
  public final TextView recordLessonInfoEnterView;

  @NonNull
  public final RelativeLayout recordLessonInfoEvaluateLayout;

  /**
   * This field is typed as plain View, so the layout may use any widget for this ID, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View recordLessonInfoHaveEvaluateView;

  @NonNull
  public final RelativeLayout recordLessonInfoHomeworkLayout;

  @NonNull
  public final TextView recordLessonInfoLearnTag;

  @NonNull
  public final TextView recordLessonInfoLessonNameView;

  @NonNull
  public final RelativeLayout recordLessonInfoMaterialDownloadLayout;

  @NonNull
  public final TextView recordLessonInfoMaterialDownloadStatusView;

  @NonNull
  public final TextView recordLessonInfoMaterialNoticeView;

  @NonNull
  public final TextView recordLessonInfoMaterialSizeView;

  @NonNull
  public final TextView recordLessonInfoTextView;

  @NonNull
  public final TextView recordLessonInfoTimeStatusView;

  /**
   * Found by R.id.title_bar, the same ID the other bindings in this package use for their title
   * bars.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null before
   * calling it.
   */
  private ActivityRecordLessonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout recordLessonInfoAskLayout,
      @NonNull RelativeLayout recordLessonInfoDownloadLayout,
      @NonNull TextView recordLessonInfoDownloadStatusView,
      @NonNull TextView recordLessonInfoEnterView,
      @NonNull RelativeLayout recordLessonInfoEvaluateLayout,
      @NonNull View recordLessonInfoHaveEvaluateView,
      @NonNull RelativeLayout recordLessonInfoHomeworkLayout,
      @NonNull TextView recordLessonInfoLearnTag, @NonNull TextView recordLessonInfoLessonNameView,
      @NonNull RelativeLayout recordLessonInfoMaterialDownloadLayout,
      @NonNull TextView recordLessonInfoMaterialDownloadStatusView,
      @NonNull TextView recordLessonInfoMaterialNoticeView,
      @NonNull TextView recordLessonInfoMaterialSizeView, @NonNull TextView recordLessonInfoTextView,
      @NonNull TextView recordLessonInfoTimeStatusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recordLessonInfoAskLayout = recordLessonInfoAskLayout;
    this.recordLessonInfoDownloadLayout = recordLessonInfoDownloadLayout;
    this.recordLessonInfoDownloadStatusView = recordLessonInfoDownloadStatusView;
    this.recordLessonInfoEnterView = recordLessonInfoEnterView;
    this.recordLessonInfoEvaluateLayout = recordLessonInfoEvaluateLayout;
    this.recordLessonInfoHaveEvaluateView = recordLessonInfoHaveEvaluateView;
    this.recordLessonInfoHomeworkLayout = recordLessonInfoHomeworkLayout;
    this.recordLessonInfoLearnTag = recordLessonInfoLearnTag;
    this.recordLessonInfoLessonNameView = recordLessonInfoLessonNameView;
    this.recordLessonInfoMaterialDownloadLayout = recordLessonInfoMaterialDownloadLayout;
    this.recordLessonInfoMaterialDownloadStatusView = recordLessonInfoMaterialDownloadStatusView;
    this.recordLessonInfoMaterialNoticeView = recordLessonInfoMaterialNoticeView;
    this.recordLessonInfoMaterialSizeView = recordLessonInfoMaterialSizeView;
    this.recordLessonInfoTextView = recordLessonInfoTextView;
    this.recordLessonInfoTimeStatusView = recordLessonInfoTimeStatusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordLessonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. With true, LayoutInflater would
    // return the parent, and bind would then search the parent and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_record_lesson_info, parent, false);
    // A true flag with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordLessonInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the name of the missing view.
    String missingId;
    // Lookups run in field order, so if two IDs are missing the message names only the earlier
    // one. For example, with both the ask and the download layouts absent, it reads "Missing
    // required view with ID: recordLessonInfoAskLayout".
    missingId: {
      missingId = "recordLessonInfoAskLayout";
      // findViewById searches rootView and all its descendants, so the ID may sit at any depth; if
      // an ID is repeated, the first match found is taken.
      RelativeLayout recordLessonInfoAskLayout = rootView.findViewById(R.id.record_lesson_info_ask_layout);
      if (recordLessonInfoAskLayout == null) {
        break missingId;
      }

      missingId = "recordLessonInfoDownloadLayout";
      RelativeLayout recordLessonInfoDownloadLayout = rootView.findViewById(R.id.record_lesson_info_download_layout);
      if (recordLessonInfoDownloadLayout == null) {
        break missingId;
      }

      missingId = "recordLessonInfoDownloadStatusView";
      // findViewById is generic, so if the view at this ID is not a TextView, the assignment
      // throws ClassCastException instead of taking the missing-view path.
      TextView recordLessonInfoDownloadStatusView = rootView.findViewById(R.id.record_lesson_info_download_status_view);
      if (recordLessonInfoDownloadStatusView == null) {
        break missingId;
      }

      missingId = "recordLessonInfoEnterView";
      TextView recordLessonInfoEnterView = rootView.findViewById(R.id.record_lesson_info_enter_view);
      if (recordLessonInfoEnterView == null) {
        break missingId;
      }

      missingId = "recordLessonInfoEvaluateLayout";
      RelativeLayout recordLessonInfoEvaluateLayout = rootView.findViewById(R.id.record_lesson_info_evaluate_layout);
      if (recordLessonInfoEvaluateLayout == null) {
        break missingId;
      }

      missingId = "recordLessonInfoHaveEvaluateView";
      // The null check here covers only absence; because the variable is a View, a view of any
      // type at this ID is accepted.
      View recordLessonInfoHaveEvaluateView = rootView.findViewById(R.id.record_lesson_info_have_evaluate_view);
      if (recordLessonInfoHaveEvaluateView == null) {
        break missingId;
      }

      missingId = "recordLessonInfoHomeworkLayout";
      RelativeLayout recordLessonInfoHomeworkLayout = rootView.findViewById(R.id.record_lesson_info_homework_layout);
      if (recordLessonInfoHomeworkLayout == null) {
        break missingId;
      }

      missingId = "recordLessonInfoLearnTag";
      TextView recordLessonInfoLearnTag = rootView.findViewById(R.id.record_lesson_info_learn_tag);
      if (recordLessonInfoLearnTag == null) {
        break missingId;
      }

      missingId = "recordLessonInfoLessonNameView";
      TextView recordLessonInfoLessonNameView = rootView.findViewById(R.id.record_lesson_info_lesson_name_view);
      if (recordLessonInfoLessonNameView == null) {
        break missingId;
      }

      missingId = "recordLessonInfoMaterialDownloadLayout";
      RelativeLayout recordLessonInfoMaterialDownloadLayout = rootView.findViewById(R.id.record_lesson_info_material_download_layout);
      if (recordLessonInfoMaterialDownloadLayout == null) {
        break missingId;
      }

      missingId = "recordLessonInfoMaterialDownloadStatusView";
      TextView recordLessonInfoMaterialDownloadStatusView = rootView.findViewById(R.id.record_lesson_info_material_download_status_view);
      if (recordLessonInfoMaterialDownloadStatusView == null) {
        break missingId;
      }

      missingId = "recordLessonInfoMaterialNoticeView";
      TextView recordLessonInfoMaterialNoticeView = rootView.findViewById(R.id.record_lesson_info_material_notice_view);
      if (recordLessonInfoMaterialNoticeView == null) {
        break missingId;
      }

      missingId = "recordLessonInfoMaterialSizeView";
      TextView recordLessonInfoMaterialSizeView = rootView.findViewById(R.id.record_lesson_info_material_size_view);
      if (recordLessonInfoMaterialSizeView == null) {
        break missingId;
      }

      missingId = "recordLessonInfoTextView";
      TextView recordLessonInfoTextView = rootView.findViewById(R.id.record_lesson_info_text_view);
      if (recordLessonInfoTextView == null) {
        break missingId;
      }

      missingId = "recordLessonInfoTimeStatusView";
      TextView recordLessonInfoTimeStatusView = rootView.findViewById(R.id.record_lesson_info_time_status_view);
      if (recordLessonInfoTimeStatusView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded at this point. The cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityRecordLessonInfoBinding((LinearLayout) rootView,
          recordLessonInfoAskLayout, recordLessonInfoDownloadLayout,
          recordLessonInfoDownloadStatusView, recordLessonInfoEnterView,
          recordLessonInfoEvaluateLayout, recordLessonInfoHaveEvaluateView,
          recordLessonInfoHomeworkLayout, recordLessonInfoLearnTag, recordLessonInfoLessonNameView,
          recordLessonInfoMaterialDownloadLayout, recordLessonInfoMaterialDownloadStatusView,
          recordLessonInfoMaterialNoticeView, recordLessonInfoMaterialSizeView,
          recordLessonInfoTextView, recordLessonInfoTimeStatusView, titleBar);
    }
    // Reached only through a break, so missingId always holds the name of the first view not
    // found. The text is the Java field name, not the XML ID: a missing title_bar is reported as
    // titleBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
