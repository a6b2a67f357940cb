/*
 * Holds typed references to an item layout with two TextViews and a CanvasClipTextView. inflate
 * loads the layout unattached, optionally adds it to a parent, and then bind looks up four views
 * and fills the fields. The private root and the public rootView are separate: getRoot returns the
 * inflated view cast to RelativeLayout, while rootView is the view found by the root_view id. Any
 * missing view stops bind with a NullPointerException naming it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class CsproItemPaperPecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvDescView;

  @NonNull
  public final CanvasClipTextView tvStart;

  private CsproItemPaperPecordBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootView, @NonNull TextView titleView, @NonNull TextView tvDescView,
      @NonNull CanvasClipTextView tvStart) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvDescView = tvDescView;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CsproItemPaperPecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemPaperPecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false for the inflater; parent only supplies layout params, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.cspro_item_paper_pecord, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemPaperPecordBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "rootView";
      // The trailing underscore keeps this local apart from the rootView parameter it is searched
      // in.
      RelativeLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvDescView";
      TextView tvDescView = rootView.findViewById(R.id.tv_desc_view);
      if (tvDescView == null) {
        break missingId;
      }

      missingId = "tvStart";
      CanvasClipTextView tvStart = rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout.
      return new CsproItemPaperPecordBinding((RelativeLayout) rootView, rootView_, titleView,
          tvDescView, tvStart);
    }
    // If title_view is absent, missingId holds "titleView" when the break runs, giving "Missing
    // required view with ID: titleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
