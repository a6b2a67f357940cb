/*
 * Holds typed references to the views of the goods item layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and then calls bind, and bind can
 * also be called on a tree that already exists. bind looks up four child IDs in a fixed order and
 * passes them to the private constructor only when all are found. Every field is final and
 * assigned once, so an instance always refers to the one tree it was bound from.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.goodscardview.GoodsCardView;

/**
 * {@link com.lorlanex.android.discover.databinding.DiscoverArticleItemGoodsBinding#inflate(LayoutInflater)}
 * 方法会创建{@link DiscoverArticleItemGoodsBinding}
 * {@link com.lorlanex.android.discover.databinding.DiscoverArticleItemGoodsBinding#getRoot()}
 * 方法会返回根视图
 */
public final class DiscoverArticleItemGoodsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@code divider}资源
   * {@link R.id#divider}
   */
  @NonNull
  public final View divider;

  /**
   * {@code goodsCardView}资源
   * {@link R.id#goods_card_view}
   */
  @NonNull
  public final GoodsCardView goodsCardView;

  /**
   * {@code tvMore}资源
   * {@link R.id#tv_more}
   */
  @NonNull
  public final TextView tvMore;

  /**
   * {@code tvSectionTitle}资源
   * {@link R.id#tv_section_title}
   */
  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Private, so the only way to get an instance is through bind, where every argument has already
   * been checked against null.
   */
  private DiscoverArticleItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull GoodsCardView goodsCardView, @NonNull TextView tvMore,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.goodsCardView = goodsCardView;
    this.tvMore = tvMore;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建{@link DiscoverArticleItemGoodsBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverArticleItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree whose root gets no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  /**
   * 创建{@link DiscoverArticleItemGoodsBinding}的实例
   * @param inflater 用于填充布局的渲染器
   * @param parent 解析布局所需的父ViewGroup
   * @param attachToParent 是否需要关联到父视图上（布局会被渲染并关联到parent上）
   * @return 绑定后的viewBinding
   */
  @NonNull
  public static DiscoverArticleItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater returns the parent instead of
    // the layout root when asked to attach. Inflating detached and then calling addView keeps root
    // equal to the layout's own root, which bind casts. The parent is still passed so the root's
    // layout params are built for that container. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.discover_article_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将{@link DiscoverArticleItemGoodsBinding}绑定到已存在的view树结构中
   * {@link android.view.ViewGroup}避免重复渲染布局
   * <p>
   * 该步骤不会关联到parent视图
   * <p>
   *
   * @param rootView 布局的根视图
   * @return 绑定后的结果
   */
  @NonNull
  public static DiscoverArticleItemGoodsBinding bind(@NonNull View rootView) {
    // Assigned only just before a break, so it is always set once control reaches the throw. It
    // holds the field name, not the resource name: a missing goods_card_view ends as "Missing
    // required view with ID: goodsCardView".
    String missingId;

    // 按顺序查找每个view，缺失时记下其名称并跳出代码块
    missingId: {
      // divider
      View divider = rootView.findViewById(R.id.divider);
      // Only the first absent view is reported, because the break skips the later lookups. If
      // divider and tv_more are both missing, the message names divider alone.
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      // goods_card_view
      GoodsCardView goodsCardView = rootView.findViewById(R.id.goods_card_view);
      if (goodsCardView == null) {
        missingId = "goodsCardView";
        break missingId;
      }

      // tv_more
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        missingId = "tvMore";
        break missingId;
      }

      // tv_section_title
      TextView tvSectionTitle = rootView.findViewById(R.id.tv_section_title);
      // Once this passes, the cast of rootView to ConstraintLayout is the only remaining step that
      // can fail, with ClassCastException.
      if (tvSectionTitle == null) {
        missingId = "tvSectionTitle";
        break missingId;
      }

      // 检查通过，返回绑定结果
      return new DiscoverArticleItemGoodsBinding((ConstraintLayout) rootView, divider, goodsCardView,
          tvMore, tvSectionTitle);
    }

    // 检查失败，抛出缺失视图的异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
