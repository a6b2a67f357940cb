/*
 * Exposes the title bar and an included sub-layout of the activity_play_feedback layout, whose
 * root is a ConstraintLayout. inflate produces the view tree, and bind resolves both children by
 * ID. bind wraps the included child in OrderActivityEnrollSuccessAddChatBinding from the order
 * module, so its own views are reachable through includePlayWechat.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.databinding.OrderActivityEnrollSuccessAddChatBinding;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityPlayFeedbackBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding object for the included layout, not a plain View; reach its children through
   * this field's members.
   */
  @NonNull
  public final OrderActivityEnrollSuccessAddChatBinding includePlayWechat;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPlayFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderActivityEnrollSuccessAddChatBinding includePlayWechat,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.includePlayWechat = includePlayWechat;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by the inflater, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_play_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayFeedbackBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "includePlayWechat";
      View includePlayWechat = rootView.findViewById(R.id.include_play_wechat);
      if (includePlayWechat == null) {
        break missingId;
      }
      // Bound right after the null check and before titleBar is looked up, so any exception from
      // the nested bind comes first.
      OrderActivityEnrollSuccessAddChatBinding includePlayWechatBinding = OrderActivityEnrollSuccessAddChatBinding.bind(includePlayWechat);

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPlayFeedbackBinding((ConstraintLayout) rootView, includePlayWechatBinding,
          titleBar);
    }
    // missingId names the last lookup attempted, since each break happens straight after the
    // assignment for that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
