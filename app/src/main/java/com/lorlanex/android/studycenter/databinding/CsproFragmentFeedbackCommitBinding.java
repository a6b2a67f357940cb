/*
 * Gives typed access to the feedback-commit form: its root LinearLayout plus fourteen child views.
 * These include the send button, photo grid, content and phone inputs, a RadioGroup and three
 * RadioButtons. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * each child by ID in field order and builds the instance only if none is missing. Each field is
 * fixed at construction, so holders of the binding see the same view objects for its whole life.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.GridPhotoView;
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitEditText;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentFeedbackCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final GridPhotoView gridPhotoView;

  @NonNull
  public final TextView questionDescription;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaxCountLimitEditText textContent;

  @NonNull
  public final TextView textImage;

  @NonNull
  public final TextView textImageTips;

  @NonNull
  public final TextView textLimitView;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final EditText textPhoneNumber;

  @NonNull
  public final RadioButton typeOther;

  @NonNull
  public final RadioButton typeQuestion;

  @NonNull
  public final RadioButton typeSuggest;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded. The
   * arguments must follow this parameter order, which matches the field order.
   */
  private CsproFragmentFeedbackCommitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitButton, @NonNull GridPhotoView gridPhotoView,
      @NonNull TextView questionDescription, @NonNull TextView questionType,
      @NonNull RadioGroup radioGroup, @NonNull MaxCountLimitEditText textContent,
      @NonNull TextView textImage, @NonNull TextView textImageTips, @NonNull TextView textLimitView,
      @NonNull TextView textPhone, @NonNull EditText textPhoneNumber,
      @NonNull RadioButton typeOther, @NonNull RadioButton typeQuestion,
      @NonNull RadioButton typeSuggest) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.gridPhotoView = gridPhotoView;
    this.questionDescription = questionDescription;
    this.questionType = questionType;
    this.radioGroup = radioGroup;
    this.textContent = textContent;
    this.textImage = textImage;
    this.textImageTips = textImageTips;
    this.textLimitView = textLimitView;
    this.textPhone = textPhone;
    this.textPhoneNumber = textPhoneNumber;
    this.typeOther = typeOther;
    this.typeQuestion = typeQuestion;
    this.typeSuggest = typeSuggest;
  }

  /**
   * Returns the LinearLayout that bind was given; callers add this view to a hierarchy or return
   * it as their content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no layout params from a container.
   */
  @NonNull
  public static CsproFragmentFeedbackCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentFeedbackCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false in this call, so the inflater returns the inflated root
    // itself. When attaching is asked for, it happens separately just below.
    View root = inflater.inflate(R.layout.cspro_fragment_feedback_commit, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentFeedbackCommitBinding bind(@NonNull View rootView) {
    // Set to each field name just before its lookup, so the value left after a break names the
    // first view that was not found.
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first null. Views after a missing one are never
      // searched for.
      missingId = "commitButton";
      TextView commitButton = rootView.findViewById(R.id.commit_button);
      if (commitButton == null) {
        break missingId;
      }

      missingId = "gridPhotoView";
      GridPhotoView gridPhotoView = rootView.findViewById(R.id.grid_photo_view);
      if (gridPhotoView == null) {
        break missingId;
      }

      missingId = "questionDescription";
      TextView questionDescription = rootView.findViewById(R.id.question_description);
      if (questionDescription == null) {
        break missingId;
      }

      missingId = "questionType";
      TextView questionType = rootView.findViewById(R.id.question_type);
      if (questionType == null) {
        break missingId;
      }

      missingId = "radioGroup";
      // The group and each of the three buttons are found by their own IDs from the root and kept
      // as separate fields.
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "textContent";
      // Declared with the MaxCountLimitEditText type, so the view carrying text_content in the
      // layout must be that class. Otherwise the assignment fails with ClassCastException.
      MaxCountLimitEditText textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      missingId = "textImage";
      TextView textImage = rootView.findViewById(R.id.text_image);
      if (textImage == null) {
        break missingId;
      }

      missingId = "textImageTips";
      TextView textImageTips = rootView.findViewById(R.id.text_image_tips);
      if (textImageTips == null) {
        break missingId;
      }

      missingId = "textLimitView";
      TextView textLimitView = rootView.findViewById(R.id.text_limit_view);
      if (textLimitView == null) {
        break missingId;
      }

      missingId = "textPhone";
      TextView textPhone = rootView.findViewById(R.id.text_phone);
      if (textPhone == null) {
        break missingId;
      }

      missingId = "textPhoneNumber";
      EditText textPhoneNumber = rootView.findViewById(R.id.text_phone_number);
      if (textPhoneNumber == null) {
        break missingId;
      }

      missingId = "typeOther";
      RadioButton typeOther = rootView.findViewById(R.id.type_other);
      if (typeOther == null) {
        break missingId;
      }

      missingId = "typeQuestion";
      RadioButton typeQuestion = rootView.findViewById(R.id.type_question);
      if (typeQuestion == null) {
        break missingId;
      }

      missingId = "typeSuggest";
      RadioButton typeSuggest = rootView.findViewById(R.id.type_suggest);
      if (typeSuggest == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CsproFragmentFeedbackCommitBinding((LinearLayout) rootView, commitButton,
          gridPhotoView, questionDescription, questionType, radioGroup, textContent, textImage,
          textImageTips, textLimitView, textPhone, textPhoneNumber, typeOther, typeQuestion,
          typeSuggest);
    }
    // The message uses the field name, not the resource name. If text_phone_number is absent, the
    // text is "Missing required view with ID: textPhoneNumber".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
