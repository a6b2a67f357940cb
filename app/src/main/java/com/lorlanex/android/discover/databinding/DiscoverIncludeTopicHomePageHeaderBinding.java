/*
 * Gives typed access to the views of the topic home page header layout: one background image and
 * five text views. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up each child by ID in a fixed order, then either returns a binding
 * holding all six references plus the root or throws naming the first ID it could not find. The
 * layout root must be a ConstraintLayout because bind casts it.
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

public final class DiscoverIncludeTopicHomePageHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout type rather than plain View,
   * so callers get layout-specific methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView tvDiscussCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTopicFollow;

  @NonNull
  public final TextView tvTopicIntro;

  @NonNull
  public final TextView tvTopicName;

  private DiscoverIncludeTopicHomePageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull TextView tvDiscussCount, @NonNull TextView tvReadCount,
      @NonNull TextView tvTopicFollow, @NonNull TextView tvTopicIntro, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.tvDiscussCount = tvDiscussCount;
    this.tvReadCount = tvReadCount;
    this.tvTopicFollow = tvTopicFollow;
    this.tvTopicIntro = tvTopicIntro;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverIncludeTopicHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root detached and without
    // parent-derived layout params; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverIncludeTopicHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent; attaching is done separately below, keeping root correct for
    // bind.
    View root = inflater.inflate(R.layout.discover_include_topic_home_page_header, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null despite its Nullable
      // annotation, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverIncludeTopicHomePageHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw with missingId set;
    // falling through to the return means every lookup succeeded.
    missingId: {
      ImageView bgIv = rootView.findViewById(R.id.bg_iv);
      if (bgIv == null) {
        missingId = "bgIv";
        break missingId;
      }

      TextView tvDiscussCount = rootView.findViewById(R.id.tv_discuss_count);
      if (tvDiscussCount == null) {
        missingId = "tvDiscussCount";
        break missingId;
      }

      TextView tvReadCount = rootView.findViewById(R.id.tv_read_count);
      if (tvReadCount == null) {
        missingId = "tvReadCount";
        break missingId;
      }

      TextView tvTopicFollow = rootView.findViewById(R.id.tv_topic_follow);
      if (tvTopicFollow == null) {
        missingId = "tvTopicFollow";
        break missingId;
      }

      TextView tvTopicIntro = rootView.findViewById(R.id.tv_topic_intro);
      if (tvTopicIntro == null) {
        missingId = "tvTopicIntro";
        break missingId;
      }

      TextView tvTopicName = rootView.findViewById(R.id.tv_topic_name);
      if (tvTopicName == null) {
        missingId = "tvTopicName";
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new DiscoverIncludeTopicHomePageHeaderBinding((ConstraintLayout) rootView, bgIv,
          tvDiscussCount, tvReadCount, tvTopicFollow, tvTopicIntro, tvTopicName);
    }
    // Reached only by a break, so missingId is definitely assigned; for example, a layout lacking
    // tv_read_count yields "Missing required view with ID: tvReadCount", and the later IDs are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
