/*
 * Gives typed access to a card made of a CircleImageView, an ImageView, three TextViews and an
 * inner ConstraintLayout, all under a ConstraintLayout root. Both inflate overloads build the
 * tree, attaching it to a parent only when asked, and pass its root to bind. bind resolves the six
 * ids in order and fails on the first one it cannot find. The constructor is private, so bind is
 * the only way to create an instance.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

@SuppressWarnings("unused")
public final class ScHomeContinueLearnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView continueLearnView;

  /**
   * findViewById also checks the view it is called on. If the root itself carries this id, this
   * field and getRoot refer to the same view.
   */
  @NonNull
  public final ConstraintLayout goodsContinueLearnLayoutView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView lessonNameView;

  private ScHomeContinueLearnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull ImageView closeView,
      @NonNull TextView continueLearnView,
      @NonNull ConstraintLayout goodsContinueLearnLayoutView, @NonNull TextView goodsNameView,
      @NonNull TextView lessonNameView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.closeView = closeView;
    this.continueLearnView = continueLearnView;
    this.goodsContinueLearnLayoutView = goodsContinueLearnLayoutView;
    this.goodsNameView = goodsNameView;
    this.lessonNameView = lessonNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeContinueLearnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the returned view is the layout root. With attachToParent
   * true the parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ScHomeContinueLearnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_home_continue_learn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeContinueLearnLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any null lookup breaks out to the single throw below. For example, without R.id.close_view
    // the message ends in "closeView", and goods_continue_learn_layout_view and the later ids are
    // never searched.
    missingId: {
      id = R.id.avatar_view;
      CircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        missingId = "avatarView";
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        missingId = "closeView";
        break missingId;
      }

      id = R.id.continue_learn_view;
      TextView continueLearnView = rootView.findViewById(id);
      if (continueLearnView == null) {
        missingId = "continueLearnView";
        break missingId;
      }

      id = R.id.goods_continue_learn_layout_view;
      ConstraintLayout goodsContinueLearnLayoutView = rootView.findViewById(id);
      if (goodsContinueLearnLayoutView == null) {
        missingId = "goodsContinueLearnLayoutView";
        break missingId;
      }

      id = R.id.goods_name_view;
      TextView goodsNameView = rootView.findViewById(id);
      if (goodsNameView == null) {
        missingId = "goodsNameView";
        break missingId;
      }

      id = R.id.lesson_name_view;
      TextView lessonNameView = rootView.findViewById(id);
      if (lessonNameView == null) {
        missingId = "lessonNameView";
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ScHomeContinueLearnLayoutBinding((ConstraintLayout) rootView, avatarView, closeView,
          continueLearnView, goodsContinueLearnLayoutView, goodsNameView, lessonNameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
