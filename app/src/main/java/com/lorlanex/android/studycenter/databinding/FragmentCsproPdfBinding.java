/*
 * Wraps the PDF fragment layout: a RelativeLayout root holding one required PDFView from the
 * pdfviewer library. inflate creates the tree and calls bind, which throws NullPointerException
 * when no view with the pdfView ID is found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFView pdfView;

  private FragmentCsproPdfBinding(@NonNull RelativeLayout rootView, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own view; addView below attaches it when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cspro_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproPdfBinding bind(@NonNull View rootView) {
    // This ID is written pdfView rather than in the underscore form the other layouts use, so the
    // layout must declare exactly that name.
    PDFView pdfView = rootView.findViewById(R.id.pdfView);
    if (pdfView == null) {
      String missingId = "pdfView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentCsproPdfBinding((RelativeLayout) rootView, pdfView);
  }
}
