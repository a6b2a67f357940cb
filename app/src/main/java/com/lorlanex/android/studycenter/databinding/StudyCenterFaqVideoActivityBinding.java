/*
 * Binds the study_center_faq_video_activity layout, whose root holds another ConstraintLayout
 * named faqVideoRoot, a background image, a close image, a reply text view and a videoContainer
 * layout. Both inflate overloads end in bind, which looks up the five children in a fixed order
 * and throws on the first missing one, naming its field. rootView stays private and is exposed
 * only through getRoot, and every other reference is a public final field set once in the private
 * constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.imagetext.CSProMakeUpImageTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child looked up by its own ID, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout faqVideoRoot;

  @NonNull
  public final ImageView ivFaqVideoBg;

  @NonNull
  public final ImageView ivFaqVideoClose;

  @NonNull
  public final CSProMakeUpImageTextView tvAiResplyText;

  /**
   * A ConstraintLayout reached by the video_container ID, kept as its own field.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  private StudyCenterFaqVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout faqVideoRoot, @NonNull ImageView ivFaqVideoBg,
      @NonNull ImageView ivFaqVideoClose, @NonNull CSProMakeUpImageTextView tvAiResplyText,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.faqVideoRoot = faqVideoRoot;
    this.ivFaqVideoBg = ivFaqVideoBg;
    this.ivFaqVideoClose = ivFaqVideoClose;
    this.tvAiResplyText = tvAiResplyText;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller must add it to a view
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens in the branch below instead of in the inflater. A null parent combined
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.study_center_faq_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Order of checks: faq_video_root, iv_faq_video_bg, iv_faq_video_close, tv_ai_resply_text,
    // video_container. If only video_container is absent, four lookups succeed and the message
    // ends in videoContainer.
    missingId: {
      id = R.id.faq_video_root;
      ConstraintLayout faqVideoRoot = (ConstraintLayout) rootView.findViewById(id);
      if (faqVideoRoot == null) {
        missingId = "faqVideoRoot";
        break missingId;
      }

      id = R.id.iv_faq_video_bg;
      ImageView ivFaqVideoBg = (ImageView) rootView.findViewById(id);
      if (ivFaqVideoBg == null) {
        missingId = "ivFaqVideoBg";
        break missingId;
      }

      id = R.id.iv_faq_video_close;
      ImageView ivFaqVideoClose = (ImageView) rootView.findViewById(id);
      if (ivFaqVideoClose == null) {
        missingId = "ivFaqVideoClose";
        break missingId;
      }

      id = R.id.tv_ai_resply_text;
      CSProMakeUpImageTextView tvAiResplyText = (CSProMakeUpImageTextView) rootView.findViewById(id);
      if (tvAiResplyText == null) {
        missingId = "tvAiResplyText";
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = (ConstraintLayout) rootView.findViewById(id);
      if (videoContainer == null) {
        missingId = "videoContainer";
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, and each child was cast when found, so a type
      // mismatch anywhere throws ClassCastException.
      return new StudyCenterFaqVideoActivityBinding((ConstraintLayout) rootView, faqVideoRoot,
          ivFaqVideoBg, ivFaqVideoClose, tvAiResplyText, videoContainer);
    }
    // Reached only after a break, so missingId is set. An example message is "Missing required
    // view with ID: ivFaqVideoClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
