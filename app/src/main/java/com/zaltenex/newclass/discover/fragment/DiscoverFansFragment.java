/*
 * Lists the fans of the user in mUid, with a follow toggle on each row that is shown only when
 * that user is the one signed in. A toggle tap sends a signed-out user to phone login, or asks the
 * presenter to follow or unfollow the row's uid. The success callbacks only post an EventBus
 * message, and onEvent, which also receives the same messages from other tabs, applies it to the
 * matching row through changeFollowState. The subscription is registered in initEvent and removed
 * in onDestroy, and failures show up as toasts.
 */
package com.zaltenex.newclass.discover.fragment;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.edu24.data.server.discover.entity.DiscoverFansBean;
import com.zaltenex.newclass.discover.adapter.DiscoverBaseAttentionAdapter;
import com.zaltenex.newclass.discover.adapter.DiscoverFansAdapter;
import com.zaltenex.newclass.discover.adapter.LoadMorelAdapter;
import com.zaltenex.newclass.discover.model.DiscoverFansModel;
import com.zaltenex.newclass.discover.presenter.DiscoverFansListPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IAuthorFollowUI;
import com.zaltenex.newclass.discover.stat.DiscoverStat;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 描述：粉丝
 */
public class DiscoverFansFragment extends BaseLoadMoreFragment<DiscoverFansListPresenter, DiscoverFansBean, DiscoverFansModel> implements IAuthorFollowUI {

    public static DiscoverFansFragment newInstance() {
        return new DiscoverFansFragment();
    }

    @Override
    protected DiscoverFansListPresenter getDataPresenter() {
        return new DiscoverFansListPresenter(mUid, this);
    }

    @Override
    protected List<Visitable> onGetListVisitableData(List<DiscoverFansBean> data) {
        if(data != null && data.size() > 0){
            ArrayList<Visitable> datas = new ArrayList<>();
            for(DiscoverFansBean fansBean : data){
                // The follow toggle appears only on one's own fans list: mUid must equal the
                // signed-in user's id, so the fans list of any other user shows no toggles.
                fansBean.setShowAttention(mUid == DiscoverUserHelper.getUserId());
                datas.add(new DiscoverFansModel(fansBean));
            }
            return datas;
        }
        return null;
    }

    @NonNull
    @Override
    protected LoadMorelAdapter getAdapter() {
        return new DiscoverFansAdapter(getActivity());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ((DiscoverFansAdapter) mAdapter).setOnAttentionClickListener(new DiscoverBaseAttentionAdapter.OnAttentionClickListener() {
            @Override
            public void onItemClick(Visitable datas, int pos) {
                if(datas != null && datas instanceof DiscoverFansModel){
                    DiscoverFansModel discoverFansModel = (DiscoverFansModel) datas;
                    if(discoverFansModel.getData() != null)
                        //跳转他人详情
                        AppRouter.startAuthorDetailAct(getActivity(), discoverFansModel.getData().getUid());
                }
            }

            @Override
            public void onAttentionClick(CheckBox attentionCB, DiscoverFansBean data, boolean isAttention) {
                // A signed-out tap opens phone login and sends no request.
                if(!ServiceFactory.getAccountService().isLogin()){
                    AppRouter.startAccountPhoneLogin(getActivity());
                    return;
                }
                // isAttention reports the current state, so true means unfollow; only the follow
                // path logs a DiscoverStat event.
                if(isAttention){
                    mPresenter.unFollowAuthor(DiscoverUserHelper.getAuthorization(), data.getUid());
                }else{
                    DiscoverStat.onAppFollow("粉丝列表页", "账号", data.getUid(), data.getNickName());
                    mPresenter.followAuthor(DiscoverUserHelper.getAuthorization(), data.getUid());
                }
            }
        });
        // Pairs with the unregister in onDestroy; without this registration onEvent never runs and
        // rows are not updated after a follow change.
        EventBus.getDefault().register(this);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    /**
     * Both loading-dialog hooks are left empty, so follow requests show no progress UI.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    /**
     * The row is not changed here: this fragment is itself subscribed, so its own post comes back
     * through onEvent and changeFollowState, the same path used for changes made on other tabs.
     */
    @Override
    public void onFollowAuthorSuccess(long id) {
        //发送消息：通知其他 tab 更新关注状态
        EventBus.getDefault().post(AppMessage.obtain("discover_on_follow_author", id));
    }

    /**
     * Updates the first row whose uid equals followedId. It sets the row's mutual-follow flag and,
     * for counts under 1000, moves the fans number by one, then refreshes only that row with the
     * "attention" payload. Example: "999" followed becomes 1000 and is stored as "1k", "12"
     * unfollowed becomes "11", and "1000" is left as it is.
     */
    private void changeFollowState(long followedId, boolean isFollow) {
        if(mAdapter == null || mAdapter.getDatas() == null || mAdapter.getDatas().size() <= 0){
            return;
        }
        List<Visitable> datas = mAdapter.getDatas();
        int modifyPos = -1;
        //遍历判断是否有相同的作者id，有则刷新
        for(int i = 0; i < datas.size(); ++i){
            Visitable visitable = datas.get(i);
            if(visitable instanceof DiscoverFansModel){
                DiscoverFansModel discoverFollowerModel = (DiscoverFansModel) visitable;
                if(discoverFollowerModel != null && discoverFollowerModel.getData() != null){
                    long id = discoverFollowerModel.getData().getUid();
                    if(id == followedId){
                        discoverFollowerModel.getData().setAttendMutual(isFollow);
                        String fansNum = discoverFollowerModel.getData().getFansNum();
                        try {
                            // Text that does not parse, such as "1k", throws and is caught. The
                            // count then stays unchanged, but the flag is still set and modifyPos
                            // still marks the row for a redraw.
                            int num = Integer.parseInt(fansNum);
                            if(num < 1000) {//大于等于1000，不需要显示具体的数字
                                if(isFollow){
                                    num += 1;
                                } else {
                                    num -= 1;
                                }
                                if(num == 1000){
                                    discoverFollowerModel.getData().setFansNum("1k");
                                } else {
                                    discoverFollowerModel.getData().setFansNum(num + "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        modifyPos = i;
                        break;
                    }
                }
            }
        }
        if(modifyPos != -1) {
            mAdapter.notifyItemChanged(modifyPos, "attention");
        }
    }

    @Override
    public void onFollowAuthorFail(Throwable throwable) {
        // HqException messages are shown as they are; any other failure gets a generic retry
        // toast.
        if(throwable instanceof HqException) {
            ToastUtil.showMessage(getActivity(), throwable.getMessage());
        } else {
            ToastUtil.showMessage(getActivity(), "关注失败，请重试");
        }
    }

    @Override
    public void onUnFollowAuthorSuccess(long id) {
        //发送消息：通知其他 tab 更新关注状态
        EventBus.getDefault().post(AppMessage.obtain("discover_on_unfollow_author", id));
    }

    @Override
    public void onUnFollowAuthorFail(Throwable throwable) {
        if(throwable instanceof HqException) {
            ToastUtil.showMessage(getActivity(), throwable.getMessage());
        } else {
            ToastUtil.showMessage(getActivity(), "取消关注失败，请重试");
        }
    }

    public void onEvent(AppMessage message) {
        if ("discover_on_follow_author".equals(message.getWhat())) {
            // The message object carries the author uid as a boxed long, which the cast unboxes.
            long id = (long) message.getObj();
            changeFollowState(id, true);
        } else if ("discover_on_unfollow_author".equals(message.getWhat())) {
            long id = (long) message.getObj();
            changeFollowState(id, false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
