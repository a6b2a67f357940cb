/*
 * Shows the state of an earlier refund, restudy or scholarship application, with one action button
 * whose role depends on that state. showActivity packs the ids, the status bean and the request
 * type into the intent. onCreate reads them back through initIntentData, sets the title, hands the
 * matching part of the bean to RefundRestudyStatusAdapter, and decides whether the button is
 * shown, enabled or relabelled. onClick re-checks the same bean to open a new request screen, go
 * home, or explain by toast or dialog why a new application is refused. Refund and scholarship
 * share one path that reads reFund; restudy reads reStudy.
 */
package com.zaltenex.newclass.studycenter.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.refund.ReFundStatusBean;
import com.edu24.data.server.refund.ReStudyStatusBean;
import com.edu24.data.server.refund.RefundRestudyStatusBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;

public class RefundRequestReStudyStatusActivity extends AppBaseActivity implements View.OnClickListener {

    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;

    private TextView mRequestRetryView;
    private Group mApplyGroup;

    private RefundRestudyStatusAdapter mStatusAdapter;

    /**
     * Chooses the branch taken in initIntentData, onCreate and onClick. It is 0 when the intent
     * lacks the extra, in which case no title is set and the adapter gets no bean.
     */
    private int mRequestType;//1退费申请，2重学申请,3奖学金申请
    public static final int REFUND_REQUEST_TYPE = 1;
    public static final int RESTUDY_REQUEST_TYPE = 2;
    public static final int RESTUDY_SCHOLARSHIP_TYPE = 3;
    private int mGoodsId;//课程id
    private long mOrderId;//订单id
    private int mBuyType;
    private int mSecondCategoryId;//二级类目id

    private RefundRestudyStatusBean mRefundRestudyStatusBean;
    private ReFundStatusBean.ReFundApplyBean mReFundApplyBean;
    private ReStudyStatusBean.ReStudyApplyBean mReStudyApplyBean;

    /**
     * Starts the screen with no extras, so all ids and the request type read as 0 and the status
     * bean is null.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, RefundRequestReStudyStatusActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra keys written here must match the ones read in initIntentData, where the bean comes
     * back through getSerializableExtra.
     */
    public static void showActivity(Context context, int goodId, long orderId, int buyType,
                                    int secondCategoryId, RefundRestudyStatusBean restudyStatusBean,
                                    int requestType) {
        Intent intent = new Intent(context, RefundRequestReStudyStatusActivity.class);
        intent.putExtra("extra_goods_id", goodId);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_buy_type", buyType);
        intent.putExtra("extra_secondcategory_id", secondCategoryId);
        intent.putExtra("extra_refund_restudy_bean", restudyStatusBean);
        intent.putExtra("extra_request_type", requestType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_restudy_request_status);

        mTitleBar = findViewById(R.id.title_bar);
        mRecyclerView = findViewById(R.id.refund_status_recycler_view);
        mRequestRetryView = findViewById(R.id.refund_status_btn_view);
        mApplyGroup = findViewById(R.id.group_not_apply);

        mRequestRetryView.setOnClickListener(this);

        // Must run after mTitleBar is found, since it sets the title, and before the adapter is
        // built, since it fills mRequestType and mRefundRestudyStatusBean.
        initIntentData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mStatusAdapter = new RefundRestudyStatusAdapter(this);
        mStatusAdapter.setRequestType(mRequestType);
        // REFUND_REQUEST_TYPE has no break and falls through, so refund and scholarship requests
        // share the reFund handling.
        switch (mRequestType) {
            case REFUND_REQUEST_TYPE:
                //退费类型
            case RESTUDY_SCHOLARSHIP_TYPE:
                mStatusAdapter.setReFundApplyBean(mRefundRestudyStatusBean.reFund);
                // The retry button appears only when reFundApply.status is -1 and applyFlag is
                // true. If dataCheckStatus is also 3, it is disabled and group_not_apply is shown.
                // Example: status -1, applyFlag true, dataCheckStatus 0 gives a visible button
                // left in its layout-enabled state.
                if(mRefundRestudyStatusBean.reFund != null
                        && mRefundRestudyStatusBean.reFund.reFundApply.status == -1
                        && mRefundRestudyStatusBean.reFund.applyFlag) {//被拒绝，并且满足申请条件
                        mRequestRetryView.setVisibility(View.VISIBLE);
                        if(mRefundRestudyStatusBean.reFund.reFundApply.dataCheckStatus == 3){
                            //课程资料未通过，显示申请原因
                            mRequestRetryView.setEnabled(false);
                            mApplyGroup.setVisibility(View.VISIBLE);
                        }
                }
                break;
            case RESTUDY_REQUEST_TYPE:
                //重学类型
                mStatusAdapter.setReStudyApplyBean(mRefundRestudyStatusBean.reStudy);
                // These three checks are independent. Status 2 with applyFlag shows the button.
                // Status 3 with applyFlag also disables it and reveals group_not_apply. Status 1
                // relabels and shows it whatever applyFlag is. Any other status leaves the button
                // as laid out.
                if(mRefundRestudyStatusBean.reStudy.restudyApply.status == 2
                        && mRefundRestudyStatusBean.reStudy.applyFlag) {//被拒绝，并且满足申请条件
                    mRequestRetryView.setVisibility(View.VISIBLE);
                }

                if(mRefundRestudyStatusBean.reStudy.restudyApply.status == 3
                        && mRefundRestudyStatusBean.reStudy.applyFlag) {
                    mRequestRetryView.setVisibility(View.VISIBLE);
                    mRequestRetryView.setEnabled(false);
                    mApplyGroup.setVisibility(View.VISIBLE);
                }

                if(mRefundRestudyStatusBean.reStudy.restudyApply.status == 1) {
                    mRequestRetryView.setText("学习新课程");
                    mRequestRetryView.setVisibility(View.VISIBLE);
                }
                break;
        }

        // The adapter is attached only after its request type and bean have been set.
        mRecyclerView.setAdapter(mStatusAdapter);

    }

