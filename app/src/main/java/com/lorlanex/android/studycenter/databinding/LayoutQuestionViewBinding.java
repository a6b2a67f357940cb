/*
 * Wraps the question layout so callers reach its eight child views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by id and then either returns a filled binding or throws, naming
 * the first child it could not find. The binding only holds references to views, and getRoot
 * returns the tree's RelativeLayout root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.ChildViewPager;
import com.lorlanex.android.studycenter.R;

/**
 * All fields are final and set once by the private constructor, so a binding stays tied to the
 * tree it was bound from; a re-inflated tree needs a new binding.
 */
public final class LayoutQuestionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ChildViewPager caseAnswerViewpager;

  @NonNull
  public final RelativeLayout flBottomSheetContainer;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout noSupportView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private LayoutQuestionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ChildViewPager caseAnswerViewpager,
      @NonNull RelativeLayout flBottomSheetContainer, @NonNull ProgressBar loadingProgressBar,
      @NonNull RelativeLayout loadingView, @NonNull RelativeLayout noSupportView,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.caseAnswerViewpager = caseAnswerViewpager;
    this.flBottomSheetContainer = flBottomSheetContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingView = loadingView;
    this.noSupportView = noSupportView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no container layout params, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root receives layout
    // params suited to it, and the attaching is done on the next line. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw while missingId still holds that lookup's field name. Lookups run in field order, so
    // only the first missing view is reported.
    missingId: {
      missingId = "bottomSheet";
      LinearLayout bottomSheet = rootView.findViewById(R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      missingId = "caseAnswerViewpager";
      ChildViewPager caseAnswerViewpager = rootView.findViewById(R.id.case_answer_viewpager);
      if (caseAnswerViewpager == null) {
        break missingId;
      }

      missingId = "flBottomSheetContainer";
      RelativeLayout flBottomSheetContainer = rootView.findViewById(R.id.fl_bottom_sheet_container);
      if (flBottomSheetContainer == null) {
        break missingId;
      }

      missingId = "loadingProgressBar";
      ProgressBar loadingProgressBar = rootView.findViewById(R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      missingId = "loadingView";
      RelativeLayout loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "noSupportView";
      RelativeLayout noSupportView = rootView.findViewById(R.id.no_support_view);
      if (noSupportView == null) {
        break missingId;
      }

      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "text2";
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast requires the supplied root to
      // be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new LayoutQuestionViewBinding((RelativeLayout) rootView, bottomSheet,
          caseAnswerViewpager, flBottomSheetContainer, loadingProgressBar, loadingView,
          noSupportView, text1, text2);
    }
    // Example: a tree with no loading_view passes the first four lookups and breaks just after
    // missingId becomes "loadingView", so the message reads "Missing required view with ID:
    // loadingView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
