/*
 * Binds the cspro_home_study_knowledge_data layout, a CardView holding five TextViews, to typed
 * fields. Both inflate overloads create the layout and pass its root to bind. bind looks up each
 * child by id and either builds the binding or throws, naming the first view it could not find.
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

public final class CsproHomeStudyKnowledgeDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView controlKnowledgePercent;

  @NonNull
  public final TextView knowledgeDetail;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleControlKnowledgePercent;

  @NonNull
  public final TextView titleKnowledgeDetail;

  private CsproHomeStudyKnowledgeDataBinding(@NonNull CardView rootView,
      @NonNull TextView controlKnowledgePercent, @NonNull TextView knowledgeDetail,
      @NonNull TextView textTitle, @NonNull TextView titleControlKnowledgePercent,
      @NonNull TextView titleKnowledgeDetail) {
    this.rootView = rootView;
    this.controlKnowledgePercent = controlKnowledgePercent;
    this.knowledgeDetail = knowledgeDetail;
    this.textTitle = textTitle;
    this.titleControlKnowledgePercent = titleControlKnowledgePercent;
    this.titleKnowledgeDetail = titleKnowledgeDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeStudyKnowledgeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeStudyKnowledgeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without adding the view. The check below then decides attachment, and bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.cspro_home_study_knowledge_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeStudyKnowledgeDataBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw. The success path
    // returns inside the block, so the throw runs only after a break.
    missingId: {
      missingId = "controlKnowledgePercent";
      TextView controlKnowledgePercent = rootView.findViewById(R.id.control_knowledge_percent);
      if (controlKnowledgePercent == null) {
        break missingId;
      }

      missingId = "knowledgeDetail";
      TextView knowledgeDetail = rootView.findViewById(R.id.knowledge_detail);
      if (knowledgeDetail == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      missingId = "titleControlKnowledgePercent";
      TextView titleControlKnowledgePercent = rootView.findViewById(R.id.title_control_knowledge_percent);
      if (titleControlKnowledgePercent == null) {
        break missingId;
      }

      missingId = "titleKnowledgeDetail";
      TextView titleKnowledgeDetail = rootView.findViewById(R.id.title_knowledge_detail);
      if (titleKnowledgeDetail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type fails here with a
      // ClassCastException instead of a missing-view error.
      return new CsproHomeStudyKnowledgeDataBinding((CardView) rootView, controlKnowledgePercent,
          knowledgeDetail, textTitle, titleControlKnowledgePercent, titleKnowledgeDetail);
    }
    // The message carries the field name, not the resource id. A missing knowledge_detail gives
    // "Missing required view with ID: knowledgeDetail", and lookups after the first failure are
    // never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
