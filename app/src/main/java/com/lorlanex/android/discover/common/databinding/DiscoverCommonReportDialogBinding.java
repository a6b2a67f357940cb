/*
 * Holds typed references to the report dialog's close icon, text input, list, submit button and
 * count label, all under a LinearLayout root. Callers either inflate the layout or bind an
 * existing view. bind fetches the five children by ID in a fixed order and throws on the first one
 * that is absent, so every built instance has all five set.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

/**
 * A view binding class for the layout {@code discover_common_report_dialog}.
 */
public final class DiscoverCommonReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * A RecyclerView, so it shows no items until a caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textCount;

  private DiscoverCommonReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull AppCompatEditText editText,
      @NonNull RecyclerView recycleView, @NonNull TextView submit, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.editText = editText;
    this.recycleView = recycleView;
    this.submit = submit;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCommonReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCommonReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the dialog root that bind expects; when
    // attachToParent is true, addView runs after inflation and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.discover_common_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCommonReportDialogBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // If only text_count is missing, the first four lookups succeed and the message ends in
    // textCount.
    missingId: {
      missingId = "closeIcon";
      ImageView closeIcon = rootView.findViewById(R.id.close_icon);
      if (closeIcon == null) {
        break missingId;
      }

      missingId = "editText";
      // Unlike the snake_case IDs around it, this resource ID is editText, so renaming it in the
      // layout means changing this reference as well.
      AppCompatEditText editText = rootView.findViewById(R.id.editText);
      if (editText == null) {
        break missingId;
      }

      missingId = "recycleView";
      RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "submit";
      TextView submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      missingId = "textCount";
      TextView textCount = rootView.findViewById(R.id.text_count);
      if (textCount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; throws ClassCastException if rootView is not
      // a LinearLayout.
      return new DiscoverCommonReportDialogBinding((LinearLayout) rootView, closeIcon, editText,
          recycleView, submit, textCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
