/*
 * Gives typed access to five views of the item_product_live_or_mokao_item_layout resource: four
 * text views and a LinearLayout that has its own id. Each instance is created by bind, reached
 * either directly or through inflate after the layout is created from the resource. bind checks
 * the ids in a fixed order and throws on the first one that is absent, so an instance is returned
 * only when all five are found. findViewById also matches the view it is called on, so if the root
 * itself carries the root-view id, that field and getRoot give the same object.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemProductLiveOrMokaoItemLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProductLiveOrMokaoItemDateDuringView;

  @NonNull
  public final TextView itemProductLiveOrMokaoItemHandoutNameView;

  @NonNull
  public final LinearLayout itemProductLiveOrMokaoItemRootView;

  @NonNull
  public final TextView itemProductLiveOrMokaoShowAnalysisView;

  @NonNull
  public final TextView itemProductLiveOrMokaoStudyTagTypeView;

  /**
   * Private, so instances only come from bind; the constructor stores what bind found and performs
   * no checks of its own.
   */
  private ItemProductLiveOrMokaoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProductLiveOrMokaoItemDateDuringView,
      @NonNull TextView itemProductLiveOrMokaoItemHandoutNameView,
      @NonNull LinearLayout itemProductLiveOrMokaoItemRootView,
      @NonNull TextView itemProductLiveOrMokaoShowAnalysisView,
      @NonNull TextView itemProductLiveOrMokaoStudyTagTypeView) {
    this.rootView = rootView;
    this.itemProductLiveOrMokaoItemDateDuringView = itemProductLiveOrMokaoItemDateDuringView;
    this.itemProductLiveOrMokaoItemHandoutNameView = itemProductLiveOrMokaoItemHandoutNameView;
    this.itemProductLiveOrMokaoItemRootView = itemProductLiveOrMokaoItemRootView;
    this.itemProductLiveOrMokaoShowAnalysisView = itemProductLiveOrMokaoShowAnalysisView;
    this.itemProductLiveOrMokaoStudyTagTypeView = itemProductLiveOrMokaoStudyTagTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLiveOrMokaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the result is not attached anywhere and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLiveOrMokaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root even when attaching, since a true flag
    // would make the inflater return parent instead; attaching is then done by addView. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_product_live_or_mokao_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLiveOrMokaoItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // If only the show-analysis view is absent, the first three lookups succeed, missingId is then
    // set to itemProductLiveOrMokaoShowAnalysisView, the break fires, and the tag type view is
    // never looked up.
    missingId: {
      missingId = "itemProductLiveOrMokaoItemDateDuringView";
      TextView itemProductLiveOrMokaoItemDateDuringView = rootView.findViewById(R.id.item_product_live_or_mokao_item_date_during_view);
      if (itemProductLiveOrMokaoItemDateDuringView == null) {
        break missingId;
      }

      missingId = "itemProductLiveOrMokaoItemHandoutNameView";
      TextView itemProductLiveOrMokaoItemHandoutNameView = rootView.findViewById(R.id.item_product_live_or_mokao_item_handout_name_view);
      if (itemProductLiveOrMokaoItemHandoutNameView == null) {
        break missingId;
      }

      missingId = "itemProductLiveOrMokaoItemRootView";
      LinearLayout itemProductLiveOrMokaoItemRootView = rootView.findViewById(R.id.item_product_live_or_mokao_item_root_view);
      if (itemProductLiveOrMokaoItemRootView == null) {
        break missingId;
      }

      missingId = "itemProductLiveOrMokaoShowAnalysisView";
      TextView itemProductLiveOrMokaoShowAnalysisView = rootView.findViewById(R.id.item_product_live_or_mokao_show_analysis_view);
      if (itemProductLiveOrMokaoShowAnalysisView == null) {
        break missingId;
      }

      missingId = "itemProductLiveOrMokaoStudyTagTypeView";
      TextView itemProductLiveOrMokaoStudyTagTypeView = rootView.findViewById(R.id.item_product_live_or_mokao_study_tag_type_view);
      if (itemProductLiveOrMokaoStudyTagTypeView == null) {
        break missingId;
      }

      // Runs only after all five lookups found a view; the cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemProductLiveOrMokaoItemLayoutBinding((LinearLayout) rootView,
          itemProductLiveOrMokaoItemDateDuringView, itemProductLiveOrMokaoItemHandoutNameView,
          itemProductLiveOrMokaoItemRootView, itemProductLiveOrMokaoShowAnalysisView,
          itemProductLiveOrMokaoStudyTagTypeView);
    }
    // Reached only by a break; the message ends with the field name held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
