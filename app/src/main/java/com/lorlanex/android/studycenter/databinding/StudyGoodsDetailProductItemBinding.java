/*
 * Binds the study_goods_detail_product_item layout, rooted at a ConstraintLayout, to seven typed
 * children, one of them a nested RecyclerView. inflate creates the tree detached, optionally adds
 * it to the parent, and passes the root to bind. bind resolves the children in a fixed order and
 * throws a NullPointerException naming the first absent id. getRoot returns the private root,
 * which is distinct from the public rootView field found under root_view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyGoodsDetailProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nothing in this binding sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView contextRecyclerView;

  @NonNull
  public final ImageView iconArrow;

  /**
   * Bound as a TextView here, while the child-item binding binds a view with the same field name
   * as an ImageView. Code handling both layouts cannot treat these two fields alike.
   */
  @NonNull
  public final TextView iconTv;

  @NonNull
  public final View lineView;

  /**
   * The view at name_view must be a MediumBoldTextView, or the cast in bind fails.
   */
  @NonNull
  public final MediumBoldTextView nameView;

  @NonNull
  public final TextView progressView;

  /**
   * Found with findViewById, which includes the root itself. It equals rootLayout only if the root
   * carries the root_view id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private StudyGoodsDetailProductItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView contextRecyclerView, @NonNull ImageView iconArrow,
      @NonNull TextView iconTv, @NonNull View lineView, @NonNull MediumBoldTextView nameView,
      @NonNull TextView progressView, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.contextRecyclerView = contextRecyclerView;
    this.iconArrow = iconArrow;
    this.iconTv = iconTv;
    this.lineView = lineView;
    this.nameView = nameView;
    this.progressView = progressView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StudyGoodsDetailProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsDetailProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, whichever value attachToParent
    // has.
    View root = inflater.inflate(R.layout.study_goods_detail_product_item, parent, false);
    // Attaching needs a non-null parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGoodsDetailProductItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw, with missingId set to
    // that field's name.
    missingId: {
      id = R.id.context_recycler_view;
      missingId = "contextRecyclerView";
      RecyclerView contextRecyclerView = rootView.findViewById(id);
      if (contextRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      missingId = "iconArrow";
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      missingId = "iconTv";
      TextView iconTv = rootView.findViewById(id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      missingId = "lineView";
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_view;
      missingId = "nameView";
      MediumBoldTextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      missingId = "progressView";
      TextView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      // Called rootView2 because the method parameter already uses rootView. This one comes from
      // the child id root_view.
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null. The root must be a ConstraintLayout for
      // the cast.
      return new StudyGoodsDetailProductItemBinding((ConstraintLayout) rootView, contextRecyclerView,
          iconArrow, iconTv, lineView, nameView, progressView, rootView2);
    }
    // For example, a missing line_view gives "Missing required view with ID: lineView" after the
    // three earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
