/*
 * Gives code typed references to the views of the activity_faq_question_detail layout, so callers
 * read fields instead of repeating lookups. Both inflate overloads end in bind, and code that
 * already holds an inflated root can call bind directly. bind finds each required view once and
 * builds the binding. The bottom bar comes back as its own nested binding rather than a plain
 * view. Every reference is final and set only in the private constructor, so a binding does not
 * change after bind returns.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityFaqQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view found under bottom_bar; its children are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutFaqQuestionBottomBarBinding bottomBar;

  @NonNull
  public final ConstraintLayout clFaqDetailBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView textCollectionCount;

  @NonNull
  public final TextView textGoonQuestion;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFaqView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null.
   */
  private ActivityFaqQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFaqQuestionBottomBarBinding bottomBar,
      @NonNull ConstraintLayout clFaqDetailBottom, @NonNull RecyclerView recyclerView,
      @NonNull LoadingDataStatusView statusView, @NonNull TextView textCollectionCount,
      @NonNull TextView textGoonQuestion, @NonNull TextView textLikeCount,
      @NonNull TitleBar titleBar, @NonNull TextView tvFaqView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clFaqDetailBottom = clFaqDetailBottom;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.textCollectionCount = textCollectionCount;
    this.textGoonQuestion = textGoonQuestion;
    this.textLikeCount = textLikeCount;
    this.titleBar = titleBar;
    this.tvFaqView = tvFaqView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attaching is always false
    // here. The root is added by hand below instead, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_faq_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and stops at the first view that is not found. For example,
   * if recyclerView is missing, the message names recyclerView, and statusView and the later ids
   * are never looked up.
   */
  @NonNull
  public static ActivityFaqQuestionDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        missingId = "bottomBar";
        break missingId;
      }
      // The nested bind runs only once the bottom bar view exists; a failure inside it is thrown
      // from that call, not reported through the label here.
      LayoutFaqQuestionBottomBarBinding bottomBarBinding = LayoutFaqQuestionBottomBarBinding.bind(bottomBar);

      id = R.id.cl_faq_detail_bottom;
      ConstraintLayout clFaqDetailBottom = rootView.findViewById(id);
      if (clFaqDetailBottom == null) {
        missingId = "clFaqDetailBottom";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      id = R.id.text_collection_count;
      TextView textCollectionCount = rootView.findViewById(id);
      if (textCollectionCount == null) {
        missingId = "textCollectionCount";
        break missingId;
      }

      id = R.id.text_goon_question;
      TextView textGoonQuestion = rootView.findViewById(id);
      if (textGoonQuestion == null) {
        missingId = "textGoonQuestion";
        break missingId;
      }

      id = R.id.text_like_count;
      TextView textLikeCount = rootView.findViewById(id);
      if (textLikeCount == null) {
        missingId = "textLikeCount";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_faq_view;
      TextView tvFaqView = rootView.findViewById(id);
      if (tvFaqView == null) {
        missingId = "tvFaqView";
        break missingId;
      }

      // A root of another type throws ClassCastException here, even when every child was found.
      return new ActivityFaqQuestionDetailBinding((RelativeLayout) rootView, bottomBarBinding,
          clFaqDetailBottom, recyclerView, statusView, textCollectionCount, textGoonQuestion,
          textLikeCount, titleBar, tvFaqView);
    }
    // Reached only through a break, so missingId has always been assigned at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
