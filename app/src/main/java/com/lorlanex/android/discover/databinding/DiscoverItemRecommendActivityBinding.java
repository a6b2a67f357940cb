/*
 * Gives typed access to the four child views of the discover_item_recommend_activity layout: two
 * ImageViews and two TextViews under a ConstraintLayout root. The inflate overloads build the
 * hierarchy and delegate to bind. bind resolves the children in field order and constructs the
 * binding only when all four exist. Because bind can also wrap an existing root, the same class
 * serves both newly inflated views and views that were inflated elsewhere.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverItemRecommendActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bannerSign;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  private DiscoverItemRecommendActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ImageView bannerSign, @NonNull TextView textDate,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerSign = bannerSign;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemRecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the null parent never
    // reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_recommend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemRecommendActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported.
    String missingId;
    // findViewById searches rootView and its descendants. The first absent ID ends the block and
    // later lookups are not attempted, so when both text_date and text_title are missing the error
    // names only textDate.
    missingId: {
      missingId = "bannerImage";
      ImageView bannerImage = rootView.findViewById(R.id.banner_image);
      if (bannerImage == null) {
        break missingId;
      }

      missingId = "bannerSign";
      ImageView bannerSign = rootView.findViewById(R.id.banner_sign);
      if (bannerSign == null) {
        break missingId;
      }

      missingId = "textDate";
      TextView textDate = rootView.findViewById(R.id.text_date);
      if (textDate == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to hold.
      return new DiscoverItemRecommendActivityBinding((ConstraintLayout) rootView, bannerImage,
          bannerSign, textDate, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
