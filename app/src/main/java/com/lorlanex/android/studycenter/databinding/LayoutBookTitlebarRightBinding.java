/*
 * Binds the right-hand title bar layout, a LinearLayout with two text views, so callers get both
 * text views without searching by id. inflate creates the tree, attaches it to a parent only on
 * request, and passes the root to bind, which checks bookContent before fontSize.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutBookTitlebarRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookContent;

  @NonNull
  public final TextView fontSize;

  private LayoutBookTitlebarRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookContent, @NonNull TextView fontSize) {
    this.rootView = rootView;
    this.bookContent = bookContent;
    this.fontSize = fontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookTitlebarRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout parameters,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookTitlebarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_book_titlebar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookTitlebarRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "bookContent";
      TextView bookContent = rootView.findViewById(R.id.book_content);
      if (bookContent == null) {
        break missingId;
      }

      missingId = "fontSize";
      TextView fontSize = rootView.findViewById(R.id.font_size);
      if (fontSize == null) {
        break missingId;
      }

      return new LayoutBookTitlebarRightBinding((LinearLayout) rootView, bookContent, fontSize);
    }
    // Example: if book_content is found but font_size is not, the block is left at the second
    // check and the message ends with fontSize.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
