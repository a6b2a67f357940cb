/*
 * Binds the faq_tab_view layout, inflated directly into a given parent, to a badge view and a
 * label TextView. The parent acts as the root, so getRoot returns the same ViewGroup that was
 * passed to inflate.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FaqTabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View faqTabBadger;

  @NonNull
  public final TextView faqTabText;

  private FaqTabViewBinding(@NonNull View rootView, @NonNull View faqTabBadger,
      @NonNull TextView faqTabText) {
    this.rootView = rootView;
    this.faqTabBadger = faqTabBadger;
    this.faqTabText = faqTabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before anything is
    // inflated, because both the inflation and the lookups in bind need that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.faq_tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FaqTabViewBinding bind(@NonNull View rootView) {
    String missingId;
    // If faq_tab_badger is missing, missingId still holds "faqTabBadger" at the break and
    // faq_tab_text is never searched; a missing label alone reports "faqTabText".
    missingId: {
      missingId = "faqTabBadger";
      View faqTabBadger = rootView.findViewById(R.id.faq_tab_badger);
      if (faqTabBadger == null) {
        break missingId;
      }

      missingId = "faqTabText";
      TextView faqTabText = rootView.findViewById(R.id.faq_tab_text);
      if (faqTabText == null) {
        break missingId;
      }

      return new FaqTabViewBinding(rootView, faqTabBadger, faqTabText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
