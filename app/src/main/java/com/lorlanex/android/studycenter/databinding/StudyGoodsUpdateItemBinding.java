/*
 * Binds the study_goods_update_item layout: a ConstraintLayout root and one TextView with id
 * tv_sc_update_content. Both inflate overloads create the tree and call bind, which looks up that
 * single child. If the child is absent, bind throws a NullPointerException carrying the field
 * name; otherwise it builds the holder, whose references never change.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyGoodsUpdateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScUpdateContent;

  private StudyGoodsUpdateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScUpdateContent) {
    this.rootView = rootView;
    this.tvScUpdateContent = tvScUpdateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyGoodsUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the item root is created detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and attaching is left to the addView below, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.study_goods_update_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGoodsUpdateItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvScUpdateContent";
      TextView tvScUpdateContent = rootView.findViewById(R.id.tv_sc_update_content);
      if (tvScUpdateContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new StudyGoodsUpdateItemBinding((ConstraintLayout) rootView, tvScUpdateContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
