/*
 * Binds the study_center_item_chapter_guide_group layout, whose root is itself a
 * CanvasClipTextView, and finds a CanvasClipTextView under it by the tv_title ID. Both inflate
 * methods pass through bind, which returns the binding or throws a NullPointerException naming
 * tvTitle.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemChapterGuideGroupBinding implements ViewBinding {
  @NonNull
  private final CanvasClipTextView rootView;

  @NonNull
  public final CanvasClipTextView tvTitle;

  private StudyCenterItemChapterGuideGroupBinding(@NonNull CanvasClipTextView rootView,
      @NonNull CanvasClipTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CanvasClipTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemChapterGuideGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemChapterGuideGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params; attaching, when asked
    // for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.study_center_item_chapter_guide_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemChapterGuideGroupBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvTitle";
      // findViewById also checks the view it is called on, so tvTitle can be the root itself if
      // the root carries the tv_title ID.
      CanvasClipTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CanvasClipTextView.
      return new StudyCenterItemChapterGuideGroupBinding((CanvasClipTextView) rootView, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
