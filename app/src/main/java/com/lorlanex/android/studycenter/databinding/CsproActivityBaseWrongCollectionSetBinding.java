/*
 * Binds the cspro_activity_base_wrong_collection_set layout to seven typed view fields under a
 * ConstraintLayout root. The inflate overloads build the tree, attach it to the parent if asked,
 * and then call bind. bind looks the views up in a fixed order and passes all of them to the
 * private constructor. An instance therefore exists only when every view was found; otherwise bind
 * throws a NullPointerException naming the first absent view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityBaseWrongCollectionSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWqsProgress;

  /**
   * This is the Material components TabLayout, unlike the platform-widgets TabLayout imported by
   * some other bindings here.
   */
  @NonNull
  public final TabLayout tbScWqs;

  @NonNull
  public final TextView tvWqsCount;

  @NonNull
  public final TextView tvWqsCountMsg;

  @NonNull
  public final View vScWqsTabLine;

  @NonNull
  public final View vWqsCenterLine;

  @NonNull
  public final HackyViewPager vpScWqsContent;

  /**
   * Private, so bind is the only way to create an instance, and that is what lets every field be
   * declared non-null.
   */
  private CsproActivityBaseWrongCollectionSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWqsProgress, @NonNull TabLayout tbScWqs, @NonNull TextView tvWqsCount,
      @NonNull TextView tvWqsCountMsg, @NonNull View vScWqsTabLine, @NonNull View vWqsCenterLine,
      @NonNull HackyViewPager vpScWqsContent) {
    this.rootView = rootView;
    this.ivWqsProgress = ivWqsProgress;
    this.tbScWqs = tbScWqs;
    this.tvWqsCount = tvWqsCount;
    this.tvWqsCountMsg = tvWqsCountMsg;
    this.vScWqsTabLine = vScWqsTabLine;
    this.vWqsCenterLine = vWqsCenterLine;
    this.vpScWqsContent = vpScWqsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproActivityBaseWrongCollectionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityBaseWrongCollectionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only derives layout params from the parent. The
    // explicit addView below does the attaching, which means a non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_activity_base_wrong_collection_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityBaseWrongCollectionSetBinding bind(@NonNull View rootView) {
    // missingId is set to a view's field name just before that view is looked up, so a break
    // leaves it naming the view that failed. For example, if tv_wqs_count is absent, the message
    // reads "Missing required view with ID: tvWqsCount", and the views after it in the sequence
    // are never looked up.
    String missingId;
    missingId: {
      missingId = "ivWqsProgress";
      ImageView ivWqsProgress = rootView.findViewById(R.id.iv_wqs_progress);
      if (ivWqsProgress == null) {
        break missingId;
      }

      missingId = "tbScWqs";
      TabLayout tbScWqs = rootView.findViewById(R.id.tb_sc_wqs);
      if (tbScWqs == null) {
        break missingId;
      }

      missingId = "tvWqsCount";
      TextView tvWqsCount = rootView.findViewById(R.id.tv_wqs_count);
      if (tvWqsCount == null) {
        break missingId;
      }

      missingId = "tvWqsCountMsg";
      TextView tvWqsCountMsg = rootView.findViewById(R.id.tv_wqs_count_msg);
      if (tvWqsCountMsg == null) {
        break missingId;
      }

      missingId = "vScWqsTabLine";
      View vScWqsTabLine = rootView.findViewById(R.id.v_sc_wqs_tab_line);
      if (vScWqsTabLine == null) {
        break missingId;
      }

      missingId = "vWqsCenterLine";
      View vWqsCenterLine = rootView.findViewById(R.id.v_wqs_center_line);
      if (vWqsCenterLine == null) {
        break missingId;
      }

      missingId = "vpScWqsContent";
      HackyViewPager vpScWqsContent = rootView.findViewById(R.id.vp_sc_wqs_content);
      if (vpScWqsContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; passing a tree with another root type
      // throws ClassCastException instead of NullPointerException.
      return new CsproActivityBaseWrongCollectionSetBinding((ConstraintLayout) rootView,
          ivWqsProgress, tbScWqs, tvWqsCount, tvWqsCountMsg, vScWqsTabLine, vWqsCenterLine,
          vpScWqsContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
