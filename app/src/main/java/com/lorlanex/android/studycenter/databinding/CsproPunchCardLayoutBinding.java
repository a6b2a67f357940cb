/*
 * Binds a layout whose root is a CSProVideoPunchCardView and also exposes a view of that type
 * found by ID. With a single child to check, bind throws a NullPointerException naming it when it
 * is absent and otherwise builds the binding, without a labeled block.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.privateclass.CSProVideoPunchCardView;
import com.lorlanex.android.studycenter.R;

public final class CsproPunchCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CSProVideoPunchCardView rootView;

  @NonNull
  public final CSProVideoPunchCardView csproVideoPunchCard;

  private CsproPunchCardLayoutBinding(@NonNull CSProVideoPunchCardView rootView,
      @NonNull CSProVideoPunchCardView csproVideoPunchCard) {
    this.rootView = rootView;
    this.csproVideoPunchCard = csproVideoPunchCard;
  }

  @Override
  @NonNull
  public CSProVideoPunchCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproPunchCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproPunchCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_punch_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproPunchCardLayoutBinding bind(@NonNull View rootView) {
    // findViewById also tests the view it is called on, so this can return rootView itself if the
    // root carries this ID; both fields would then refer to the same view.
    CSProVideoPunchCardView csproVideoPunchCard = rootView.findViewById(R.id.cspro_video_punch_card);
    if (csproVideoPunchCard == null) {
      String missingId = "csproVideoPunchCard";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      // The cast requires the root of the bound tree to be a CSProVideoPunchCardView.
      return new CsproPunchCardLayoutBinding((CSProVideoPunchCardView) rootView, csproVideoPunchCard);
    }
  }
}
