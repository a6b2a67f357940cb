/*
 * Binds the layout_question_faq_view layout, whose LinearLayout root holds an FAQItemView, a
 * RelativeLayout, a ProgressBar and three TextViews, exposing each as a final field. Callers
 * either inflate through one of the inflate overloads or call bind on an existing tree. bind is
 * the only path to the private constructor, so every instance has all six views, and a missing ID
 * ends in a NullPointerException naming that view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.faq.ui.FAQItemView;
import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionFaqViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FAQItemView comes from another package; the view with ID faq_itemview must be of that type, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FAQItemView faqItemview;

  @NonNull
  public final RelativeLayout faqQuestionLoadingView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView textAsk;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textNoFaqQuestion;

  private LayoutQuestionFaqViewBinding(@NonNull LinearLayout rootView,
      @NonNull FAQItemView faqItemview, @NonNull RelativeLayout faqQuestionLoadingView,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView textAsk,
      @NonNull TextView textMore, @NonNull TextView textNoFaqQuestion) {
    this.rootView = rootView;
    this.faqItemview = faqItemview;
    this.faqQuestionLoadingView = faqQuestionLoadingView;
    this.loadingProgressBar = loadingProgressBar;
    this.textAsk = textAsk;
    this.textMore = textMore;
    this.textNoFaqQuestion = textNoFaqQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionFaqViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionFaqViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is deferred so that
    // inflate returns this layout's root for bind.
    View root = inflater.inflate(R.layout.layout_question_faq_view, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionFaqViewBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so the throw after a break reports exactly that
    // view.
    String missingId;
    missingId: {
      missingId = "faqItemview";
      FAQItemView faqItemview = rootView.findViewById(R.id.faq_itemview);
      if (faqItemview == null) {
        break missingId;
      }

      missingId = "faqQuestionLoadingView";
      RelativeLayout faqQuestionLoadingView = rootView.findViewById(R.id.faq_question_loading_view);
      if (faqQuestionLoadingView == null) {
        break missingId;
      }

      missingId = "loadingProgressBar";
      ProgressBar loadingProgressBar = rootView.findViewById(R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      missingId = "textAsk";
      TextView textAsk = rootView.findViewById(R.id.text_ask);
      if (textAsk == null) {
        break missingId;
      }

      missingId = "textMore";
      TextView textMore = rootView.findViewById(R.id.text_more);
      if (textMore == null) {
        break missingId;
      }

      missingId = "textNoFaqQuestion";
      TextView textNoFaqQuestion = rootView.findViewById(R.id.text_no_faq_question);
      if (textNoFaqQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; passing a view of another type fails here even after all
      // six lookups succeed.
      return new LayoutQuestionFaqViewBinding((LinearLayout) rootView, faqItemview,
          faqQuestionLoadingView, loadingProgressBar, textAsk, textMore, textNoFaqQuestion);
    }
    // For a tree without text_more, the first four lookups succeed and the message ends with
    // textMore; text_no_faq_question is not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
