/*
 * Holds the root ConstraintLayout of the study_center_activity_cspro_question_record layout
 * together with six views found under it by ID, exposed as typed final fields. Either inflate
 * overload builds the tree and passes it to bind. bind searches for each ID in declaration order
 * and constructs the binding only when all six are present, throwing otherwise.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterActivityCsproQuestionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScRecordDelete;

  @NonNull
  public final TitleBar scWqsTitleBar;

  @NonNull
  public final TabLayout tbCsproRecord;

  /**
   * This field and vWqsCenterLine below are plain Views, so any view class under their IDs passes
   * the lookup and only View methods are available without a cast.
   */
  @NonNull
  public final View vScWqsTabLine;

  @NonNull
  public final View vWqsCenterLine;

  @NonNull
  public final HackyViewPager vpScWqsContent;

  /**
   * Private, so instances come only from bind after every lookup returned non-null; each reference
   * is stored once and never reassigned.
   */
  private StudyCenterActivityCsproQuestionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScRecordDelete, @NonNull TitleBar scWqsTitleBar,
      @NonNull TabLayout tbCsproRecord, @NonNull View vScWqsTabLine, @NonNull View vWqsCenterLine,
      @NonNull HackyViewPager vpScWqsContent) {
    this.rootView = rootView;
    this.ivScRecordDelete = ivScRecordDelete;
    this.scWqsTitleBar = scWqsTitleBar;
    this.tbCsproRecord = tbCsproRecord;
    this.vScWqsTabLine = vScWqsTabLine;
    this.vWqsCenterLine = vWqsCenterLine;
    this.vpScWqsContent = vpScWqsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterActivityCsproQuestionRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from one and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterActivityCsproQuestionRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, since true would make inflate return parent instead of the
    // layout root; parent is still passed so layout params for the root come from it.
    View root = inflater.inflate(R.layout.study_center_activity_cspro_question_record, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException;
    // attaching happens before bind, so a later lookup failure leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterActivityCsproQuestionRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The lookups run ivScRecordDelete, scWqsTitleBar, tbCsproRecord, vScWqsTabLine,
    // vWqsCenterLine, vpScWqsContent; if both tb_cspro_record and vp_sc_wqs_content were absent,
    // only "tbCsproRecord" would be reported.
    missingId: {
      missingId = "ivScRecordDelete";
      ImageView ivScRecordDelete = rootView.findViewById(R.id.iv_sc_record_delete);
      if (ivScRecordDelete == null) {
        break missingId;
      }

      missingId = "scWqsTitleBar";
      TitleBar scWqsTitleBar = rootView.findViewById(R.id.sc_wqs_title_bar);
      if (scWqsTitleBar == null) {
        break missingId;
      }

      missingId = "tbCsproRecord";
      TabLayout tbCsproRecord = rootView.findViewById(R.id.tb_cspro_record);
      if (tbCsproRecord == null) {
        break missingId;
      }

      missingId = "vScWqsTabLine";
      View vScWqsTabLine = rootView.findViewById(R.id.v_sc_wqs_tab_line);
      if (vScWqsTabLine == null) {
        break missingId;
      }

      missingId = "vWqsCenterLine";
      View vWqsCenterLine = rootView.findViewById(R.id.v_wqs_center_line);
      if (vWqsCenterLine == null) {
        break missingId;
      }

      missingId = "vpScWqsContent";
      HackyViewPager vpScWqsContent = rootView.findViewById(R.id.vp_sc_wqs_content);
      if (vpScWqsContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new StudyCenterActivityCsproQuestionRecordBinding((ConstraintLayout) rootView,
          ivScRecordDelete, scWqsTitleBar, tbCsproRecord, vScWqsTabLine, vWqsCenterLine,
          vpScWqsContent);
    }
    // missingId is assigned before every break, so it always holds a name here, e.g. "Missing
    // required view with ID: ivScRecordDelete" when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
