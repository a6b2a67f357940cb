/*
 * Binds the footer's icon and title by inflating the footer layout directly into a parent the
 * caller supplies, instead of creating a standalone root. The parent is then treated as the
 * binding's root, so getRoot returns that parent rather than a view created by this layout.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverRecommendHorizontalFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerTitle;

  private DiscoverRecommendHorizontalFooterBinding(@NonNull View rootView,
      @NonNull ImageView footerIcon, @NonNull TextView footerTitle) {
    this.rootView = rootView;
    this.footerIcon = footerIcon;
    this.footerTitle = footerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no overload without a parent, because the layout is always
   * inflated into the container it belongs to.
   */
  @NonNull
  public static DiscoverRecommendHorizontalFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent as it goes.
    inflater.inflate(R.layout.discover_recommend_horizontal_footer, parent);
    // Binding the parent means the lookups below search the whole container the footer was added
    // to.
    return bind(parent);
  }

  /**
   * bind accepts any View and does no cast, so the root's type is not constrained; if both views
   * are absent, footerIcon is the one reported because it is looked up first.
   */
  @NonNull
  public static DiscoverRecommendHorizontalFooterBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view, which is reported if it is missing.
    String missingId;
    missingId: {
      missingId = "footerIcon";
      ImageView footerIcon = rootView.findViewById(R.id.footer_icon);
      if (footerIcon == null) {
        break missingId;
      }

      missingId = "footerTitle";
      TextView footerTitle = rootView.findViewById(R.id.footer_title);
      if (footerTitle == null) {
        break missingId;
      }

      return new DiscoverRecommendHorizontalFooterBinding(rootView, footerIcon, footerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
