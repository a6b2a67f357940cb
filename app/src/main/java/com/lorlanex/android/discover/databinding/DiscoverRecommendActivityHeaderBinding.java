/*
 * Holds direct references to the views of the recommend header layout so callers can reach them
 * without repeated lookups. Instances come only from bind, which both inflate overloads call after
 * inflating the layout. bind looks up each required child by ID, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor. Every field is final and
 * set once, so a binding stays tied to the view tree it was built from, and a newly inflated tree
 * needs a new binding.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.CustomRecyclerView;
import com.zaltenex.newclass.discover.widget.CustomRefreshHorizontal;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class DiscoverRecommendActivityHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the root to
   * LinearLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout recommendTopicView;

  @NonNull
  public final CustomRecyclerView recycleView;

  @NonNull
  public final CustomRefreshHorizontal smartRefreshHorizontal;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AdapterViewFlipper topArticleFlipperView;

  @NonNull
  public final LinearLayout topArticleView;

  @NonNull
  public final TextView topic1;

  @NonNull
  public final TextView topic2;

  @NonNull
  public final TextView topic3;

  @NonNull
  public final CanvasClipTextView topicHot1;

  @NonNull
  public final CanvasClipTextView topicHot2;

  @NonNull
  public final CanvasClipTextView topicHot3;

  @NonNull
  public final TextView tvAllTopic;

  @NonNull
  public final TextView tvTopic1Viewnum;

  @NonNull
  public final TextView tvTopic2Viewnum;

  @NonNull
  public final TextView tvTopic3Viewnum;

  private DiscoverRecommendActivityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout recommendTopicView, @NonNull CustomRecyclerView recycleView,
      @NonNull CustomRefreshHorizontal smartRefreshHorizontal, @NonNull TextView textView,
      @NonNull AdapterViewFlipper topArticleFlipperView, @NonNull LinearLayout topArticleView,
      @NonNull TextView topic1, @NonNull TextView topic2, @NonNull TextView topic3,
      @NonNull CanvasClipTextView topicHot1, @NonNull CanvasClipTextView topicHot2,
      @NonNull CanvasClipTextView topicHot3, @NonNull TextView tvAllTopic,
      @NonNull TextView tvTopic1Viewnum, @NonNull TextView tvTopic2Viewnum,
      @NonNull TextView tvTopic3Viewnum) {
    this.rootView = rootView;
    this.recommendTopicView = recommendTopicView;
    this.recycleView = recycleView;
    this.smartRefreshHorizontal = smartRefreshHorizontal;
    this.textView = textView;
    this.topArticleFlipperView = topArticleFlipperView;
    this.topArticleView = topArticleView;
    this.topic1 = topic1;
    this.topic2 = topic2;
    this.topic3 = topic3;
    this.topicHot1 = topicHot1;
    this.topicHot2 = topicHot2;
    this.topicHot3 = topicHot3;
    this.tvAllTopic = tvAllTopic;
    this.tvTopic1Viewnum = tvTopic1Viewnum;
    this.tvTopic2Viewnum = tvTopic2Viewnum;
    this.tvTopic3Viewnum = tvTopic3Viewnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no LayoutParams from a container and
   * the caller must add it to a view tree later.
   */
  @NonNull
  public static DiscoverRecommendActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is passed straight to addView.
   */
  @NonNull
  public static DiscoverRecommendActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true it would return
    // parent instead, and bind would then search and cast the parent rather than this layout's
    // root.
    View root = inflater.inflate(R.layout.discover_recommend_activity_header, parent, false);
    if (attachToParent) {
      // Attaching after inflation lets parent supply LayoutParams during inflation while the
      // attach step stays under the caller's control.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds all sixteen child views under rootView, throws NullPointerException naming the first one
   * it cannot find, and otherwise returns a binding holding all of them.
   */
  @NonNull
  public static DiscoverRecommendActivityHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view, which is reported if it is missing.
    String missingId;
    // A break from any failed lookup skips the constructor call and lands on the throw below.
    // Lookups run in field order, so when several views are absent only the earliest is reported.
    // For example, if every view through topicHot3 exists but tv_all_topic does not, missingId is
    // "tvAllTopic" and the message reads "Missing required view with ID: tvAllTopic".
    missingId: {
      missingId = "recommendTopicView";
      ConstraintLayout recommendTopicView = rootView.findViewById(R.id.recommend_topic_view);
      if (recommendTopicView == null) {
        break missingId;
      }

      missingId = "recycleView";
      CustomRecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "smartRefreshHorizontal";
      CustomRefreshHorizontal smartRefreshHorizontal = rootView.findViewById(R.id.smart_refresh_horizontal);
      if (smartRefreshHorizontal == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      missingId = "topArticleFlipperView";
      AdapterViewFlipper topArticleFlipperView = rootView.findViewById(R.id.top_article_flipper_view);
      if (topArticleFlipperView == null) {
        break missingId;
      }

      missingId = "topArticleView";
      LinearLayout topArticleView = rootView.findViewById(R.id.top_article_view);
      if (topArticleView == null) {
        break missingId;
      }

      missingId = "topic1";
      TextView topic1 = rootView.findViewById(R.id.topic1);
      if (topic1 == null) {
        break missingId;
      }

      missingId = "topic2";
      TextView topic2 = rootView.findViewById(R.id.topic2);
      if (topic2 == null) {
        break missingId;
      }

      missingId = "topic3";
      TextView topic3 = rootView.findViewById(R.id.topic3);
      if (topic3 == null) {
        break missingId;
      }

      missingId = "topicHot1";
      CanvasClipTextView topicHot1 = rootView.findViewById(R.id.topic_hot1);
      if (topicHot1 == null) {
        break missingId;
      }

      missingId = "topicHot2";
      CanvasClipTextView topicHot2 = rootView.findViewById(R.id.topic_hot2);
      if (topicHot2 == null) {
        break missingId;
      }

      missingId = "topicHot3";
      CanvasClipTextView topicHot3 = rootView.findViewById(R.id.topic_hot3);
      if (topicHot3 == null) {
        break missingId;
      }

      missingId = "tvAllTopic";
      TextView tvAllTopic = rootView.findViewById(R.id.tv_all_topic);
      if (tvAllTopic == null) {
        break missingId;
      }

      missingId = "tvTopic1Viewnum";
      TextView tvTopic1Viewnum = rootView.findViewById(R.id.tv_topic1_viewnum);
      if (tvTopic1Viewnum == null) {
        break missingId;
      }

      missingId = "tvTopic2Viewnum";
      TextView tvTopic2Viewnum = rootView.findViewById(R.id.tv_topic2_viewnum);
      if (tvTopic2Viewnum == null) {
        break missingId;
      }

      missingId = "tvTopic3Viewnum";
      TextView tvTopic3Viewnum = rootView.findViewById(R.id.tv_topic3_viewnum);
      if (tvTopic3Viewnum == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new DiscoverRecommendActivityHeaderBinding((LinearLayout) rootView,
          recommendTopicView, recycleView, smartRefreshHorizontal, textView, topArticleFlipperView,
          topArticleView, topic1, topic2, topic3, topicHot1, topicHot2, topicHot3, tvAllTopic,
          tvTopic1Viewnum, tvTopic2Viewnum, tvTopic3Viewnum);
    }
    // Reachable only through a break, so missingId always holds the field name of the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
