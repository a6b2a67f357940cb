/*
 * Binds the views of the fragment_faq_content layout to typed fields, including a FilterView from
 * the platform dropdown-menu widgets. inflate builds the tree from the layout resource and passes
 * the root to bind. bind finds nine required children in a fixed order and then builds an instance
 * that holds them with the root. A missing child stops binding with a NullPointerException naming
 * its field.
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

import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.studycenter.R;

public final class FragmentFaqContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFaqAll;

  @NonNull
  public final ConstraintLayout clFaqType;

  /**
   * Found through the generic findViewById, so the view under faq_group_list_filter_subject must
   * be a FilterView or the assignment throws ClassCastException.
   */
  @NonNull
  public final FilterView faqGroupListFilterSubject;

  @NonNull
  public final FrameLayout flFaqContent;

  @NonNull
  public final ImageView ivFaqAllDownArrow;

  @NonNull
  public final ImageView ivFaqTypeDownArrow;

  @NonNull
  public final TextView tvFaqAllName;

  @NonNull
  public final TextView tvFaqTypeName;

  /**
   * Kept as a plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View vFaqContentSpacing;

  private FragmentFaqContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFaqAll, @NonNull ConstraintLayout clFaqType,
      @NonNull FilterView faqGroupListFilterSubject, @NonNull FrameLayout flFaqContent,
      @NonNull ImageView ivFaqAllDownArrow, @NonNull ImageView ivFaqTypeDownArrow,
      @NonNull TextView tvFaqAllName, @NonNull TextView tvFaqTypeName,
      @NonNull View vFaqContentSpacing) {
    this.rootView = rootView;
    this.clFaqAll = clFaqAll;
    this.clFaqType = clFaqType;
    this.faqGroupListFilterSubject = faqGroupListFilterSubject;
    this.flFaqContent = flFaqContent;
    this.ivFaqAllDownArrow = ivFaqAllDownArrow;
    this.ivFaqTypeDownArrow = ivFaqTypeDownArrow;
    this.tvFaqAllName = tvFaqAllName;
    this.tvFaqTypeName = tvFaqTypeName;
    this.vFaqContentSpacing = vFaqContentSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the root is added manually afterwards. This path
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_faq_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqContentBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw. missingId already holds
    // that lookup's field name, so the first absent view is the one reported.
    missingId: {
      missingId = "clFaqAll";
      ConstraintLayout clFaqAll = rootView.findViewById(R.id.cl_faq_all);
      if (clFaqAll == null) {
        break missingId;
      }

      missingId = "clFaqType";
      ConstraintLayout clFaqType = rootView.findViewById(R.id.cl_faq_type);
      if (clFaqType == null) {
        break missingId;
      }

      missingId = "faqGroupListFilterSubject";
      FilterView faqGroupListFilterSubject = rootView.findViewById(R.id.faq_group_list_filter_subject);
      if (faqGroupListFilterSubject == null) {
        break missingId;
      }

      missingId = "flFaqContent";
      FrameLayout flFaqContent = rootView.findViewById(R.id.fl_faq_content);
      if (flFaqContent == null) {
        break missingId;
      }

      missingId = "ivFaqAllDownArrow";
      ImageView ivFaqAllDownArrow = rootView.findViewById(R.id.iv_faq_all_down_arrow);
      if (ivFaqAllDownArrow == null) {
        break missingId;
      }

      missingId = "ivFaqTypeDownArrow";
      ImageView ivFaqTypeDownArrow = rootView.findViewById(R.id.iv_faq_type_down_arrow);
      if (ivFaqTypeDownArrow == null) {
        break missingId;
      }

      missingId = "tvFaqAllName";
      TextView tvFaqAllName = rootView.findViewById(R.id.tv_faq_all_name);
      if (tvFaqAllName == null) {
        break missingId;
      }

      missingId = "tvFaqTypeName";
      TextView tvFaqTypeName = rootView.findViewById(R.id.tv_faq_type_name);
      if (tvFaqTypeName == null) {
        break missingId;
      }

      missingId = "vFaqContentSpacing";
      View vFaqContentSpacing = rootView.findViewById(R.id.v_faq_content_spacing);
      if (vFaqContentSpacing == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentFaqContentBinding((ConstraintLayout) rootView, clFaqAll, clFaqType,
          faqGroupListFilterSubject, flFaqContent, ivFaqAllDownArrow, ivFaqTypeDownArrow,
          tvFaqAllName, tvFaqTypeName, vFaqContentSpacing);
    }
    // For example, a missing fl_faq_content ends the message with "flFaqContent", because the
    // lookups before it succeeded and missingId was last set to that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
