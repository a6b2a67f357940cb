/*
 * Shows a load-more list of topics. The presenter is built with mUid and the is-all flag from the
 * arguments, and each tapped topic is either handed back to the caller or opened on its detail
 * page. newInstance stores both flags in the arguments bundle, and onCreate reads them back into
 * the fields that getDataPresenter and the click handler use.
 */
package com.zaltenex.newclass.discover.fragment;

import android.os.Bundle;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.zaltenex.newclass.discover.adapter.DiscoverAllTopicAdapter;
import com.zaltenex.newclass.discover.adapter.LoadMorelAdapter;
import com.zaltenex.newclass.discover.model.DiscoverAllTopicModel;
import com.zaltenex.newclass.discover.presenter.DiscoverAttentionTopicListPresenter;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.service.AppRouter;

import de.greenrobot.event.EventBus;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：话题列表
 */
public class DiscoverTopicAllFragment extends BaseLoadMoreFragment<DiscoverAttentionTopicListPresenter, DiscoverTopic, DiscoverAllTopicModel> {

    /**
     * Passed to the presenter; it stays false when no arguments were given.
     */
    private boolean mIsAll;
    /**
     * When true, a tap returns the topic instead of opening it.
     */
    private boolean mIsToSelect;

    /**
     * The flags travel in the arguments bundle so that they survive when the system re-creates the
     * fragment.
     */
    public static DiscoverTopicAllFragment newInstance(boolean isAll, boolean isToSelect) {
        Bundle args = new Bundle();
        args.putBoolean("args_is_all", isAll);
        args.putBoolean("args_is_to_select", isToSelect);
        DiscoverTopicAllFragment fragment = new DiscoverTopicAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mIsAll = args.getBoolean("args_is_all", false);
            mIsToSelect = args.getBoolean("args_is_to_select", false);
        }
    }

    @Override
    protected DiscoverAttentionTopicListPresenter getDataPresenter() {
        return new DiscoverAttentionTopicListPresenter(mUid, mIsAll);
    }

    @NotNull
    @Override
    protected LoadMorelAdapter getAdapter() {
        return new DiscoverAllTopicAdapter(getActivity());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setBaseOnItemClickListener(new AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<Visitable>() {
            @Override
            public void onItemClick(Visitable datas, int pos) {
                if (datas != null && datas instanceof DiscoverAllTopicModel) {
                    DiscoverAllTopicModel attentionTopicModel = (DiscoverAllTopicModel) datas;
                    DiscoverTopic topic = attentionTopicModel.getData();
                    if (topic != null) {
                        // Select mode posts the topic under "discover_select_topic" for any
                        // subscriber and then finishes the host activity, skipping the finish when
                        // the fragment has no activity. Otherwise the topic id opens the detail
                        // page, tagged with the page and seat strings given to the router.
                        if (mIsToSelect) {
                            // 选话题：发送选中的话题并关闭页面
                            EventBus.getDefault().post(AppMessage.obtain("discover_select_topic", topic));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            // 跳转话题详情
                            AppRouter.startDiscoverTopicDetailActivity(getActivity(), attentionTopicModel.getData().getId(), "话题页", "全部话题");
                        }
                    }
                }
            }
        });
    }
}
