/*
 * Binds the question-image layout: a FrameLayout root with a picture, a count label and an inner
 * FrameLayout. It reads content_picture and content_picture_view like the item binding, plus
 * content_picture_count. Callers get an instance from one of the two inflate overloads, which
 * inflate and then delegate to bind, or from bind on an already inflated view. bind checks the
 * three ids in a fixed order and stops at the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contentPicture;

  @NonNull
  public final TextView contentPictureCount;

  @NonNull
  public final FrameLayout contentPictureView;

  private LayoutQuestionImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contentPicture, @NonNull TextView contentPictureCount,
      @NonNull FrameLayout contentPictureView) {
    this.rootView = rootView;
    this.contentPicture = contentPicture;
    this.contentPictureCount = contentPictureCount;
    this.contentPictureView = contentPictureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and no attach. Root layout attributes get no LayoutParams,
    // because there is no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here. Adding the view happens below, so the
    // returned root is always the inflated layout itself.
    View root = inflater.inflate(R.layout.layout_question_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionImageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "contentPicture";
      ImageView contentPicture = rootView.findViewById(R.id.content_picture);
      if (contentPicture == null) {
        break missingId;
      }

      // Lookup order decides which name is reported. If both the count label and the inner frame
      // are absent, only "contentPictureCount" appears, because the block exits before
      // content_picture_view is searched.
      missingId = "contentPictureCount";
      TextView contentPictureCount = rootView.findViewById(R.id.content_picture_count);
      if (contentPictureCount == null) {
        break missingId;
      }

      missingId = "contentPictureView";
      FrameLayout contentPictureView = rootView.findViewById(R.id.content_picture_view);
      if (contentPictureView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. Any other root type fails this cast with
      // ClassCastException, and it does so only after all three children were found.
      return new LayoutQuestionImageViewBinding((FrameLayout) rootView, contentPicture,
          contentPictureCount, contentPictureView);
    }
    // missingId always holds the name of the lookup that failed, since each name is assigned just
    // before its lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
