/*
 * Binds the cspro_home_living layout, a CardView root holding an image, a title, an enter button
 * rendered as a TextView, and one more TextView. inflate builds the tree and passes it to bind.
 * bind checks the four children in order and either returns a binding with all references set or
 * throws naming the first absent view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproHomeLivingBinding implements ViewBinding {
  /**
   * The CardView root itself; getRoot returns it, and it is not found by ID.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The button is declared as a TextView, so only TextView methods are available here without a
   * cast.
   */
  @NonNull
  public final TextView btnEnterLiving;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvLivingTitle;

  private CsproHomeLivingBinding(@NonNull CardView rootView, @NonNull TextView btnEnterLiving,
      @NonNull ImageView ivLiving, @NonNull TextView textView19, @NonNull TextView tvLivingTitle) {
    this.rootView = rootView;
    this.btnEnterLiving = btnEnterLiving;
    this.ivLiving = ivLiving;
    this.textView19 = textView19;
    this.tvLivingTitle = tvLivingTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the CardView root itself, which bind casts; attaching happens only
    // below, on request.
    View root = inflater.inflate(R.layout.cspro_home_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeLivingBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets any failed lookup jump straight to the throw with missingId naming it. For
    // example, if textView19 is missing, the block exits with "textView19" and tvLivingTitle is
    // never looked up.
    missingId: {
      missingId = "btnEnterLiving";
      TextView btnEnterLiving = rootView.findViewById(R.id.btn_enter_living);
      if (btnEnterLiving == null) {
        break missingId;
      }

      missingId = "ivLiving";
      ImageView ivLiving = rootView.findViewById(R.id.iv_living);
      if (ivLiving == null) {
        break missingId;
      }

      missingId = "textView19";
      TextView textView19 = rootView.findViewById(R.id.textView19);
      if (textView19 == null) {
        break missingId;
      }

      missingId = "tvLivingTitle";
      TextView tvLivingTitle = rootView.findViewById(R.id.tv_living_title);
      if (tvLivingTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView; any other view type throws
      // ClassCastException.
      return new CsproHomeLivingBinding((CardView) rootView, btnEnterLiving, ivLiving, textView19,
          tvLivingTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
