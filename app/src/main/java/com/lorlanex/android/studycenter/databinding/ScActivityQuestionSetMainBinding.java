/*
 * Gives typed access to the views of the sc_activity_question_set_main layout, whose root must be
 * a RelativeLayout. Both inflate overloads create the layout and hand it to bind. bind looks up
 * twelve required children in a fixed order and throws at the first one missing. Only when all
 * twelve are found does it call the private constructor. Callers then read the public final fields
 * and use getRoot as the view to display.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

/**
 * Fields are final, so a binding stays tied to the views found when bind ran. Inflating again
 * produces a new, separate instance.
 */
public final class ScActivityQuestionSetMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final FilterView listFilterSubject;

  /**
   * This is one of two TabLayout fields. bind tells them apart only by ID:
   * question_type_tab_layout here and tab_layout for the other.
   */
  @NonNull
  public final TabLayout questionTypeTabLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textCurrentCategory;

  @NonNull
  public final TextView textQuestionSet;

  /**
   * Declared as a plain View, so any view class under R.id.title_divider binds, and only its
   * presence is checked.
   */
  @NonNull
  public final View titleDivider;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility and elevation set on it are applied
   * to the views it references in the layout.
   */
  @NonNull
  public final Group titleGroup;

  @NonNull
  public final TextView titleLeftView;

  @NonNull
  public final HackyViewPager viewPager;

  private ScActivityQuestionSetMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivArrow,
      @NonNull FilterView listFilterSubject, @NonNull TabLayout questionTypeTabLayout,
      @NonNull LoadingDataStatusView statusView, @NonNull TabLayout tabLayout,
      @NonNull TextView textCurrentCategory, @NonNull TextView textQuestionSet,
      @NonNull View titleDivider, @NonNull Group titleGroup, @NonNull TextView titleLeftView,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivArrow = ivArrow;
    this.listFilterSubject = listFilterSubject;
    this.questionTypeTabLayout = questionTypeTabLayout;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.textCurrentCategory = textCurrentCategory;
    this.textQuestionSet = textQuestionSet;
    this.titleDivider = titleDivider;
    this.titleGroup = titleGroup;
    this.titleLeftView = titleLeftView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityQuestionSetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent: the root gets no
    // LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityQuestionSetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done separately below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.sc_activity_question_set_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityQuestionSetMainBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup can report it.
    String missingId;
    // A null lookup breaks out of this block to the throw with missingId naming that field.
    // Success falls through to the return, which ends the block.
    missingId: {
      missingId = "headerLayout";
      ConstraintLayout headerLayout = rootView.findViewById(R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "listFilterSubject";
      FilterView listFilterSubject = rootView.findViewById(R.id.list_filter_subject);
      if (listFilterSubject == null) {
        break missingId;
      }

      missingId = "questionTypeTabLayout";
      TabLayout questionTypeTabLayout = rootView.findViewById(R.id.question_type_tab_layout);
      if (questionTypeTabLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "textCurrentCategory";
      TextView textCurrentCategory = rootView.findViewById(R.id.text_current_category);
      if (textCurrentCategory == null) {
        break missingId;
      }

      missingId = "textQuestionSet";
      TextView textQuestionSet = rootView.findViewById(R.id.text_question_set);
      if (textQuestionSet == null) {
        break missingId;
      }

      missingId = "titleDivider";
      View titleDivider = rootView.findViewById(R.id.title_divider);
      if (titleDivider == null) {
        break missingId;
      }

      missingId = "titleGroup";
      Group titleGroup = rootView.findViewById(R.id.title_group);
      if (titleGroup == null) {
        break missingId;
      }

      missingId = "titleLeftView";
      TextView titleLeftView = rootView.findViewById(R.id.title_left_view);
      if (titleLeftView == null) {
        break missingId;
      }

      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Every local here is non-null, because each earlier check would otherwise have broken out.
      // The cast still requires the layout root to be a RelativeLayout.
      return new ScActivityQuestionSetMainBinding((RelativeLayout) rootView, headerLayout, ivArrow,
          listFilterSubject, questionTypeTabLayout, statusView, tabLayout, textCurrentCategory,
          textQuestionSet, titleDivider, titleGroup, titleLeftView, viewPager);
    }
    // For example, if only R.id.title_group is missing, the first nine lookups pass and the
    // message ends with titleGroup. Views later in the order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
