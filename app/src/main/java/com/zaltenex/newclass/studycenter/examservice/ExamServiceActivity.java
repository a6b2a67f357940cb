/*
 * Shows the course-service page for one purchased goods. It reads the goods identifiers from the
 * launching intent, loads an ExamServiceModel through the server api, and shows the exam
 * countdown, QQ group, exam info, agreement and proxy sign-up entries according to which parts of
 * the model are present. The refund and restudy entries and their click rules come from a
 * RefundRestudyStatusBean passed in the intent, combined with mRefundRestudyType, which is set
 * only once a server result arrives. Each click routes to another activity, a dialog or a toast.
 * EventBus is registered in onCreate and unregistered in onDestroy, and a refund/restudy success
 * message triggers a reload.
 */
package com.zaltenex.newclass.studycenter.examservice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.models.ExamServiceModel;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.Agreement;
import com.edu24.data.server.entity.CourseServiceBean;
import com.edu24.data.server.refund.RefundRestudyStatusBean;
import com.edu24.data.server.response.SignServicesEntranceInfoRes.SignServicesEntranceInfo;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.activity.ProxySignProgressActivity;
import com.zaltenex.newclass.studycenter.refund.RefundRequestActivity;
import com.zaltenex.newclass.studycenter.refund.RefundRequestReStudyStatusActivity;
import com.zaltenex.newclass.studycenter.refund.RestudyRequestActivity;
import com.zaltenex.newclass.studycenter.studyreport.StudyReportActivity;
import com.zaltenex.newclass.utils.QQApi;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @description 服务
 */
public class ExamServiceActivity extends AppBasePermissionActivity implements View.OnClickListener {

    private String mGoodsName;//商品名
    private int mGoodsId;//商品Id
    private int mSecondCategoryId;//商品二级分类Id
    private int mBuyType;
    private int mGoodsType;//商品类型
    private long mBuyOrderId;//商品购买订单Id
    /**
     * Taken from the intent extra, or else from the first local DB row with the same goods id. It
     * can stay null when neither exists, and it is passed as is to StudyReportActivity.
     */
    private DBUserGoods mDBUserGoods;

    private TextView mGoodsNameView;
    private TextView mExistDateView;
    private View mQQLayoutView;
    private TextView mQQNumView;
    private View mExpressLayoutView;
    private TextView mExpressView;
    private View mAgreementLayoutView;
    private View mLearnStudyLayoutView;//学习报告
    private View mKeeperView;//守护者
    private View mRefundRequestLayoutView;//申请退款
    private TextView mRefundRequestStatusView;//申请退款状态
    private View mRestudyRequestLayoutView;//申请重学
    private TextView mRestudyRequestStatusView;//重学申请状态
    private TextView mPorxySignStatusView;// 托管报名 状态
    private View mProxySignLayout;// 托管报名 布局
    private LoadingDataStatusView mLoadingDataStatusView;

    /**
     * Stays 0 until a server result arrives while the status bean has serviceType above 0; it then
     * copies that serviceType. The click handlers treat 3 as both entries shown and any other
     * value as a single entry.
     */
    private int mRefundRestudyType;
    /**
     * Read only from the intent and not reassigned in this class, so it is null whenever the
     * activity was opened through one of the two shorter showActivity overloads.
     */
    private RefundRestudyStatusBean mRefundRestudyStatusBean;

