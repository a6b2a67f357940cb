/*
 * Wraps the comment input dialog layout: a ConstraintLayout root holding an edit field, a send
 * text and a top line view. inflate builds the view tree, optionally attaches it, and hands it to
 * bind. bind resolves each id under the root and returns the binding, or throws naming the first
 * id that is absent. The fields are final and set once, so a binding always refers to the same
 * views.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutBarrageInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final TextView textSendComment;

  @NonNull
  public final View vInputTopLine;

  private LayoutBarrageInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editComment, @NonNull TextView textSendComment,
      @NonNull View vInputTopLine) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.textSendComment = textSendComment;
    this.vInputTopLine = vInputTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarrageInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarrageInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching is
    // done by hand below, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_barrage_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarrageInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "editComment";
      EditText editComment = rootView.findViewById(R.id.edit_comment);
      if (editComment == null) {
        break missingId;
      }

      missingId = "textSendComment";
      TextView textSendComment = rootView.findViewById(R.id.text_send_comment);
      if (textSendComment == null) {
        break missingId;
      }

      missingId = "vInputTopLine";
      View vInputTopLine = rootView.findViewById(R.id.v_input_top_line);
      if (vInputTopLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with a ClassCastException rather than the missing-id message.
      return new LayoutBarrageInputDialogBinding((ConstraintLayout) rootView, editComment,
          textSendComment, vInputTopLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
