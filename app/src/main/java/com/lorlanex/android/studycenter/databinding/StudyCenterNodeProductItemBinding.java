/*
 * Binds eight required views of the node product item layout to final fields after a single lookup
 * pass over an inflated tree. inflate builds the tree from R.layout.study_center_node_product_item
 * and passes its root to bind. bind either returns an instance with every field set or throws,
 * naming the first id it could not find. The binding keeps two separate ConstraintLayout
 * references: the root returned by getRoot and the view found by the id root_view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterNodeProductItemBinding implements ViewBinding {
  /**
   * The layout's outermost view; distinct from the public rootView field, which holds whatever
   * view carries R.id.root_view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final CanvasClipTextView iconTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final MediumBoldTextView nameView;

  @NonNull
  public final TextView progressView;

  /**
   * Found by id lookup starting at root, so it is a separate object unless the root itself carries
   * the id root_view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier scBarrierBottom;

  private StudyCenterNodeProductItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView iconArrow, @NonNull ImageView iconLock, @NonNull CanvasClipTextView iconTv,
      @NonNull View lineView, @NonNull MediumBoldTextView nameView,
      @NonNull TextView progressView, @NonNull ConstraintLayout rootView,
      @NonNull Barrier scBarrierBottom) {
    this.root = root;
    this.iconArrow = iconArrow;
    this.iconLock = iconLock;
    this.iconTv = iconTv;
    this.lineView = lineView;
    this.nameView = nameView;
    this.progressView = progressView;
    this.rootView = rootView;
    this.scBarrierBottom = scBarrierBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyCenterNodeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterNodeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.study_center_node_product_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterNodeProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the error reports the first missing view.
    String missingId;
    missingId: {
      missingId = "iconArrow";
      ImageView iconArrow = rootView.findViewById(R.id.icon_arrow);
      if (iconArrow == null) {
        break missingId;
      }

      missingId = "iconLock";
      ImageView iconLock = rootView.findViewById(R.id.icon_lock);
      if (iconLock == null) {
        break missingId;
      }

      missingId = "iconTv";
      CanvasClipTextView iconTv = rootView.findViewById(R.id.icon_tv);
      if (iconTv == null) {
        break missingId;
      }

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "nameView";
      MediumBoldTextView nameView = rootView.findViewById(R.id.name_view);
      if (nameView == null) {
        break missingId;
      }

      missingId = "progressView";
      TextView progressView = rootView.findViewById(R.id.progress_view);
      if (progressView == null) {
        break missingId;
      }

      missingId = "rootView";
      // The trailing underscore keeps this local apart from the rootView parameter, which is still
      // needed for the next lookup and the cast below.
      ConstraintLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "scBarrierBottom";
      // A Barrier is a ConstraintLayout helper rather than a visible widget, yet it is required
      // here like every other view.
      Barrier scBarrierBottom = rootView.findViewById(R.id.sc_barrier_bottom);
      if (scBarrierBottom == null) {
        break missingId;
      }

      // The rootView parameter becomes the private root, while rootView_ becomes the public
      // rootView field.
      return new StudyCenterNodeProductItemBinding((ConstraintLayout) rootView, iconArrow, iconLock,
          iconTv, lineView, nameView, progressView, rootView_, scBarrierBottom);
    }
    // For example, if R.id.progress_view is absent, five lookups pass and the message ends with
    // "progressView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
