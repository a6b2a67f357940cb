/*
 * Checks whether the user's trial course is activated for the given category, goods and order, and
 * reacts to the result. The presenter is attached in the constructor and reports back through
 * onCheckTrialCourseSuccess. If the course is not active, a bottom popup asks the user to add a
 * teacher on WeChat, or the activity closes when no sale info came back. A lifecycle observer runs
 * the check again on each resume while that popup is showing. Once a re-check reports the course
 * active, the popup is hidden and the reload listener is told to refresh.
 */
package com.zaltenex.newclass.studycenter.courseschedule.delegate;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.CheckTrialCourseActivePresenter;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.ICheckTrialCourseActiveContract;
import com.zaltenex.newclass.studycenter.home.widget.AddTeacherBottomDialog;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;
import com.lorlanex.android.wechatsale.util.WechatSaleUtil;

public class CheckTrialActiveDelegate implements ICheckTrialCourseActiveContract.View{

    @Override
    public boolean isActive() {
        // The view counts as alive only while the host activity exists and is not finishing.
        return mContext != null && !mContext.isFinishing();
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

    @Override
    public void onCheckTrialCourseSuccess(boolean isActive, ISaleBean saleBean) {
        // Not active: show the add-teacher popup when sale info is present; otherwise there is
        // nothing to show, so toast and close the activity.
        if (!isActive) {
            if (saleBean != null) {
                showAddStudyCenterDialog(saleBean);
            } else {
                // 课程老师二维码获取异常，请稍后再试
                ToastUtil.showMessage(mContext, "课程老师二维码获取异常，请稍后再试");
                mContext.finish();
            }
        } else {
            // Active: act only if the popup is currently open, such as when a resume re-check
            // finds the course was activated while the popup stood.
            boolean isShowAddDialog = isAddStudyCenterDialogShowing();
            if (isShowAddDialog) {
                hideAddStudyCenterDialog();
                if (mOnReloadDataListener != null) {
                    mOnReloadDataListener.onReloadDataList();
                }
            }
        }
    }

    public interface OnReloadDataListener {
        public void onReloadDataList();
    }

    private void showAddStudyCenterDialog(ISaleBean saleBean) {
        // Prevents stacking a second popup; while one is showing, the call returns and the new
        // saleBean is ignored.
        if (mAddTeacherBottomDialog != null) {
            if (mAddTeacherBottomDialog.isShowing()) {
                return;
            }
        }
        mAddTeacherBottomDialog = new AddTeacherBottomDialog(mContext, saleBean);
        mAddTeacherBottomDialog.setWechatAddClickListener(new OnWechatAddClickListener() {
            @Override
            public void onAddClicked(View v, ISaleBean wechatSalesInfo) {
                if (wechatSalesInfo != null) {
                    // The add click is forwarded with a fixed source label and the order id given
                    // to the constructor.
                    WechatSaleUtil.handleAddWechatButtonClick(mContext, "课程表", wechatSalesInfo, mOrderId);
                }
            }
        });
        // Any dismissal of the popup finishes the host activity.
        mAddTeacherBottomDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mContext.finish();
            }
        });
        // Cleared while the popup is up; hideAddStudyCenterDialog sets it back to true before
        // dismissing.
        canDismiss = false;
        // Anchored to the activity's decor view at the bottom with zero offsets, so it needs no
        // separate anchor view.
        mAddTeacherBottomDialog.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0,0);
    }

    public boolean isAddStudyCenterDialogShowing() {
        // A popup that was never created counts as not showing.
        if (mAddTeacherBottomDialog == null) {
            return false;
        }
        return mAddTeacherBottomDialog.isShowing();
    }

    public void hideAddStudyCenterDialog() {
        if (mAddTeacherBottomDialog != null) {
            canDismiss = true;
            mAddTeacherBottomDialog.dismiss();
        }
    }

    private AppCompatActivity mContext;
    private View mAnchorView;
    private OnReloadDataListener mOnReloadDataListener;

    private final CheckTrialCourseActivePresenter mCheckTrialCourseActivePresenter;
    /**
     * These three ids are passed unchanged to every presenter check; the order id is also used by
     * the WeChat add click.
     */
    private int mSecondCategoryId;
    private int mGoodsId;
    AddTeacherBottomDialog mAddTeacherBottomDialog;
    private long mOrderId;
    boolean canDismiss;

    public CheckTrialActiveDelegate(AppCompatActivity context, View anchorView, int secondCategoryId, int goodsId, long orderId, OnReloadDataListener onReloadDataListener) {
        this.mContext = context;
        this.mAnchorView = anchorView;
        // Registered on the activity's lifecycle so the check re-runs after the user returns, for
        // example from WeChat, but only while the popup is still visible. The observer removes
        // itself on ON_DESTROY.
        mContext.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    boolean isShowAddDialog = isAddStudyCenterDialogShowing();
                    if (isShowAddDialog) {
                        checkTrialCourseActive();
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY){
                    mContext.getLifecycle().removeObserver(this);
                }
            }
        });
        this.mSecondCategoryId = secondCategoryId;
        this.mGoodsId = goodsId;
        this.mOrderId = orderId;
        this.mOnReloadDataListener = onReloadDataListener;
        // The constructor only attaches the presenter; the caller must invoke
        // checkTrialCourseActive to start the first check.
        mCheckTrialCourseActivePresenter = new CheckTrialCourseActivePresenter();
        mCheckTrialCourseActivePresenter.onAttach(this);
    }

    public void checkTrialCourseActive() {
        if (mCheckTrialCourseActivePresenter != null) {
            // Uses the authorization token current at call time together with the ids stored by
            // the constructor.
            mCheckTrialCourseActivePresenter.checkTrialCourseIsActivate(StudyCenterUserHelper.getAuthorization(), mSecondCategoryId, mGoodsId, mOrderId);
        }
    }

    public void onDestroy() {
        // Detaches the presenter only; the lifecycle observer unregisters itself separately when
        // the activity is destroyed.
        if (mCheckTrialCourseActivePresenter != null) {
            mCheckTrialCourseActivePresenter.onDetach();
        }
    }
}
