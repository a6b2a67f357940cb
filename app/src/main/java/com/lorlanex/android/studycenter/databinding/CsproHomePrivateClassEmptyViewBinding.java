/*
 * Binds the five child views of the private-class empty-view layout to typed fields and keeps the
 * root for getRoot. Two of them are typed as CanvasClipTextView from the platform widgets package,
 * so the layout must declare them with that class. Both inflate overloads delegate to bind. bind
 * checks each ID in order and either throws on the first absent view or builds the holder.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class CsproHomePrivateClassEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout looked up by its own ID under the root; the root itself is held
   * separately in rootView.
   */
  @NonNull
  public final ConstraintLayout clPrivateClassContainer;

  @NonNull
  public final ImageView emptyPrivateClassImage;

  /**
   * Uses the same ID name, tv_add_teacher, as the menu pop-up binding but is typed
   * CanvasClipTextView here. Each bind searches only its own root, so the two bindings never pick
   * up each other's view.
   */
  @NonNull
  public final CanvasClipTextView tvAddTeacher;

  @NonNull
  public final CanvasClipTextView tvEnterAssessment;

  @NonNull
  public final TextView tvManualTips;

  /**
   * Called only from bind once every view is found, so every field is non-null.
   */
  private CsproHomePrivateClassEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrivateClassContainer, @NonNull ImageView emptyPrivateClassImage,
      @NonNull CanvasClipTextView tvAddTeacher, @NonNull CanvasClipTextView tvEnterAssessment,
      @NonNull TextView tvManualTips) {
    this.rootView = rootView;
    this.clPrivateClassContainer = clPrivateClassContainer;
    this.emptyPrivateClassImage = emptyPrivateClassImage;
    this.tvAddTeacher = tvAddTeacher;
    this.tvEnterAssessment = tvEnterAssessment;
    this.tvManualTips = tvManualTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomePrivateClassEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomePrivateClassEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is handled separately below.
    View root = inflater.inflate(R.layout.cspro_home_private_class_empty_view, parent, false);
    // attachToParent true needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomePrivateClassEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup stores the field name and leaves the block, skipping the remaining
    // lookups. For example, a missing tv_enter_assessment stops the search before tv_manual_tips
    // is checked.
    missingId: {
      id = R.id.cl_private_class_container;
      ConstraintLayout clPrivateClassContainer = rootView.findViewById(id);
      if (clPrivateClassContainer == null) {
        missingId = "clPrivateClassContainer";
        break missingId;
      }

      id = R.id.empty_private_class_image;
      ImageView emptyPrivateClassImage = rootView.findViewById(id);
      if (emptyPrivateClassImage == null) {
        missingId = "emptyPrivateClassImage";
        break missingId;
      }

      id = R.id.tv_add_teacher;
      CanvasClipTextView tvAddTeacher = rootView.findViewById(id);
      if (tvAddTeacher == null) {
        missingId = "tvAddTeacher";
        break missingId;
      }

      id = R.id.tv_enter_assessment;
      CanvasClipTextView tvEnterAssessment = rootView.findViewById(id);
      if (tvEnterAssessment == null) {
        missingId = "tvEnterAssessment";
        break missingId;
      }

      id = R.id.tv_manual_tips;
      TextView tvManualTips = rootView.findViewById(id);
      if (tvManualTips == null) {
        missingId = "tvManualTips";
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new CsproHomePrivateClassEmptyViewBinding((ConstraintLayout) rootView,
          clPrivateClassContainer, emptyPrivateClassImage, tvAddTeacher, tvEnterAssessment,
          tvManualTips);
    }
    // Reports the field name, such as tvManualTips, rather than the resource name tv_manual_tips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
