/*
 * Collects the eight child views of the discover_item_recommend_author layout behind final fields
 * on one object: a CheckBox, an ImageView, a CircleImageView, four TextViews and a plain View.
 * Inflation goes through inflate, which creates the hierarchy detached, adds it to the parent if
 * asked, and always finishes in bind. bind checks the eight IDs one by one in field declaration
 * order and throws on the first that is not found. An instance therefore either has every field
 * set or is never created.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class DiscoverItemRecommendAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRecommendAuthor;

  @NonNull
  public final ImageView iconV;

  @NonNull
  public final CircleImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvTeacherDynamicCount;

  @NonNull
  public final TextView tvTeacherFansCount;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherSubject;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; its lookup still fails
   * like the others when the ID is absent.
   */
  @NonNull
  public final View viewDivider1;

  /**
   * Only bind calls this constructor, passing the views in the exact order the parameters are
   * declared.
   */
  private DiscoverItemRecommendAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbRecommendAuthor, @NonNull ImageView iconV,
      @NonNull CircleImageView ivTeacherAvatar, @NonNull TextView tvTeacherDynamicCount,
      @NonNull TextView tvTeacherFansCount, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherSubject, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.cbRecommendAuthor = cbRecommendAuthor;
    this.iconV = iconV;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvTeacherDynamicCount = tvTeacherDynamicCount;
    this.tvTeacherFansCount = tvTeacherFansCount;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherSubject = tvTeacherSubject;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root can take layout parameters from it, but attaching
    // is left to addView below. With attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.discover_item_recommend_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemRecommendAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported.
    String missingId;
    // Eight lookups run in sequence. If, say, the fifth one, tv_teacher_fans_count, is missing,
    // four views have been found, missingId is "tvTeacherFansCount", and the throw below reports
    // that name.
    missingId: {
      missingId = "cbRecommendAuthor";
      CheckBox cbRecommendAuthor = rootView.findViewById(R.id.cb_recommend_author);
      if (cbRecommendAuthor == null) {
        break missingId;
      }

      missingId = "iconV";
      ImageView iconV = rootView.findViewById(R.id.icon_v);
      if (iconV == null) {
        break missingId;
      }

      missingId = "ivTeacherAvatar";
      CircleImageView ivTeacherAvatar = rootView.findViewById(R.id.iv_teacher_avatar);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      missingId = "tvTeacherDynamicCount";
      TextView tvTeacherDynamicCount = rootView.findViewById(R.id.tv_teacher_dynamic_count);
      if (tvTeacherDynamicCount == null) {
        break missingId;
      }

      missingId = "tvTeacherFansCount";
      TextView tvTeacherFansCount = rootView.findViewById(R.id.tv_teacher_fans_count);
      if (tvTeacherFansCount == null) {
        break missingId;
      }

      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        break missingId;
      }

      missingId = "tvTeacherSubject";
      TextView tvTeacherSubject = rootView.findViewById(R.id.tv_teacher_subject);
      if (tvTeacherSubject == null) {
        break missingId;
      }

      missingId = "viewDivider1";
      View viewDivider1 = rootView.findViewById(R.id.view_divider1);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned views; the cast requires the root to be
      // a ConstraintLayout.
      return new DiscoverItemRecommendAuthorBinding((ConstraintLayout) rootView, cbRecommendAuthor,
          iconV, ivTeacherAvatar, tvTeacherDynamicCount, tvTeacherFansCount, tvTeacherName,
          tvTeacherSubject, viewDivider1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
