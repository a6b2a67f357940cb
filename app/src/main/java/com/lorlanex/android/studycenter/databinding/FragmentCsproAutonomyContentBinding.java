/*
 * Inflates or wraps the fragment_cspro_autonomy_content layout and exposes its six id-bearing
 * views as final fields beside a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks each view up by id in a fixed order, then either builds the instance through the private
 * constructor or throws, naming the first view it could not find. An instance only holds these
 * references and is never changed after construction.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FragmentCsproAutonomyContentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts whatever view it is given to ConstraintLayout,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvAutonomyContent;

  /**
   * Typed as ConstraintLayout, so the view carrying swipe_refresh_layout must be one; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvErrorPageDesc;

  @NonNull
  public final TextView tvErrorPageMsg;

  private FragmentCsproAutonomyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivErrorPage, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvAutonomyContent, @NonNull ConstraintLayout swipeRefreshLayout,
      @NonNull TextView tvErrorPageDesc, @NonNull TextView tvErrorPageMsg) {
    this.rootView = rootView;
    this.ivErrorPage = ivErrorPage;
    this.rlNoData = rlNoData;
    this.rvAutonomyContent = rvAutonomyContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvErrorPageDesc = tvErrorPageDesc;
    this.tvErrorPageMsg = tvErrorPageMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproAutonomyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproAutonomyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself rather than parent, while parent still
    // supplies layout params. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cspro_autonomy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproAutonomyContentBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the lookup in progress, and any break leaves the block
    // carrying that name to the throw. Example: if rl_no_data is absent, the message ends with
    // rlNoData and the four later lookups never run.
    missingId: {
      missingId = "ivErrorPage";
      ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        break missingId;
      }

      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      missingId = "rvAutonomyContent";
      RecyclerView rvAutonomyContent = rootView.findViewById(R.id.rv_autonomy_content);
      if (rvAutonomyContent == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      ConstraintLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      missingId = "tvErrorPageDesc";
      TextView tvErrorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      missingId = "tvErrorPageMsg";
      TextView tvErrorPageMsg = rootView.findViewById(R.id.tv_error_page_msg);
      if (tvErrorPageMsg == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view.
      return new FragmentCsproAutonomyContentBinding((ConstraintLayout) rootView, ivErrorPage,
          rlNoData, rvAutonomyContent, swipeRefreshLayout, tvErrorPageDesc, tvErrorPageMsg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
