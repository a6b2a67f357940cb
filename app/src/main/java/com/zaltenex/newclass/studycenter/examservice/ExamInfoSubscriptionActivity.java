/*
 * Shows the exam-information subscription screen for one second-level category. It switches
 * between an unsubscribed panel, which has an area spinner, and a subscribed panel, which names
 * the area and category. On creation it reads the category id from the intent, shows the loading
 * layout and asks the presenter for the user's subscriptions. The presenter then calls back either
 * userHaveSubscribeExam or onGetAreaData, and the matching panel is shown. Subscribing and
 * cancelling go through the presenter behind a progress dialog, and each result callback dismisses
 * it. The fields examId, examKeepterId and selectAreaName are set by these callbacks and read by
 * the click handlers, which do nothing while the id they need is still zero.
 */
package com.zaltenex.newclass.studycenter.examservice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.entity.ExamSubscriptionInfo;
import com.edu24.data.server.entity.SubscribeExamInfo;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.spinner.MaterialSpinner;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 订阅信息
 */
@RouterUri(path = "/subscription", interceptors = {
        LoginInterceptor.class
})
public class ExamInfoSubscriptionActivity extends AppBaseActivity implements IExamInfoSubscriptionPresenter.IView {

    // Starts this screen through the router path declared on the class and passes the category id
    // as the second_categoryId extra. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
    // activity start it. The route also lists a login interceptor.
    public static void showActivity(Context context, long second_categoryId) {
        new DefaultUriRequest(context, "/subscription")
                .putExtra("second_categoryId", second_categoryId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    private LoadingDataStatusView mLoadingLayout;

    private IExamInfoSubscriptionPresenter mPresenter;
    private View subscribedView;
    private MaterialSpinner mSpinner;
    private TextView btn_subscription;

    private long second_categoryId;//第二分类id

    private HashMap<String, Integer> areaData = new HashMap<>();//地区名称 -> 地区id
    private String selectAreaName;//选中的地区名称

    private TextView text_info_name;
    private TextView btn_cancel_subscription;

    private View view_subscribe;

    private String second_category_name;
    private TextView text_exam_name;
    // Exam id taken from the area data response. It stays zero until onGetAreaData runs, and the
    // subscribe button sends nothing while it is zero.
    private int examId;
    // Id of the user's current subscription, set by userHaveSubscribeExam or onSubscribeSuccess.
    // cancelSubscribeExam sends this id, and cancelling is skipped while it is zero.
    private int examKeepterId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_info_subscription);
        initParams();
        initView();
        // Requests are added to the base activity's mCompositeSubscription, which the presenter
        // shares with this screen.
        mPresenter = new ExamInfoSubscriptionPresenter(this, mCompositeSubscription);
        showLoading();
        // Loading starts from the user's subscription list rather than the area data. The
        // presenter falls back to area data only when no subscription matches this category.
        mPresenter.getUserSubscribeExamList(second_categoryId);
    }

    private void initParams() {
        Intent intent = getIntent();
        // A missing extra leaves the id at 0, and that value is still sent to the presenter as is.
        second_categoryId = intent.getLongExtra("second_categoryId", 0L);
    }

