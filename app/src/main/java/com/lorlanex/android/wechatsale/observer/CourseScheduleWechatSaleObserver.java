package com.lorlanex.android.wechatsale.observer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenterV2;
import com.lorlanex.android.wechatsale.util.WechatSaleUtil;

/**
 * Gets, for a course the user bought, the code of its teacher (the sales contact card tied to the order)
 * once the page is created, and hands it to the page; it stops with the page.
 */
public class CourseScheduleWechatSaleObserver implements DefaultLifecycleObserver, IWechatSaleMVPViewV2 {

    /** The card's resource type and rule type for a bought course, as the goods page asks them. */
    private static final int RESOURCE_TYPE = 1;
    private static final int RULE_TYPE = 1;
    /** The page the card is for: the course center. */
    private static final String TERMINAL_PAGE = "21";

    private final int mSecondCategoryId;
    private final String mGoodsIds;
    private final long mOrderId;
    private final IWechatSaleMVPViewV2 mView;
    private LifecycleOwner mOwner;
    private WechatSalePresenterV2<IWechatSaleMVPViewV2> mPresenter;

    public CourseScheduleWechatSaleObserver(int secondCategoryId, String goodsIds, long orderId, IWechatSaleMVPViewV2 view) {
        mSecondCategoryId = secondCategoryId;
        mGoodsIds = goodsIds;
        mOrderId = orderId;
        mView = view;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        mOwner = owner;
        mPresenter = new WechatSalePresenterV2<>(DataApiFactory.getInstance().getOtherjApi());
        mPresenter.onAttach(this);
        Context context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
        int terminalType = WechatSaleUtil.getTerminalType(context);
        mPresenter.getWechatCode(ServiceFactory.getAccountService().getHqToken(), mSecondCategoryId, RESOURCE_TYPE,
                mGoodsIds, RULE_TYPE, terminalType, TERMINAL_PAGE, mOrderId);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        owner.getLifecycle().removeObserver(this);
        mOwner = null;
    }

    @Override
    public void onGetWechatSaleSuccess(boolean isEntrance, ISaleBean saleBean) {
        mView.onGetWechatSaleSuccess(isEntrance, saleBean);
    }

    @Override
    public void onGetWechatSaleFailed(boolean isEntrance, Throwable throwable) {
        mView.onGetWechatSaleFailed(isEntrance, throwable);
    }

    @Override
    public boolean isActive() {
        return mOwner != null && mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }
}
