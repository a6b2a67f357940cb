/*
 * Holds typed references to the course info layout: a bold title, lesson count and duration text
 * views, and a divider view, under a ConstraintLayout root. bind resolves the four children by id
 * in a fixed order. It builds the holder only if all are present, and otherwise throws naming the
 * first one missing. inflate inflates the layout and calls bind.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MallGoodsDetailItemCourseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLessonCount;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vDividerTime;

  /**
   * Only bind reaches this constructor, so every field is non-null.
   */
  private MallGoodsDetailItemCourseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLessonCount, @NonNull TextView tvTimeDuration,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vDividerTime) {
    this.rootView = rootView;
    this.tvLessonCount = tvLessonCount;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
    this.vDividerTime = vDividerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, only supplies layout params, and the addView
    // below needs it non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemCourseInfoBinding bind(@NonNull View rootView) {
    // missingId always names the lookup in progress, so a break leaves it pointing at the child
    // that returned null.
    String missingId;
    missingView: {
      missingId = "tvLessonCount";
      TextView tvLessonCount = rootView.findViewById(R.id.tv_lesson_count);
      if (tvLessonCount == null) {
        break missingView;
      }

      missingId = "tvTimeDuration";
      TextView tvTimeDuration = rootView.findViewById(R.id.tv_time_duration);
      if (tvTimeDuration == null) {
        break missingView;
      }

      missingId = "tvTitle";
      MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingView;
      }

      // Typed as plain View, so any view class with this id satisfies the lookup.
      missingId = "vDividerTime";
      View vDividerTime = rootView.findViewById(R.id.v_divider_time);
      if (vDividerTime == null) {
        break missingView;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MallGoodsDetailItemCourseInfoBinding((ConstraintLayout) rootView, tvLessonCount,
          tvTimeDuration, tvTitle, vDividerTime);
    }
    // For example, a layout missing both tv_title and v_divider_time breaks at the tvTitle check
    // and reports tvTitle only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
