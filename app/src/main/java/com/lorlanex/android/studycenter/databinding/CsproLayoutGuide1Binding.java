/*
 * Binds the guide layout cspro_layout_guide_1 to a start control, a nested ConstraintLayout, a
 * logo image and five text views, all as typed final fields. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, then call bind. bind checks the eight ids in a
 * fixed order and either builds the instance or throws naming the first one not found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so callers get only TextView and View methods on it without a cast.
   */
  @NonNull
  public final TextView btnStart;

  /**
   * Found by id under rootView; View.findViewById also tests rootView itself, so this is the root
   * when the root carries that id.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutGuide1;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvGuideText1;

  @NonNull
  public final TextView tvGuideText2;

  @NonNull
  public final TextView tvGuideText3;

  @NonNull
  public final TextView tvGuideText4;

  @NonNull
  public final TextView tvGuideText5;

  /**
   * Private, so instances exist only after bind has resolved all eight views.
   */
  private CsproLayoutGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull ConstraintLayout constraintlayoutGuide1, @NonNull ImageView ivLogo,
      @NonNull TextView tvGuideText1, @NonNull TextView tvGuideText2,
      @NonNull TextView tvGuideText3, @NonNull TextView tvGuideText4,
      @NonNull TextView tvGuideText5) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.constraintlayoutGuide1 = constraintlayoutGuide1;
    this.ivLogo = ivLogo;
    this.tvGuideText1 = tvGuideText1;
    this.tvGuideText2 = tvGuideText2;
    this.tvGuideText3 = tvGuideText3;
    this.tvGuideText4 = tvGuideText4;
    this.tvGuideText5 = tvGuideText5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach stays false so the returned view is the
    // layout's root, and a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.cspro_layout_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in field order inside the labeled block, setting missingId before each lookup so
   * a break carries that name to the throw.
   */
  @NonNull
  public static CsproLayoutGuide1Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnStart";
      TextView btnStart = rootView.findViewById(R.id.btn_start);
      if (btnStart == null) {
        break missingId;
      }

      missingId = "constraintlayoutGuide1";
      ConstraintLayout constraintlayoutGuide1 = rootView.findViewById(R.id.constraintlayout_guide1);
      if (constraintlayoutGuide1 == null) {
        break missingId;
      }

      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "tvGuideText1";
      TextView tvGuideText1 = rootView.findViewById(R.id.tv_guide_text1);
      if (tvGuideText1 == null) {
        break missingId;
      }

      missingId = "tvGuideText2";
      TextView tvGuideText2 = rootView.findViewById(R.id.tv_guide_text2);
      if (tvGuideText2 == null) {
        break missingId;
      }

      missingId = "tvGuideText3";
      TextView tvGuideText3 = rootView.findViewById(R.id.tv_guide_text3);
      if (tvGuideText3 == null) {
        break missingId;
      }

      missingId = "tvGuideText4";
      TextView tvGuideText4 = rootView.findViewById(R.id.tv_guide_text4);
      if (tvGuideText4 == null) {
        break missingId;
      }

      missingId = "tvGuideText5";
      TextView tvGuideText5 = rootView.findViewById(R.id.tv_guide_text5);
      if (tvGuideText5 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CsproLayoutGuide1Binding((ConstraintLayout) rootView, btnStart,
          constraintlayoutGuide1, ivLogo, tvGuideText1, tvGuideText2, tvGuideText3, tvGuideText4,
          tvGuideText5);
    }
    // Example: if tv_guide_text4 is not in the tree, lookups stop there, tvGuideText5 is never
    // searched, and the message ends with "tvGuideText4".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
