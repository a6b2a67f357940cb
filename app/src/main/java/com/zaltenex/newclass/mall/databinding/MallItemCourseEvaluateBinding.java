/*
 * Holds direct references to the root and eight child views of a course evaluation item so callers
 * can fill them without repeated lookups. Either inflate overload builds the tree from
 * R.layout.mall_item_course_evaluate and hands its root to bind. bind can also take a tree
 * inflated elsewhere; it finds each child by ID and passes all of them to the private constructor.
 * The fields are final and set once, and bind either returns a binding with every field non-null
 * or throws.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.widget.EvaluateStarsCountView;

public final class MallItemCourseEvaluateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it is given, so the layout's top-level
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCourseEvaluateContentView;

  @NonNull
  public final LinearLayout itemCourseEvaluateHeader;

  @NonNull
  public final ImageView itemCourseEvaluateHeaderView;

  @NonNull
  public final LinearLayout itemCourseEvaluateInfoLayout;

  @NonNull
  public final TextView itemCourseEvaluateReplyView;

  /**
   * A custom widget looked up with the same findViewById as the plain views, so the view carrying
   * this ID must be of this type or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EvaluateStarsCountView itemCourseEvaluateStarsView;

  @NonNull
  public final TextView itemCourseEvaluateTimeView;

  @NonNull
  public final TextView itemCourseEvaluateUserNameView;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found before it is stored.
   */
  private MallItemCourseEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCourseEvaluateContentView,
      @NonNull LinearLayout itemCourseEvaluateHeader,
      @NonNull ImageView itemCourseEvaluateHeaderView,
      @NonNull LinearLayout itemCourseEvaluateInfoLayout,
      @NonNull TextView itemCourseEvaluateReplyView,
      @NonNull EvaluateStarsCountView itemCourseEvaluateStarsView,
      @NonNull TextView itemCourseEvaluateTimeView,
      @NonNull TextView itemCourseEvaluateUserNameView) {
    this.rootView = rootView;
    this.itemCourseEvaluateContentView = itemCourseEvaluateContentView;
    this.itemCourseEvaluateHeader = itemCourseEvaluateHeader;
    this.itemCourseEvaluateHeaderView = itemCourseEvaluateHeaderView;
    this.itemCourseEvaluateInfoLayout = itemCourseEvaluateInfoLayout;
    this.itemCourseEvaluateReplyView = itemCourseEvaluateReplyView;
    this.itemCourseEvaluateStarsView = itemCourseEvaluateStarsView;
    this.itemCourseEvaluateTimeView = itemCourseEvaluateTimeView;
    this.itemCourseEvaluateUserNameView = itemCourseEvaluateUserNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout parameters
    // that suit parent, yet the call still returns the layout's own root rather than parent;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.mall_item_course_evaluate, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCourseEvaluateBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its field name.
    String missingId;
    // Each failed lookup sets missingId and breaks out of this block, which skips the return and
    // reaches the throw below; lookups run in field order, so only the first missing view is
    // named.
    missingId: {
      TextView itemCourseEvaluateContentView = rootView.findViewById(R.id.item_course_evaluate_content_view);
      if (itemCourseEvaluateContentView == null) {
        missingId = "itemCourseEvaluateContentView";
        break missingId;
      }

      LinearLayout itemCourseEvaluateHeader = rootView.findViewById(R.id.item_course_evaluate_header);
      if (itemCourseEvaluateHeader == null) {
        missingId = "itemCourseEvaluateHeader";
        break missingId;
      }

      ImageView itemCourseEvaluateHeaderView = rootView.findViewById(R.id.item_course_evaluate_header_view);
      if (itemCourseEvaluateHeaderView == null) {
        missingId = "itemCourseEvaluateHeaderView";
        break missingId;
      }

      LinearLayout itemCourseEvaluateInfoLayout = rootView.findViewById(R.id.item_course_evaluate_info_layout);
      if (itemCourseEvaluateInfoLayout == null) {
        missingId = "itemCourseEvaluateInfoLayout";
        break missingId;
      }

      TextView itemCourseEvaluateReplyView = rootView.findViewById(R.id.item_course_evaluate_reply_view);
      if (itemCourseEvaluateReplyView == null) {
        missingId = "itemCourseEvaluateReplyView";
        break missingId;
      }

      EvaluateStarsCountView itemCourseEvaluateStarsView = rootView.findViewById(R.id.item_course_evaluate_stars_view);
      if (itemCourseEvaluateStarsView == null) {
        missingId = "itemCourseEvaluateStarsView";
        break missingId;
      }

      TextView itemCourseEvaluateTimeView = rootView.findViewById(R.id.item_course_evaluate_time_view);
      if (itemCourseEvaluateTimeView == null) {
        missingId = "itemCourseEvaluateTimeView";
        break missingId;
      }

      TextView itemCourseEvaluateUserNameView = rootView.findViewById(R.id.item_course_evaluate_user_name_view);
      if (itemCourseEvaluateUserNameView == null) {
        missingId = "itemCourseEvaluateUserNameView";
        break missingId;
      }

      // Reached only when all eight lookups succeeded; if the root passed in is not a
      // LinearLayout, this cast throws a ClassCastException instead.
      return new MallItemCourseEvaluateBinding((LinearLayout) rootView, itemCourseEvaluateContentView,
          itemCourseEvaluateHeader, itemCourseEvaluateHeaderView, itemCourseEvaluateInfoLayout,
          itemCourseEvaluateReplyView, itemCourseEvaluateStarsView, itemCourseEvaluateTimeView,
          itemCourseEvaluateUserNameView);
    }
    // For example, a layout that has the four views checked earlier but lacks the reply view ends
    // here with the message "Missing required view with ID: itemCourseEvaluateReplyView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
