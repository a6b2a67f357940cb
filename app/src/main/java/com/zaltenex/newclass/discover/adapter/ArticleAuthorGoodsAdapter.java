/*
 * Reuses GoodsListAdapter for an author's goods list and adds only a no-more-data flag that the
 * caller sets.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;

import com.zaltenex.newclass.mall.goodslist.GoodsListAdapter;

public class ArticleAuthorGoodsAdapter extends GoodsListAdapter {

  private boolean isNoMoreData = false;

  public void setNoMoreData(boolean noMoreData) {
    isNoMoreData = noMoreData;
  }

  public ArticleAuthorGoodsAdapter(Context context) {
    super(context);
  }
}
