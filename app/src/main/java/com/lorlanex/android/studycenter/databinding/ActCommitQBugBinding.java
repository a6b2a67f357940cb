/*
 * Binds the act_commit_q_bug layout, made of a text input, a character-count label, a grid of
 * options, a submit view and a title bar, to typed fields under a LinearLayout root. inflate
 * builds the view tree and passes it to bind, which looks up the five children in order. bind
 * returns a holder only when every lookup succeeds; otherwise it throws before any holder exists.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.studycenter.homework.widget.SuperGridView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActCommitQBugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editCountTv;

  @NonNull
  public final AppCompatEditText edtvInputBugMsg;

  @NonNull
  public final SuperGridView gvBugOptions;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private ActCommitQBugBinding(@NonNull LinearLayout rootView, @NonNull TextView editCountTv,
      @NonNull AppCompatEditText edtvInputBugMsg, @NonNull SuperGridView gvBugOptions,
      @NonNull TextView submitView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editCountTv = editCountTv;
    this.edtvInputBugMsg = edtvInputBugMsg;
    this.gvBugOptions = gvBugOptions;
    this.submitView = submitView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommitQBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommitQBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; when it is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.act_commit_q_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommitQBugBinding bind(@NonNull View rootView) {
    String missingId;
    // The name of the current lookup is stored before each findViewById, so a break carries the
    // first absent field's name out to the exception.
    missingId: {
      missingId = "editCountTv";
      TextView editCountTv = rootView.findViewById(R.id.edit_count_tv);
      if (editCountTv == null) {
        break missingId;
      }

      missingId = "edtvInputBugMsg";
      AppCompatEditText edtvInputBugMsg = rootView.findViewById(R.id.edtv_input_bug_msg);
      if (edtvInputBugMsg == null) {
        break missingId;
      }

      missingId = "gvBugOptions";
      SuperGridView gvBugOptions = rootView.findViewById(R.id.gv_bug_options);
      if (gvBugOptions == null) {
        break missingId;
      }

      missingId = "submitView";
      TextView submitView = rootView.findViewById(R.id.submit_view);
      if (submitView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all five children were found; the root is cast to LinearLayout and
      // fails with a ClassCastException if it is another type.
      return new ActCommitQBugBinding((LinearLayout) rootView, editCountTv, edtvInputBugMsg,
          gvBugOptions, submitView, titleBar);
    }
    // Thrown with the Java field name, such as "gvBugOptions", after the first failed lookup;
    // later ids are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
