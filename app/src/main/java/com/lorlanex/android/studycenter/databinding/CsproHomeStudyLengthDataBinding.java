/*
 * Binds the cspro_home_study_length_data layout, a CardView with four TextViews, to typed fields.
 * inflate creates the layout, optionally attaches it, and passes the root to bind. bind resolves
 * every child by id and throws on the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproHomeStudyLengthDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textLengthPercentTitle;

  @NonNull
  public final TextView textStudyLengthDetail;

  @NonNull
  public final TextView textStudyLengthPercent;

  @NonNull
  public final TextView textTitleStudyLengthDetail;

  private CsproHomeStudyLengthDataBinding(@NonNull CardView rootView,
      @NonNull TextView textLengthPercentTitle, @NonNull TextView textStudyLengthDetail,
      @NonNull TextView textStudyLengthPercent, @NonNull TextView textTitleStudyLengthDetail) {
    this.rootView = rootView;
    this.textLengthPercentTitle = textLengthPercentTitle;
    this.textStudyLengthDetail = textStudyLengthDetail;
    this.textStudyLengthPercent = textStudyLengthPercent;
    this.textTitleStudyLengthDetail = textTitleStudyLengthDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeStudyLengthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeStudyLengthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attach stays
    // false so addView is called at most once, below.
    View root = inflater.inflate(R.layout.cspro_home_study_length_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeStudyLengthDataBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // A break from this block skips the return and lands on the throw, so reaching the throw
    // always means some lookup returned null.
    missingId: {
      missingId = "textLengthPercentTitle";
      TextView textLengthPercentTitle = rootView.findViewById(R.id.text_length_percent_title);
      if (textLengthPercentTitle == null) {
        break missingId;
      }

      missingId = "textStudyLengthDetail";
      TextView textStudyLengthDetail = rootView.findViewById(R.id.text_study_length_detail);
      if (textStudyLengthDetail == null) {
        break missingId;
      }

      missingId = "textStudyLengthPercent";
      // findViewById searches rootView and all its descendants, returning the first view with this
      // id.
      TextView textStudyLengthPercent = rootView.findViewById(R.id.text_study_length_percent);
      if (textStudyLengthPercent == null) {
        break missingId;
      }

      missingId = "textTitleStudyLengthDetail";
      TextView textTitleStudyLengthDetail = rootView.findViewById(R.id.text_title_study_length_detail);
      if (textTitleStudyLengthDetail == null) {
        break missingId;
      }

      // Casting to CardView assumes the layout's root element is a CardView; a different root type
      // makes this cast throw.
      return new CsproHomeStudyLengthDataBinding((CardView) rootView, textLengthPercentTitle,
          textStudyLengthDetail, textStudyLengthPercent, textTitleStudyLengthDetail);
    }
    // Only the first missing view is reported. If text_study_length_percent is absent, the message
    // ends in "textStudyLengthPercent" and the fourth lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
