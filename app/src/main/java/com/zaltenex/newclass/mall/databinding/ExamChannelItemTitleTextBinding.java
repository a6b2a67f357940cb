/*
 * Binds the exam_channel_item_title_text layout, a ConstraintLayout root with the text_title and
 * tv_live_more text views. Both inflate overloads end in bind, which resolves the two IDs in order
 * and constructs the binding only when both exist.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ExamChannelItemTitleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvLiveMore;

  private ExamChannelItemTitleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle, @NonNull TextView tvLiveMore) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.tvLiveMore = tvLiveMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so parent only shapes layout parameters
    // unless attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.exam_channel_item_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelItemTitleTextBinding bind(@NonNull View rootView) {
    // If both IDs are missing, the exception names only textTitle, because that check runs and
    // throws first.
    TextView textTitle = rootView.findViewById(R.id.text_title);
    if (textTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textTitle"));
    }

    TextView tvLiveMore = rootView.findViewById(R.id.tv_live_more);
    if (tvLiveMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvLiveMore"));
    }

    // rootView must be a ConstraintLayout for this cast to pass.
    return new ExamChannelItemTitleTextBinding((ConstraintLayout) rootView, textTitle, tvLiveMore);
  }
}
