/*
 * Holds typed references to the root ConstraintLayout of the sc_activity_mp3_lesson_detail layout
 * and to 28 views beneath it. These include containers, image and text views, a TabLayout, a
 * HackyViewPager, an AudioProgressBar and three plain Views. Both inflate overloads end in bind,
 * which may also be called on a view that is already inflated. bind looks each view up once in
 * field order and either returns a binding with every field set or throws, so callers never see a
 * null field. The references do not follow later changes to the hierarchy.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.AudioProgressBar;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ScActivityMp3LessonDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared, passed to the constructor and looked up in the same order. The
   * constructor takes them by position, and many share a type, so swapping two ConstraintLayouts
   * or two ImageViews would still compile.
   */
  @NonNull
  public final ConstraintLayout clMp3Top;

  @NonNull
  public final ConstraintLayout clRightDownload;

  @NonNull
  public final TextView courseProductFinishStatusView;

  @NonNull
  public final TextView courseProductNameView;

  @NonNull
  public final ImageView ivDownloadCourseIcon;

  @NonNull
  public final ImageView ivMp3AddTo;

  @NonNull
  public final ImageView ivMp3CutBack;

  @NonNull
  public final ImageView ivMp3PlayLoop;

  @NonNull
  public final ImageView ivMp3PlayNext;

  @NonNull
  public final ImageView ivMp3PlayPre;

  @NonNull
  public final ImageView ivMp3PlaySpeed;

  @NonNull
  public final ImageView ivMp3PlayStatus;

  @NonNull
  public final ImageView ivMp3TopImage;

  /**
   * Typed as ConstraintLayout even though the name starts with ll; callers must use it as the
   * declared type, not as a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llCourseProductNameView;

  @NonNull
  public final LinearLayout llMp3Feedback;

  @NonNull
  public final LinearLayout llMp3Left;

  @NonNull
  public final LinearLayout llMp3Setting;

  /**
   * The tab strip and the pager below are separate fields; nothing in this class links them, so
   * any pairing is up to the caller.
   */
  @NonNull
  public final TabLayout mp3DetailFrgTabLayout;

  @NonNull
  public final HackyViewPager mp3DetailViewPager;

  @NonNull
  public final AudioProgressBar mp3SeekBar;

  @NonNull
  public final RelativeLayout rlMp3LessonName;

  /**
   * Typed as ImageView despite the tv prefix, so TextView setters are not available on it.
   */
  @NonNull
  public final ImageView tvCourseType;

  /**
   * tvMp3PlayLoop and ivMp3PlayLoop, like the two Speed fields, are separate text and image views.
   * Each has its own lookup, and both must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvMp3PlayLoop;

  @NonNull
  public final TextView tvMp3PlaySpeed;

  @NonNull
  public final TextView tvMp3Title;

  /**
   * These last three are typed only as View, so callers get no subclass API from them without a
   * cast.
   */
  @NonNull
  public final View vMp3ClickLoop;

  @NonNull
  public final View vMp3ClickSpeed;

  @NonNull
  public final View vMp3LessonBottom;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private ScActivityMp3LessonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMp3Top, @NonNull ConstraintLayout clRightDownload,
      @NonNull TextView courseProductFinishStatusView, @NonNull TextView courseProductNameView,
      @NonNull ImageView ivDownloadCourseIcon, @NonNull ImageView ivMp3AddTo,
      @NonNull ImageView ivMp3CutBack, @NonNull ImageView ivMp3PlayLoop,
      @NonNull ImageView ivMp3PlayNext, @NonNull ImageView ivMp3PlayPre,
      @NonNull ImageView ivMp3PlaySpeed, @NonNull ImageView ivMp3PlayStatus,
      @NonNull ImageView ivMp3TopImage, @NonNull ConstraintLayout llCourseProductNameView,
      @NonNull LinearLayout llMp3Feedback, @NonNull LinearLayout llMp3Left,
      @NonNull LinearLayout llMp3Setting, @NonNull TabLayout mp3DetailFrgTabLayout,
      @NonNull HackyViewPager mp3DetailViewPager, @NonNull AudioProgressBar mp3SeekBar,
      @NonNull RelativeLayout rlMp3LessonName, @NonNull ImageView tvCourseType,
      @NonNull TextView tvMp3PlayLoop, @NonNull TextView tvMp3PlaySpeed,
      @NonNull TextView tvMp3Title, @NonNull View vMp3ClickLoop, @NonNull View vMp3ClickSpeed,
      @NonNull View vMp3LessonBottom) {
    this.rootView = rootView;
    this.clMp3Top = clMp3Top;
    this.clRightDownload = clRightDownload;
    this.courseProductFinishStatusView = courseProductFinishStatusView;
    this.courseProductNameView = courseProductNameView;
    this.ivDownloadCourseIcon = ivDownloadCourseIcon;
    this.ivMp3AddTo = ivMp3AddTo;
    this.ivMp3CutBack = ivMp3CutBack;
    this.ivMp3PlayLoop = ivMp3PlayLoop;
    this.ivMp3PlayNext = ivMp3PlayNext;
    this.ivMp3PlayPre = ivMp3PlayPre;
    this.ivMp3PlaySpeed = ivMp3PlaySpeed;
    this.ivMp3PlayStatus = ivMp3PlayStatus;
    this.ivMp3TopImage = ivMp3TopImage;
    this.llCourseProductNameView = llCourseProductNameView;
    this.llMp3Feedback = llMp3Feedback;
    this.llMp3Left = llMp3Left;
    this.llMp3Setting = llMp3Setting;
    this.mp3DetailFrgTabLayout = mp3DetailFrgTabLayout;
    this.mp3DetailViewPager = mp3DetailViewPager;
    this.mp3SeekBar = mp3SeekBar;
    this.rlMp3LessonName = rlMp3LessonName;
    this.tvCourseType = tvCourseType;
    this.tvMp3PlayLoop = tvMp3PlayLoop;
    this.tvMp3PlaySpeed = tvMp3PlaySpeed;
    this.tvMp3Title = tvMp3Title;
    this.vMp3ClickLoop = vMp3ClickLoop;
    this.vMp3ClickSpeed = vMp3ClickSpeed;
    this.vMp3LessonBottom = vMp3LessonBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityMp3LessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityMp3LessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent serves only for layout params and the view
    // is attached by hand below. That needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sc_activity_mp3_lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityMp3LessonDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name and jumps to the throw below.
    String missingId;
    // The labeled block lets any lookup leave early with a break. Because the block ends in a
    // return, the throw after it is reached only through a break.
    missingId: {
      missingId = "clMp3Top";
      // findViewById searches the whole subtree under rootView, so a view nested inside another
      // container is still found. If two views share an id, the first one met in the search is
      // used.
      ConstraintLayout clMp3Top = rootView.findViewById(R.id.cl_mp3_top);
      if (clMp3Top == null) {
        break missingId;
      }

      missingId = "clRightDownload";
      ConstraintLayout clRightDownload = rootView.findViewById(R.id.cl_right_download);
      if (clRightDownload == null) {
        break missingId;
      }

      missingId = "courseProductFinishStatusView";
      // The generic findViewById casts to the local's type at this assignment. A view with the
      // right id but a different class therefore throws ClassCastException here instead of being
      // skipped.
      TextView courseProductFinishStatusView = rootView.findViewById(R.id.course_product_finish_status_view);
      if (courseProductFinishStatusView == null) {
        break missingId;
      }

      missingId = "courseProductNameView";
      TextView courseProductNameView = rootView.findViewById(R.id.course_product_name_view);
      if (courseProductNameView == null) {
        break missingId;
      }

      missingId = "ivDownloadCourseIcon";
      ImageView ivDownloadCourseIcon = rootView.findViewById(R.id.iv_download_course_icon);
      if (ivDownloadCourseIcon == null) {
        break missingId;
      }

      missingId = "ivMp3AddTo";
      ImageView ivMp3AddTo = rootView.findViewById(R.id.iv_mp3_add_to);
      if (ivMp3AddTo == null) {
        break missingId;
      }

      missingId = "ivMp3CutBack";
      ImageView ivMp3CutBack = rootView.findViewById(R.id.iv_mp3_cut_back);
      if (ivMp3CutBack == null) {
        break missingId;
      }

      missingId = "ivMp3PlayLoop";
      ImageView ivMp3PlayLoop = rootView.findViewById(R.id.iv_mp3_play_loop);
      if (ivMp3PlayLoop == null) {
        break missingId;
      }

      missingId = "ivMp3PlayNext";
      ImageView ivMp3PlayNext = rootView.findViewById(R.id.iv_mp3_play_next);
      if (ivMp3PlayNext == null) {
        break missingId;
      }

      missingId = "ivMp3PlayPre";
      ImageView ivMp3PlayPre = rootView.findViewById(R.id.iv_mp3_play_pre);
      if (ivMp3PlayPre == null) {
        break missingId;
      }

      missingId = "ivMp3PlaySpeed";
      ImageView ivMp3PlaySpeed = rootView.findViewById(R.id.iv_mp3_play_speed);
      if (ivMp3PlaySpeed == null) {
        break missingId;
      }

      missingId = "ivMp3PlayStatus";
      ImageView ivMp3PlayStatus = rootView.findViewById(R.id.iv_mp3_play_status);
      if (ivMp3PlayStatus == null) {
        break missingId;
      }

      missingId = "ivMp3TopImage";
      ImageView ivMp3TopImage = rootView.findViewById(R.id.iv_mp3_top_image);
      if (ivMp3TopImage == null) {
        break missingId;
      }

      missingId = "llCourseProductNameView";
      // Declared as ConstraintLayout to match the field type, so a LinearLayout with this id would
      // fail the cast on this line.
      ConstraintLayout llCourseProductNameView = rootView.findViewById(R.id.ll_course_product_name_view);
      if (llCourseProductNameView == null) {
        break missingId;
      }

      missingId = "llMp3Feedback";
      LinearLayout llMp3Feedback = rootView.findViewById(R.id.ll_mp3_feedback);
      if (llMp3Feedback == null) {
        break missingId;
      }

      missingId = "llMp3Left";
      LinearLayout llMp3Left = rootView.findViewById(R.id.ll_mp3_left);
      if (llMp3Left == null) {
        break missingId;
      }

      missingId = "llMp3Setting";
      LinearLayout llMp3Setting = rootView.findViewById(R.id.ll_mp3_setting);
      if (llMp3Setting == null) {
        break missingId;
      }

      missingId = "mp3DetailFrgTabLayout";
      TabLayout mp3DetailFrgTabLayout = rootView.findViewById(R.id.mp3_detail_frg_tab_layout);
      if (mp3DetailFrgTabLayout == null) {
        break missingId;
      }

      missingId = "mp3DetailViewPager";
      HackyViewPager mp3DetailViewPager = rootView.findViewById(R.id.mp3_detail_view_pager);
      if (mp3DetailViewPager == null) {
        break missingId;
      }

      missingId = "mp3SeekBar";
      // AudioProgressBar is matched by its declared class; a view of another class at this id
      // fails the cast.
      AudioProgressBar mp3SeekBar = rootView.findViewById(R.id.mp3_seek_bar);
      if (mp3SeekBar == null) {
        break missingId;
      }

      missingId = "rlMp3LessonName";
      RelativeLayout rlMp3LessonName = rootView.findViewById(R.id.rl_mp3_lesson_name);
      if (rlMp3LessonName == null) {
        break missingId;
      }

      missingId = "tvCourseType";
      // Looked up as an ImageView to match its field; the tv prefix does not mean a TextView is
      // expected.
      ImageView tvCourseType = rootView.findViewById(R.id.tv_course_type);
      if (tvCourseType == null) {
        break missingId;
      }

      missingId = "tvMp3PlayLoop";
      TextView tvMp3PlayLoop = rootView.findViewById(R.id.tv_mp3_play_loop);
      if (tvMp3PlayLoop == null) {
        break missingId;
      }

      missingId = "tvMp3PlaySpeed";
      TextView tvMp3PlaySpeed = rootView.findViewById(R.id.tv_mp3_play_speed);
      if (tvMp3PlaySpeed == null) {
        break missingId;
      }

      missingId = "tvMp3Title";
      TextView tvMp3Title = rootView.findViewById(R.id.tv_mp3_title);
      if (tvMp3Title == null) {
        break missingId;
      }

      missingId = "vMp3ClickLoop";
      // The three View lookups accept any view class, so only a missing id can fail them, never a
      // type mismatch.
      View vMp3ClickLoop = rootView.findViewById(R.id.v_mp3_click_loop);
      if (vMp3ClickLoop == null) {
        break missingId;
      }

      missingId = "vMp3ClickSpeed";
      View vMp3ClickSpeed = rootView.findViewById(R.id.v_mp3_click_speed);
      if (vMp3ClickSpeed == null) {
        break missingId;
      }

      missingId = "vMp3LessonBottom";
      // If only this final lookup fails, the exception names vMp3LessonBottom and the views
      // already found are discarded.
      View vMp3LessonBottom = rootView.findViewById(R.id.v_mp3_lesson_bottom);
      if (vMp3LessonBottom == null) {
        break missingId;
      }

      // Arguments are passed by position in field order. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout, and that happens only after all lookups
      // have passed.
      return new ScActivityMp3LessonDetailBinding((ConstraintLayout) rootView, clMp3Top,
          clRightDownload, courseProductFinishStatusView, courseProductNameView,
          ivDownloadCourseIcon, ivMp3AddTo, ivMp3CutBack, ivMp3PlayLoop, ivMp3PlayNext,
          ivMp3PlayPre, ivMp3PlaySpeed, ivMp3PlayStatus, ivMp3TopImage, llCourseProductNameView,
          llMp3Feedback, llMp3Left, llMp3Setting, mp3DetailFrgTabLayout, mp3DetailViewPager,
          mp3SeekBar, rlMp3LessonName, tvCourseType, tvMp3PlayLoop, tvMp3PlaySpeed, tvMp3Title,
          vMp3ClickLoop, vMp3ClickSpeed, vMp3LessonBottom);
    }
    // The message carries the field name, not the resource id name: a missing iv_mp3_add_to is
    // reported as ivMp3AddTo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
