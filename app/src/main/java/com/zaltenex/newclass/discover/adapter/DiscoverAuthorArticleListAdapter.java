/*
 * Reuses DiscoverBaseArticleListAdapter for an author's articles, with the more button shown and
 * the attention control hidden.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;

public class DiscoverAuthorArticleListAdapter extends DiscoverBaseArticleListAdapter {
  public DiscoverAuthorArticleListAdapter(Context mContext) {
    super(mContext);
  }

  @Override
  public boolean isShowMoreButton() {
    return true;
  }

  @Override
  public boolean isShowAttention() {
    return false;
  }
}
