/*
 * Gives typed access to the exam info subscription layout: subscribe and cancel controls, a
 * spinner, two name labels, a loading status view, a title bar and two containers. Both inflate
 * methods produce the view tree and pass its root to bind, and bind can also wrap a root inflated
 * elsewhere. bind resolves nine ids in a fixed order and returns a binding only when every id is
 * found. The first one it cannot find ends the call with a NullPointerException that names its
 * field. The resulting object exposes those views as final fields and keeps the root for getRoot.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.spinner.MaterialSpinner;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityExamInfoSubscriptionBinding implements ViewBinding {
  /**
   * Held only so getRoot can return it; bind casts the given root to LinearLayout, so a layout
   * with another top view type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under btn_cancel_subscription passes the cast in
   * bind; the same holds for btnSubscription.
   */
  @NonNull
  public final TextView btnCancelSubscription;

  @NonNull
  public final TextView btnSubscription;

  @NonNull
  public final LoadingDataStatusView loadingLayout;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView textExamName;

  @NonNull
  public final TextView textInfoName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout viewSubscribe;

  @NonNull
  public final LinearLayout viewSubscribed;

  private ActivityExamInfoSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelSubscription, @NonNull TextView btnSubscription,
      @NonNull LoadingDataStatusView loadingLayout, @NonNull MaterialSpinner spinner,
      @NonNull TextView textExamName, @NonNull TextView textInfoName, @NonNull TitleBar titleBar,
      @NonNull LinearLayout viewSubscribe, @NonNull LinearLayout viewSubscribed) {
    this.rootView = rootView;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnSubscription = btnSubscription;
    this.loadingLayout = loadingLayout;
    this.spinner = spinner;
    this.textExamName = textExamName;
    this.textInfoName = textInfoName;
    this.titleBar = titleBar;
    this.viewSubscribe = viewSubscribe;
    this.viewSubscribed = viewSubscribed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamInfoSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot apply the root's layout params from a container, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamInfoSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true the explicit addView below
    // runs, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_exam_info_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamInfoSubscriptionBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and leaves the block to throw below.
    String missingId;
    missingId: {
      // findViewById returns null when no view under the root has the id, and every lookup below
      // follows the same check so that the first gap wins.
      TextView btnCancelSubscription = (TextView) rootView.findViewById(R.id.btn_cancel_subscription);
      if (btnCancelSubscription == null) {
        missingId = "btnCancelSubscription";
        break missingId;
      }

      TextView btnSubscription = (TextView) rootView.findViewById(R.id.btn_subscription);
      if (btnSubscription == null) {
        missingId = "btnSubscription";
        break missingId;
      }

      LoadingDataStatusView loadingLayout = (LoadingDataStatusView) rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        missingId = "loadingLayout";
        break missingId;
      }

      // The id must resolve to a MaterialSpinner or a subclass; any other view class throws
      // ClassCastException before the null check can report it.
      MaterialSpinner spinner = (MaterialSpinner) rootView.findViewById(R.id.spinner);
      if (spinner == null) {
        missingId = "spinner";
        break missingId;
      }

      TextView textExamName = (TextView) rootView.findViewById(R.id.text_exam_name);
      if (textExamName == null) {
        missingId = "textExamName";
        break missingId;
      }

      TextView textInfoName = (TextView) rootView.findViewById(R.id.text_info_name);
      if (textInfoName == null) {
        missingId = "textInfoName";
        break missingId;
      }

      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      LinearLayout viewSubscribe = (LinearLayout) rootView.findViewById(R.id.view_subscribe);
      if (viewSubscribe == null) {
        missingId = "viewSubscribe";
        break missingId;
      }

      // Checked last, so a missing view_subscribed is reported only when the other eight ids were
      // found; if view_subscribe is missing as well, the message names viewSubscribe instead.
      LinearLayout viewSubscribed = (LinearLayout) rootView.findViewById(R.id.view_subscribed);
      if (viewSubscribed == null) {
        missingId = "viewSubscribed";
        break missingId;
      }

      // All nine references are non-null at this point, which the NonNull annotations on the
      // fields rely on.
      return new ActivityExamInfoSubscriptionBinding((LinearLayout) rootView, btnCancelSubscription,
          btnSubscription, loadingLayout, spinner, textExamName, textInfoName, titleBar,
          viewSubscribe, viewSubscribed);
    }
    // missingId holds the field name set just before the break, for example "Missing required view
    // with ID: spinner" when R.id.spinner is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
