package com.zaltenex.newclass.discover.home.recommend;

import android.content.Context;

import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter;

/**
 * The article list of the recommended feed: the base list plus a listener for the "last read here,
 * tap to refresh" action.
 */
public class HomeDiscoverRecommendListAdapter extends DiscoverBaseArticleListAdapter {

    public interface OnHomeDiscoverItemClickListener {
        void onLastRecordLearnClick();
    }

    protected OnHomeDiscoverItemClickListener mOnHomeDiscoverItemClickListener;

    public HomeDiscoverRecommendListAdapter(Context context) {
        super(context);
    }

    public void setOnHomeDiscoverItemClickListener(OnHomeDiscoverItemClickListener listener) {
        mOnHomeDiscoverItemClickListener = listener;
    }
}
