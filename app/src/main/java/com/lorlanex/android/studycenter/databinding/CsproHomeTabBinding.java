/*
 * Binds the cspro_home_tab layout, an ImageView, a TextView and an indicator View, directly into a
 * caller-supplied parent. inflate adds the views to the parent, then bind searches that parent, so
 * getRoot() returns the caller's container. A missing child stops bind with an exception that
 * names the field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproHomeTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMakeUpTips;

  @NonNull
  public final TextView text1;

  @NonNull
  public final View vIndicator;

  private CsproHomeTabBinding(@NonNull View rootView, @NonNull ImageView ivMakeUpTips,
      @NonNull TextView text1, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.ivMakeUpTips = ivMakeUpTips;
    this.text1 = text1;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first, because the views need a container to join and bind needs a
    // root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, making parent the root of
    // this binding.
    inflater.inflate(R.layout.cspro_home_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static CsproHomeTabBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "ivMakeUpTips";
      ImageView ivMakeUpTips = rootView.findViewById(R.id.iv_make_up_tips);
      if (ivMakeUpTips == null) {
        break missingId;
      }

      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "vIndicator";
      // The indicator is looked up as a plain View, so any view class with this id is accepted.
      View vIndicator = rootView.findViewById(R.id.v_indicator);
      if (vIndicator == null) {
        break missingId;
      }

      return new CsproHomeTabBinding(rootView, ivMakeUpTips, text1, vIndicator);
    }
    // Only the first missing view is named. Without iv_make_up_tips the message ends in
    // "ivMakeUpTips", and text1 and vIndicator are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
