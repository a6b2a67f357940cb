/*
 * Binds the views of R.layout.activity_cspro_assist_kit to typed public final fields. Both inflate
 * overloads inflate that layout and pass its root to bind. bind finds seven required views by id
 * in a fixed order before calling the private constructor, so a built instance holds only non-null
 * views. A missing view ends binding with a NullPointerException naming it, and getRoot returns
 * the LinearLayout root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproAssistKitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDataStatusView dataStatusViewAssistKit;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView recyclerViewAssistKit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind once all seven lookups succeed, so every field is set once and is never
   * null.
   */
  private ActivityCsproAssistKitBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDataStatusView dataStatusViewAssistKit, @NonNull ImageView ivRobot,
      @NonNull ImageView ivTriangle, @NonNull LinearLayout llData,
      @NonNull RecyclerView recyclerViewAssistKit, @NonNull TitleBar titleBar,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.dataStatusViewAssistKit = dataStatusViewAssistKit;
    this.ivRobot = ivRobot;
    this.ivTriangle = ivTriangle;
    this.llData = llData;
    this.recyclerViewAssistKit = recyclerViewAssistKit;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsproAssistKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params only, since inflation never attaches; when
   * attachToParent is true the root is added with addView, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCsproAssistKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_assist_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's root, a LinearLayout, because it is cast to that type. Lookups run from
   * dataStatusViewAssistKit to tvTips. For example, if R.id.ll_data is absent, the three lookups
   * before it succeed, recyclerViewAssistKit, titleBar and tvTips are never searched, and the
   * message ends with llData.
   */
  @NonNull
  public static ActivityCsproAssistKitBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // missingId always holds the name for the lookup in progress, so breaking out here carries it
    // to the throw below.
    missingId: {
      id = R.id.data_status_view_assist_kit;
      missingId = "dataStatusViewAssistKit";
      LoadingDataStatusView dataStatusViewAssistKit = rootView.findViewById(id);
      if (dataStatusViewAssistKit == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      missingId = "ivRobot";
      ImageView ivRobot = rootView.findViewById(id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      missingId = "ivTriangle";
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.ll_data;
      missingId = "llData";
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.recycler_view_assist_kit;
      missingId = "recyclerViewAssistKit";
      RecyclerView recyclerViewAssistKit = rootView.findViewById(id);
      if (recyclerViewAssistKit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityCsproAssistKitBinding((LinearLayout) rootView, dataStatusViewAssistKit,
          ivRobot, ivTriangle, llData, recyclerViewAssistKit, titleBar, tvTips);
    }
    // Reached only through a break, since the block otherwise returns the finished binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
