/*
 * Gives typed access to the views of the item_product_secret_or_epaper_item_layout layout. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up three views in
 * order and passes them to the private constructor, or throws a NullPointerException naming the
 * first one it cannot find.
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

public final class ItemProductSecretOrEpaperItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProductPaperShowAnalysisView;

  @NonNull
  public final TextView itemProductSecretOrPaperItemHandoutNameView;

  @NonNull
  public final LinearLayout itemProductSecretOrPaperItemRootView;

  /**
   * Reached only from bind after all three lookups succeed, so none of these fields can be null.
   */
  private ItemProductSecretOrEpaperItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProductPaperShowAnalysisView,
      @NonNull TextView itemProductSecretOrPaperItemHandoutNameView,
      @NonNull LinearLayout itemProductSecretOrPaperItemRootView) {
    this.rootView = rootView;
    this.itemProductPaperShowAnalysisView = itemProductPaperShowAnalysisView;
    this.itemProductSecretOrPaperItemHandoutNameView = itemProductSecretOrPaperItemHandoutNameView;
    this.itemProductSecretOrPaperItemRootView = itemProductSecretOrPaperItemRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSecretOrEpaperItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params. The inflater is never asked to attach,
   * and addView runs on the parent only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ItemProductSecretOrEpaperItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_secret_or_epaper_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout, because the constructor call casts it, and it must
   * contain every ID below somewhere in its subtree.
   */
  @NonNull
  public static ItemProductSecretOrEpaperItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_product_paper_show_analysis_view;
      TextView itemProductPaperShowAnalysisView = rootView.findViewById(id);
      if (itemProductPaperShowAnalysisView == null) {
        missingId = "itemProductPaperShowAnalysisView";
        break missingId;
      }

      id = R.id.item_product_secret_or_paper_item_handout_name_view;
      TextView itemProductSecretOrPaperItemHandoutNameView = rootView.findViewById(id);
      if (itemProductSecretOrPaperItemHandoutNameView == null) {
        missingId = "itemProductSecretOrPaperItemHandoutNameView";
        break missingId;
      }

      // findViewById matches the view it is called on as well as its descendants, so this may be
      // rootView itself if the root has this ID.
      id = R.id.item_product_secret_or_paper_item_root_view;
      LinearLayout itemProductSecretOrPaperItemRootView = rootView.findViewById(id);
      if (itemProductSecretOrPaperItemRootView == null) {
        missingId = "itemProductSecretOrPaperItemRootView";
        break missingId;
      }

      return new ItemProductSecretOrEpaperItemLayoutBinding((LinearLayout) rootView,
          itemProductPaperShowAnalysisView, itemProductSecretOrPaperItemHandoutNameView,
          itemProductSecretOrPaperItemRootView);
    }
    // missingId is always set before each break, so the message always names one field, for
    // example "Missing required view with ID: itemProductPaperShowAnalysisView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
