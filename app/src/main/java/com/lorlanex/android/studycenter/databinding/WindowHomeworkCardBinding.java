/*
 * Binds the views of the window_homework_card layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload creates the view tree and hands its root to bind. Bind looks up
 * fourteen views by id in a fixed order and builds the immutable binding only when all of them are
 * present. The layout root is kept privately and exposed through getRoot, while a separate public
 * field holds the view carrying the root_view id. A missing id makes bind throw instead of
 * returning a partly filled binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class WindowHomeworkCardBinding implements ViewBinding {
  /**
   * Layout root passed to bind and cast to RelativeLayout; this is what getRoot returns, not the
   * public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final GridView cardView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  /**
   * View found by the root_view id. View.findViewById matches the root itself as well as its
   * descendants, so this is the same object as the private root only if the root carries that id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout topView;

  private WindowHomeworkCardBinding(@NonNull RelativeLayout rootView_, @NonNull GridView cardView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout checkBoxLayout,
      @NonNull ImageView closeBtn, @NonNull ImageView iconOne, @NonNull ImageView iconThree,
      @NonNull ImageView iconTwo, @NonNull RelativeLayout rootView, @NonNull TextView submitView,
      @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo,
      @NonNull TextView titleView, @NonNull LinearLayout topView) {
    this.rootView_ = rootView_;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.closeBtn = closeBtn;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.rootView = rootView;
    this.submitView = submitView;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleView = titleView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static WindowHomeworkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowHomeworkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, but
    // attaching is left to addView below. When attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.window_homework_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowHomeworkCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each failed lookup sets missingId and breaks out of this labelled block, skipping the return
    // so control falls through to the throw. The order of lookups decides which name is reported
    // when several views are missing.
    missingId: {
      GridView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        missingId = "cardView";
        break missingId;
      }

      CheckBox checkBox = rootView.findViewById(R.id.check_box);
      if (checkBox == null) {
        missingId = "checkBox";
        break missingId;
      }

      LinearLayout checkBoxLayout = rootView.findViewById(R.id.check_box_layout);
      if (checkBoxLayout == null) {
        missingId = "checkBoxLayout";
        break missingId;
      }

      ImageView closeBtn = rootView.findViewById(R.id.close_btn);
      if (closeBtn == null) {
        missingId = "closeBtn";
        break missingId;
      }

      ImageView iconOne = rootView.findViewById(R.id.icon_one);
      if (iconOne == null) {
        missingId = "iconOne";
        break missingId;
      }

      ImageView iconThree = rootView.findViewById(R.id.icon_three);
      if (iconThree == null) {
        missingId = "iconThree";
        break missingId;
      }

      ImageView iconTwo = rootView.findViewById(R.id.icon_two);
      if (iconTwo == null) {
        missingId = "iconTwo";
        break missingId;
      }

      // The local is named rootView_ to avoid clashing with the parameter, but the name it reports
      // is the field name rootView.
      RelativeLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        missingId = "rootView";
        break missingId;
      }

      TextView submitView = rootView.findViewById(R.id.submit_view);
      if (submitView == null) {
        missingId = "submitView";
        break missingId;
      }

      TextView textOne = rootView.findViewById(R.id.text_one);
      if (textOne == null) {
        missingId = "textOne";
        break missingId;
      }

      TextView textThree = rootView.findViewById(R.id.text_three);
      if (textThree == null) {
        missingId = "textThree";
        break missingId;
      }

      TextView textTwo = rootView.findViewById(R.id.text_two);
      if (textTwo == null) {
        missingId = "textTwo";
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      LinearLayout topView = rootView.findViewById(R.id.top_view);
      if (topView == null) {
        missingId = "topView";
        break missingId;
      }

      // Casting the parameter throws ClassCastException if the root is not a RelativeLayout. The
      // view found by root_view goes into the constructor's rootView slot, not rootView_.
      return new WindowHomeworkCardBinding((RelativeLayout) rootView, cardView, checkBox,
          checkBoxLayout, closeBtn, iconOne, iconThree, iconTwo, rootView_, submitView, textOne,
          textThree, textTwo, titleView, topView);
    }
    // Reached only through a break. For example, if both check_box and top_view are absent, the
    // lookups stop at checkBox and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
