/*
 * Binds a layout whose RelativeLayout root contains a single FAQItemView, giving callers typed
 * access to both. The inflate overloads inflate the layout and delegate to bind. bind finds the
 * FAQItemView by ID and throws a NullPointerException with the field name if the layout lacks it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.faq.ui.FAQItemView;
import com.lorlanex.android.studycenter.R;

public final class LayoutItemFaqitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FAQItemView faqItemview;

  private LayoutItemFaqitemBinding(@NonNull RelativeLayout rootView,
      @NonNull FAQItemView faqItemview) {
    this.rootView = rootView;
    this.faqItemview = faqItemview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFaqitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFaqitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_faqitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFaqitemBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    String missingId;
    missingId: {
      missingId = "faqItemview";
      // findViewById searches the root and its descendants, and the assignment casts the result,
      // so a view with this ID but another type fails with ClassCastException.
      FAQItemView faqItemview = rootView.findViewById(R.id.faq_itemview);
      if (faqItemview == null) {
        break missingId;
      }

      return new LayoutItemFaqitemBinding((RelativeLayout) rootView, faqItemview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
