/*
 * Binds the paragraph tips window layout, a title text and a triangle view, to typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up both children by ID and
 * throws at the first one missing, so an instance always holds both.
 */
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

/**
 * A view binding for the cspro_layout_window_paragraph_tips.xml layout file.
 */
public final class CsproLayoutWindowParagraphTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  /**
   * Held as a plain View, so any widget class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewTriangle;

  private CsproLayoutWindowParagraphTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle, @NonNull View viewTriangle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutWindowParagraphTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view and binds all the view references for a new instance of the
   * layout file.
   */
  @NonNull
  public static CsproLayoutWindowParagraphTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. When attachToParent is true the root is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cspro_layout_window_paragraph_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutWindowParagraphTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // Example: if text_title resolves but view_triangle does not, the exception reads "Missing
      // required view with ID: viewTriangle".
      missingId = "viewTriangle";
      View viewTriangle = rootView.findViewById(R.id.view_triangle);
      if (viewTriangle == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout, since the cast fails for any other view
      // type.
      return new CsproLayoutWindowParagraphTipsBinding((ConstraintLayout) rootView, textTitle,
          viewTriangle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
