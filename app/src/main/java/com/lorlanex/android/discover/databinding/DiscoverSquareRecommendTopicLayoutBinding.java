/*
 * Binds a recommended-topics panel made of a FrameLayout root, one heading TextView and six topic
 * TextViews. Both inflate overloads end in bind, which checks the heading and then topics one to
 * six in order, throwing on the first one missing. The private constructor receives only checked
 * views, so every public field of a returned binding is non-null and stays fixed for the life of
 * that binding.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverSquareRecommendTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView topic1;

  @NonNull
  public final TextView topic2;

  @NonNull
  public final TextView topic3;

  @NonNull
  public final TextView topic4;

  @NonNull
  public final TextView topic5;

  @NonNull
  public final TextView topic6;

  /**
   * Private so that only bind creates instances, after checking each of its seven views for null.
   */
  private DiscoverSquareRecommendTopicLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView, @NonNull TextView topic1, @NonNull TextView topic2,
      @NonNull TextView topic3, @NonNull TextView topic4, @NonNull TextView topic5,
      @NonNull TextView topic6) {
    this.rootView = rootView;
    this.textView = textView;
    this.topic1 = topic1;
    this.topic2 = topic2;
    this.topic3 = topic3;
    this.topic4 = topic4;
    this.topic5 = topic5;
    this.topic6 = topic6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverSquareRecommendTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached panel with no parent LayoutParams; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverSquareRecommendTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the panel's own root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.discover_square_recommend_topic_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is passed straight to
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverSquareRecommendTopicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view, which is reported if it is missing.
    String missingId;
    // The checks run heading first, then topic1 to topic6. For example, if textView, topic1,
    // topic2 and topic3 exist but topic4 does not, the block breaks with missingId "topic4", the
    // lookups for topic5 and topic6 never run, and the message reads "Missing required view with
    // ID: topic4".
    missingId: {
      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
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

      missingId = "topic4";
      TextView topic4 = rootView.findViewById(R.id.topic4);
      if (topic4 == null) {
        break missingId;
      }

      missingId = "topic5";
      TextView topic5 = rootView.findViewById(R.id.topic5);
      if (topic5 == null) {
        break missingId;
      }

      missingId = "topic6";
      TextView topic6 = rootView.findViewById(R.id.topic6);
      if (topic6 == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a root of the wrong type fails
      // with ClassCastException rather than with the missing-view message.
      return new DiscoverSquareRecommendTopicLayoutBinding((FrameLayout) rootView, textView, topic1,
          topic2, topic3, topic4, topic5, topic6);
    }
    // Reached only through a break, so missingId always names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
