/*
 * Wraps an inflated layout whose RelativeLayout root contains one TextView, giving callers typed
 * access to both. The two inflate overloads end in bind, and bind can also be called directly on a
 * view that is already inflated. bind finds the TextView by resource ID and throws a
 * NullPointerException if it is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutItemFaqQuestionComplaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textComplaintStatus;

  private LayoutItemFaqQuestionComplaintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textComplaintStatus) {
    this.rootView = rootView;
    this.textComplaintStatus = textComplaintStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFaqQuestionComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFaqQuestionComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_faq_question_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFaqQuestionComplaintBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    String missingId;
    missingId: {
      missingId = "textComplaintStatus";
      TextView textComplaintStatus = rootView.findViewById(R.id.text_complaint_status);
      if (textComplaintStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutItemFaqQuestionComplaintBinding((RelativeLayout) rootView,
          textComplaintStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
