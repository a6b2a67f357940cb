/*
 * Holds typed references to the views of the activity_faq_question_detail layout, including a
 * nested binding for its bottom bar. The inflate overloads build the hierarchy and pass it to
 * bind, which finds each required view by id. bind builds the bottom-bar binding from the view
 * with id bottom_bar and hands everything to the private constructor. An instance exists only when
 * every lookup succeeds, so all public fields are non-null. bottomBar is the nested binding
 * object, not a plain View.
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
   * The object returned by LayoutFaqQuestionBottomBarBinding.bind for the view with id bottom_bar;
   * that view itself is reached through this binding, not through a field of this class.
   */
  @NonNull
  public final LayoutFaqQuestionBottomBarBinding bottomBar;

  @NonNull
  public final ConstraintLayout clFaqDetailBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFaqDetailsRoot;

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
   * Private so that only bind creates instances, after every argument has passed its null check.
   */
  private ActivityFaqQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFaqQuestionBottomBarBinding bottomBar,
      @NonNull ConstraintLayout clFaqDetailBottom, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlFaqDetailsRoot, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView textCollectionCount, @NonNull TextView textGoonQuestion,
      @NonNull TextView textLikeCount, @NonNull TitleBar titleBar, @NonNull TextView tvFaqView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clFaqDetailBottom = clFaqDetailBottom;
    this.recyclerView = recyclerView;
    this.rlFaqDetailsRoot = rlFaqDetailsRoot;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root handed to bind; a parent,
    // when given, only supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_faq_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqQuestionDetailBinding bind(@NonNull View rootView) {
    // A missing view records its field name and breaks out to the exception below.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_bar;
      // Looked up as a plain View; its concrete type matters only to the nested bind below.
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        missingId = "bottomBar";
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises for the bottom
      // bar surfaces before missing views later in this method are checked.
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

      id = R.id.rl_faq_details_root;
      // rlFaqDetailsRoot is a separate field from rootView, found by its own id and required like
      // every other view here.
      RelativeLayout rlFaqDetailsRoot = rootView.findViewById(id);
      if (rlFaqDetailsRoot == null) {
        missingId = "rlFaqDetailsRoot";
        break missingId;
      }

      id = R.id.status_view;
      // The assignment casts the found view to LoadingDataStatusView, so a view of another class
      // under status_view throws ClassCastException rather than the missing-view exception.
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

      // The cast requires the layout's top view to be a RelativeLayout, otherwise
      // ClassCastException is thrown after all lookups succeeded.
      return new ActivityFaqQuestionDetailBinding((RelativeLayout) rootView, bottomBarBinding,
          clFaqDetailBottom, recyclerView, rlFaqDetailsRoot, statusView, textCollectionCount,
          textGoonQuestion, textLikeCount, titleBar, tvFaqView);
    }
    // The message names the field, e.g. "Missing required view with ID: statusView", not the
    // resource id status_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
