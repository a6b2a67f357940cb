/*
 * Binds a TextView and a plain View from the header item layout onto a parent the caller supplies,
 * instead of onto a root of its own. inflate adds the layout's content straight into that parent
 * and then binds the parent, so getRoot returns the parent rather than a view created here.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

@SuppressWarnings("unused")
public final class ScHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView studyHeaderItemView;

  @NonNull
  public final View studyHeaderRedPointView;

  private ScHeaderItemLayoutBinding(@NonNull View rootView,
      @NonNull TextView studyHeaderItemView, @NonNull View studyHeaderRedPointView) {
    this.rootView = rootView;
    this.studyHeaderItemView = studyHeaderItemView;
    this.studyHeaderRedPointView = studyHeaderRedPointView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload; the content is inflated directly into parent, so a null
    // parent is rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sc_header_item_layout, parent);
    // Binding parent means the lookups search everything already inside it, not only the views
    // just added.
    return bind(parent);
  }

  @NonNull
  public static ScHeaderItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.study_header_item_view;
      TextView studyHeaderItemView = rootView.findViewById(id);
      if (studyHeaderItemView == null) {
        missingId = "studyHeaderItemView";
        break missingId;
      }

      id = R.id.study_header_red_point_view;
      View studyHeaderRedPointView = rootView.findViewById(id);
      if (studyHeaderRedPointView == null) {
        missingId = "studyHeaderRedPointView";
        break missingId;
      }

      return new ScHeaderItemLayoutBinding(rootView, studyHeaderItemView, studyHeaderRedPointView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
