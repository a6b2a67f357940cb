/*
 * Resolves the five child views of the FAQ article item layout into public final fields. Callers
 * either let inflate add the layout into an existing parent, which then serves as the root, or
 * call bind on a view tree that already holds the layout. Both paths end in bind, which builds an
 * instance only if every id is found.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.ShortArticlePictureView;
import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class DiscoverItemArticleViewFaqBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CanvasClipTextView answerContentView;

  @NonNull
  public final ShortArticlePictureView pictureView;

  @NonNull
  public final TextView questionContentView;

  @NonNull
  public final TextView showTotalView;

  @NonNull
  public final TextView titleView;

  private DiscoverItemArticleViewFaqBinding(@NonNull View rootView,
      @NonNull CanvasClipTextView answerContentView,
      @NonNull ShortArticlePictureView pictureView, @NonNull TextView questionContentView,
      @NonNull TextView showTotalView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.answerContentView = answerContentView;
    this.pictureView = pictureView;
    this.questionContentView = questionContentView;
    this.showTotalView = showTotalView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleViewFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated @NonNull, because that annotation is not
    // enforced at runtime; a null parent fails here with the message "parent" rather than inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so getRoot later returns parent itself and not a separate layout root.
    inflater.inflate(R.layout.discover_item_article_view_faq, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleViewFaqBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw. Lookups run in field
    // order, so if both picture_view and title_view are missing, the message names pictureView,
    // the first one checked.
    missingId: {
      missingId = "answerContentView";
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // but another class fails with ClassCastException, not with the missing-view error.
      CanvasClipTextView answerContentView = rootView.findViewById(R.id.answer_content_view);
      if (answerContentView == null) {
        break missingId;
      }

      missingId = "pictureView";
      ShortArticlePictureView pictureView = rootView.findViewById(R.id.picture_view);
      if (pictureView == null) {
        break missingId;
      }

      missingId = "questionContentView";
      TextView questionContentView = rootView.findViewById(R.id.question_content_view);
      if (questionContentView == null) {
        break missingId;
      }

      missingId = "showTotalView";
      TextView showTotalView = rootView.findViewById(R.id.show_total_view);
      if (showTotalView == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      return new DiscoverItemArticleViewFaqBinding((View) rootView, answerContentView, pictureView,
          questionContentView, showTotalView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
