/*
 * Binds the option list dialog layout, whose root is a LinearLayout, to its cancel, delete and
 * report text views held in final fields. Both inflate overloads inflate the layout, optionally
 * add it to a parent, and call bind. bind looks up the three IDs in order and constructs the
 * instance only when every one is present, throwing for the first one that is absent.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

/**
 * {@link com.lorlanex.android.discover.databinding.DiscoverDetailOptionListDialogBinding#inflate(LayoutInflater)}
 * 方法会创建{@link DiscoverDetailOptionListDialogBinding}
 * {@link com.lorlanex.android.discover.databinding.DiscoverDetailOptionListDialogBinding#getRoot()}
 * 方法会返回根视图
 */
public final class DiscoverDetailOptionListDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the root to that class, so any other root
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TextView or a subclass under R.id.text_cancel. Another class throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textReport;

  /**
   * Private, so instances are made only by bind, after all three text views have passed their null
   * checks.
   */
  private DiscoverDetailOptionListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCancel, @NonNull TextView textDelete, @NonNull TextView textReport) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDelete = textDelete;
    this.textReport = textReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 创建{@link DiscoverDetailOptionListDialogBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverDetailOptionListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the tree detached without container layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * 创建{@link DiscoverDetailOptionListDialogBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @param parent 解析布局所需的父ViewGroup
   * @param attachToParent 是否需要关联到父视图上（布局会被渲染并关联到parent上）
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverDetailOptionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because, when attaching, LayoutInflater returns the parent, which bind
    // could not cast to LinearLayout. The parent is passed only to build layout params, and adding
    // is done by hand. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.discover_detail_option_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将{@link DiscoverDetailOptionListDialogBinding}绑定到已存在的view树结构中
   * {@link android.view.ViewGroup}避免重复渲染布局
   * <p>
   * 该步骤不会关联到parent视图
   * <p>
   *
   * @param rootView 布局的根视图
   * @return 绑定后的结果
   */
  @NonNull
  public static DiscoverDetailOptionListDialogBinding bind(@NonNull View rootView) {
    // Assigned only before a break, so it is always set when the throw runs. The message names the
    // field, e.g. "Missing required view with ID: textDelete".
    String missingId;

    // 按顺序查找每个view，缺失时记下其名称并跳出代码块
    missingId: {
      // text_cancel
      TextView textCancel = rootView.findViewById(R.id.text_cancel);
      // Checked first. If text_cancel and text_report are both absent, only textCancel is
      // reported, because the break skips the rest.
      if (textCancel == null) {
        missingId = "textCancel";
        break missingId;
      }

      // text_delete
      TextView textDelete = rootView.findViewById(R.id.text_delete);
      if (textDelete == null) {
        missingId = "textDelete";
        break missingId;
      }

      // text_report
      TextView textReport = rootView.findViewById(R.id.text_report);
      // When this passes, all three lookups have succeeded and only the LinearLayout cast of
      // rootView can still fail.
      if (textReport == null) {
        missingId = "textReport";
        break missingId;
      }

      // 检查通过，返回绑定结果
      return new DiscoverDetailOptionListDialogBinding((LinearLayout) rootView, textCancel, textDelete,
          textReport);
    }

    // 检查失败，抛出缺失视图的异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
