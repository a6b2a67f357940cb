/*
 * Fills a load-more list with user rows: the presenter from getDataPresenter is built with the
 * inherited mUid, onGetListVisitableData wraps each DiscoverAttentionUserBean it yields in a
 * DiscoverAttentionUserModel for the DiscoverAttentionUserAdapter, and initEvent makes a tap on a
 * row open that user's author detail page.
 */
package com.zaltenex.newclass.discover.fragment;

import androidx.annotation.NonNull;

import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.zaltenex.newclass.discover.adapter.DiscoverAttentionUserAdapter;
import com.zaltenex.newclass.discover.adapter.LoadMorelAdapter;
import com.zaltenex.newclass.discover.model.DiscoverAttentionUserModel;
import com.zaltenex.newclass.discover.presenter.DiscoverAttentionUserListPresenter;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.service.AppRouter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAttentionUserFragment extends BaseLoadMoreFragment<DiscoverAttentionUserListPresenter, DiscoverAttentionUserBean, DiscoverAttentionUserModel> {

    @NonNull
    @Override
    protected LoadMorelAdapter getAdapter() {
        return new DiscoverAttentionUserAdapter(getActivity());
    }

    @Override
    protected DiscoverAttentionUserListPresenter getDataPresenter() {
        // Passes the inherited mUid to the presenter as it stands when the presenter is created.
        return new DiscoverAttentionUserListPresenter(mUid);
    }

    @Override
    protected List<Visitable> onGetListVisitableData(List<DiscoverAttentionUserBean> data) {
        // Null or empty input yields null rather than an empty list; otherwise there is one model
        // per bean, in the same order.
        if(data != null && data.size() > 0){
            ArrayList<Visitable> datas = new ArrayList<>();
            for(DiscoverAttentionUserBean userBean : data){
                datas.add(new DiscoverAttentionUserModel(userBean));
            }
            return datas;
        }
        return null;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Taps on rows that are not DiscoverAttentionUserModel, or whose model holds no bean, do
        // nothing; otherwise the bean's uid picks the author page to open.
        mAdapter.setBaseOnItemClickListener(new AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<Visitable>() {
            @Override
            public void onItemClick(Visitable datas, int pos) {
                if(datas != null && datas instanceof DiscoverAttentionUserModel){
                    DiscoverAttentionUserModel discoverAttentionUserModel = (DiscoverAttentionUserModel) datas;
                    if(discoverAttentionUserModel.getData() != null)
                        //跳转他人详情
                        AppRouter.startAuthorDetailAct(getActivity(), discoverAttentionUserModel.getData().getUid());
                }
            }
        });
    }
}
