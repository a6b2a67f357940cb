/*
 * Collects the seven views of the faq_layout_serch_question layout under a FrameLayout root: a
 * close ImageView, a RecyclerView, a SmartRefreshLayout, a bottom FrameLayout and three TextViews.
 * inflate builds the view tree and hands it to bind, which resolves each id in a fixed order and
 * fails on the first one that is absent. A returned object therefore has every field set, and it
 * stores nothing beyond those final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FaqLayoutSerchQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFaqSearchClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchBottomView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textNoFaqQuestion;

  @NonNull
  public final TextView textToEditQuestion;

  @NonNull
  public final TextView tvFaqSearchTop;

  private FaqLayoutSerchQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFaqSearchClose, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout searchBottomView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textNoFaqQuestion, @NonNull TextView textToEditQuestion,
      @NonNull TextView tvFaqSearchTop) {
    this.rootView = rootView;
    this.ivFaqSearchClose = ivFaqSearchClose;
    this.recyclerView = recyclerView;
    this.searchBottomView = searchBottomView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textNoFaqQuestion = textNoFaqQuestion;
    this.textToEditQuestion = textToEditQuestion;
    this.tvFaqSearchTop = tvFaqSearchTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqLayoutSerchQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built without any container's layout params; the
    // three-argument overload is the one that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqLayoutSerchQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when the caller asks to, because the attaching is
    // done by addView below; with attachToParent true and a null parent, that addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.faq_layout_serch_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqLayoutSerchQuestionBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and each one first records its own name in missingId. For
    // example, if smart_refresh_layout is absent, the first three views are found, the break
    // carries "smartRefreshLayout" to the throw, and the three TextViews are never searched.
    missingId: {
      missingId = "ivFaqSearchClose";
      ImageView ivFaqSearchClose = rootView.findViewById(R.id.iv_faq_search_close);
      if (ivFaqSearchClose == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "searchBottomView";
      FrameLayout searchBottomView = rootView.findViewById(R.id.search_bottom_view);
      if (searchBottomView == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "textNoFaqQuestion";
      TextView textNoFaqQuestion = rootView.findViewById(R.id.text_no_faq_question);
      if (textNoFaqQuestion == null) {
        break missingId;
      }

      missingId = "textToEditQuestion";
      TextView textToEditQuestion = rootView.findViewById(R.id.text_to_edit_question);
      if (textToEditQuestion == null) {
        break missingId;
      }

      missingId = "tvFaqSearchTop";
      TextView tvFaqSearchTop = rootView.findViewById(R.id.tv_faq_search_top);
      if (tvFaqSearchTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type raises
      // ClassCastException here even after all seven ids resolved.
      return new FaqLayoutSerchQuestionBinding((FrameLayout) rootView, ivFaqSearchClose, recyclerView,
          searchBottomView, smartRefreshLayout, textNoFaqQuestion, textToEditQuestion,
          tvFaqSearchTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
