/*
 * Holds direct references to the child views of the item_downloaded_good_category layout, so a
 * caller can fill a row without repeated lookups. inflate builds the view tree from that layout
 * and passes its root to bind. bind looks up each of the eight child views by id in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. bind also casts the root
 * to ConstraintLayout, so the layout's root must be one. The constructor is private and only bind
 * calls it, so every public field is non-null in any instance.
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

import com.lorlanex.android.studycenter.R;

public final class ItemDownloadedGoodCategoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivDownloadOverlap;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSecondCategoryName;

  @NonNull
  public final TextView tvTotalSize;

  private ItemDownloadedGoodCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView imageView5,
      @NonNull ImageView ivDownloadOverlap, @NonNull TextView tvCount,
      @NonNull TextView tvCourseName, @NonNull TextView tvSecondCategoryName,
      @NonNull TextView tvTotalSize) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageView5 = imageView5;
    this.ivDownloadOverlap = ivDownloadOverlap;
    this.tvCount = tvCount;
    this.tvCourseName = tvCourseName;
    this.tvSecondCategoryName = tvSecondCategoryName;
    this.tvTotalSize = tvTotalSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row by passing a null parent and no attach request, so the inflater has no
   * container from which to build LayoutParams for the root.
   */
  @NonNull
  public static ItemDownloadedGoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedGoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the new root
    // rather than the parent, and the parent only supplies LayoutParams; bind needs that root, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_downloaded_good_category, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedGoodCategoryBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block gives all lookups one exit: any null result stores the field name and
    // breaks past the return to the throw, while a complete layout returns from inside and never
    // reaches it.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        missingId = "divider1";
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        missingId = "divider2";
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) rootView.findViewById(id);
      if (imageView5 == null) {
        missingId = "imageView5";
        break missingId;
      }

      id = R.id.iv_download_overlap;
      ImageView ivDownloadOverlap = (ImageView) rootView.findViewById(id);
      if (ivDownloadOverlap == null) {
        missingId = "ivDownloadOverlap";
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        missingId = "tvCount";
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        missingId = "tvCourseName";
        break missingId;
      }

      id = R.id.tv_second_category_name;
      TextView tvSecondCategoryName = (TextView) rootView.findViewById(id);
      if (tvSecondCategoryName == null) {
        missingId = "tvSecondCategoryName";
        break missingId;
      }

      id = R.id.tv_total_size;
      TextView tvTotalSize = (TextView) rootView.findViewById(id);
      if (tvTotalSize == null) {
        missingId = "tvTotalSize";
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemDownloadedGoodCategoryBinding((ConstraintLayout) rootView, divider1, divider2,
          imageView5, ivDownloadOverlap, tvCount, tvCourseName, tvSecondCategoryName, tvTotalSize);
    }
    // Only the first missing view is reported. For example, if both tv_count and tv_total_size
    // were absent, the message would end in tvCount, because the checks run in field order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
