/*
 * Binds the publish header layout, a ConstraintLayout root holding an image view, a nested
 * ConstraintLayout, two text views and a MediumBoldTextView. The inflate overloads inflate the
 * layout and hand the root to bind, which returns an instance only when all five children are
 * found by id.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class DiscoverPublishHeaderLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up by id under the root; because findViewById also matches the root itself, a root
   * carrying R.id.layout_publish_header would make this field and rootView the same object.
   */
  @NonNull
  public final ConstraintLayout layoutPublishHeader;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final MediumBoldTextView tvHeaderTitle;

  @NonNull
  public final TextView tvPublish;

  private DiscoverPublishHeaderLayoutIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutPublishHeader,
      @NonNull TextView tvClose, @NonNull MediumBoldTextView tvHeaderTitle,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutPublishHeader = layoutPublishHeader;
    this.tvClose = tvClose;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPublishHeaderLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container from which to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPublishHeaderLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating; attachToParent true requires a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.discover_publish_header_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPublishHeaderLayoutIncludeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups stop at the first null; if iv_close and tv_publish are both absent, only "ivClose"
      // is reported.
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      ConstraintLayout layoutPublishHeader = rootView.findViewById(R.id.layout_publish_header);
      if (layoutPublishHeader == null) {
        missingId = "layoutPublishHeader";
        break missingId;
      }

      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        missingId = "tvClose";
        break missingId;
      }

      // A view with this id that is not a MediumBoldTextView throws ClassCastException here
      // instead of reaching the missing-view message.
      MediumBoldTextView tvHeaderTitle = rootView.findViewById(R.id.tv_header_title);
      if (tvHeaderTitle == null) {
        missingId = "tvHeaderTitle";
        break missingId;
      }

      TextView tvPublish = rootView.findViewById(R.id.tv_publish);
      if (tvPublish == null) {
        missingId = "tvPublish";
        break missingId;
      }

      // The cast runs after every lookup succeeds; a root of another type throws
      // ClassCastException.
      return new DiscoverPublishHeaderLayoutIncludeBinding((ConstraintLayout) rootView, ivClose,
          layoutPublishHeader, tvClose, tvHeaderTitle, tvPublish);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
