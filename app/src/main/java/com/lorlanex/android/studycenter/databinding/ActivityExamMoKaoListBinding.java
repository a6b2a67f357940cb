/*
 * Holds typed references to the views of the activity_exam_mo_kao_list layout so screen code can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds fourteen descendant views by ID in a fixed order and throws as soon as
 * one is absent. The fields are set only by the private constructor, and only bind calls it, so
 * every instance holds all fourteen views as non-null references. The root itself must be a
 * RelativeLayout because bind casts it before construction.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityExamMoKaoListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton buttonMokao;

  @NonNull
  public final RadioButton buttonPaper;

  @NonNull
  public final RelativeLayout examLayoutView;

  @NonNull
  public final RecyclerView examRecyclerView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout mokaoLayoutView;

  @NonNull
  public final HackyViewPager mokaoPager;

  @NonNull
  public final TabLayout mokaoTabLayout;

  @NonNull
  public final RelativeLayout operationLayoutView;

  @NonNull
  public final RecyclerView operationRecyclerView;

  @NonNull
  public final LoadingDataStatusView productExamLoadingStatusView;

  @NonNull
  public final LoadingDataStatusView productOperationLoadingStatusView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Stores references without checking them; bind has already rejected every null before it calls
   * this.
   */
  private ActivityExamMoKaoListBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton buttonMokao, @NonNull RadioButton buttonPaper,
      @NonNull RelativeLayout examLayoutView, @NonNull RecyclerView examRecyclerView,
      @NonNull TextView leftText, @NonNull LinearLayout mokaoLayoutView,
      @NonNull HackyViewPager mokaoPager, @NonNull TabLayout mokaoTabLayout,
      @NonNull RelativeLayout operationLayoutView, @NonNull RecyclerView operationRecyclerView,
      @NonNull LoadingDataStatusView productExamLoadingStatusView,
      @NonNull LoadingDataStatusView productOperationLoadingStatusView,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.buttonMokao = buttonMokao;
    this.buttonPaper = buttonPaper;
    this.examLayoutView = examLayoutView;
    this.examRecyclerView = examRecyclerView;
    this.leftText = leftText;
    this.mokaoLayoutView = mokaoLayoutView;
    this.mokaoPager = mokaoPager;
    this.mokaoTabLayout = mokaoTabLayout;
    this.operationLayoutView = operationLayoutView;
    this.operationRecyclerView = operationRecyclerView;
    this.productExamLoadingStatusView = productExamLoadingStatusView;
    this.productOperationLoadingStatusView = productOperationLoadingStatusView;
    this.radioGroup = radioGroup;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a view tree that is not attached to any parent, so the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ActivityExamMoKaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamMoKaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params for the root without
    // attaching it. Attachment then happens only through the explicit addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exam_mo_kao_list, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. The checks run in field order, so
   * only the first absent view is reported: if leftText and titleBar were both missing, the
   * message would end in "leftText".
   */
  @NonNull
  public static ActivityExamMoKaoListBinding bind(@NonNull View rootView) {
    // The first missing view records its field name and leaves the block.
    int id;
    // On the success path the method returns from inside the block. missingId is assigned just
    // before each break, so it always holds a value when the throw below is reached.
    String missingId;
    missingId: {
      id = R.id.button_mokao;
      RadioButton buttonMokao = rootView.findViewById(id);
      if (buttonMokao == null) {
        missingId = "buttonMokao";
        break missingId;
      }

      id = R.id.button_paper;
      RadioButton buttonPaper = rootView.findViewById(id);
      if (buttonPaper == null) {
        missingId = "buttonPaper";
        break missingId;
      }

      id = R.id.exam_layout_view;
      RelativeLayout examLayoutView = rootView.findViewById(id);
      if (examLayoutView == null) {
        missingId = "examLayoutView";
        break missingId;
      }

      id = R.id.exam_recycler_view;
      RecyclerView examRecyclerView = rootView.findViewById(id);
      if (examRecyclerView == null) {
        missingId = "examRecyclerView";
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        missingId = "leftText";
        break missingId;
      }

      id = R.id.mokao_layout_view;
      LinearLayout mokaoLayoutView = rootView.findViewById(id);
      if (mokaoLayoutView == null) {
        missingId = "mokaoLayoutView";
        break missingId;
      }

      id = R.id.mokao_pager;
      HackyViewPager mokaoPager = rootView.findViewById(id);
      if (mokaoPager == null) {
        missingId = "mokaoPager";
        break missingId;
      }

      id = R.id.mokao_tab_layout;
      TabLayout mokaoTabLayout = rootView.findViewById(id);
      if (mokaoTabLayout == null) {
        missingId = "mokaoTabLayout";
        break missingId;
      }

      id = R.id.operation_layout_view;
      RelativeLayout operationLayoutView = rootView.findViewById(id);
      if (operationLayoutView == null) {
        missingId = "operationLayoutView";
        break missingId;
      }

      id = R.id.operation_recycler_view;
      RecyclerView operationRecyclerView = rootView.findViewById(id);
      if (operationRecyclerView == null) {
        missingId = "operationRecyclerView";
        break missingId;
      }

      id = R.id.product_exam_loading_status_view;
      LoadingDataStatusView productExamLoadingStatusView = rootView.findViewById(id);
      if (productExamLoadingStatusView == null) {
        missingId = "productExamLoadingStatusView";
        break missingId;
      }

      id = R.id.product_operation_loading_status_view;
      LoadingDataStatusView productOperationLoadingStatusView = rootView.findViewById(id);
      if (productOperationLoadingStatusView == null) {
        missingId = "productOperationLoadingStatusView";
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        missingId = "radioGroup";
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several share a type, such as
      // the two RadioButtons, the two RecyclerViews and three of the RelativeLayouts, so swapping
      // two of them would still compile but wire the wrong views. The cast also requires a
      // RelativeLayout root, or a ClassCastException follows even when every child was found.
      return new ActivityExamMoKaoListBinding((RelativeLayout) rootView, buttonMokao, buttonPaper,
          examLayoutView, examRecyclerView, leftText, mokaoLayoutView, mokaoPager, mokaoTabLayout,
          operationLayoutView, operationRecyclerView, productExamLoadingStatusView,
          productOperationLoadingStatusView, radioGroup, titleBar);
    }
    // The message carries the Java field name, such as "mokaoPager", not the layout ID entry
    // "mokao_pager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
