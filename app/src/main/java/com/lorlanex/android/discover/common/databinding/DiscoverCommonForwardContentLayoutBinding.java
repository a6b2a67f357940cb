/*
 * Binds a layout inflated straight into a required parent; the parent itself becomes the root, and
 * the single text view is looked up inside it.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.TextViewFixTouchConsume;
import com.lorlanex.android.discover.common.R;

public final class DiscoverCommonForwardContentLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewFixTouchConsume textContent;

  private DiscoverCommonForwardContentLayoutBinding(@NonNull View rootView,
      @NonNull TextViewFixTouchConsume textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCommonForwardContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because inflation attaches into it and the parent, not an inflated
    // root, is what gets bound; null throws before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.discover_common_forward_content_layout, parent);
    // Binds the parent, so getRoot returns that parent and the lookup searches all of its
    // children, including any present before this inflation.
    return bind(parent);
  }

  @NonNull
  public static DiscoverCommonForwardContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    missingId: {
      missingId = "textContent";
      TextViewFixTouchConsume textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      // No cast here: rootView keeps whatever View type it was given.
      return new DiscoverCommonForwardContentLayoutBinding(rootView, textContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
