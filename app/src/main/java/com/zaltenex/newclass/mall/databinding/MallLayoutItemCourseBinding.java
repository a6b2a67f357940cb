/*
 * Binds the views of the mall_layout_item_course layout to typed fields, so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view to bind directly. bind looks
 * up fifteen child views by ID in a fixed order. If all are present, it passes them with the outer
 * view into the private constructor; the first one absent stops the lookup and is reported by
 * name. Two root-like fields exist: getRoot returns the view given to bind, while the public
 * rootView field holds the child found under the root_view ID.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallLayoutItemCourseBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; the trailing underscore keeps it apart from
   * the public rootView field, which is a child looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView classCount;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout contentSellPoint;

  @NonNull
  public final LinearLayout contentTeacherImage;

  @NonNull
  public final LinearLayout contentTitle;

  @NonNull
  public final LinearLayout contentTitle2;

  /**
   * The view registered under the root_view ID, not the one getRoot returns; because findViewById
   * also matches the view it is called on, this is the same object as rootView_ when the outer
   * view itself carries that ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textBuyNumber;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final TextView textCourseName2;

  @NonNull
  public final TextView textPriceFinal;

  @NonNull
  public final TextView textPriceOriginal;

  @NonNull
  public final TextView textYouhuiquan;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvPromotion2;

  /**
   * Private, so within this class bind is its only caller, and bind has checked each view for null
   * before calling it.
   */
  private MallLayoutItemCourseBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView classCount, @NonNull RelativeLayout contentContainer,
      @NonNull LinearLayout contentSellPoint, @NonNull LinearLayout contentTeacherImage,
      @NonNull LinearLayout contentTitle, @NonNull LinearLayout contentTitle2,
      @NonNull ConstraintLayout rootView, @NonNull TextView textBuyNumber,
      @NonNull TextView textCourseName, @NonNull TextView textCourseName2,
      @NonNull TextView textPriceFinal, @NonNull TextView textPriceOriginal,
      @NonNull TextView textYouhuiquan, @NonNull TextView tvPromotion,
      @NonNull TextView tvPromotion2) {
    this.rootView_ = rootView_;
    this.classCount = classCount;
    this.contentContainer = contentContainer;
    this.contentSellPoint = contentSellPoint;
    this.contentTeacherImage = contentTeacherImage;
    this.contentTitle = contentTitle;
    this.contentTitle2 = contentTitle2;
    this.rootView = rootView;
    this.textBuyNumber = textBuyNumber;
    this.textCourseName = textCourseName;
    this.textCourseName2 = textCourseName2;
    this.textPriceFinal = textPriceFinal;
    this.textPriceOriginal = textPriceOriginal;
    this.textYouhuiquan = textYouhuiquan;
    this.tvPromotion = tvPromotion;
    this.tvPromotion2 = tvPromotion2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MallLayoutItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_layout_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutItemCourseBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "classCount";
      // Only the first absent view is reported: if both textPriceFinal and tvPromotion are
      // missing, the message names textPriceFinal, because its lookup comes first.
      TextView classCount = (TextView) rootView.findViewById(R.id.class_count);
      if (classCount == null) {
        break missingId;
      }

      missingId = "contentContainer";
      RelativeLayout contentContainer = (RelativeLayout) rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      missingId = "contentSellPoint";
      LinearLayout contentSellPoint = (LinearLayout) rootView.findViewById(R.id.content_sell_point);
      if (contentSellPoint == null) {
        break missingId;
      }

      missingId = "contentTeacherImage";
      LinearLayout contentTeacherImage = (LinearLayout) rootView.findViewById(R.id.content_teacher_image);
      if (contentTeacherImage == null) {
        break missingId;
      }

      missingId = "contentTitle";
      LinearLayout contentTitle = (LinearLayout) rootView.findViewById(R.id.content_title);
      if (contentTitle == null) {
        break missingId;
      }

      missingId = "contentTitle2";
      LinearLayout contentTitle2 = (LinearLayout) rootView.findViewById(R.id.content_title2);
      if (contentTitle2 == null) {
        break missingId;
      }

      missingId = "rootView";
      // Held in innerRootView because the parameter rootView already names the outer view; the
      // field it fills is still called rootView.
      ConstraintLayout innerRootView = (ConstraintLayout) rootView.findViewById(R.id.root_view);
      if (innerRootView == null) {
        break missingId;
      }

      missingId = "textBuyNumber";
      TextView textBuyNumber = (TextView) rootView.findViewById(R.id.text_buy_number);
      if (textBuyNumber == null) {
        break missingId;
      }

      missingId = "textCourseName";
      TextView textCourseName = (TextView) rootView.findViewById(R.id.text_course_name);
      if (textCourseName == null) {
        break missingId;
      }

      missingId = "textCourseName2";
      TextView textCourseName2 = (TextView) rootView.findViewById(R.id.text_course_name2);
      if (textCourseName2 == null) {
        break missingId;
      }

      missingId = "textPriceFinal";
      TextView textPriceFinal = (TextView) rootView.findViewById(R.id.text_price_final);
      if (textPriceFinal == null) {
        break missingId;
      }

      missingId = "textPriceOriginal";
      TextView textPriceOriginal = (TextView) rootView.findViewById(R.id.text_price_original);
      if (textPriceOriginal == null) {
        break missingId;
      }

      missingId = "textYouhuiquan";
      TextView textYouhuiquan = (TextView) rootView.findViewById(R.id.text_youhuiquan);
      if (textYouhuiquan == null) {
        break missingId;
      }

      missingId = "tvPromotion";
      TextView tvPromotion = (TextView) rootView.findViewById(R.id.tv_promotion);
      if (tvPromotion == null) {
        break missingId;
      }

      missingId = "tvPromotion2";
      TextView tvPromotion2 = (TextView) rootView.findViewById(R.id.tv_promotion2);
      if (tvPromotion2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the outer view becomes getRoot's value
      // and innerRootView fills the rootView field.
      return new MallLayoutItemCourseBinding((ConstraintLayout) rootView, classCount,
          contentContainer, contentSellPoint, contentTeacherImage, contentTitle, contentTitle2,
          innerRootView, textBuyNumber, textCourseName, textCourseName2, textPriceFinal,
          textPriceOriginal, textYouhuiquan, tvPromotion, tvPromotion2);
    }
    // Reached only through a break. The message carries the field name rather than the resource ID
    // name, for example "Missing required view with ID: textYouhuiquan" when text_youhuiquan is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
