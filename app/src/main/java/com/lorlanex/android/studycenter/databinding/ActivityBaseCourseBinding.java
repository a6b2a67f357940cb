/*
 * Inflates the activity_base_course layout and exposes nineteen required child views, from
 * barrageView to videoEvaluateView, as typed final fields on top of a RelativeLayout root. The two
 * inflate overloads create the view tree and pass it to bind, and bind may also be used on an
 * already inflated tree. bind resolves each child by ID in field order and calls the private
 * constructor only once all nineteen are found, so every field of a built binding is non-null. The
 * first absent ID stops the lookup and is reported in a NullPointerException.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.studycenter.coursedetail.widget.VideoEvaluateView;
import com.zaltenex.newclass.widget.RingProgressBar;
import com.zaltenex.newclass.widget.barrage.BarrageView;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class ActivityBaseCourseBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final ConstraintLayout clPaperMsg;

  @NonNull
  public final ConstraintLayout clRightDownload;

  @NonNull
  public final RelativeLayout courseContentInfoLayout;

  @NonNull
  public final FrameLayout courseContentLayout;

  @NonNull
  public final TabLayout courseGroupFrgTabLayout;

  @NonNull
  public final View courseGroupTabDivideLine;

  @NonNull
  public final HackyViewPager courseGroupViewPager;

  @NonNull
  public final RingProgressBar courseProductFinishProgressView;

  @NonNull
  public final TextView courseProductFinishStatusView;

  @NonNull
  public final MediumBoldTextView courseProductNameView;

  @NonNull
  public final ImageView ivDownloadCourseIcon;

  @NonNull
  public final ImageView ivPaperDelete;

  @NonNull
  public final ConstraintLayout llCourseProductNameView;

  @NonNull
  public final TextView paperContinueToDo;

  @NonNull
  public final TextView paperTitle;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final ImageView tvCourseType;

  @NonNull
  public final VideoEvaluateView videoEvaluateView;

  private ActivityBaseCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull BarrageView barrageView, @NonNull ConstraintLayout clPaperMsg,
      @NonNull ConstraintLayout clRightDownload,
      @NonNull RelativeLayout courseContentInfoLayout, @NonNull FrameLayout courseContentLayout,
      @NonNull TabLayout courseGroupFrgTabLayout, @NonNull View courseGroupTabDivideLine,
      @NonNull HackyViewPager courseGroupViewPager,
      @NonNull RingProgressBar courseProductFinishProgressView,
      @NonNull TextView courseProductFinishStatusView,
      @NonNull MediumBoldTextView courseProductNameView, @NonNull ImageView ivDownloadCourseIcon,
      @NonNull ImageView ivPaperDelete, @NonNull ConstraintLayout llCourseProductNameView,
      @NonNull TextView paperContinueToDo, @NonNull TextView paperTitle,
      @NonNull LoadingDataStatusView statusView, @NonNull ImageView tvCourseType,
      @NonNull VideoEvaluateView videoEvaluateView) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.clPaperMsg = clPaperMsg;
    this.clRightDownload = clRightDownload;
    this.courseContentInfoLayout = courseContentInfoLayout;
    this.courseContentLayout = courseContentLayout;
    this.courseGroupFrgTabLayout = courseGroupFrgTabLayout;
    this.courseGroupTabDivideLine = courseGroupTabDivideLine;
    this.courseGroupViewPager = courseGroupViewPager;
    this.courseProductFinishProgressView = courseProductFinishProgressView;
    this.courseProductFinishStatusView = courseProductFinishStatusView;
    this.courseProductNameView = courseProductNameView;
    this.ivDownloadCourseIcon = ivDownloadCourseIcon;
    this.ivPaperDelete = ivPaperDelete;
    this.llCourseProductNameView = llCourseProductNameView;
    this.paperContinueToDo = paperContinueToDo;
    this.paperTitle = paperTitle;
    this.statusView = statusView;
    this.tvCourseType = tvCourseType;
    this.videoEvaluateView = videoEvaluateView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without parent layout parameters and
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout parameters while
    // inflate still returns the inflated root, not the parent; attachment is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_base_course, parent, false);
    // parent is @Nullable, but this branch calls addView on it, so callers that pass true must
    // also pass a non-null parent; otherwise a NullPointerException is thrown after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCourseBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each step records the field name in missingId, then a failed lookup breaks
    // out to the throw below, skipping the constructor; control never falls off the end because
    // the last statement inside returns.
    missingId: {
      missingId = "barrageView";
      // findViewById is generic, so this assignment casts to BarrageView; a view that has the ID
      // but another class throws ClassCastException here instead of breaking out with missingId.
      BarrageView barrageView = rootView.findViewById(R.id.barrage_view);
      if (barrageView == null) {
        break missingId;
      }

      missingId = "clPaperMsg";
      ConstraintLayout clPaperMsg = rootView.findViewById(R.id.cl_paper_msg);
      if (clPaperMsg == null) {
        break missingId;
      }

      missingId = "clRightDownload";
      ConstraintLayout clRightDownload = rootView.findViewById(R.id.cl_right_download);
      if (clRightDownload == null) {
        break missingId;
      }

      missingId = "courseContentInfoLayout";
      RelativeLayout courseContentInfoLayout = rootView.findViewById(R.id.course_content_info_layout);
      if (courseContentInfoLayout == null) {
        break missingId;
      }

      missingId = "courseContentLayout";
      FrameLayout courseContentLayout = rootView.findViewById(R.id.course_content_layout);
      if (courseContentLayout == null) {
        break missingId;
      }

      missingId = "courseGroupFrgTabLayout";
      TabLayout courseGroupFrgTabLayout = rootView.findViewById(R.id.course_group_frg_tab_layout);
      if (courseGroupFrgTabLayout == null) {
        break missingId;
      }

      missingId = "courseGroupTabDivideLine";
      View courseGroupTabDivideLine = rootView.findViewById(R.id.course_group_tab_divide_line);
      if (courseGroupTabDivideLine == null) {
        break missingId;
      }

      missingId = "courseGroupViewPager";
      HackyViewPager courseGroupViewPager = rootView.findViewById(R.id.course_group_view_pager);
      if (courseGroupViewPager == null) {
        break missingId;
      }

      // The same ordered check continues through the remaining fields; the order decides which
      // name is reported when several IDs are absent, e.g. with both
      // course_product_finish_progress_view and status_view absent the message names
      // courseProductFinishProgressView.
      missingId = "courseProductFinishProgressView";
      RingProgressBar courseProductFinishProgressView =
          rootView.findViewById(R.id.course_product_finish_progress_view);
      if (courseProductFinishProgressView == null) {
        break missingId;
      }

      missingId = "courseProductFinishStatusView";
      TextView courseProductFinishStatusView =
          rootView.findViewById(R.id.course_product_finish_status_view);
      if (courseProductFinishStatusView == null) {
        break missingId;
      }

      missingId = "courseProductNameView";
      MediumBoldTextView courseProductNameView = rootView.findViewById(R.id.course_product_name_view);
      if (courseProductNameView == null) {
        break missingId;
      }

      missingId = "ivDownloadCourseIcon";
      ImageView ivDownloadCourseIcon = rootView.findViewById(R.id.iv_download_course_icon);
      if (ivDownloadCourseIcon == null) {
        break missingId;
      }

      missingId = "ivPaperDelete";
      ImageView ivPaperDelete = rootView.findViewById(R.id.iv_paper_delete);
      if (ivPaperDelete == null) {
        break missingId;
      }

      missingId = "llCourseProductNameView";
      ConstraintLayout llCourseProductNameView =
          rootView.findViewById(R.id.ll_course_product_name_view);
      if (llCourseProductNameView == null) {
        break missingId;
      }

      missingId = "paperContinueToDo";
      TextView paperContinueToDo = rootView.findViewById(R.id.paper_continue_to_do);
      if (paperContinueToDo == null) {
        break missingId;
      }

      missingId = "paperTitle";
      TextView paperTitle = rootView.findViewById(R.id.paper_title);
      if (paperTitle == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tvCourseType";
      // Field and lookup type is ImageView; whatever view the layout gives R.id.tv_course_type
      // must be an ImageView or a subclass for this assignment to succeed.
      ImageView tvCourseType = rootView.findViewById(R.id.tv_course_type);
      if (tvCourseType == null) {
        break missingId;
      }

      missingId = "videoEvaluateView";
      VideoEvaluateView videoEvaluateView = rootView.findViewById(R.id.video_evaluate_view);
      if (videoEvaluateView == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; arguments follow the constructor's parameter order, and
      // the root cast throws ClassCastException when the root view is not a RelativeLayout.
      return new ActivityBaseCourseBinding((RelativeLayout) rootView, barrageView, clPaperMsg,
          clRightDownload, courseContentInfoLayout, courseContentLayout, courseGroupFrgTabLayout,
          courseGroupTabDivideLine, courseGroupViewPager, courseProductFinishProgressView,
          courseProductFinishStatusView, courseProductNameView, ivDownloadCourseIcon, ivPaperDelete,
          llCourseProductNameView, paperContinueToDo, paperTitle, statusView, tvCourseType,
          videoEvaluateView);
    }
    // String.concat builds the message from the recorded field name, e.g. "Missing required view
    // with ID: paperTitle" when R.id.paper_title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
