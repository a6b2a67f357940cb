/*
 * Wraps the ebook_guide_layout, whose LinearLayout root holds the btnTry button. Both inflate
 * overloads inflate the layout detached, attach it only on request, and pass its root to bind.
 * bind finds btn_try by id and builds the binding, or throws a NullPointerException naming btnTry.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class EbookGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTry;

  private EbookGuideLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnTry) {
    this.rootView = rootView;
    this.btnTry = btnTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbookGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.ebook_guide_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookGuideLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnTry";
      Button btnTry = rootView.findViewById(R.id.btn_try);
      if (btnTry == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new EbookGuideLayoutBinding((LinearLayout) rootView, btnTry);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
