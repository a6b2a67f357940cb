/*
 * Lists the topics a user follows, using the generic load-more fragment with
 * DiscoverAttentionTopicListPresenter and DiscoverAttentionTopicAdapter. Tapping a row opens that
 * topic's detail page through AppRouter.
 */
package com.zaltenex.newclass.discover.fragment;

import androidx.annotation.NonNull;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.zaltenex.newclass.discover.adapter.DiscoverAttentionTopicAdapter;
import com.zaltenex.newclass.discover.adapter.LoadMorelAdapter;
import com.zaltenex.newclass.discover.model.DiscoverAttentionTopicModel;
import com.zaltenex.newclass.discover.presenter.DiscoverAttentionTopicListPresenter;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.service.AppRouter;

/**
 * 关注的话题列表
 */
public class DiscoverAttentionTopicFragment extends BaseLoadMoreFragment<DiscoverAttentionTopicListPresenter, DiscoverTopic, DiscoverAttentionTopicModel> {

    @Override
    protected DiscoverAttentionTopicListPresenter getDataPresenter() {
        // Builds the presenter for the user held in the inherited mUid field.
        return new DiscoverAttentionTopicListPresenter(mUid, false);
    }

    @NonNull
    @Override
    protected LoadMorelAdapter getAdapter() {
        return new DiscoverAttentionTopicAdapter(getActivity());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The base class sets up its events first. Then the row click handler is attached to the
        // adapter.
        mAdapter.setBaseOnItemClickListener(new AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<Visitable>() {
            @Override
            public void onItemClick(Visitable visitable, int position) {
                // Only topic models are handled, and a model without data is ignored. Other row
                // types, such as a load-more row, do nothing.
                if (visitable != null && visitable instanceof DiscoverAttentionTopicModel) {
                    DiscoverAttentionTopicModel model = (DiscoverAttentionTopicModel) visitable;
                    if (model.getData() != null) {
                        AppRouter.startDiscoverTopicDetailActivity(getActivity(), model.getData().getId(), "关注页", "我关注的话题");
                    }
                }
            }
        });
    }
}
