/*
 * Binds R.layout.fragment_wrong_question_set, a ConstraintLayout root with an ImageView, a
 * TabLayout, two TextViews, three plain View fields and a HackyViewPager, to eight public final
 * fields. inflate creates the root detached, adds it to the parent only on request, and passes it
 * to bind. bind checks the eight IDs in field order and builds the binding once all are found.
 * Because bind stops at the first missing view, a layout that lacks several IDs reports them one
 * at a time.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;

public final class FragmentWrongQuestionSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWqsProgress;

  @NonNull
  public final TabLayout tbScWqs;

  @NonNull
  public final TextView tvWqsCount;

  @NonNull
  public final TextView tvWqsCountMsg;

  /**
   * Declared as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vScWqsTabLine;

  @NonNull
  public final View vWqsCenterLine;

  @NonNull
  public final View viewWqsTopLine;

  @NonNull
  public final HackyViewPager vpScWqsContent;

  /**
   * Private, so each instance comes from bind with every view already checked as non-null.
   */
  private FragmentWrongQuestionSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWqsProgress, @NonNull TabLayout tbScWqs, @NonNull TextView tvWqsCount,
      @NonNull TextView tvWqsCountMsg, @NonNull View vScWqsTabLine, @NonNull View vWqsCenterLine,
      @NonNull View viewWqsTopLine, @NonNull HackyViewPager vpScWqsContent) {
    this.rootView = rootView;
    this.ivWqsProgress = ivWqsProgress;
    this.tbScWqs = tbScWqs;
    this.tvWqsCount = tvWqsCount;
    this.tvWqsCountMsg = tvWqsCountMsg;
    this.vScWqsTabLine = vScWqsTabLine;
    this.vWqsCenterLine = vWqsCenterLine;
    this.viewWqsTopLine = viewWqsTopLine;
    this.vpScWqsContent = vpScWqsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuestionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuestionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // with a null parent the root's layout attributes produce no params.
    View root = inflater.inflate(R.layout.fragment_wrong_question_set, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuestionSetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_wqs_progress;
      missingId = "ivWqsProgress";
      ImageView ivWqsProgress = rootView.findViewById(id);
      if (ivWqsProgress == null) {
        break missingId;
      }

      id = R.id.tb_sc_wqs;
      missingId = "tbScWqs";
      TabLayout tbScWqs = rootView.findViewById(id);
      if (tbScWqs == null) {
        break missingId;
      }

      id = R.id.tv_wqs_count;
      missingId = "tvWqsCount";
      TextView tvWqsCount = rootView.findViewById(id);
      if (tvWqsCount == null) {
        break missingId;
      }

      id = R.id.tv_wqs_count_msg;
      missingId = "tvWqsCountMsg";
      TextView tvWqsCountMsg = rootView.findViewById(id);
      if (tvWqsCountMsg == null) {
        break missingId;
      }

      // These three lookups assign to plain View, so any view class under these IDs satisfies the
      // binding.
      id = R.id.v_sc_wqs_tab_line;
      missingId = "vScWqsTabLine";
      View vScWqsTabLine = rootView.findViewById(id);
      if (vScWqsTabLine == null) {
        break missingId;
      }

      id = R.id.v_wqs_center_line;
      missingId = "vWqsCenterLine";
      View vWqsCenterLine = rootView.findViewById(id);
      if (vWqsCenterLine == null) {
        break missingId;
      }

      id = R.id.view_wqs_top_line;
      missingId = "viewWqsTopLine";
      View viewWqsTopLine = rootView.findViewById(id);
      if (viewWqsTopLine == null) {
        break missingId;
      }

      id = R.id.vp_sc_wqs_content;
      missingId = "vpScWqsContent";
      // The declared type means the view at vp_sc_wqs_content must be a HackyViewPager or a
      // subclass, or this assignment throws ClassCastException.
      HackyViewPager vpScWqsContent = rootView.findViewById(id);
      if (vpScWqsContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the arguments follow the constructor's
      // parameter order, which matches the lookup order above.
      return new FragmentWrongQuestionSetBinding((ConstraintLayout) rootView, ivWqsProgress, tbScWqs,
          tvWqsCount, tvWqsCountMsg, vScWqsTabLine, vWqsCenterLine, viewWqsTopLine, vpScWqsContent);
    }
    // If, say, tv_wqs_count is missing, ivWqsProgress and tbScWqs have already been found and the
    // message ends in "tvWqsCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
