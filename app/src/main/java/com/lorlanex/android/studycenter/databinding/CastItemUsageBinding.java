/*
 * Binds the usage-help layout: two images, a bold title and two step text views, all under a
 * ConstraintLayout root. inflate hands the inflated root to bind, which checks the five ids in
 * field order and stops at the first absent one, so a binding exists only when all five were
 * found. The fields are final and public, so callers read the views directly from the binding.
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

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class CastItemUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUsageConnect;

  @NonNull
  public final ImageView ivUsageOption;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  private CastItemUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUsageConnect, @NonNull ImageView ivUsageOption,
      @NonNull MediumBoldTextView title, @NonNull TextView tvStep1, @NonNull TextView tvStep2) {
    this.rootView = rootView;
    this.ivUsageConnect = ivUsageConnect;
    this.ivUsageOption = ivUsageOption;
    this.title = title;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastItemUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastItemUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cast_item_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastItemUsageBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // The id local is reassigned before each lookup; the exception message uses the field name,
      // not this id.
      id = R.id.iv_usage_connect;
      ImageView ivUsageConnect = rootView.findViewById(id);
      if (ivUsageConnect == null) {
        missingId = "ivUsageConnect";
        break missingId;
      }

      id = R.id.iv_usage_option;
      ImageView ivUsageOption = rootView.findViewById(id);
      if (ivUsageOption == null) {
        missingId = "ivUsageOption";
        break missingId;
      }

      // The same title id appears in the fault-row binding, but each lookup is scoped to this
      // root's tree, so ids reused by other layouts do not clash.
      id = R.id.title;
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        missingId = "tvStep1";
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = rootView.findViewById(id);
      // Example: a layout that has both images and the title but lacks tv_step_2 passes four
      // checks and ends with "Missing required view with ID: tvStep2".
      if (tvStep2 == null) {
        missingId = "tvStep2";
        break missingId;
      }

      return new CastItemUsageBinding((ConstraintLayout) rootView, ivUsageConnect, ivUsageOption,
          title, tvStep1, tvStep2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
