/*
 * Binds the homework_guide_layout0 resource, a RelativeLayout root holding a next button, an image
 * and a tips text, to final fields. The inflate overloads inflate the layout and delegate to bind,
 * which looks each child up by ID in a fixed order and builds the holder only when all three are
 * present.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class HomeworkGuideLayout0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tipsMessage;

  private HomeworkGuideLayout0Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView image, @NonNull TextView tipsMessage) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.image = image;
    this.tipsMessage = tipsMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkGuideLayout0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkGuideLayout0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; the manual addView that
    // follows needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.homework_guide_layout0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkGuideLayout0Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "tipsMessage";
      TextView tipsMessage = rootView.findViewById(R.id.tips_message);
      if (tipsMessage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new HomeworkGuideLayout0Binding((RelativeLayout) rootView, btnNext, image,
          tipsMessage);
    }
    // If both image and tipsMessage are absent, only image is named, since the first failed lookup
    // ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