    /**
     * The goods bean, goods type and status bean are not put in the intent, so they read back as
     * null, 0 and null. onCreate then falls back to the DB lookup, and the refund/restudy entries
     * cannot appear.
     */
    public static void showActivity(Context context, int goodsId, int secondCategoryId, String goodsName, long goodsOrderId, int buyType){
        Intent intent = new Intent(context, ExamServiceActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_secondcategory_id", secondCategoryId);
        intent.putExtra("extra_goods_name", goodsName);
        intent.putExtra("extra_goods_order_id", goodsOrderId);
        intent.putExtra("extra_goods_buyType", buyType);
        context.startActivity(intent);
    }

    /**
     * Adds the goods bean and goods type but no status bean, so the refund/restudy entries still
     * cannot appear.
     */
    public static void showActivity(Context context, int goodsId, int secondCategoryId, String goodsName, long goodsOrderId, int buyType, DBUserGoods userGoods, int goodsType){
        Intent intent = new Intent(context, ExamServiceActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_secondcategory_id", secondCategoryId);
        intent.putExtra("extra_goods_name", goodsName);
        intent.putExtra("extra_goods_order_id", goodsOrderId);
        intent.putExtra("extra_goods_bean", userGoods);
        intent.putExtra("extra_goods_type", goodsType);
        intent.putExtra("extra_goods_buyType", buyType);
        context.startActivity(intent);
    }

    /**
     * The only overload that supplies the RefundRestudyStatusBean, which is the sole source that
     * can make the refund or restudy entries visible.
     */
    public static void showActivity(Context context, int goodsId, int secondCategoryId, String goodsName, long goodsOrderId,
            int buyType, DBUserGoods userGoods, int goodsType, RefundRestudyStatusBean refundRestudyStatusBean){
        Intent intent = new Intent(context, ExamServiceActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_secondcategory_id", secondCategoryId);
        intent.putExtra("extra_goods_name", goodsName);
        intent.putExtra("extra_goods_order_id", goodsOrderId);
        intent.putExtra("extra_goods_bean", userGoods);
        intent.putExtra("extra_goods_type", goodsType);
        intent.putExtra("extra_goods_buyType", buyType);
        intent.putExtra("extra_refund_restudy_status_bean", refundRestudyStatusBean);

        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the goods id is saved; every other value is read again from the intent when the
        // activity is recreated.
        outState.putInt("save_goods_id", mGoodsId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam_service);
        mGoodsNameView = (TextView) findViewById(R.id.exam_service_act_exam_name_view);
        mExistDateView = (TextView) findViewById(R.id.exam_service_act_exist_day_view);
        mQQLayoutView = findViewById(R.id.exam_service_qq_layout);
        mQQNumView = (TextView) findViewById(R.id.exam_service_qq_number_view);
        mExpressLayoutView = findViewById(R.id.exam_service_express_layout);
        mExpressView = (TextView) findViewById(R.id.exam_service_express_view);
        mAgreementLayoutView = findViewById(R.id.exam_service_course_agreement_layout);
        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.exam_service_loading_status_view);
        mLearnStudyLayoutView = findViewById(R.id.exam_service_learn_study_layout);
        mKeeperView = findViewById(R.id.exam_service_keeper_layout);
        mRefundRequestLayoutView = findViewById(R.id.exam_service_refund_request_layout);
        mRefundRequestStatusView = (TextView) findViewById(R.id.exam_service_refund_status_view);
        mRestudyRequestLayoutView = findViewById(R.id.exam_service_restudy_request_layout);
        mRestudyRequestStatusView = (TextView) findViewById(R.id.exam_service_restudy_status_view);
        mPorxySignStatusView = (TextView) findViewById(R.id.exam_service_proxy_sign_status_view);
        mProxySignLayout = findViewById(R.id.exam_service_proxy_sign_layout);

        // Registered before the first load so that onEvent can reload the page; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Must run after the views are bound, because it writes the goods name into
        // mGoodsNameView.
        initIntentData();
        // Runs after initIntentData so that the saved goods id overrides the one read from the
        // intent.
        if(savedInstanceState != null) {
            mGoodsId = savedInstanceState.getInt("save_goods_id");
        }

        // Fallback when no bean came with the intent: a synchronous greenDAO query on the calling
        // thread for rows with this goods id. Only the first row is kept, and an empty result
        // leaves the field null.
        if(mDBUserGoods == null) {
            List<DBUserGoods> userGoodsList = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder().where(
                    DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId), new WhereCondition[0]).list();

            if(userGoodsList != null && userGoodsList.size() > 0) {
                mDBUserGoods = userGoodsList.get(0);
            }
        }

        // First load shows the progress dialog and is not a restudy retry.
        getDataFromServer(true, false);


        mLearnStudyLayoutView.setOnClickListener(this);
        mAgreementLayoutView.setOnClickListener(this);
        mProxySignLayout.setOnClickListener(this);
        mQQLayoutView.setOnClickListener(this);
        mKeeperView.setOnClickListener(this);
        mRefundRequestLayoutView.setOnClickListener(this);
        mRestudyRequestLayoutView.setOnClickListener(this);
        findViewById(R.id.tv_phone_number).setOnClickListener(this);
        // After onError shows the network error view, a tap on it repeats the initial load.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer(true, false);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initIntentData() {
        mGoodsName = getIntent().getStringExtra("extra_goods_name");
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mSecondCategoryId = getIntent().getIntExtra("extra_secondcategory_id", 0);
        mBuyOrderId = getIntent().getLongExtra("extra_goods_order_id", 0);
        mBuyType = getIntent().getIntExtra("extra_goods_buyType", 0);
        mDBUserGoods = (DBUserGoods) getIntent().getSerializableExtra("extra_goods_bean");
        mGoodsType = getIntent().getIntExtra("extra_goods_type", 0);

        mGoodsNameView.setText(mGoodsName);

        mRefundRestudyStatusBean = (RefundRestudyStatusBean) getIntent().getSerializableExtra("extra_refund_restudy_status_bean");
    }

    /**
     * isShowDialog controls the progress dialog, which is shown on subscribe and dismissed in
     * onCompleted or onError. isRetryRestudy affects only the doOnNext check. Because the
     * subscription is added to mCompositeSubscription, its lifetime follows that container.
     */
    private void getDataFromServer(final boolean isShowDialog, final boolean isRetryRestudy) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();

        Subscription subscription = serverApi.getExamServiceModel(mGoodsId, mSecondCategoryId, mBuyOrderId, mBuyType, StudyCenterUserHelper.getAuthorization())
                .doOnNext(new Action1<ExamServiceModel>() {
                    // Runs on the io thread for each model before it is delivered. The check holds
                    // when no status bean came with the intent or when this load follows a success
                    // event.
                    @Override
                    public void call(ExamServiceModel examServiceModel) {
                        //重学信息
                        if (mRefundRestudyStatusBean == null || isRetryRestudy) {
                            DataApiFactory.getInstance().getRefundReStudyApi();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread because of the subscribeOn below it, which
                        // lets it show a dialog.
                        if(isShowDialog) {
                            ProgressDialogUtil.show(ExamServiceActivity.this);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamServiceModel>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed only if this load showed it; the onError branch
                        // mirrors this.
                        if(isShowDialog) {
                            ProgressDialogUtil.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if(isShowDialog) {
                            ProgressDialogUtil.dismiss();
                        }
                        // The error view stays visible and its click listener from onCreate
                        // retries the load.
                        mLoadingDataStatusView.setVisibility(View.VISIBLE);
                        mLoadingDataStatusView.showNetErrorView();
                    }

                    @Override
                    public void onNext(ExamServiceModel examServiceModel) {
                        // The status view is hidden first. Each entry below becomes visible only
                        // when its data is present. The QQ, agreement and proxy sign layouts are
                        // only ever set to VISIBLE here, so on a reload they keep whatever
                        // visibility they already had.
                        mLoadingDataStatusView.setVisibility(View.GONE);
                        if(examServiceModel != null) {
                            CourseServiceBean mCourseServiceBean = examServiceModel.mCourseServiceBean;
                            List<Agreement> mAgreementList = examServiceModel.mAgreementList;
                            //托管报名
                            SignServicesEntranceInfo mSignServicesEntranceInfos = examServiceModel.mSignServicesEntranceInfos;
                            // Becomes false when at least one service entry is shown: QQ, exam
                            // info, agreements or proxy sign-up. The exam countdown does not count
                            // toward it.
                            boolean isAllServiceEmpty = true;
                            if (mCourseServiceBean != null) {
                                if(mCourseServiceBean.examStartTime > 0) {
                                    // The time difference in seconds is cast to int and then
                                    // divided by 3600 and 24, truncating toward zero. An exam 90
                                    // hours ahead gives 324000 / 3600 = 90, and 90 / 24 = 3 days.
                                    // An exam 10 hours in the past gives -10 / 24 = 0, so it still
                                    // shows a count of 0. The ended text appears only after a full
                                    // day has passed.
                                    int days = (int) (mCourseServiceBean.examStartTime / 1000 -  System.currentTimeMillis() / 1000) / 3600 / 24;
                                    mExistDateView.setVisibility(View.VISIBLE);
                                    if(days >= 0) {
                                        setStartExamDayCount(mExistDateView, days);
                                    } else {
                                        mExistDateView.setText("当前考试已结束");
                                    }
                                } else {
                                    mExistDateView.setVisibility(View.GONE);
                                }

                                if(!TextUtils.isEmpty(mCourseServiceBean.qq)) {
                                    isAllServiceEmpty = false;
                                    mQQNumView.setText(mCourseServiceBean.qq);
                                    mQQLayoutView.setVisibility(View.VISIBLE);
                                }
                                // Only the value 1 shows this entry; any other value hides it
                                // again.
                                if(mCourseServiceBean.examInfo == 1) {
                                    mKeeperView.setVisibility(View.VISIBLE);
                                    isAllServiceEmpty = false;
                                } else {
                                    mKeeperView.setVisibility(View.GONE);
                                }
                            }

                            if(mAgreementList != null && mAgreementList.size() > 0) {
                                isAllServiceEmpty = false;
                                mAgreementLayoutView.setVisibility(View.VISIBLE);
                            }
                            // Any non-null entrance info shows the proxy sign-up entry, whatever
                            // its state, and setProxySignStatus then fills in its status text.
                            if (mSignServicesEntranceInfos != null) {
                                isAllServiceEmpty = false;
                                mProxySignLayout.setVisibility(View.VISIBLE);

                                setProxySignStatus(mSignServicesEntranceInfos);

                            }

                            // The refund/restudy entries are decided separately from the other
                            // entries. When nothing else was shown, a status bean with serviceType
                            // above 0 replaces the empty view. Otherwise the empty view appears
                            // with the no-course-service text.
                            if(isAllServiceEmpty) {
                                if(mRefundRestudyStatusBean != null && mRefundRestudyStatusBean.serviceType > 0) {
                                    mRefundRestudyType = mRefundRestudyStatusBean.serviceType;
                                    showRefundRestudyStatusView();
                                } else {
                                    mLoadingDataStatusView.setVisibility(View.VISIBLE);
                                    mLoadingDataStatusView.showEmptyView("当前无相关课程服务哦~");
                                }
                            } else {
                                // Same status handling when other entries exist.
                                // mRefundRestudyType is assigned only in these two branches, so it
                                // must be set before the refund/restudy click handlers can tell
                                // single from combined mode.
                                if(mRefundRestudyStatusBean != null && mRefundRestudyStatusBean.serviceType > 0) {
                                    mRefundRestudyType = mRefundRestudyStatusBean.serviceType;
                                    showRefundRestudyStatusView();
                                }
                            }

                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 托管报名 状态设置
     */
    private void setProxySignStatus(SignServicesEntranceInfo entranceInfo) {
        if (entranceInfo == null) {
            return;
        }
        //设置tag，在点击处取出数据
        mProxySignLayout.setTag(entranceInfo);
        // Only form-type entrances get a status text. Unknown states fall to default and leave any
        // earlier text unchanged.
        if (entranceInfo.isFormType()) {
            int signState = entranceInfo.getSignState();
            switch (signState) {
                // Both 25 and 60 map to the under-review label in grey. 30 maps to success in
                // grey. 40 and 70 map to the two failure labels in red.
                case 25:
                case 60:
                    // 展示审核中
                    mPorxySignStatusView.setText("审核中");
                    mPorxySignStatusView.setTextColor(Color.parseColor("#999999"));
                    break;
                case 30:// 报名成功
                    mPorxySignStatusView.setText("报名成功");
                    mPorxySignStatusView.setTextColor(Color.parseColor("#999999"));
                    break;
                case 40:// 报名失败
                    mPorxySignStatusView.setText("报名失败");
                    mPorxySignStatusView.setTextColor(Color.parseColor("#F54030"));
                    break;

                case 70:// 审核失败
                    mPorxySignStatusView.setText("审核失败");
                    mPorxySignStatusView.setTextColor(Color.parseColor("#F54030"));
                    break;

                default:
                    //不清楚的状态不显示
                    break;
            }
        }
    }

    private void showRefundRestudyStatusView() {
        // serviceType 1 shows only restudy, 2 only refund, and 3 both. Case 0 hides both, but the
        // callers in onNext only reach here when the value is above 0. Any other value changes
        // nothing.
        switch (mRefundRestudyStatusBean.serviceType) {
            case 0://都隐藏
                mRefundRequestLayoutView.setVisibility(View.GONE);
                mRestudyRequestLayoutView.setVisibility(View.GONE);
                break;
            case 1:
                mRefundRequestLayoutView.setVisibility(View.GONE);
                mRestudyRequestLayoutView.setVisibility(View.VISIBLE);
                showRestudyRequestStatusText(mRefundRestudyStatusBean);
                break;
            case 2:
                mRefundRequestLayoutView.setVisibility(View.VISIBLE);
                mRestudyRequestLayoutView.setVisibility(View.GONE);
                showRefundRequestStatusText(mRefundRestudyStatusBean);
                break;
            case 3:
                mRefundRequestLayoutView.setVisibility(View.VISIBLE);
                mRestudyRequestLayoutView.setVisibility(View.VISIBLE);
                showRefundRequestStatusText(mRefundRestudyStatusBean);
                showRestudyRequestStatusText(mRefundRestudyStatusBean);
                break;
            default:
                break;
        }
    }

    private void showRefundRequestStatusText(RefundRestudyStatusBean refundRestudyStatusBean) {
        // Missing refund info, or no application yet, clears the text. The switch below reads the
        // field rather than the argument, and in every shown call these are the same object.
        if (refundRestudyStatusBean.reFund == null || refundRestudyStatusBean.reFund.reFundApply == null) {
            mRefundRequestStatusView.setText("");
            return;
        }

        // -1 shows a failed review in red. 0 shows under review, 1 shows refunding and 2 shows
        // succeeded, all in grey. The restudy numbering below differs.
        switch (mRefundRestudyStatusBean.reFund.reFundApply.status) {
            case -1:
                mRefundRequestStatusView.setText("审核失败");
                mRefundRequestStatusView.setTextColor(Color.parseColor("#f54030"));
                break;
            case 0:
                mRefundRequestStatusView.setText("审核中");
                mRefundRequestStatusView.setTextColor(Color.parseColor("#999999"));
                break;
            case 1:
                mRefundRequestStatusView.setText("退费中");
                mRefundRequestStatusView.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                mRefundRequestStatusView.setText("已成功");
                mRefundRequestStatusView.setTextColor(Color.parseColor("#999999"));
                break;
            default:
                break;
        }
    }

    private void showRestudyRequestStatusText(RefundRestudyStatusBean refundRestudyStatusBean) {
        if (refundRestudyStatusBean.reStudy == null || refundRestudyStatusBean.reStudy.restudyApply == null) {
            mRestudyRequestStatusView.setText("");
            return;
        }

        // For restudy, 0 is under review, 1 is succeeded and 2 is failed in red. The restudy click
        // handler relies on this, treating status 2 as the failure case.
        switch (mRefundRestudyStatusBean.reStudy.restudyApply.status) {
            case 0:
                mRestudyRequestStatusView.setText("审核中");
                mRestudyRequestStatusView.setTextColor(Color.parseColor("#999999"));
                break;
            case 1:
                mRestudyRequestStatusView.setText("已成功");
                mRestudyRequestStatusView.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                mRestudyRequestStatusView.setText("审核失败");
                mRestudyRequestStatusView.setTextColor(Color.parseColor("#f54030"));
                break;
            default:
                break;
        }
    }

    /**
     * 设置开考天数
     */
    private void setStartExamDayCount(TextView textView, int dayCount) {
        // The resource string is formatted with the day count, and the digits are then colored
        // starting at character 6. For example, dayCount 15 has 2 digits, so the span covers [6,
        // 8). This assumes the formatted number begins at offset 6 of the resource text; if the
        // text changes, the span moves or setSpan can fail when it runs past the end.
        textView.setText(getResources().getString(R.string.user_goods_service_exam_duration_days, dayCount));
        int colorStrPos = 6;
        int numCount = getNumCount(dayCount);
        int countLength = numCount + colorStrPos;
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.new_course_frg_last_exam_day_text_color));
        builder.setSpan(blueSpan, colorStrPos, countLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Counts decimal digits by dividing by 10 until the value reaches 0. For example, 0 and 9 give
     * 1, 10 gives 2, and 305 gives 3. Any negative input also gives 1, but the only caller passes
     * days of 0 or more.
     */
    private int getNumCount(int num) {
        int count = 1;
        while ((num /= 10) > 0) {
            count ++;
        }

        return count;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. Every branch except the phone number first records a
        // StatAgent event.
        int viewId = v.getId();
        if (viewId == R.id.exam_service_course_agreement_layout) {
            StatAgent.onEvent(getApplicationContext(), "CommodityService_Agreement");
            // Only the goods id is passed; the other three arguments are fixed zeros.
            StudyCenterRouter.startMyProtocol(this, mGoodsId, 0L, 0, 0);
        } else if (viewId == R.id.exam_service_qq_layout) {
            StatAgent.onEvent(getApplicationContext(), "CommodityService_QQ");
            // The group number is read back from the text set in onNext. An empty text does
            // nothing, and any exception from opening the group shows an error toast.
            final String groupName = mQQNumView.getText().toString().trim();
            if(!TextUtils.isEmpty(groupName)) {
                try {
                    QQApi.openQQGroup(this, groupName);
                } catch (Exception e) {
                   ToastUtil.showMessage(this, getString(R.string.open_qq_service_error));
                }
            }
        } else if (viewId == R.id.tv_phone_number) {
            // Passes the number from the string resource to the call helper inherited from the
            // base permission activity.
            callPhoneByCheckPermission(getResources().getString(R.string.service_number_shouhou));
        } else if (viewId == R.id.exam_service_learn_study_layout) {
            StatAgent.onEvent(getApplicationContext(), "CommodityService_StudyReport");
            // mDBUserGoods may still be null here when neither the intent nor the DB supplied a
            // row.
            StudyReportActivity.showActivity(this, mDBUserGoods);
        } else if (viewId == R.id.exam_service_keeper_layout) {
            StatAgent.onEvent(getApplicationContext(), "MyLearning_CourseDetail_CourseService_clickTestInformation");
            // Passes only the second category id.
            ExamInfoSubscriptionActivity.showActivity(ExamServiceActivity.this, mSecondCategoryId);
        } else if (viewId == R.id.exam_service_refund_request_layout) {
            StatAgent.onEvent(getApplicationContext(), "MyLearning_CourseDetail_CourseService_clickRefund");
            // The refund entry is visible only after showRefundRestudyStatusView ran with
            // serviceType 2 or 3. This branch does nothing when reFund is missing. When only one
            // entry is shown, no apply yet opens the apply flow, and an existing apply opens the
            // detail page with type 1.
            if (mRefundRestudyStatusBean.reFund == null) {
                return;
            }
            if (mRefundRestudyType != 3) { //单独显示
                if(mRefundRestudyStatusBean.reFund.reFundApply == null) { // 是否提交退款申请
                    showEnterRefundLogic();
                } else { // 跳转到退款详情界面
                    RefundRequestReStudyStatusActivity.showActivity(this, mGoodsId, mBuyOrderId, mBuyType, mSecondCategoryId,
                            mRefundRestudyStatusBean, 1);
                }
            } else { //两个都有显示
                // Combined mode: when restudyApplyFlag is set on the refund section, only a refund
                // with status -1 (failed review) can open the detail page; anything else shows the
                // cannot-apply toast.
                if (mRefundRestudyStatusBean.reFund.restudyApplyFlag) { //是否申请
                    if (mRefundRestudyStatusBean.reFund.reFundApply != null && mRefundRestudyStatusBean.reFund.reFundApply.status == -1) {
                        RefundRequestReStudyStatusActivity.showActivity(this, mGoodsId, mBuyOrderId, mBuyType, mSecondCategoryId,
                                mRefundRestudyStatusBean, 1);
                    } else {
                        ToastUtil.showMessage(getApplicationContext(), "无法申请");
                    }
                } else {
                    // With no application yet, this follows the same checks as
                    // showEnterRefundLogic, but it asks for confirmation in a non-cancelable
                    // dialog before opening the request page.
                    if (mRefundRestudyStatusBean.reFund.reFundApply == null) { // 是否提交退款申请
                        if (mRefundRestudyStatusBean.reFund.otherGoodsFlag) {
                            ToastUtil.showMessage(getApplicationContext(), "订单中含有其他商品，暂不支持退费，请联系客服！");
                        } else {
                            if (mRefundRestudyStatusBean.reFund.applyFlag) {
                                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                                builder.setTitle(R.string.tips)
                                        .setMessage(getString(R.string.only_choose_refund_notice))
                                        .setLeftButton(R.string.cancel, null)
                                        .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick(CommonDialog dialog, int which) {
                                                // mRefundRestudyType is 3 on this path, so the
                                                // request page receives the combined type.
                                                RefundRequestActivity.showActivity(ExamServiceActivity.this, mGoodsId,
                                                        mBuyOrderId, mBuyType, mRefundRestudyType, null);
                                            }
                                        })
                                        .setCancelable(false)
                                        .create().show();
                            } else {
                                showNoServiceStartNotice();
                            }
                        }

                    } else { // 跳转到退款详情界面
                        RefundRequestReStudyStatusActivity.showActivity(this, mGoodsId, mBuyOrderId, mBuyType, mSecondCategoryId,
                                mRefundRestudyStatusBean, 1);
                    }
                }

            }
        } else if (viewId == R.id.exam_service_restudy_request_layout) {
            StatAgent.onEvent(getApplicationContext(), "MyLearning_CourseDetail_CourseService_clickRelearn");
            // Mirrors the refund branch for restudy: it returns when reStudy is missing, and opens
            // the detail page with type 2 instead of 1.
            if (mRefundRestudyStatusBean.reStudy == null) {
                return;
            }
            if (mRefundRestudyType != 3) { //单独显示
                if(mRefundRestudyStatusBean.reStudy.restudyApply == null) { // 是否提交重学申请
                    showEnterRestudyLogic();
                } else { // 跳转到重学详情界面
                    RefundRequestReStudyStatusActivity.showActivity(this, mGoodsId, mBuyOrderId, mBuyType, mSecondCategoryId,
                            mRefundRestudyStatusBean, 2);
                }
            } else { //两个都有显示

                // Combined mode: when refundApplyFlag is set on the restudy section, only restudy
                // status 2 (failed review) opens the detail page; anything else shows the
                // cannot-apply toast.
                if (mRefundRestudyStatusBean.reStudy.refundApplyFlag) {
                    if (mRefundRestudyStatusBean.reStudy.restudyApply != null && mRefundRestudyStatusBean.reStudy.restudyApply.status == 2) {
                        RefundRequestReStudyStatusActivity.showActivity(this, mGoodsId, mBuyOrderId, mBuyType, mSecondCategoryId,
                                mRefundRestudyStatusBean, 2);
                    } else {
                        ToastUtil.showMessage(getApplicationContext(), "无法申请！");
                    }
                } else {
                    if (mRefundRestudyStatusBean.reStudy.restudyApply == null) { // 是否提交重学申请
                        if (mRefundRestudyStatusBean.reStudy.applyFlag) {
                            // The restudy limit is checked before the confirmation dialog, so a
                            // user who has reached the limit only sees the toast.
                            if (mRefundRestudyStatusBean.reStudy.limitedFlag) {
                                ToastUtil.showMessage(getApplicationContext(), "已达到重学次数限制，不可申请重学！");
                            } else {
                                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                                builder.setTitle(R.string.tips)
                                        .setMessage(getString(R.string.only_choose_restudy_notice))
                                        .setLeftButton(R.string.cancel, null)
                                        .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick(CommonDialog dialog, int which) {
                                                // The restudy page receives mGoodsType, not mBuyType
                                                // as the refund page does.
                                                RestudyRequestActivity.showActivity(ExamServiceActivity.this, mGoodsId, mBuyOrderId, mGoodsType, mSecondCategoryId);
                                            }
                                        })
                                        .setCancelable(false)
                                        .create().show();
                            }

                        } else {
                            showNoServiceStartNotice();
                        }
                    } else { // 跳转到重学详情界面
                        RefundRequestReStudyStatusActivity.showActivity(this, mGoodsId, mBuyOrderId, mBuyType, mSecondCategoryId,
                                mRefundRestudyStatusBean, 2);
                    }
                }
            }
        } else if (viewId == R.id.exam_service_proxy_sign_layout) {             // 托管报名 布局的点击处理
            // Reads the entrance info that setProxySignStatus stored on the layout. The instanceof
            // check also rejects a null tag, so a click does nothing before any entrance info has
            // arrived.
            Object obj = mProxySignLayout.getTag();
            if (obj != null && obj instanceof SignServicesEntranceInfo) {
                SignServicesEntranceInfo mSignServicesEntranceInfos = (SignServicesEntranceInfo) obj;
                // When entry is allowed, the progress page opens with the form-type flag;
                // otherwise the tip message from the server info is shown as a toast.
                if (mSignServicesEntranceInfos.isCanEntrance()) {
                    ProxySignProgressActivity.start(
                            this,
                            mGoodsId,
                            mBuyOrderId,
                            mSignServicesEntranceInfos.isFormType()
                    );
                } else {
                    // 弹出tip
                    ToastUtil.showMessage(this, mSignServicesEntranceInfos.getTipMessage());
                }
            }
        }
    }

    /**
     * Single-entry refund path, reached only after the caller has confirmed that reFund is
     * non-null and has no application. The other-goods flag blocks first, then applyFlag decides
     * between the request page and the not-started notice.
     */
    private void showEnterRefundLogic() {
        if (mRefundRestudyStatusBean.reFund.otherGoodsFlag) {
            ToastUtil.showMessage(getApplicationContext(), "订单中含有其他商品，暂不支持退费，请联系客服！");
        } else {
            if (mRefundRestudyStatusBean.reFund.applyFlag) {
                RefundRequestActivity.showActivity(this, mGoodsId, mBuyOrderId, mBuyType, mRefundRestudyType, null);
            } else {
                showNoServiceStartNotice();
            }
        }

    }

    /**
     * Single-entry restudy path with the same precondition on reStudy. applyFlag is checked first
     * and limitedFlag second, so the not-started notice wins over the limit toast.
     */
    private void showEnterRestudyLogic() {
        if (mRefundRestudyStatusBean.reStudy.applyFlag) {

            if (mRefundRestudyStatusBean.reStudy.limitedFlag) {
                ToastUtil.showMessage(getApplicationContext(), "已达到重学次数限制，不可申请重学！");
            } else {
                RestudyRequestActivity.showActivity(this, mGoodsId, mBuyOrderId, mGoodsType, mSecondCategoryId);
            }
        } else {
            showNoServiceStartNotice();
        }
    }

    /**
     * Non-cancelable dialog with a single confirm button and no listener, so confirming only
     * closes it.
     */
    private void showNoServiceStartNotice() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(R.string.tips)
                .setMessage(getString(R.string.refund_restudy_no_start_notice))
                .setRightButton("确定", null)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Called by EventBus for each posted LogicMessage while registered. Only the refund/restudy
     * success type reloads, showing the dialog and passing isRetryRestudy true. The refund/restudy
     * entries are redrawn from the status bean this activity already holds.
     */
    public void onEvent(LogicMessage message) {
        if (message.type == LogicType.ON_REQUEST_REFUND_RESTUDY_SUCCESS) {
            getDataFromServer(true, true);
        }
    }

}
