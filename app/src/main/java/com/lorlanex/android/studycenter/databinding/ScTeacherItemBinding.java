/*
 * Binds the teacher item layout, a LinearLayout root holding a CircleImageView and a TextView, to
 * typed fields. The inflate overloads load the layout and hand it to bind, which looks up both
 * children and throws before construction if either is absent.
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

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

public final class ScTeacherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView nameView;

  private ScTeacherItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView. Passing a parent with false
    // gives the row layout params from that parent but leaves it detached.
    View root = inflater.inflate(R.layout.sc_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScTeacherItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // that is not a CircleImageView throws ClassCastException and never reaches the null check.
      CircleImageView avatarView = rootView.findViewById(R.id.avatar_view);
      if (avatarView == null) {
        missingId = "avatarView";
        break missingId;
      }

      TextView nameView = rootView.findViewById(R.id.name_view);
      if (nameView == null) {
        missingId = "nameView";
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new ScTeacherItemBinding((LinearLayout) rootView, avatarView, nameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
