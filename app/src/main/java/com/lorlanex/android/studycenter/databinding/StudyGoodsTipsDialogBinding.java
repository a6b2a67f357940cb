/*
 * Binds the study_goods_tips_dialog layout: a LinearLayout root plus a close ImageView, a
 * RecyclerView and a TextView, exposed as final public fields. Either inflate overload creates the
 * tree and delegates to bind. bind resolves the three children by id in declaration order and
 * throws, naming the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyGoodsTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView zkView;

  private StudyGoodsTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull RecyclerView recyclerView, @NonNull TextView zkView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
    this.zkView = zkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyGoodsTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever attachToParent says, so parent only contributes
    // layout params. Attaching is done by the explicit addView, which requires parent to be
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.study_goods_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGoodsTipsDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before every lookup, so a break leaves it naming the view whose
    // lookup just returned null. For example, a layout lacking recycler_view throws with
    // recyclerView.
    missingId: {
      missingId = "closeView";
      ImageView closeView = rootView.findViewById(R.id.close_view);
      if (closeView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "zkView";
      TextView zkView = rootView.findViewById(R.id.zk_view);
      if (zkView == null) {
        break missingId;
      }

      // Casts the given view to LinearLayout, so a root of any other type throws
      // ClassCastException here.
      return new StudyGoodsTipsDialogBinding((LinearLayout) rootView, closeView, recyclerView,
          zkView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
