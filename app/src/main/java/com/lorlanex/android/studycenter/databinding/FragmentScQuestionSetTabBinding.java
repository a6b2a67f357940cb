/*
 * Binds R.layout.fragment_sc_question_set_tab, a ConstraintLayout root with a TabLayout and a
 * ViewPager, to typed fields. The inflate overloads inflate the root detached, add it to the
 * parent only when asked, and then call bind. bind can also be called on its own for a view that
 * is already inflated.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class FragmentScQuestionSetTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tbScQsTab;

  @NonNull
  public final ViewPager vpScQsContent;

  private FragmentScQuestionSetTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tbScQsTab, @NonNull ViewPager vpScQsContent) {
    this.rootView = rootView;
    this.tbScQsTab = tbScQsTab;
    this.vpScQsContent = vpScQsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScQuestionSetTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScQuestionSetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that bind receives the inflated root itself, not the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_sc_question_set_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScQuestionSetTabBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is named in the exception.
    int id;
    String missingId;
    missingId: {
      // The lookup order decides which missing view is reported: if both are absent, the message
      // names tbScQsTab.
      id = R.id.tb_sc_qs_tab;
      missingId = "tbScQsTab";
      TabLayout tbScQsTab = rootView.findViewById(id);
      if (tbScQsTab == null) {
        break missingId;
      }

      id = R.id.vp_sc_qs_content;
      missingId = "vpScQsContent";
      ViewPager vpScQsContent = rootView.findViewById(id);
      if (vpScQsContent == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentScQuestionSetTabBinding((ConstraintLayout) rootView, tbScQsTab,
          vpScQsContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