    private void initView() {
        mSpinner = findViewById(R.id.spinner);
        mSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Keeps only the spinner's text. The matching area id is looked up from it in
                // areaData when subscribing.
                selectAreaName = item;
            }
        });
        subscribedView = findViewById(R.id.view_subscribed);
        view_subscribe = findViewById(R.id.view_subscribe);
        mLoadingLayout = findViewById(R.id.loading_layout);
        // Tapping the loading layout, for example while it shows the network error view, retries
        // the whole flow from the subscription list.
        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.getUserSubscribeExamList(second_categoryId);
            }
        });
        btn_subscription = findViewById(R.id.btn_subscription);
        btn_subscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mob = StudyCenterUserHelper.getPhone();
                // A bound phone number is required. Without one the user is offered the bind-phone
                // screen and no request is sent.
                if (TextUtils.isEmpty(mob)) {
                    new CommonDialog.Builder(ExamInfoSubscriptionActivity.this)
                            .setTitle(R.string.tips)
                            .setMessage(R.string.home_fragment_bind_phone_notice)
                            .setLeftButton(R.string.cancel, null)
                            .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(CommonDialog dialog, int which) {
                                    AppRouter.startBindPhone(ExamInfoSubscriptionActivity.this);
                                }
                            })
                            .setCancelable(true)
                            .show();
                } else {
                    if (examId != 0) {
                        StatAgent.onEvent(getApplicationContext(), "MyLearning_CourseDetail_CourseService_TestInformation_clickSubscibe");
                        ProgressDialogUtil.show(ExamInfoSubscriptionActivity.this);
                        // Turns the selected area name back into its id through areaData, which
                        // onGetAreaData filled from the same entries that fed the spinner.
                        mPresenter.subscribeExam(examId, areaData.get(selectAreaName));
                    }
                }
            }
        });

        text_info_name = findViewById(R.id.text_info_name);
        btn_cancel_subscription = findViewById(R.id.btn_cancel_subscription);
        btn_cancel_subscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog commonDialog = new CommonDialog(ExamInfoSubscriptionActivity.this);
                commonDialog.setMessage("取消考试咨询服务会导致您无法正常接收考试咨询，您确认要取消订阅吗？");
                commonDialog.setRightBtnText("确定");
                commonDialog.setLeftBtnText("取消");
                commonDialog.setRightButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        // The cancel request is sent only when a subscription id is known.
                        if (examKeepterId != 0) {
                            StatAgent.onEvent(getApplicationContext(), "MyLearning_CourseDetail_CourseService_TestInformation_clickUnsubscibe");
                            ProgressDialogUtil.show(ExamInfoSubscriptionActivity.this);
                            mPresenter.cancelSubscribeExam(examKeepterId);
                        }
                    }
                });
                commonDialog.show();
            }
        });

        text_exam_name = findViewById(R.id.text_exam_name);
    }

    // Fills the unsubscribed panel: it stores the exam id and category name, then builds the
    // spinner items and the name-to-id map in one pass over exam_k_area_map. For a map {3:A, 7:B},
    // the spinner gets [A, B] in the map's iteration order and areaData becomes {A:3, B:7}. If two
    // ids share a name, the later id is the one kept in areaData. With a null or empty map,
    // neither panel is switched and only the exam name text is set.
    @Override
    public void onGetAreaData(ExamSubscriptionInfo examSubscriptionInfo) {
        dismissLoading();
        examId = examSubscriptionInfo.id;
        second_category_name = examSubscriptionInfo.second_category_name;
        if (examSubscriptionInfo.exam_k_area_map != null
                && examSubscriptionInfo.exam_k_area_map.size() > 0) {
            String[] areasArray = new String[examSubscriptionInfo.exam_k_area_map.size()];
            areaData.clear();
            int i = 0;
            for (Map.Entry<Integer, String> stringEntry : examSubscriptionInfo.exam_k_area_map.entrySet()) {
                int aid = stringEntry.getKey();
                String aname = stringEntry.getValue();
                areaData.put(aname, aid);
                areasArray[i] = aname;
                i++;
            }
            showSubscribeView();
            // Preselects the first name so that it matches the spinner's first item. Subscribing
            // without touching the spinner still finds an area id.
            selectAreaName = areasArray[0];
            mSpinner.setItems(areasArray);
        }
        text_exam_name.setText(examSubscriptionInfo.second_category_name);
    }

    @Override
    public void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingLayout.showLoadingProgressBarView();
    }

    @Override
    public void dismissLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    // Stores the new subscription id so that cancelling can use it. Shows a success dialog whose
    // two buttons both just close it, then switches to the subscribed panel, labelled with the
    // selected area name plus the category name.
    @Override
    public void onSubscribeSuccess(int examKeepterId) {
        ProgressDialogUtil.dismiss();
        this.examKeepterId = examKeepterId;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View mView = layoutInflater.inflate(R.layout.dialog_layout_subscript_success, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(mView);
        dialog.show();
        mView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        showSubscribedView();
        text_info_name.setText(selectAreaName + second_category_name + "考试资讯");
    }

    @Override
    public void onSubscribeFailed() {
        ProgressDialogUtil.dismiss();
        ToastUtil.showMessage(this, "订阅失败，请重试");
    }

    @Override
    public void onCancelSubscriptionSuccess() {
        ProgressDialogUtil.dismiss();
        showLoading();
        mPresenter.getAreaData(second_categoryId);
    }

    @Override
    public void onCancelSubscriptionFailed() {
        ProgressDialogUtil.dismiss();
        ToastUtil.showMessage(this, "取消订阅失败，请重试");
    }

    @Override
    public void onError() {
        // Hides the loading layout and then shows it again in its network error state. Tapping it
        // retries through the click listener set in initView.
        dismissLoading();
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingLayout.showNetErrorView();
    }

    @Override
    public void userHaveSubscribeExam(SubscribeExamInfo subscribeExamInfo) {
        examKeepterId = subscribeExamInfo.id;
        dismissLoading();
        showSubscribedView();
        second_category_name = subscribeExamInfo.second_category_name;
        text_info_name.setText(subscribeExamInfo.area_name + subscribeExamInfo.second_category_name + "考试资讯");
    }

    private void showSubscribedView() {//显示已经订阅页面
        subscribedView.setVisibility(View.VISIBLE);
        view_subscribe.setVisibility(View.GONE);
    }

    private void showSubscribeView() {//显示未订阅页面
        subscribedView.setVisibility(View.GONE);
        view_subscribe.setVisibility(View.VISIBLE);
    }
}
