/*
 * Binds the complaint text layout: a LinearLayout root with a delete icon, an editable complaint
 * field and a top text view. Callers obtain it through inflate, which builds the tree and
 * optionally attaches it, or through bind on a view tree that already contains these ids. On both
 * paths bind checks all three ids and only then builds the binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutComplaintTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFaqComplaintDelete;

  @NonNull
  public final EditText textComplaint;

  @NonNull
  public final TextView tvFaqComplaintTop;

  private LayoutComplaintTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFaqComplaintDelete, @NonNull EditText textComplaint,
      @NonNull TextView tvFaqComplaintTop) {
    this.rootView = rootView;
    this.ivFaqComplaintDelete = ivFaqComplaintDelete;
    this.textComplaint = textComplaint;
    this.tvFaqComplaintTop = tvFaqComplaintTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static LayoutComplaintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComplaintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_complaint_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComplaintTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      // The lookups run in the order of the fields, so a tree lacking both ivFaqComplaintDelete
      // and textComplaint is reported as missing ivFaqComplaintDelete.
      missingId = "ivFaqComplaintDelete";
      ImageView ivFaqComplaintDelete = rootView.findViewById(R.id.iv_faq_complaint_delete);
      if (ivFaqComplaintDelete == null) {
        break missingId;
      }

      missingId = "textComplaint";
      EditText textComplaint = rootView.findViewById(R.id.text_complaint);
      if (textComplaint == null) {
        break missingId;
      }

      missingId = "tvFaqComplaintTop";
      TextView tvFaqComplaintTop = rootView.findViewById(R.id.tv_faq_complaint_top);
      if (tvFaqComplaintTop == null) {
        break missingId;
      }

      return new LayoutComplaintTextBinding((LinearLayout) rootView, ivFaqComplaintDelete,
          textComplaint, tvFaqComplaintTop);
    }
    // Reached only through a break, so missingId always holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
