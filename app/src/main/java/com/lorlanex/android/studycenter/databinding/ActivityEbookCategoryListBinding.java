/*
 * Gives typed access to the views of the ebook category list layout, so callers look each view up
 * once rather than on every use. Both inflate methods inflate the layout and then call bind, and a
 * caller holding an already inflated root can call bind directly. bind looks up six child views by
 * id and throws with the field name of the first one it cannot find. Once built, the object only
 * hands out its final fields and never looks views up again.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityEbookCategoryListBinding implements ViewBinding {
  /**
   * The same view that bind received; the cast in bind requires the layout's top view to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ebookCategoryListView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlytBottomBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvErrorPageDesc;

  private ActivityEbookCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ebookCategoryListView, @NonNull ImageView ivErrorPage,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlytBottomBar,
      @NonNull TitleBar titleBar, @NonNull TextView tvErrorPageDesc) {
    this.rootView = rootView;
    this.ebookCategoryListView = ebookCategoryListView;
    this.ivErrorPage = ivErrorPage;
    this.rlNoData = rlNoData;
    this.rlytBottomBar = rlytBottomBar;
    this.titleBar = titleBar;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params while attaching happens
    // below, so parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ebook_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookCategoryListBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and leaves the block to throw below.
    String missingId;
    missingId: {
      // Checks run in field order, so when several views are absent the message names the first.
      // For example, a layout that has the list view but lacks iv_error_page fails with
      // ivErrorPage. A view whose id matches but whose class does not throws ClassCastException
      // instead.
      RecyclerView ebookCategoryListView = (RecyclerView) rootView.findViewById(R.id.ebook_category_list_view);
      if (ebookCategoryListView == null) {
        missingId = "ebookCategoryListView";
        break missingId;
      }

      ImageView ivErrorPage = (ImageView) rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        missingId = "ivErrorPage";
        break missingId;
      }

      RelativeLayout rlNoData = (RelativeLayout) rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        missingId = "rlNoData";
        break missingId;
      }

      RelativeLayout rlytBottomBar = (RelativeLayout) rootView.findViewById(R.id.rlyt_bottom_bar);
      if (rlytBottomBar == null) {
        missingId = "rlytBottomBar";
        break missingId;
      }

      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      TextView tvErrorPageDesc = (TextView) rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        missingId = "tvErrorPageDesc";
        break missingId;
      }

      return new ActivityEbookCategoryListBinding((RelativeLayout) rootView, ebookCategoryListView,
          ivErrorPage, rlNoData, rlytBottomBar, titleBar, tvErrorPageDesc);
    }
    // Only a break reaches this line, so missingId is always assigned here; the message carries
    // the Java field name, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
