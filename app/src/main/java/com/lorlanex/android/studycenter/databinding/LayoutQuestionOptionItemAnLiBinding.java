/*
 * Binds the LinearLayout-rooted layout_question_option_item_an_li layout. It exposes six children:
 * three LinearLayouts (childQuestionItemView, optionViewAnLi, rectifyShareView) and three
 * TextViews (displayListRectify, optionTitle, shareToFriend). Instances come only from bind,
 * reached directly or through either inflate overload, which inflate the layout unattached and
 * then optionally add it to the given parent. bind looks up all six ids in alphabetical order of
 * field name and either returns an instance with every field non-null or throws naming the first
 * id it failed to find.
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

import com.lorlanex.android.studycenter.R;

public final class LayoutQuestionOptionItemAnLiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childQuestionItemView;

  @NonNull
  public final TextView displayListRectify;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final LinearLayout optionViewAnLi;

  @NonNull
  public final LinearLayout rectifyShareView;

  @NonNull
  public final TextView shareToFriend;

  /**
   * Takes the root and six children in the order bind found them; every field is final and
   * assigned only here.
   */
  private LayoutQuestionOptionItemAnLiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childQuestionItemView, @NonNull TextView displayListRectify,
      @NonNull TextView optionTitle, @NonNull LinearLayout optionViewAnLi,
      @NonNull LinearLayout rectifyShareView, @NonNull TextView shareToFriend) {
    this.rootView = rootView;
    this.childQuestionItemView = childQuestionItemView;
    this.displayListRectify = displayListRectify;
    this.optionTitle = optionTitle;
    this.optionViewAnLi = optionViewAnLi;
    this.rectifyShareView = rectifyShareView;
    this.shareToFriend = shareToFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionOptionItemAnLiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. Root layout attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionOptionItemAnLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root, not the parent; the parent
    // only supplies LayoutParams. Setting attachToParent requires a non-null parent, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.layout_question_option_item_an_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionOptionItemAnLiBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      // Six sequential checks, each able to end the block. If optionTitle and shareToFriend are
      // both absent, the search stops at option_title and only "optionTitle" is reported; the
      // later ids are never searched.
      missingId = "childQuestionItemView";
      LinearLayout childQuestionItemView = rootView.findViewById(R.id.child_question_item_view);
      if (childQuestionItemView == null) {
        break missingId;
      }

      missingId = "displayListRectify";
      TextView displayListRectify = rootView.findViewById(R.id.display_list_rectify);
      if (displayListRectify == null) {
        break missingId;
      }

      missingId = "optionTitle";
      TextView optionTitle = rootView.findViewById(R.id.option_title);
      if (optionTitle == null) {
        break missingId;
      }

      missingId = "optionViewAnLi";
      LinearLayout optionViewAnLi = rootView.findViewById(R.id.option_view_an_li);
      if (optionViewAnLi == null) {
        break missingId;
      }

      missingId = "rectifyShareView";
      LinearLayout rectifyShareView = rootView.findViewById(R.id.rectify_share_view);
      if (rectifyShareView == null) {
        break missingId;
      }

      missingId = "shareToFriend";
      TextView shareToFriend = rootView.findViewById(R.id.share_to_friend);
      if (shareToFriend == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new LayoutQuestionOptionItemAnLiBinding((LinearLayout) rootView, childQuestionItemView,
          displayListRectify, optionTitle, optionViewAnLi, rectifyShareView, shareToFriend);
    }
    // The message carries the field name, not the resource name; a missing share_to_friend reports
    // "shareToFriend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
