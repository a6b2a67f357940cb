/*
 * Binds the author list screen layout, whose root is a FrameLayout, to a refresh layout and a
 * status view held in final fields. Either inflate overload inflates the layout and calls bind,
 * which looks up both IDs in order and builds the instance only when both exist. The first missing
 * ID aborts bind with a NullPointerException that names it.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * {@link com.lorlanex.android.discover.databinding.DiscoverAuthorBaseListFragmentBinding#inflate(LayoutInflater)}
 * 方法会创建{@link DiscoverAuthorBaseListFragmentBinding}
 * {@link com.lorlanex.android.discover.databinding.DiscoverAuthorBaseListFragmentBinding#getRoot()}
 * 方法会返回根视图
 */
public final class DiscoverAuthorBaseListFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, since bind casts the root to that class and throws
   * ClassCastException for any other.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as HqwxRefreshLayout, so the view under R.id.smart_refresh_layout must be of that class
   * or the assignment in bind fails.
   */
  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  /**
   * Private, so instances come only from bind, with both child views already checked against null.
   */
  private DiscoverAuthorBaseListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull HqwxRefreshLayout smartRefreshLayout, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 创建{@link DiscoverAuthorBaseListFragmentBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverAuthorBaseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false produce a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 创建{@link DiscoverAuthorBaseListFragmentBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @param parent 解析布局所需的父ViewGroup
   * @param attachToParent 是否需要关联到父视图上（布局会被渲染并关联到parent上）
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverAuthorBaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached because attaching would make LayoutInflater return the parent, not
    // the FrameLayout that bind casts. The parent is passed only for layout params, and adding is
    // done by hand. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.discover_author_base_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将{@link DiscoverAuthorBaseListFragmentBinding}绑定到已存在的view树结构中
   * {@link android.view.ViewGroup}避免重复渲染布局
   * <p>
   * 该步骤不会关联到parent视图
   * <p>
   *
   * @param rootView 布局的根视图
   * @return 绑定后的结果
   */
  @NonNull
  public static DiscoverAuthorBaseListFragmentBinding bind(@NonNull View rootView) {
    // Assigned only right before a break, so it is always set at the throw. The message uses the
    // field name, e.g. "Missing required view with ID: smartRefreshLayout".
    String missingId;

    // 按顺序查找每个view，缺失时记下其名称并跳出代码块
    missingId: {
      // smart_refresh_layout
      HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      // Checked first, so if both views are absent only smartRefreshLayout is reported.
      if (smartRefreshLayout == null) {
        missingId = "smartRefreshLayout";
        break missingId;
      }

      // status_view
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      // Passing this check means both lookups succeeded, leaving only the FrameLayout cast of
      // rootView to fail.
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      // 检查通过，返回绑定结果
      return new DiscoverAuthorBaseListFragmentBinding((FrameLayout) rootView, smartRefreshLayout,
          statusView);
    }

    // 检查失败，抛出缺失视图的异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
