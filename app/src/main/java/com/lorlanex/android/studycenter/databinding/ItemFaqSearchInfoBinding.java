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

public final class ItemFaqSearchInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFaqContent;

  private ItemFaqSearchInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFaqContent) {
    this.rootView = rootView;
    this.tvFaqContent = tvFaqContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqSearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attachment here rather than in the inflater call, so the root is
    // added to parent only once.
    View root = inflater.inflate(R.layout.item_faq_search_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqSearchInfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvFaqContent";
      TextView tvFaqContent = rootView.findViewById(R.id.tv_faq_content);
      if (tvFaqContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type raises
      // ClassCastException instead of the missing-view message.
      return new ItemFaqSearchInfoBinding((ConstraintLayout) rootView, tvFaqContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
