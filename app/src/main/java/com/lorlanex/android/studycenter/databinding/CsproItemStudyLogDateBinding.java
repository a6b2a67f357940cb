/*
 * Binds the cspro_item_study_log_date layout, a ConstraintLayout root with eight required
 * children, to typed fields. Both inflate methods inflate the layout and pass its root to bind.
 * bind checks the children in declaration order and throws on the first one it cannot find, so
 * every returned instance has all fields set.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemStudyLogDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so callers can use its ViewGroup methods such as addView without a
   * cast.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Setting a ConstraintLayout Group's visibility applies it to all of its referenced views
   * together.
   */
  @NonNull
  public final Group gSection;

  @NonNull
  public final View sectionDot;

  @NonNull
  public final View sectionLine;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView triangle;

  @NonNull
  public final TextView tvSectionName;

  /**
   * Private; bind is the only path in, and it passes only non-null views.
   */
  private CsproItemStudyLogDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull Group gSection, @NonNull View sectionDot,
      @NonNull View sectionLine, @NonNull TextView status, @NonNull TextView title,
      @NonNull ImageView triangle, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.container = container;
    this.gSection = gSection;
    this.sectionDot = sectionDot;
    this.sectionLine = sectionLine;
    this.status = status;
    this.title = title;
    this.triangle = triangle;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemStudyLogDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemStudyLogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields LayoutParams from the parent while still
    // returning the layout root; if attachToParent is true, the parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.cspro_item_study_log_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemStudyLogDateBinding bind(@NonNull View rootView) {
    String missingId;
    // A break from any null check jumps to the throw, carrying the name last stored in missingId.
    missingId: {
      missingId = "container";
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "gSection";
      Group gSection = rootView.findViewById(R.id.g_section);
      if (gSection == null) {
        break missingId;
      }

      missingId = "sectionDot";
      View sectionDot = rootView.findViewById(R.id.section_dot);
      if (sectionDot == null) {
        break missingId;
      }

      missingId = "sectionLine";
      View sectionLine = rootView.findViewById(R.id.section_line);
      if (sectionLine == null) {
        break missingId;
      }

      missingId = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "triangle";
      ImageView triangle = rootView.findViewById(R.id.triangle);
      if (triangle == null) {
        break missingId;
      }

      missingId = "tvSectionName";
      TextView tvSectionName = rootView.findViewById(R.id.tv_section_name);
      if (tvSectionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new CsproItemStudyLogDateBinding((ConstraintLayout) rootView, container, gSection,
          sectionDot, sectionLine, status, title, triangle, tvSectionName);
    }
    // For example, if only the triangle ImageView is absent, every earlier lookup passes and the
    // message ends in "triangle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
