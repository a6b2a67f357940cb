/*
 * Holds typed references to the four views of the activity_faq_my_list layout: a tab strip, a
 * title text, a pager and a top line. The inflate overloads build the hierarchy and delegate to
 * bind. bind requires all four views and a ConstraintLayout root before calling the private
 * constructor, so every public field is non-null on any instance.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityFaqMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout faqMyFrgTabLayout;

  @NonNull
  public final TextView faqMyListTitleLeft;

  @NonNull
  public final HackyViewPager faqMyViewPager;

  @NonNull
  public final View vFaqTopLine;

  private ActivityFaqMyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout faqMyFrgTabLayout, @NonNull TextView faqMyListTitleLeft,
      @NonNull HackyViewPager faqMyViewPager, @NonNull View vFaqTopLine) {
    this.rootView = rootView;
    this.faqMyFrgTabLayout = faqMyFrgTabLayout;
    this.faqMyListTitleLeft = faqMyListTitleLeft;
    this.faqMyViewPager = faqMyViewPager;
    this.vFaqTopLine = vFaqTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root that bind needs.
    // Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_faq_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqMyListBinding bind(@NonNull View rootView) {
    // A missing view records its field name and breaks out to the exception below.
    int id;
    String missingId;
    // Checks run in field order, tab strip first; with several views absent, only the first is
    // named, e.g. faqMyFrgTabLayout before vFaqTopLine.
    missingId: {
      id = R.id.faq_my_frg_tab_layout;
      TabLayout faqMyFrgTabLayout = rootView.findViewById(id);
      if (faqMyFrgTabLayout == null) {
        missingId = "faqMyFrgTabLayout";
        break missingId;
      }

      id = R.id.faq_my_list_title_left;
      TextView faqMyListTitleLeft = rootView.findViewById(id);
      if (faqMyListTitleLeft == null) {
        missingId = "faqMyListTitleLeft";
        break missingId;
      }

      id = R.id.faq_my_view_pager;
      // The assignment casts the found view to HackyViewPager; a view of another class under
      // faq_my_view_pager throws ClassCastException instead of the missing-view exception.
      HackyViewPager faqMyViewPager = rootView.findViewById(id);
      if (faqMyViewPager == null) {
        missingId = "faqMyViewPager";
        break missingId;
      }

      id = R.id.v_faq_top_line;
      View vFaqTopLine = rootView.findViewById(id);
      if (vFaqTopLine == null) {
        missingId = "vFaqTopLine";
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a ConstraintLayout, even
      // when all four children exist.
      return new ActivityFaqMyListBinding((ConstraintLayout) rootView, faqMyFrgTabLayout,
          faqMyListTitleLeft, faqMyViewPager, vFaqTopLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
