/*
 * Inflates or binds the layout fragment_question_set and keeps 21 typed child references plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which finds each child by ID in field
 * order, stops at the first missing one and throws with its field name. When all are found they
 * are passed positionally to the private constructor, which stores them in public final fields.
 * Callers reach the root through getRoot and the children through the fields, with no further
 * lookups.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FragmentQuestionSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout; bind requires it, so a layout without cl_sc_last_record cannot be
   * bound.
   */
  @NonNull
  public final ConstraintLayout clScLastRecord;

  @NonNull
  public final FrameLayout flScQsContent;

  @NonNull
  public final ImageView ivScQsRecord;

  @NonNull
  public final ImageView ivScRecordDelete;

  @NonNull
  public final TextView tvQsLastTitle;

  @NonNull
  public final TextView tvQsRight;

  @NonNull
  public final TextView tvScQsCollect;

  /**
   * The collect, faq and wrong names each come as a label TextView, a count TextView and a View
   * with a Click suffix; record instead has an ImageView, a TextView and its Click view.
   */
  @NonNull
  public final TextView tvScQsCollectCount;

  @NonNull
  public final TextView tvScQsFaq;

  @NonNull
  public final TextView tvScQsFaqCount;

  @NonNull
  public final TextView tvScQsLogTitle;

  @NonNull
  public final TextView tvScQsPracticeTitle;

  @NonNull
  public final TextView tvScQsRecord;

  @NonNull
  public final TextView tvScQsWrong;

  @NonNull
  public final TextView tvScQsWrongCount;

  /**
   * The four Click fields and the two line fields are typed as plain View, so any widget class
   * under those IDs passes bind.
   */
  @NonNull
  public final View vQsCollectClick;

  @NonNull
  public final View vQsFaqClick;

  @NonNull
  public final View vQsRecordClick;

  @NonNull
  public final View vQsWrongClick;

  @NonNull
  public final View vScQsCenterLine;

  @NonNull
  public final View viewQsTopLine;

  /**
   * Arguments are positional and many share a type (11 TextViews, 6 Views), so reordering them
   * compiles but puts views in the wrong fields; the order here must match the call in bind.
   */
  private FragmentQuestionSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScLastRecord, @NonNull FrameLayout flScQsContent,
      @NonNull ImageView ivScQsRecord, @NonNull ImageView ivScRecordDelete,
      @NonNull TextView tvQsLastTitle, @NonNull TextView tvQsRight, @NonNull TextView tvScQsCollect,
      @NonNull TextView tvScQsCollectCount, @NonNull TextView tvScQsFaq,
      @NonNull TextView tvScQsFaqCount, @NonNull TextView tvScQsLogTitle,
      @NonNull TextView tvScQsPracticeTitle, @NonNull TextView tvScQsRecord,
      @NonNull TextView tvScQsWrong, @NonNull TextView tvScQsWrongCount,
      @NonNull View vQsCollectClick, @NonNull View vQsFaqClick, @NonNull View vQsRecordClick,
      @NonNull View vQsWrongClick, @NonNull View vScQsCenterLine, @NonNull View viewQsTopLine) {
    this.rootView = rootView;
    this.clScLastRecord = clScLastRecord;
    this.flScQsContent = flScQsContent;
    this.ivScQsRecord = ivScQsRecord;
    this.ivScRecordDelete = ivScRecordDelete;
    this.tvQsLastTitle = tvQsLastTitle;
    this.tvQsRight = tvQsRight;
    this.tvScQsCollect = tvScQsCollect;
    this.tvScQsCollectCount = tvScQsCollectCount;
    this.tvScQsFaq = tvScQsFaq;
    this.tvScQsFaqCount = tvScQsFaqCount;
    this.tvScQsLogTitle = tvScQsLogTitle;
    this.tvScQsPracticeTitle = tvScQsPracticeTitle;
    this.tvScQsRecord = tvScQsRecord;
    this.tvScQsWrong = tvScQsWrong;
    this.tvScQsWrongCount = tvScQsWrongCount;
    this.vQsCollectClick = vQsCollectClick;
    this.vQsFaqClick = vQsFaqClick;
    this.vQsRecordClick = vQsRecordClick;
    this.vQsWrongClick = vQsWrongClick;
    this.vScQsCenterLine = vScQsCenterLine;
    this.viewQsTopLine = viewQsTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root instead of the parent, which bind
    // depends on. If attachToParent is true the root is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_question_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionSetBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set just before each lookup, so breaking out leaves it naming the field that
    // failed. The lookups run in the same order as the constructor arguments, and only the first
    // absent ID is reported even when several are missing.
    missingId: {
      missingId = "clScLastRecord";
      // findViewById searches the root and its descendants and casts to the declared type; a view
      // found under this ID but of another class throws ClassCastException instead of reaching the
      // null check.
      ConstraintLayout clScLastRecord = rootView.findViewById(R.id.cl_sc_last_record);
      if (clScLastRecord == null) {
        break missingId;
      }

      missingId = "flScQsContent";
      FrameLayout flScQsContent = rootView.findViewById(R.id.fl_sc_qs_content);
      if (flScQsContent == null) {
        break missingId;
      }

      missingId = "ivScQsRecord";
      // The two ImageViews are looked up between the FrameLayout and the TextViews, matching the
      // order of the fields above.
      ImageView ivScQsRecord = rootView.findViewById(R.id.iv_sc_qs_record);
      if (ivScQsRecord == null) {
        break missingId;
      }

      missingId = "ivScRecordDelete";
      ImageView ivScRecordDelete = rootView.findViewById(R.id.iv_sc_record_delete);
      if (ivScRecordDelete == null) {
        break missingId;
      }

      missingId = "tvQsLastTitle";
      TextView tvQsLastTitle = rootView.findViewById(R.id.tv_qs_last_title);
      if (tvQsLastTitle == null) {
        break missingId;
      }

      missingId = "tvQsRight";
      TextView tvQsRight = rootView.findViewById(R.id.tv_qs_right);
      if (tvQsRight == null) {
        break missingId;
      }

      missingId = "tvScQsCollect";
      TextView tvScQsCollect = rootView.findViewById(R.id.tv_sc_qs_collect);
      if (tvScQsCollect == null) {
        break missingId;
      }

      missingId = "tvScQsCollectCount";
      TextView tvScQsCollectCount = rootView.findViewById(R.id.tv_sc_qs_collect_count);
      if (tvScQsCollectCount == null) {
        break missingId;
      }

      missingId = "tvScQsFaq";
      TextView tvScQsFaq = rootView.findViewById(R.id.tv_sc_qs_faq);
      if (tvScQsFaq == null) {
        break missingId;
      }

      missingId = "tvScQsFaqCount";
      TextView tvScQsFaqCount = rootView.findViewById(R.id.tv_sc_qs_faq_count);
      if (tvScQsFaqCount == null) {
        break missingId;
      }

      missingId = "tvScQsLogTitle";
      TextView tvScQsLogTitle = rootView.findViewById(R.id.tv_sc_qs_log_title);
      if (tvScQsLogTitle == null) {
        break missingId;
      }

      missingId = "tvScQsPracticeTitle";
      TextView tvScQsPracticeTitle = rootView.findViewById(R.id.tv_sc_qs_practice_title);
      if (tvScQsPracticeTitle == null) {
        break missingId;
      }

      missingId = "tvScQsRecord";
      TextView tvScQsRecord = rootView.findViewById(R.id.tv_sc_qs_record);
      if (tvScQsRecord == null) {
        break missingId;
      }

      missingId = "tvScQsWrong";
      TextView tvScQsWrong = rootView.findViewById(R.id.tv_sc_qs_wrong);
      if (tvScQsWrong == null) {
        break missingId;
      }

      missingId = "tvScQsWrongCount";
      TextView tvScQsWrongCount = rootView.findViewById(R.id.tv_sc_qs_wrong_count);
      if (tvScQsWrongCount == null) {
        break missingId;
      }

      missingId = "vQsCollectClick";
      // The six plain View lookups only check for null, so their class under these IDs is never
      // checked.
      View vQsCollectClick = rootView.findViewById(R.id.v_qs_collect_click);
      if (vQsCollectClick == null) {
        break missingId;
      }

      missingId = "vQsFaqClick";
      View vQsFaqClick = rootView.findViewById(R.id.v_qs_faq_click);
      if (vQsFaqClick == null) {
        break missingId;
      }

      missingId = "vQsRecordClick";
      View vQsRecordClick = rootView.findViewById(R.id.v_qs_record_click);
      if (vQsRecordClick == null) {
        break missingId;
      }

      missingId = "vQsWrongClick";
      View vQsWrongClick = rootView.findViewById(R.id.v_qs_wrong_click);
      if (vQsWrongClick == null) {
        break missingId;
      }

      missingId = "vScQsCenterLine";
      View vScQsCenterLine = rootView.findViewById(R.id.v_sc_qs_center_line);
      if (vScQsCenterLine == null) {
        break missingId;
      }

      missingId = "viewQsTopLine";
      View viewQsTopLine = rootView.findViewById(R.id.view_qs_top_line);
      if (viewQsTopLine == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the root cast throws ClassCastException if bind
      // was handed a view that is not a ConstraintLayout.
      return new FragmentQuestionSetBinding((ConstraintLayout) rootView, clScLastRecord,
          flScQsContent, ivScQsRecord, ivScRecordDelete, tvQsLastTitle, tvQsRight, tvScQsCollect,
          tvScQsCollectCount, tvScQsFaq, tvScQsFaqCount, tvScQsLogTitle, tvScQsPracticeTitle,
          tvScQsRecord, tvScQsWrong, tvScQsWrongCount, vQsCollectClick, vQsFaqClick, vQsRecordClick,
          vQsWrongClick, vScQsCenterLine, viewQsTopLine);
    }
    // Example: with every ID present except v_qs_faq_click, the lookups stop after vQsCollectClick
    // and the message ends in "vQsFaqClick".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
