/*
 * Gives typed access to the views of the item_recent_live layout. inflate creates the tree from
 * that layout and hands the root to bind. bind looks up eleven child views by ID in a set order
 * and passes them to the private constructor, which stores them once in final fields. If any view
 * is absent, bind throws a NullPointerException carrying that view's field name instead of
 * returning a partly filled binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemRecentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomTimeLine;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final View topTimeLine;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCourse;

  /**
   * Typed as AppCompatTextView, not plain TextView, so the view under tv_date must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvSecondCategory;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that bind is the only way in; every argument has already passed its null check
   * there.
   */
  private ItemRecentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomTimeLine, @NonNull ImageView indicator,
      @NonNull ConstraintLayout infoContainer, @NonNull View topTimeLine,
      @NonNull TextView tvCategory, @NonNull TextView tvCourse, @NonNull AppCompatTextView tvDate,
      @NonNull TextView tvGoods, @NonNull TextView tvLiveStatus, @NonNull TextView tvSecondCategory,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomTimeLine = bottomTimeLine;
    this.indicator = indicator;
    this.infoContainer = infoContainer;
    this.topTimeLine = topTimeLine;
    this.tvCategory = tvCategory;
    this.tvCourse = tvCourse;
    this.tvDate = tvDate;
    this.tvGoods = tvGoods;
    this.tvLiveStatus = tvLiveStatus;
    this.tvSecondCategory = tvSecondCategory;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attach; the root then gets no parent-derived layout params.
   */
  @NonNull
  public static ItemRecentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when attaching is asked for, then adds the root by
   * hand. bind therefore always receives the inflated root itself, and a null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static ItemRecentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by its local variable, so the layout's view classes must match these
   * types, and the root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ItemRecentLiveBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_time_line;
      View bottomTimeLine = rootView.findViewById(id);
      if (bottomTimeLine == null) {
        missingId = "bottomTimeLine";
        break missingId;
      }

      // The first lookup to return null ends the block, so a later missing view goes unreported
      // until the earlier ones exist.
      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        missingId = "indicator";
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        missingId = "infoContainer";
        break missingId;
      }

      id = R.id.top_time_line;
      View topTimeLine = rootView.findViewById(id);
      if (topTimeLine == null) {
        missingId = "topTimeLine";
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        missingId = "tvCategory";
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        missingId = "tvCourse";
        break missingId;
      }

      // The typed findViewById casts to AppCompatTextView here, so a view of another class under
      // this ID fails at this assignment, not at the constructor.
      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        missingId = "tvDate";
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = rootView.findViewById(id);
      if (tvGoods == null) {
        missingId = "tvGoods";
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        missingId = "tvLiveStatus";
        break missingId;
      }

      id = R.id.tv_second_category;
      TextView tvSecondCategory = rootView.findViewById(id);
      if (tvSecondCategory == null) {
        missingId = "tvSecondCategory";
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast then fixes getRoot's return type
      // as ConstraintLayout.
      return new ItemRecentLiveBinding((ConstraintLayout) rootView, bottomTimeLine, indicator,
          infoContainer, topTimeLine, tvCategory, tvCourse, tvDate, tvGoods, tvLiveStatus,
          tvSecondCategory, tvTime);
    }
    // The message joins the fixed prefix with the field name, for example "Missing required view
    // with ID: tvLiveStatus" when tv_live_status is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
