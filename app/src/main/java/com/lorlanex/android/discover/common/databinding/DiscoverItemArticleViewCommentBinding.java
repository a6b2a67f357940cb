/*
 * Binds the comment content views, which are a title, a body text, a forward text, a rating bar
 * and a goods view, into typed fields. Unlike the other bindings in this package, inflate requires
 * a parent, inflates the layout into it, and then binds the parent itself. So rootView is the
 * container and every lookup searches the whole container. bind checks five IDs in a fixed order
 * and throws a NullPointerException naming the first missing field.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.article.DiscoverGoodsView;
import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.ratingbar.AndRatingBar;

public final class DiscoverItemArticleViewCommentBinding implements ViewBinding {
  /**
   * Typed as plain View because inflate passes the parent container as the root, and bind accepts
   * any view without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final DiscoverGoodsView courseRootView;

  @NonNull
  public final TextView forwardTextView;

  /**
   * Must be an AndRatingBar found under R.id.rb_course_evaluate.
   */
  @NonNull
  public final AndRatingBar rbCourseEvaluate;

  @NonNull
  public final TextView titleView;

  private DiscoverItemArticleViewCommentBinding(@NonNull View rootView,
      @NonNull TextView contentView, @NonNull DiscoverGoodsView courseRootView,
      @NonNull TextView forwardTextView, @NonNull AndRatingBar rbCourseEvaluate,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.courseRootView = courseRootView;
    this.forwardTextView = forwardTextView;
    this.rbCourseEvaluate = rbCourseEvaluate;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to a non-null parent, so the new views become
    // children of parent.
    inflater.inflate(R.layout.discover_item_article_view_comment, parent);
    // Binding the parent rather than the inflated layout means the lookups run across everything
    // inside parent.
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleViewCommentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in the order content, course, forward, rating, title, and the error names the
      // first field whose ID is absent.
      TextView contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        missingId = "contentView";
        break missingId;
      }
      DiscoverGoodsView courseRootView = rootView.findViewById(R.id.course_root_view);
      if (courseRootView == null) {
        missingId = "courseRootView";
        break missingId;
      }
      TextView forwardTextView = rootView.findViewById(R.id.forward_text_view);
      if (forwardTextView == null) {
        missingId = "forwardTextView";
        break missingId;
      }
      AndRatingBar rbCourseEvaluate = rootView.findViewById(R.id.rb_course_evaluate);
      if (rbCourseEvaluate == null) {
        missingId = "rbCourseEvaluate";
        break missingId;
      }
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }
      // The root is passed without a cast, so unlike the other bindings, any view class is
      // accepted as the root.
      return new DiscoverItemArticleViewCommentBinding(rootView, contentView, courseRootView,
          forwardTextView, rbCourseEvaluate, titleView);
    }
    // For example, a container with no rb_course_evaluate view produces "Missing required view
    // with ID: rbCourseEvaluate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
