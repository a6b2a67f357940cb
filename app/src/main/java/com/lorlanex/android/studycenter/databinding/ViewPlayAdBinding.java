package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.studycenter.R;

/**
 * A view binding class for the view "view_play_ad.xml".
 *
 * Includes a static {@link #inflate} method and a {@link #getRoot} method to access
 * the root view in your code.
 *
 * In addition, it contains direct references to all views with IDs.
 */
public final class ViewPlayAdBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID ad_iv.
   */
  @NonNull
  public final ImageView adIv;

  /**
   * The view with ID close_fl.
   */
  @NonNull
  public final FrameLayout closeFl;

  /**
   * The view with ID close_iv.
   */
  @NonNull
  public final ImageView closeIv;

  /**
   * The view with ID feedback_tv.
   */
  @NonNull
  public final TextView feedbackTv;

  /**
   * The view with ID round_progress_bar.
   */
  @NonNull
  public final RoundProgressBar roundProgressBar;

  /**
   * Private, so only bind creates instances, after every view below has been found; the fields are
   * therefore never null.
   */
  private ViewPlayAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView adIv,
      @NonNull FrameLayout closeFl, @NonNull ImageView closeIv, @NonNull TextView feedbackTv,
      @NonNull RoundProgressBar roundProgressBar) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.closeFl = closeFl;
    this.closeIv = closeIv;
    this.feedbackTv = feedbackTv;
    this.roundProgressBar = roundProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ViewPlayAdBinding}.
   */
  @NonNull
  public static ViewPlayAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ViewPlayAdBinding}.
   */
  @NonNull
  public static ViewPlayAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout params, but false keeps the returned view as this layout's
    // root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.view_play_ad, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated instance of {@link ViewPlayAdBinding}.
   */
  @NonNull
  public static ViewPlayAdBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is set before its lookup, so a break reports the first view, in this order, that
    // is absent.
    missingId: {
      missingId = "adIv";
      ImageView adIv = rootView.findViewById(R.id.ad_iv);
      if (adIv == null) {
        break missingId;
      }

      missingId = "closeFl";
      FrameLayout closeFl = rootView.findViewById(R.id.close_fl);
      if (closeFl == null) {
        break missingId;
      }

      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      missingId = "feedbackTv";
      TextView feedbackTv = rootView.findViewById(R.id.feedback_tv);
      if (feedbackTv == null) {
        break missingId;
      }

      missingId = "roundProgressBar";
      RoundProgressBar roundProgressBar = rootView.findViewById(R.id.round_progress_bar);
      if (roundProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewPlayAdBinding((LinearLayout) rootView, adIv, closeFl, closeIv, feedbackTv,
          roundProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
