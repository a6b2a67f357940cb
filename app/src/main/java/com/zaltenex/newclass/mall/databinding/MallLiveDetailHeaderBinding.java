/*
 * Binds the mall_live_detail_header layout, rooted in a ConstraintLayout, to a ViewPager2, a
 * nested ConstraintLayout and four text views, two of them CanvasClipTextView. Both inflate
 * variants end in bind. bind looks up the six children by ID in field order and passes them to the
 * private constructor; the first absent child stops the lookup and is named in a
 * NullPointerException. Instances only hold the found views and keep no other state.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class MallLiveDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 headerViewPager;

  /**
   * A ConstraintLayout found by ID inside the root; it is a separate view from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMessage;

  /**
   * Typed as CanvasClipTextView, so the view under tv_header_category must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CanvasClipTextView tvHeaderCategory;

  @NonNull
  public final TextView tvHeaderLiveLessonName;

  @NonNull
  public final TextView tvHeaderTeacher;

  @NonNull
  public final CanvasClipTextView tvIndicator;

  private MallLiveDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 headerViewPager, @NonNull ConstraintLayout layoutMessage,
      @NonNull CanvasClipTextView tvHeaderCategory, @NonNull TextView tvHeaderLiveLessonName,
      @NonNull TextView tvHeaderTeacher, @NonNull CanvasClipTextView tvIndicator) {
    this.rootView = rootView;
    this.headerViewPager = headerViewPager;
    this.layoutMessage = layoutMessage;
    this.tvHeaderCategory = tvHeaderCategory;
    this.tvHeaderLiveLessonName = tvHeaderLiveLessonName;
    this.tvHeaderTeacher = tvHeaderTeacher;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLiveDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLiveDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_live_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLiveDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "headerViewPager";
      // The lookup order fixes which name is reported: if both headerViewPager and tvIndicator are
      // absent, only headerViewPager is named.
      ViewPager2 headerViewPager = (ViewPager2) rootView.findViewById(R.id.header_view_pager);
      if (headerViewPager == null) {
        break missingId;
      }

      missingId = "layoutMessage";
      ConstraintLayout layoutMessage = (ConstraintLayout) rootView.findViewById(R.id.layout_message);
      if (layoutMessage == null) {
        break missingId;
      }

      missingId = "tvHeaderCategory";
      CanvasClipTextView tvHeaderCategory = (CanvasClipTextView) rootView.findViewById(R.id.tv_header_category);
      if (tvHeaderCategory == null) {
        break missingId;
      }

      missingId = "tvHeaderLiveLessonName";
      TextView tvHeaderLiveLessonName = (TextView) rootView.findViewById(R.id.tv_header_live_lesson_name);
      if (tvHeaderLiveLessonName == null) {
        break missingId;
      }

      missingId = "tvHeaderTeacher";
      TextView tvHeaderTeacher = (TextView) rootView.findViewById(R.id.tv_header_teacher);
      if (tvHeaderTeacher == null) {
        break missingId;
      }

      missingId = "tvIndicator";
      CanvasClipTextView tvIndicator = (CanvasClipTextView) rootView.findViewById(R.id.tv_indicator);
      if (tvIndicator == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new MallLiveDetailHeaderBinding((ConstraintLayout) rootView, headerViewPager,
          layoutMessage, tvHeaderCategory, tvHeaderLiveLessonName, tvHeaderTeacher, tvIndicator);
    }
    // missingId holds the name of the last lookup attempted, which is the one that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
