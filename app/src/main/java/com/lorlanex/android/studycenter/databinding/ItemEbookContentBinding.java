/*
 * Gives typed access to the children of the item_ebook_content layout, whose root is a
 * RelativeLayout. Its eight children are two TextViews and a ProgressBar, a TextView and an
 * ImageView, another ImageView, and two nested RelativeLayouts. The inflate overloads create the
 * view tree and pass the new root to bind. bind looks up each child by ID in order and gives up at
 * the first one that is missing. A successful bind yields an object of final fields. Those fields
 * always refer to the views that existed under the root when bind ran.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemEbookContentBinding implements ViewBinding {
  /**
   * Not public; callers get it through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ebookBottomDownload;

  @NonNull
  public final ProgressBar ebookBottomProgressbar;

  @NonNull
  public final TextView ebookBottomPublishTime;

  @NonNull
  public final ImageView ebookContentImage;

  @NonNull
  public final TextView ebookContentTitle;

  @NonNull
  public final ImageView ebookEditIcon;

  @NonNull
  public final RelativeLayout ebookImageBottomLayout;

  @NonNull
  public final RelativeLayout ebookItemLayout;

  /**
   * Private constructor: bind is the only source of instances, and it supplies non-null views for
   * every parameter.
   */
  private ItemEbookContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ebookBottomDownload, @NonNull ProgressBar ebookBottomProgressbar,
      @NonNull TextView ebookBottomPublishTime, @NonNull ImageView ebookContentImage,
      @NonNull TextView ebookContentTitle, @NonNull ImageView ebookEditIcon,
      @NonNull RelativeLayout ebookImageBottomLayout, @NonNull RelativeLayout ebookItemLayout) {
    this.rootView = rootView;
    this.ebookBottomDownload = ebookBottomDownload;
    this.ebookBottomProgressbar = ebookBottomProgressbar;
    this.ebookBottomPublishTime = ebookBottomPublishTime;
    this.ebookContentImage = ebookContentImage;
    this.ebookContentTitle = ebookContentTitle;
    this.ebookEditIcon = ebookEditIcon;
    this.ebookImageBottomLayout = ebookImageBottomLayout;
    this.ebookItemLayout = ebookItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the code below. With true, LayoutInflater would return the
    // parent, not the root that bind must wrap.
    View root = inflater.inflate(R.layout.item_ebook_content, parent, false);
    // This branch calls parent.addView, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    // The labeled block lets any failed lookup exit with a single break. That break leads straight
    // to the throw, which reports missingId.
    missingId: {
      missingId = "ebookBottomDownload";
      TextView ebookBottomDownload = (TextView) rootView.findViewById(R.id.ebook_bottom_download);
      if (ebookBottomDownload == null) {
        break missingId;
      }

      missingId = "ebookBottomProgressbar";
      ProgressBar ebookBottomProgressbar =
          (ProgressBar) rootView.findViewById(R.id.ebook_bottom_progressbar);
      if (ebookBottomProgressbar == null) {
        break missingId;
      }

      missingId = "ebookBottomPublishTime";
      // The resource name mixes underscores with camel case, but missingId still uses the field
      // name, so error messages match the Java field rather than the ID.
      TextView ebookBottomPublishTime =
          (TextView) rootView.findViewById(R.id.ebook_bottom_publishTime);
      if (ebookBottomPublishTime == null) {
        break missingId;
      }

      missingId = "ebookContentImage";
      ImageView ebookContentImage = (ImageView) rootView.findViewById(R.id.ebook_content_image);
      if (ebookContentImage == null) {
        break missingId;
      }

      missingId = "ebookContentTitle";
      TextView ebookContentTitle = (TextView) rootView.findViewById(R.id.ebook_content_title);
      if (ebookContentTitle == null) {
        break missingId;
      }

      missingId = "ebookEditIcon";
      ImageView ebookEditIcon = (ImageView) rootView.findViewById(R.id.ebook_edit_icon);
      if (ebookEditIcon == null) {
        break missingId;
      }

      missingId = "ebookImageBottomLayout";
      RelativeLayout ebookImageBottomLayout =
          (RelativeLayout) rootView.findViewById(R.id.ebook_image_bottom_layout);
      if (ebookImageBottomLayout == null) {
        break missingId;
      }

      missingId = "ebookItemLayout";
      RelativeLayout ebookItemLayout =
          (RelativeLayout) rootView.findViewById(R.id.ebook_item_layout);
      if (ebookItemLayout == null) {
        break missingId;
      }

      // Runs only when all eight children were found. The root must actually be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new ItemEbookContentBinding((RelativeLayout) rootView, ebookBottomDownload,
          ebookBottomProgressbar, ebookBottomPublishTime, ebookContentImage, ebookContentTitle,
          ebookEditIcon, ebookImageBottomLayout, ebookItemLayout);
    }
    // Example: if ebook_content_image is missing, the first three lookups have succeeded,
    // missingId is "ebookContentImage", and the remaining four lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
