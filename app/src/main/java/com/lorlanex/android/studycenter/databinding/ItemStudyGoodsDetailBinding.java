/*
 * Binds a row of item_study_goods_detail: two text views, an inner ConstraintLayout, a
 * RecyclerView and two included layouts. The included layouts are held as their own binding
 * objects rather than as views. Both inflate overloads end in bind. bind looks up views in a fixed
 * order, turns each included view into its nested binding as soon as it is found, and throws
 * naming the first ID it cannot find. The fields are final and assigned once, so the binding only
 * caches references for the row's lifetime.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemStudyGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView electiveCourseView;

  /**
   * This holds the binding of an included layout rather than a view. Its children are reached
   * through that nested object, not through fields of this class.
   */
  @NonNull
  public final CsproLayoutWindowParagraphTipsBinding firstTipsView;

  @NonNull
  public final ScStudyGoodsWindowParagraphTipsBinding firstUpTipsView;

  @NonNull
  public final ConstraintLayout itemStudyGoodsRootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemStudyGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView electiveCourseView,
      @NonNull CsproLayoutWindowParagraphTipsBinding firstTipsView,
      @NonNull ScStudyGoodsWindowParagraphTipsBinding firstUpTipsView,
      @NonNull ConstraintLayout itemStudyGoodsRootView, @NonNull TextView nameView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.electiveCourseView = electiveCourseView;
    this.firstTipsView = firstTipsView;
    this.firstUpTipsView = firstUpTipsView;
    this.itemStudyGoodsRootView = itemStudyGoodsRootView;
    this.nameView = nameView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent fixed to false, so the parent only supplies layout
   * parameters, and is then added manually on request. Attaching with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemStudyGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyGoodsDetailBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "electiveCourseView";
      TextView electiveCourseView = (TextView) rootView.findViewById(R.id.elective_course_view);
      if (electiveCourseView == null) {
        break missingId;
      }

      missingId = "firstTipsView";
      // The lookup returns a plain View because it only serves as the root handed to the nested
      // bind on the next line.
      View firstTipsView = rootView.findViewById(R.id.first_tips_view);
      if (firstTipsView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws therefore surfaces
      // before itemStudyGoodsRootView, nameView and recyclerView are even checked.
      CsproLayoutWindowParagraphTipsBinding firstTipsViewBinding = CsproLayoutWindowParagraphTipsBinding.bind(firstTipsView);

      missingId = "firstUpTipsView";
      View firstUpTipsView = rootView.findViewById(R.id.first_up_tips_view);
      if (firstUpTipsView == null) {
        break missingId;
      }
      // This is the second nested binding and uses a different binding class from firstTipsView.
      // Each included view must match the layout its own binding class expects.
      ScStudyGoodsWindowParagraphTipsBinding firstUpTipsViewBinding = ScStudyGoodsWindowParagraphTipsBinding.bind(firstUpTipsView);

      missingId = "itemStudyGoodsRootView";
      ConstraintLayout itemStudyGoodsRootView = (ConstraintLayout) rootView.findViewById(R.id.item_study_goods_root_view);
      if (itemStudyGoodsRootView == null) {
        break missingId;
      }

      missingId = "nameView";
      TextView nameView = (TextView) rootView.findViewById(R.id.name_view);
      if (nameView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // This is reached only after all six IDs were found and both nested bindings were built. The
      // root cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemStudyGoodsDetailBinding((ConstraintLayout) rootView, electiveCourseView,
          firstTipsViewBinding, firstUpTipsViewBinding, itemStudyGoodsRootView, nameView,
          recyclerView);
    }
    // For example, a row missing recycler_view gets through the first five lookups and ends here
    // with "Missing required view with ID: recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
