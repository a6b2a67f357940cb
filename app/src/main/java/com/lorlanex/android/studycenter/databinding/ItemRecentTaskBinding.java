/*
 * Gives typed access to the five child views of the item_recent_task layout. The inflate overloads
 * create the view tree and call bind on the root. bind looks up each view by ID in order and
 * builds the binding only if all are found. Otherwise it throws a NullPointerException naming the
 * first missing field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemRecentTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final TextView classTime;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind creates instances, so every field below is non-null and fixed for the binding's
   * life.
   */
  private ItemRecentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStatus,
      @NonNull TextView classTime, @NonNull ConstraintLayout container,
      @NonNull TextView courseName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.classTime = classTime;
    this.container = container;
    this.courseName = courseName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params, and attaching is done separately with addView. A null
   * parent is fine only while attachToParent is false.
   */
  @NonNull
  public static ItemRecentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast in the return, and each ID must resolve to a
   * view of its local's type.
   */
  @NonNull
  public static ItemRecentTaskBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_status;
      Button btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        missingId = "btnStatus";
        break missingId;
      }

      id = R.id.class_time;
      TextView classTime = rootView.findViewById(id);
      if (classTime == null) {
        missingId = "classTime";
        break missingId;
      }

      // findViewById checks the root itself first, so if the root carries the container ID this
      // field equals rootView.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        missingId = "courseName";
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        missingId = "tvStatus";
        break missingId;
      }

      return new ItemRecentTaskBinding((ConstraintLayout) rootView, btnStatus, classTime, container,
          courseName, tvStatus);
    }
    // Only a break reaches this line. With btn_status missing, the message reads "Missing required
    // view with ID: btnStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
