/*
 * Binds a layout with a RelativeLayout root that contains one LoadingDataStatusView. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the status view up by ID and
 * either returns the binding or throws a NullPointerException naming the missing field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class LayoutItemFaqQuestionReplyEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView faqDetailReplyEmpty;

  private LayoutItemFaqQuestionReplyEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView faqDetailReplyEmpty) {
    this.rootView = rootView;
    this.faqDetailReplyEmpty = faqDetailReplyEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFaqQuestionReplyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFaqQuestionReplyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not the parent; here the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_faq_question_reply_empty, parent, false);
    if (attachToParent) {
      // If the flag is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFaqQuestionReplyEmptyBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    String missingId;
    missingId: {
      missingId = "faqDetailReplyEmpty";
      // findViewById searches the root and its descendants, and the assignment casts the result,
      // so a view with this ID but another type fails with ClassCastException.
      LoadingDataStatusView faqDetailReplyEmpty = rootView.findViewById(R.id.faq_detail_reply_empty);
      if (faqDetailReplyEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutItemFaqQuestionReplyEmptyBinding((RelativeLayout) rootView,
          faqDetailReplyEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
