/*
 * Holds direct references to the views of the book reading screen's layout so callers can reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or by calling bind on a view that is already inflated. bind resolves
 * every field by id and then either builds the holder, whose fields are all final, or throws
 * naming the first view it cannot find. getRoot returns the outermost view, not the child held in
 * the public rootView field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.LinePointView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityBookReadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout fontChangeLayout;

  @NonNull
  public final LinePointView linePointView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  private ActivityBookReadingBinding(@NonNull FrameLayout rootView_,
      @NonNull FrameLayout content, @NonNull LinearLayout fontChangeLayout,
      @NonNull LinePointView linePointView, @NonNull FrameLayout rootView,
      @NonNull TitleBar titleBar, @NonNull LinearLayout titleLayout) {
    this.rootView_ = rootView_;
    this.content = content;
    this.fontChangeLayout = fontChangeLayout;
    this.linePointView = linePointView;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, but the view is inflated detached
    // every time; attaching is done below so bind sees the same view either way. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_book_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadingBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.font_change_layout;
      LinearLayout fontChangeLayout = rootView.findViewById(id);
      if (fontChangeLayout == null) {
        missingId = "fontChangeLayout";
        break missingId;
      }

      id = R.id.line_point_view;
      LinePointView linePointView = rootView.findViewById(id);
      if (linePointView == null) {
        missingId = "linePointView";
        break missingId;
      }

      id = R.id.root_view;
      // The local named rootView_ holds the child with id root_view and goes into the public
      // rootView field, while the bound view itself is cast and stored as the private root.
      FrameLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        missingId = "rootView";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break missingId;
      }

      return new ActivityBookReadingBinding((FrameLayout) rootView, content, fontChangeLayout,
          linePointView, rootView_, titleBar, titleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
