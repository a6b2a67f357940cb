/*
 * Binds the fragment_downloaded_lesson_list layout, whose root is a LinearLayout, to a ListView
 * and a LinearLayout bar. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, then call bind. bind finds the two children in order and builds
 * the binding, or throws a NullPointerException naming the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FragmentDownloadedLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout rlytBottomBar;

  private FragmentDownloadedLessonListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull LinearLayout rlytBottomBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.rlytBottomBar = rlytBottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView below, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_downloaded_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedLessonListBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // For example, if list_view exists but rlyt_bottom_bar does not, the break leaves missingId as
    // rlytBottomBar, and that name ends the thrown message.
    missingId: {
      missingId = "listView";
      ListView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      missingId = "rlytBottomBar";
      LinearLayout rlytBottomBar = rootView.findViewById(R.id.rlyt_bottom_bar);
      if (rlytBottomBar == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentDownloadedLessonListBinding((LinearLayout) rootView, listView,
          rlytBottomBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
