/*
 * Gives typed access to the five views of the common dialog layout: the title, the message, the
 * frame for a custom view, and the two text views that act as buttons. Both inflate forms inflate
 * the layout and hand its root to bind. bind finds every view by id, refuses a layout missing any
 * of them, and keeps the LinearLayout root for getRoot.
 */
package com.lorlanex.android.platform.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widget.R;

/** Views of platform_dialog_common_v2: title, message (or a custom view in its place) and two buttons. */
public final class PlatformDialogCommonV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final FrameLayout flCustomView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private PlatformDialogCommonV2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvMessage, @NonNull FrameLayout flCustomView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.flCustomView = flCustomView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogCommonV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-derived layout params; a Dialog's
    // setContentView supplies them when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDialogCommonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root's layout_ attributes resolve; the root is attached separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.platform_dialog_common_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogCommonV2Binding bind(@NonNull View rootView) {
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    TextView tvMessage = rootView.findViewById(R.id.tv_message);
    FrameLayout flCustomView = rootView.findViewById(R.id.fl_custom_view);
    TextView tvLeft = rootView.findViewById(R.id.tv_left);
    TextView tvRight = rootView.findViewById(R.id.tv_right);
    // Each of the five views must exist, so a layout without one of these ids throws instead of
    // yielding a binding with a null field.
    if (tvTitle == null || tvMessage == null || flCustomView == null || tvLeft == null || tvRight == null) {
      throw new NullPointerException("Missing required view in platform_dialog_common_v2");
    }
    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new PlatformDialogCommonV2Binding((LinearLayout) rootView, tvTitle, tvMessage, flCustomView, tvLeft, tvRight);
  }
}
