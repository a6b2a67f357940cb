/*
 * Binds the common header layout of a discover item: an attention checkbox, a circular avatar
 * image, name and time text views, and two icon images. inflate adds the layout's views into a
 * parent and binds that parent as the root, and bind can be used on an existing tree holding the
 * layout. bind resolves the six ids in a fixed order and returns a binding only when every one is
 * found, otherwise it throws naming the first missing field.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class DiscoverItemCommonHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Kept as a CheckBox, so callers can read and set its checked state directly through this field.
   */
  @NonNull
  public final CheckBox cbHeaderDiscoverAttention;

  /**
   * Typed as CircleImageView; a plain ImageView at header_discover_publish_header_view would fail
   * the cast when bind assigns it.
   */
  @NonNull
  public final CircleImageView headerDiscoverPublishHeaderView;

  @NonNull
  public final TextView headerDiscoverPublishNameView;

  @NonNull
  public final TextView headerDiscoverPublishTimeDescView;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconV;

  private DiscoverItemCommonHeaderLayoutBinding(@NonNull View rootView,
      @NonNull CheckBox cbHeaderDiscoverAttention,
      @NonNull CircleImageView headerDiscoverPublishHeaderView,
      @NonNull TextView headerDiscoverPublishNameView,
      @NonNull TextView headerDiscoverPublishTimeDescView, @NonNull ImageView iconMore,
      @NonNull ImageView iconV) {
    this.rootView = rootView;
    this.cbHeaderDiscoverAttention = cbHeaderDiscoverAttention;
    this.headerDiscoverPublishHeaderView = headerDiscoverPublishHeaderView;
    this.headerDiscoverPublishNameView = headerDiscoverPublishNameView;
    this.headerDiscoverPublishTimeDescView = headerDiscoverPublishTimeDescView;
    this.iconMore = iconMore;
    this.iconV = iconV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemCommonHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent"; the @NonNull annotation does not
    // enforce this at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the views under parent, so the parent is what bind searches and what getRoot later
    // returns.
    inflater.inflate(R.layout.discover_item_common_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemCommonHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Each lookup stores its field name in missingId first, so a break carries the right name to
    // the throw below.
    missingId: {
      missingId = "cbHeaderDiscoverAttention";
      CheckBox cbHeaderDiscoverAttention = rootView.findViewById(R.id.cb_header_discover_attention);
      if (cbHeaderDiscoverAttention == null) {
        break missingId;
      }

      missingId = "headerDiscoverPublishHeaderView";
      CircleImageView headerDiscoverPublishHeaderView = rootView.findViewById(R.id.header_discover_publish_header_view);
      if (headerDiscoverPublishHeaderView == null) {
        break missingId;
      }

      missingId = "headerDiscoverPublishNameView";
      TextView headerDiscoverPublishNameView = rootView.findViewById(R.id.header_discover_publish_name_view);
      if (headerDiscoverPublishNameView == null) {
        break missingId;
      }

      missingId = "headerDiscoverPublishTimeDescView";
      TextView headerDiscoverPublishTimeDescView = rootView.findViewById(R.id.header_discover_publish_time_desc_view);
      if (headerDiscoverPublishTimeDescView == null) {
        break missingId;
      }

      missingId = "iconMore";
      ImageView iconMore = rootView.findViewById(R.id.icon_more);
      if (iconMore == null) {
        break missingId;
      }

      missingId = "iconV";
      ImageView iconV = rootView.findViewById(R.id.icon_v);
      if (iconV == null) {
        break missingId;
      }

      // Reached only when all six lookups produced non-null views; the fields are final, so the
      // binding keeps these references for its lifetime.
      return new DiscoverItemCommonHeaderLayoutBinding((View) rootView, cbHeaderDiscoverAttention,
          headerDiscoverPublishHeaderView, headerDiscoverPublishNameView,
          headerDiscoverPublishTimeDescView, iconMore, iconV);
    }
    // Example: with icon_more and icon_v both absent, the message is "Missing required view with
    // ID: iconMore", because iconMore is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