    /**
     * Missing extras read as 0, and any request type other than the three constants leaves the
     * title as laid out.
     */
    private void initIntentData() {
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mOrderId = getIntent().getLongExtra("extra_order_id", 0);
        mBuyType = getIntent().getIntExtra("extra_buy_type", 0);
        mSecondCategoryId = getIntent().getIntExtra("extra_secondcategory_id", 0);
        mRequestType = getIntent().getIntExtra("extra_request_type", 0);
        mRefundRestudyStatusBean = (RefundRestudyStatusBean)getIntent().getSerializableExtra("extra_refund_restudy_bean");

        switch (mRequestType) {
            case REFUND_REQUEST_TYPE:
                mTitleBar.setTitle("退费申请");
                break;
            case RESTUDY_REQUEST_TYPE:
                mTitleBar.setTitle("重学申请");
                break;
            case RESTUDY_SCHOLARSHIP_TYPE:
                mTitleBar.setTitle("奖学金申请");
                break;
        }

    }

    /**
     * Shown when applyFlag is false. serviceName is spliced into a fixed message, and the only
     * button has no action.
     */
    private void showNoServiceStartNotice(String serviceName){
        new CommonDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage("暂无法申请" + serviceName + "服务\n请等待考试成绩公布")
                .setRightButton("确定", null)
                .setCancelable(false)
                .create().show();

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.refund_status_btn_view) {
            // Mirrors onCreate: refund and scholarship share one branch through fall-through,
            // while restudy dispatches on restudyApply.status.
            switch (mRequestType) {
                case REFUND_REQUEST_TYPE:
                    //重新申请退费
                case RESTUDY_SCHOLARSHIP_TYPE:
                    //重新申请奖学金
                    StatAgent.onEvent(getApplicationContext(), "CourseService_RefundFlow_clickResubmit");
                    // With applyFlag true, a retry is still blocked when serviceType is 3 and a
                    // restudy application exists whose status is not 2. Example: serviceType 3
                    // with restudy status 1 shows the toast and stays here. Otherwise
                    // RefundRequestActivity opens for the same goods and order.
                    if(mRefundRestudyStatusBean.reFund.applyFlag) {
                        if(mRefundRestudyStatusBean.serviceType == 3
                                && mRefundRestudyStatusBean.reStudy.restudyApply != null
                                && mRefundRestudyStatusBean.reStudy.restudyApply.status != 2) {
                            //判断是否已有重学申请，并申请成功
                            if(mRequestType == REFUND_REQUEST_TYPE) {
                                ToastUtil.showMessage(getApplicationContext(), "已申请重学，无法再重新申请退费");
                            }else {
                                ToastUtil.showMessage(getApplicationContext(), "已申请重学，无法再重新申请奖学金");
                            }
                            return;
                        }

                        // Closes this status screen after starting the new request, so it does not
                        // stay on the back stack.
                        RefundRequestActivity.showActivity(this, mGoodsId, mOrderId, mBuyType, mRequestType, null, true);
                        finish();
                    }else {
                        if(mRequestType == REFUND_REQUEST_TYPE) {
                            showNoServiceStartNotice("退费");

                        }else {
                            showNoServiceStartNotice("奖学金");
                        }
                    }
                    break;
                case RESTUDY_REQUEST_TYPE:
                    // Only statuses 1 and 2 act; any other value falls to default and does
                    // nothing.
                    switch (mRefundRestudyStatusBean.reStudy.restudyApply.status) {
                        case 1:
                            //重学通过，跳转到课程学习
                            StatAgent.onEvent(getApplicationContext(), "CourseService_RelearnFlow_clickGotoMyLearning");
                            AppRouter.startHome(view.getContext(), true);
                            finish();
                            break;
                        case 2:
                            //重学未通过，重新申请
                            StatAgent.onEvent(getApplicationContext(), "CourseService_RelearnFlow_clickResubmit");

                            // Checks run in order. If applyFlag is false, the waiting dialog
                            // appears. Otherwise limitedFlag blocks with a toast, then a refund
                            // application whose status is not -1 blocks with a message chosen by
                            // serviceType, where 5 gives the scholarship text. Example: applyFlag
                            // true, limitedFlag false and reFund null go straight to
                            // RestudyRequestActivity.
                            if(mRefundRestudyStatusBean.reStudy.applyFlag) {
                                if(mRefundRestudyStatusBean.reStudy.limitedFlag) {
                                    ToastUtil.showMessage(getApplicationContext(), "已达到重学次数限制，不可申请重学！");
                                    return;
                                }
                                //有退费申请记录，并且只有拒绝时可以重新申请重学
                                if(mRefundRestudyStatusBean.reFund != null
                                        && mRefundRestudyStatusBean.reFund.reFundApply != null
                                        && mRefundRestudyStatusBean.reFund.reFundApply.status != -1) {
                                    if(mRefundRestudyStatusBean.serviceType == 5) {
                                        //奖学金已申请
                                        ToastUtil.showMessage(getApplicationContext(), "已申请奖学金，无法申请重学哦！");
                                    }else {
                                        ToastUtil.showMessage(getApplicationContext(), "已申请退费，无法再重新申请重学");
                                    }
                                    return;
                                }

                                RestudyRequestActivity.showActivity(this, mGoodsId, mOrderId, mBuyType, mSecondCategoryId);
                                finish();
                            }else {
                                showNoServiceStartNotice("重学");
                            }
                            break;
                        default:
                            break;

                    }
                    break;
            }

        }
    }
}
