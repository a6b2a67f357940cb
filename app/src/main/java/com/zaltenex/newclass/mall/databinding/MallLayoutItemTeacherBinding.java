/*
 * Binds the mall_layout_item_teacher layout, rooted in a LinearLayout, to a CircleImageView and a
 * TextView. inflate inflates the layout and hands the root to bind. bind finds imageTeacher, then
 * textTeacherName, and passes both with the root to the private constructor, or throws
 * NullPointerException naming the first one it could not find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class MallLayoutItemTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageTeacher;

  @NonNull
  public final TextView textTeacherName;

  private MallLayoutItemTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageTeacher, @NonNull TextView textTeacherName) {
    this.rootView = rootView;
    this.imageTeacher = imageTeacher;
    this.textTeacherName = textTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_layout_item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutItemTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "imageTeacher";
      CircleImageView imageTeacher = (CircleImageView) rootView.findViewById(R.id.image_teacher);
      if (imageTeacher == null) {
        break missingId;
      }

      // Looked up only after imageTeacher was found, so when both are missing the message names
      // imageTeacher.
      missingId = "textTeacherName";
      TextView textTeacherName = (TextView) rootView.findViewById(R.id.text_teacher_name);
      if (textTeacherName == null) {
        break missingId;
      }

      return new MallLayoutItemTeacherBinding((LinearLayout) rootView, imageTeacher,
          textTeacherName);
    }
    // The message names the field, for example "Missing required view with ID: textTeacherName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
