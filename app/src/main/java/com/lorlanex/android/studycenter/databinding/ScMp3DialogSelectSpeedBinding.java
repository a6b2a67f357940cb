/*
 * Wraps the speed selection dialog layout: five speed TextViews, six divider views, a confirm text
 * and a tips text, all found by ID. inflate creates the layout and passes its root to bind, while
 * bind alone can wrap a tree built elsewhere. bind checks the thirteen children one by one in
 * declaration order and throws on the first missing one. A returned instance therefore never holds
 * a null field, and its references stay fixed because every field is final.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScMp3DialogSelectSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMp3Speed1;

  @NonNull
  public final TextView tvMp3Speed2;

  @NonNull
  public final TextView tvMp3Speed3;

  @NonNull
  public final TextView tvMp3Speed4;

  @NonNull
  public final TextView tvMp3Speed5;

  /**
   * The six line fields are typed as plain View, so any widget carrying these IDs satisfies bind
   * without a cast; callers get only the View API for them.
   */
  @NonNull
  public final View tvMp3SpeedLine;

  @NonNull
  public final View tvMp3SpeedLine1;

  @NonNull
  public final View tvMp3SpeedLine2;

  @NonNull
  public final View tvMp3SpeedLine3;

  @NonNull
  public final View tvMp3SpeedLine4;

  @NonNull
  public final View tvMp3SpeedLineEnd;

  @NonNull
  public final TextView tvMp3Sure;

  @NonNull
  public final TextView tvTips;

  private ScMp3DialogSelectSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMp3Speed1, @NonNull TextView tvMp3Speed2, @NonNull TextView tvMp3Speed3,
      @NonNull TextView tvMp3Speed4, @NonNull TextView tvMp3Speed5, @NonNull View tvMp3SpeedLine,
      @NonNull View tvMp3SpeedLine1, @NonNull View tvMp3SpeedLine2, @NonNull View tvMp3SpeedLine3,
      @NonNull View tvMp3SpeedLine4, @NonNull View tvMp3SpeedLineEnd, @NonNull TextView tvMp3Sure,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvMp3Speed1 = tvMp3Speed1;
    this.tvMp3Speed2 = tvMp3Speed2;
    this.tvMp3Speed3 = tvMp3Speed3;
    this.tvMp3Speed4 = tvMp3Speed4;
    this.tvMp3Speed5 = tvMp3Speed5;
    this.tvMp3SpeedLine = tvMp3SpeedLine;
    this.tvMp3SpeedLine1 = tvMp3SpeedLine1;
    this.tvMp3SpeedLine2 = tvMp3SpeedLine2;
    this.tvMp3SpeedLine3 = tvMp3SpeedLine3;
    this.tvMp3SpeedLine4 = tvMp3SpeedLine4;
    this.tvMp3SpeedLineEnd = tvMp3SpeedLineEnd;
    this.tvMp3Sure = tvMp3Sure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMp3DialogSelectSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The root receives no layout params from a parent and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMp3DialogSelectSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so the inflater returns the layout's own root rather
    // than parent. Attaching happens separately through addView. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sc_mp3_dialog_select_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMp3DialogSelectSpeedBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records a field name in missingId before searching, and a null result breaks out
    // of this block with that name kept. For example, if tv_mp3_speed_3 were absent, speeds 1 and
    // 2 would be found, the break would occur with missingId equal to "tvMp3Speed3", and the ten
    // later lookups would be skipped.
    missingId: {
      missingId = "tvMp3Speed1";
      // The casts to TextView throw ClassCastException if a view with the ID exists but is not a
      // TextView; only a null result produces the missing-view message.
      TextView tvMp3Speed1 = (TextView) rootView.findViewById(R.id.tv_mp3_speed_1);
      if (tvMp3Speed1 == null) {
        break missingId;
      }

      missingId = "tvMp3Speed2";
      TextView tvMp3Speed2 = (TextView) rootView.findViewById(R.id.tv_mp3_speed_2);
      if (tvMp3Speed2 == null) {
        break missingId;
      }

      missingId = "tvMp3Speed3";
      TextView tvMp3Speed3 = (TextView) rootView.findViewById(R.id.tv_mp3_speed_3);
      if (tvMp3Speed3 == null) {
        break missingId;
      }

      missingId = "tvMp3Speed4";
      TextView tvMp3Speed4 = (TextView) rootView.findViewById(R.id.tv_mp3_speed_4);
      if (tvMp3Speed4 == null) {
        break missingId;
      }

      missingId = "tvMp3Speed5";
      TextView tvMp3Speed5 = (TextView) rootView.findViewById(R.id.tv_mp3_speed_5);
      if (tvMp3Speed5 == null) {
        break missingId;
      }

      missingId = "tvMp3SpeedLine";
      View tvMp3SpeedLine = rootView.findViewById(R.id.tv_mp3_speed_line);
      if (tvMp3SpeedLine == null) {
        break missingId;
      }

      missingId = "tvMp3SpeedLine1";
      View tvMp3SpeedLine1 = rootView.findViewById(R.id.tv_mp3_speed_line_1);
      if (tvMp3SpeedLine1 == null) {
        break missingId;
      }

      missingId = "tvMp3SpeedLine2";
      View tvMp3SpeedLine2 = rootView.findViewById(R.id.tv_mp3_speed_line_2);
      if (tvMp3SpeedLine2 == null) {
        break missingId;
      }

      missingId = "tvMp3SpeedLine3";
      View tvMp3SpeedLine3 = rootView.findViewById(R.id.tv_mp3_speed_line_3);
      if (tvMp3SpeedLine3 == null) {
        break missingId;
      }

      missingId = "tvMp3SpeedLine4";
      View tvMp3SpeedLine4 = rootView.findViewById(R.id.tv_mp3_speed_line_4);
      if (tvMp3SpeedLine4 == null) {
        break missingId;
      }

      missingId = "tvMp3SpeedLineEnd";
      View tvMp3SpeedLineEnd = rootView.findViewById(R.id.tv_mp3_speed_line_end);
      if (tvMp3SpeedLineEnd == null) {
        break missingId;
      }

      missingId = "tvMp3Sure";
      TextView tvMp3Sure = (TextView) rootView.findViewById(R.id.tv_mp3_sure);
      if (tvMp3Sure == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or a subclass, otherwise this cast fails with a
      // ClassCastException after all thirteen children were found.
      return new ScMp3DialogSelectSpeedBinding((ConstraintLayout) rootView, tvMp3Speed1,
          tvMp3Speed2, tvMp3Speed3, tvMp3Speed4, tvMp3Speed5, tvMp3SpeedLine, tvMp3SpeedLine1,
          tvMp3SpeedLine2, tvMp3SpeedLine3, tvMp3SpeedLine4, tvMp3SpeedLineEnd, tvMp3Sure, tvTips);
    }
    // Reachable only through a break, so missingId always names the first required view that
    // findViewById returned null for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
