/*
 * Binds a row of item_study_goods_detail_product: two text views, an inner ConstraintLayout, a
 * RecyclerView and two included layouts held as nested binding objects. The ID sequence matches
 * ItemStudyGoodsDetailBinding, but the name view is exposed as a MediumBoldTextView. Both inflate
 * overloads feed bind, which resolves views in a fixed order and builds each nested binding as
 * soon as its included view is found. It throws naming the first ID it cannot find.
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

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class ItemStudyGoodsDetailProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView electiveCourseView;

  @NonNull
  public final CsproLayoutWindowParagraphTipsBinding firstTipsView;

  @NonNull
  public final ScStudyGoodsWindowParagraphTipsBinding firstUpTipsView;

  @NonNull
  public final ConstraintLayout itemStudyGoodsRootView;

  /**
   * This is the only field typed differently from the matching field in
   * ItemStudyGoodsDetailBinding. bind casts name_view to MediumBoldTextView, so that view must
   * have this class or a subclass of it.
   */
  @NonNull
  public final MediumBoldTextView nameView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemStudyGoodsDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView electiveCourseView,
      @NonNull CsproLayoutWindowParagraphTipsBinding firstTipsView,
      @NonNull ScStudyGoodsWindowParagraphTipsBinding firstUpTipsView,
      @NonNull ConstraintLayout itemStudyGoodsRootView, @NonNull MediumBoldTextView nameView,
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
  public static ItemStudyGoodsDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is always passed to the inflater as false, so a parent only lends layout
   * parameters. The row is attached manually afterwards, which requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ItemStudyGoodsDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_goods_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyGoodsDetailProductBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "electiveCourseView";
      TextView electiveCourseView = (TextView) rootView.findViewById(R.id.elective_course_view);
      if (electiveCourseView == null) {
        break missingId;
      }

      missingId = "firstTipsView";
      // This is kept as a plain View since it only serves as the root for the nested binding built
      // next. That bind runs before the later lookups, so anything it throws appears before the
      // remaining IDs are checked.
      View firstTipsView = rootView.findViewById(R.id.first_tips_view);
      if (firstTipsView == null) {
        break missingId;
      }
      CsproLayoutWindowParagraphTipsBinding firstTipsViewBinding = CsproLayoutWindowParagraphTipsBinding.bind(firstTipsView);

      missingId = "firstUpTipsView";
      View firstUpTipsView = rootView.findViewById(R.id.first_up_tips_view);
      if (firstUpTipsView == null) {
        break missingId;
      }
      ScStudyGoodsWindowParagraphTipsBinding firstUpTipsViewBinding = ScStudyGoodsWindowParagraphTipsBinding.bind(firstUpTipsView);

      missingId = "itemStudyGoodsRootView";
      ConstraintLayout itemStudyGoodsRootView = (ConstraintLayout) rootView.findViewById(R.id.item_study_goods_root_view);
      if (itemStudyGoodsRootView == null) {
        break missingId;
      }

      missingId = "nameView";
      // A name_view of any other class fails this cast with ClassCastException rather than
      // reaching the missing-ID exception, because only a null result breaks out of the block.
      MediumBoldTextView nameView = (MediumBoldTextView) rootView.findViewById(R.id.name_view);
      if (nameView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // This is reached only after all six lookups and both nested binds succeeded. The root cast
      // throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemStudyGoodsDetailProductBinding((ConstraintLayout) rootView, electiveCourseView,
          firstTipsViewBinding, firstUpTipsViewBinding, itemStudyGoodsRootView, nameView,
          recyclerView);
    }
    // missingId still holds the name set just before the failed lookup. A row without
    // item_study_goods_root_view, for example, ends with "Missing required view with ID:
    // itemStudyGoodsRootView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
