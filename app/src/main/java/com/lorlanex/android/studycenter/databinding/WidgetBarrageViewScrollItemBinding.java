/*
 * Binds a layout whose root is a ConstraintLayout holding two text views. Callers either inflate a
 * fresh root, optionally adding it to a parent, or hand bind a root that is already inflated. Both
 * paths end in bind, which checks both IDs in order and then casts the root.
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

public final class WidgetBarrageViewScrollItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBarrageContentMsg;

  @NonNull
  public final TextView tvOwnBarrageContentMsg;

  private WidgetBarrageViewScrollItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBarrageContentMsg, @NonNull TextView tvOwnBarrageContentMsg) {
    this.rootView = rootView;
    this.tvBarrageContentMsg = tvBarrageContentMsg;
    this.tvOwnBarrageContentMsg = tvOwnBarrageContentMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBarrageViewScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBarrageViewScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes resolve against it. Attachment is left
    // to addView below, never to the inflater.
    View root = inflater.inflate(R.layout.widget_barrage_view_scroll_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBarrageViewScrollItemBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view before leaving the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_barrage_content_msg;
      TextView tvBarrageContentMsg = rootView.findViewById(id);
      if (tvBarrageContentMsg == null) {
        missingId = "tvBarrageContentMsg";
        break missingId;
      }

      id = R.id.tv_own_barrage_content_msg;
      TextView tvOwnBarrageContentMsg = rootView.findViewById(id);
      if (tvOwnBarrageContentMsg == null) {
        missingId = "tvOwnBarrageContentMsg";
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, for
      // example when bind is handed a container rather than the inflated root.
      return new WidgetBarrageViewScrollItemBinding((ConstraintLayout) rootView,
          tvBarrageContentMsg, tvOwnBarrageContentMsg);
    }
    // missingId is always set when control gets here, because only a break leaves the block
    // without returning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
