/*
 * Binds the delivery screen layout, whose root is a RelativeLayout, to a refresh layout, a status
 * view and a title bar held in final fields. Both inflate overloads build the tree and then call
 * bind, which can also be used directly on an existing tree. bind looks up the three IDs in order
 * and builds the instance through the private constructor only when all three are found. Otherwise
 * it throws for the first missing one.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * {@link com.lorlanex.android.discover.databinding.DiscoverDeliveryActivityBinding#inflate(LayoutInflater)}
 * 方法会创建{@link DiscoverDeliveryActivityBinding}
 * {@link com.lorlanex.android.discover.databinding.DiscoverDeliveryActivityBinding#getRoot()}
 * 方法会返回根视图
 */
public final class DiscoverDeliveryActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first by bind under R.id.refresh_layout. Its absence is reported before any other
   * view is checked.
   */
  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance is built by bind, which checks each argument against null
   * beforehand.
   */
  private DiscoverDeliveryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 创建{@link DiscoverDeliveryActivityBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverDeliveryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the tree is detached and its root gets no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 创建{@link DiscoverDeliveryActivityBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @param parent 解析布局所需的父ViewGroup
   * @param attachToParent 是否需要关联到父视图上（布局会被渲染并关联到parent上）
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverDeliveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because attaching would make
    // LayoutInflater return the parent rather than the RelativeLayout that bind casts. Adding root
    // manually avoids that. parent still supplies layout params. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.discover_delivery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将{@link DiscoverDeliveryActivityBinding}绑定到已存在的view树结构中
   * {@link android.view.ViewGroup}避免重复渲染布局
   * <p>
   * 该步骤不会关联到parent视图
   * <p>
   *
   * @param rootView 布局的根视图
   * @return 绑定后的结果
   */
  @NonNull
  public static DiscoverDeliveryActivityBinding bind(@NonNull View rootView) {
    // Set only before a break, so it is always assigned at the throw, and it holds the field name:
    // a missing title_bar gives "Missing required view with ID: titleBar".
    String missingId;

    // 按顺序查找每个view，缺失时记下其名称并跳出代码块
    missingId: {
      // refresh_layout
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      // findViewById searches rootView and its descendants. Because the break ends the block, only
      // the first absent ID in this order is named.
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      // status_view
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      // title_bar
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      // After this final check all three views are known non-null, and the cast of rootView is the
      // only step that can still fail.
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // 检查通过，返回绑定结果
      return new DiscoverDeliveryActivityBinding((RelativeLayout) rootView, refreshLayout, statusView,
          titleBar);
    }

    // 检查失败，抛出缺失视图的异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
