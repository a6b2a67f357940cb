/*
 * Binds the activity_cspro_material_study layout: a LinearLayout root holding a title bar, a web
 * view, a loading status view, a frame container, a bottom bar, three RelativeLayout views and
 * three text views. inflate creates the tree from the resource and passes its root to bind, which
 * must find all eleven child views by ID before it builds the holder. Lookups run in the order the
 * fields are declared, and the first one that returns null ends the search with a
 * NullPointerException naming that field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproMaterialStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final RelativeLayout rlDayi;

  @NonNull
  public final RelativeLayout rlHomework;

  @NonNull
  public final RelativeLayout rlNextTask;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDayi;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvNextTask;

  @NonNull
  public final HqWebView webView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once to a
   * real view and never changes.
   */
  private ActivityCsproMaterialStudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull FrameLayout flContainer,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull RelativeLayout rlDayi,
      @NonNull RelativeLayout rlHomework, @NonNull RelativeLayout rlNextTask,
      @NonNull TitleBar titleBar, @NonNull TextView tvDayi, @NonNull TextView tvHomework,
      @NonNull TextView tvNextTask, @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.flContainer = flContainer;
    this.loadingStatusView = loadingStatusView;
    this.rlDayi = rlDayi;
    this.rlHomework = rlHomework;
    this.rlNextTask = rlNextTask;
    this.titleBar = titleBar;
    this.tvDayi = tvDayi;
    this.tvHomework = tvHomework;
    this.tvNextTask = tvNextTask;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsproMaterialStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and, when attachToParent is true, appended to parent with
   * addView. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityCsproMaterialStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_material_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with findViewById on the root, which searches the root and its
   * descendants. The int id is reassigned before every lookup and is used only to pass to that
   * call.
   */
  @NonNull
  public static ActivityCsproMaterialStudyBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        missingId = "bottomBar";
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        missingId = "flContainer";
        break missingId;
      }

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missingId;
      }

      id = R.id.rl_dayi;
      RelativeLayout rlDayi = rootView.findViewById(id);
      if (rlDayi == null) {
        missingId = "rlDayi";
        break missingId;
      }

      id = R.id.rl_homework;
      RelativeLayout rlHomework = rootView.findViewById(id);
      if (rlHomework == null) {
        missingId = "rlHomework";
        break missingId;
      }

      id = R.id.rl_next_task;
      RelativeLayout rlNextTask = rootView.findViewById(id);
      if (rlNextTask == null) {
        missingId = "rlNextTask";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_dayi;
      TextView tvDayi = rootView.findViewById(id);
      if (tvDayi == null) {
        missingId = "tvDayi";
        break missingId;
      }

      id = R.id.tv_homework;
      TextView tvHomework = rootView.findViewById(id);
      if (tvHomework == null) {
        missingId = "tvHomework";
        break missingId;
      }

      // Example: if the layout lacks tv_next_task but has every view before it, the method throws
      // with the message "Missing required view with ID: tvNextTask" and never looks up web_view.
      id = R.id.tv_next_task;
      TextView tvNextTask = rootView.findViewById(id);
      if (tvNextTask == null) {
        missingId = "tvNextTask";
        break missingId;
      }

      id = R.id.web_view;
      HqWebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout; otherwise ClassCastException is thrown here.
      return new ActivityCsproMaterialStudyBinding((LinearLayout) rootView, bottomBar, flContainer,
          loadingStatusView, rlDayi, rlHomework, rlNextTask, titleBar, tvDayi, tvHomework, tvNextTask, 
          webView);
    }
    // missingId is always assigned before any break, so the message names exactly one field. For
    // example, it reads "Missing required view with ID: bottomBar" when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
