/*
 * Wraps the views of the cspro_widget_new_base_report layout so callers reach each one through a
 * typed final field instead of repeated lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or hands an already inflated view to bind
 * directly. bind looks up fourteen child views by resource ID and stops with a
 * NullPointerException naming the first one it cannot find. The instance is built only after that,
 * so every public field is non-null once an instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproWidgetNewBaseReportBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView titleStudyIcon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Holds a FrameLayout, not a TextView, so code using it must treat it as a container rather than
   * set text on it.
   */
  @NonNull
  public final FrameLayout tvAnswerCard;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private CsproWidgetNewBaseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView ivRobot, @NonNull ConstraintLayout middleLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView rootScrollView,
      @NonNull FrameLayout titleBar, @NonNull ImageView titleStudyIcon, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout, @NonNull FrameLayout tvAnswerCard,
      @NonNull TextView tvMore, @NonNull TextView tvTips, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.ivRobot = ivRobot;
    this.middleLayout = middleLayout;
    this.recyclerView = recyclerView;
    this.rootScrollView = rootScrollView;
    this.titleBar = titleBar;
    this.titleStudyIcon = titleStudyIcon;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.tvAnswerCard = tvAnswerCard;
    this.tvMore = tvMore;
    this.tvTips = tvTips;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Returns the view given to bind; after inflate with attachToParent true, it is already a child
   * of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied and the
   * root stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static CsproWidgetNewBaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproWidgetNewBaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but the
    // attach flag is fixed to false so the root itself comes back; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.cspro_widget_new_base_report, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproWidgetNewBaseReportBinding bind(@NonNull View rootView) {
    // id tracks the resource ID being searched; missingId receives the field name of the first
    // view not found.
    int id;
    String missingId;
    // A failed lookup records its name and breaks out of this labeled block, skipping later
    // lookups and the constructor. For example, if R.id.title_bar is absent, backIv through
    // rootScrollView are found, missingId becomes "titleBar", and titleStudyIcon onward are never
    // searched.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        missingId = "backIv";
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        missingId = "bottomLayout";
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = rootView.findViewById(id);
      if (ivRobot == null) {
        missingId = "ivRobot";
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        missingId = "middleLayout";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = rootView.findViewById(id);
      if (rootScrollView == null) {
        missingId = "rootScrollView";
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.title_study_icon;
      ImageView titleStudyIcon = rootView.findViewById(id);
      if (titleStudyIcon == null) {
        missingId = "titleStudyIcon";
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        missingId = "topLayout";
        break missingId;
      }

      id = R.id.tv_answer_card;
      FrameLayout tvAnswerCard = rootView.findViewById(id);
      if (tvAnswerCard == null) {
        missingId = "tvAnswerCard";
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        missingId = "tvMore";
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        missingId = "tvTips";
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        missingId = "tvTotalCount";
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new CsproWidgetNewBaseReportBinding((RelativeLayout) rootView, backIv, bottomLayout,
          ivRobot, middleLayout, recyclerView, rootScrollView, titleBar, titleStudyIcon, titleTv,
          topLayout, tvAnswerCard, tvMore, tvTips, tvTotalCount);
    }
    // The message carries the field name, not the resource name, e.g. "Missing required view with
    // ID: titleBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
