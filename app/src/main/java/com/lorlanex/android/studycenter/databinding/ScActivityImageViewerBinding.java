/*
 * Holds typed references to the root RelativeLayout of the sc_activity_image_viewer layout and to
 * seven views found beneath it, one of them a second RelativeLayout with id root_view. Both
 * inflate overloads end in bind, which may also be called directly on an inflated view. Each view
 * is looked up once, and bind either returns a complete binding or throws, so no field is ever
 * left null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.viewpager.indicator.CirclePageIndicator;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;

public final class ScActivityImageViewerBinding implements ViewBinding {
  /**
   * root is the inflated layout's root and is what getRoot returns; it is a separate field from
   * the public rootView below.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  /**
   * Found by the id root_view. Because findViewById also tests the view it is called on, this is
   * the same object as root when the layout's root carries that id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final HackyViewPager viewPager;

  private ScActivityImageViewerBinding(@NonNull RelativeLayout root,
      @NonNull CirclePageIndicator indicator, @NonNull ImageView ivDownload,
      @NonNull TextView leftText, @NonNull TextView middleText, @NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout titleView, @NonNull HackyViewPager viewPager) {
    this.root = root;
    this.indicator = indicator;
    this.ivDownload = ivDownload;
    this.leftText = leftText;
    this.middleText = middleText;
    this.rootView = rootView;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false and the manual addView
    // below does the attaching. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityImageViewerBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name and jumps to the throw below.
    String missingId;
    // Lookups follow field order; when several views are missing, only the first one in this order
    // is reported.
    missingId: {
      missingId = "indicator";
      CirclePageIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "ivDownload";
      ImageView ivDownload = rootView.findViewById(R.id.iv_download);
      if (ivDownload == null) {
        break missingId;
      }

      missingId = "leftText";
      TextView leftText = rootView.findViewById(R.id.left_text);
      if (leftText == null) {
        break missingId;
      }

      missingId = "middleText";
      TextView middleText = rootView.findViewById(R.id.middle_text);
      if (middleText == null) {
        break missingId;
      }

      missingId = "rootView";
      // The local takes a trailing underscore because the parameter rootView already names the
      // root being searched.
      RelativeLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "titleView";
      ConstraintLayout titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout; this line is
      // reached only once all seven lookups have succeeded.
      return new ScActivityImageViewerBinding((RelativeLayout) rootView, indicator, ivDownload,
          leftText, middleText, rootView_, titleView, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
