/*
 * Gives typed access to the four TextViews of the question-collection card, held in final fields
 * next to its CardView root. The inflate overloads build
 * R.layout.cspro_include_home_question_collection and pass the root to bind. bind resolves the
 * four views in order and either returns a complete binding or throws, naming the first absent
 * view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproIncludeHomeQuestionCollectionBinding implements ViewBinding {
  /**
   * Kept private and final and exposed only through getRoot, so callers cannot swap the root the
   * binding was built from.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvQuestionAll;

  @NonNull
  public final TextView tvQuestionFavorite;

  @NonNull
  public final TextView tvQuestionWrong;

  @NonNull
  public final TextView tvTitleQuestionCollection;

  private CsproIncludeHomeQuestionCollectionBinding(@NonNull CardView rootView,
      @NonNull TextView tvQuestionAll, @NonNull TextView tvQuestionFavorite,
      @NonNull TextView tvQuestionWrong, @NonNull TextView tvTitleQuestionCollection) {
    this.rootView = rootView;
    this.tvQuestionAll = tvQuestionAll;
    this.tvQuestionFavorite = tvQuestionFavorite;
    this.tvQuestionWrong = tvQuestionWrong;
    this.tvTitleQuestionCollection = tvTitleQuestionCollection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeHomeQuestionCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the card detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeHomeQuestionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the returned view is the card root rather than the parent.
    View root = inflater.inflate(R.layout.cspro_include_home_question_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeHomeQuestionCollectionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_question_all;
      TextView tvQuestionAll = rootView.findViewById(id);
      if (tvQuestionAll == null) {
        missingId = "tvQuestionAll";
        break missingId;
      }

      id = R.id.tv_question_favorite;
      TextView tvQuestionFavorite = rootView.findViewById(id);
      if (tvQuestionFavorite == null) {
        missingId = "tvQuestionFavorite";
        break missingId;
      }

      id = R.id.tv_question_wrong;
      TextView tvQuestionWrong = rootView.findViewById(id);
      if (tvQuestionWrong == null) {
        missingId = "tvQuestionWrong";
        break missingId;
      }

      id = R.id.tv_title_question_collection;
      TextView tvTitleQuestionCollection = rootView.findViewById(id);
      if (tvTitleQuestionCollection == null) {
        missingId = "tvTitleQuestionCollection";
        break missingId;
      }

      // The root cast to CardView may throw ClassCastException even after all four views were
      // found.
      return new CsproIncludeHomeQuestionCollectionBinding((CardView) rootView, tvQuestionAll,
          tvQuestionFavorite, tvQuestionWrong, tvTitleQuestionCollection);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
