/*
 * Binds the layout_question_analyze_video_default layout, exposing its RelativeLayout root, two
 * ImageViews and a TextView as final fields. The inflate overloads inflate the layout and pass its
 * root to bind, which checks each ID in field order and either builds the binding or throws naming
 * the first missing view.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionAnalyzeVideoDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnVideoPlayIcon;

  @NonNull
  public final ImageView videoDefaultImage;

  @NonNull
  public final TextView videoName;

  private LayoutQuestionAnalyzeVideoDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnVideoPlayIcon, @NonNull ImageView videoDefaultImage,
      @NonNull TextView videoName) {
    this.rootView = rootView;
    this.btnVideoPlayIcon = btnVideoPlayIcon;
    this.videoDefaultImage = videoDefaultImage;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionAnalyzeVideoDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and gives its root no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionAnalyzeVideoDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than the parent;
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_question_analyze_video_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionAnalyzeVideoDefaultBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below names whichever view was absent.
    String missingId;
    missingId: {
      missingId = "btnVideoPlayIcon";
      ImageView btnVideoPlayIcon = rootView.findViewById(R.id.btn_video_play_icon);
      if (btnVideoPlayIcon == null) {
        break missingId;
      }

      missingId = "videoDefaultImage";
      ImageView videoDefaultImage = rootView.findViewById(R.id.video_default_image);
      if (videoDefaultImage == null) {
        break missingId;
      }

      missingId = "videoName";
      TextView videoName = rootView.findViewById(R.id.video_name);
      if (videoName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutQuestionAnalyzeVideoDefaultBinding((RelativeLayout) rootView,
          btnVideoPlayIcon, videoDefaultImage, videoName);
    }
    // For example, a layout lacking video_name passes the first two lookups and fails with Missing
    // required view with ID: videoName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
