/*
 * Binds the two child views of R.layout.cspro_include_home_living_room, a LinearLayout container
 * and a title TextView, to final fields alongside the CardView root. Inflation follows one path:
 * inflate, optionally add to the parent, then bind, which throws if either child is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproIncludeHomeLivingRoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout livingRoomContainer;

  @NonNull
  public final TextView tvTitleLivingRoom;

  private CsproIncludeHomeLivingRoomBinding(@NonNull CardView rootView,
      @NonNull LinearLayout livingRoomContainer, @NonNull TextView tvTitleLivingRoom) {
    this.rootView = rootView;
    this.livingRoomContainer = livingRoomContainer;
    this.tvTitleLivingRoom = tvTitleLivingRoom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeHomeLivingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeHomeLivingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the CardView from the layout
    // and can be cast in bind.
    View root = inflater.inflate(R.layout.cspro_include_home_living_room, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeHomeLivingRoomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.living_room_container;
      LinearLayout livingRoomContainer = rootView.findViewById(id);
      if (livingRoomContainer == null) {
        missingId = "livingRoomContainer";
        break missingId;
      }

      id = R.id.tv_title_living_room;
      TextView tvTitleLivingRoom = rootView.findViewById(id);
      if (tvTitleLivingRoom == null) {
        missingId = "tvTitleLivingRoom";
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new CsproIncludeHomeLivingRoomBinding((CardView) rootView, livingRoomContainer,
          tvTitleLivingRoom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
