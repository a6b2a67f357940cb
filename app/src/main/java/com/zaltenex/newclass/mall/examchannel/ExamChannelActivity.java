/*
 * Shows a channel screen for one second-level category. onCreate reads the category ID, a scroll
 * flag and four stat fields from intent extras, logs a channel stat, and titles the bar with the
 * category name. It passes the ID and flag to the embedded fragment, then asks a presenter for the
 * exam countdown. The title bar's right-hand view shows "days until exam" only once a success
 * callback carries a non-null count, and tapping it opens the URL from that result if one was set.
 * The presenter is attached in onCreate and detached in onDestroy.
 */
package com.zaltenex.newclass.mall.examchannel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.response.CountDownRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownContract;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownPresenter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;

public class ExamChannelActivity extends MallBaseActivity implements ExamTimeCountDownContract.IExamChannelMvpView {

    TitleBar mTitleBar;
    TextView mRightTitleTextView;

    private int mSecondCategoryId;
    private String mSecondCategoryName;

    private ExamChannelFragment mExamChannelFragment;

    private String mBelongPage;
    private String mBelongSeat;
    private String mRecommendationMethod;
    private String mSeatNum;

    private ExamTimeCountDownPresenter mPresenter;
    final public static String EXAM_COUNT_DOWN_ACTION = "exam_count_down_action";

    private String mXmsUrl;

    public static void showActivity(Context context, int secondCategory, String belongPage, String belongSeat, String recommendationMethod, String seatNum) {
        // Same launch with the course-list scroll flag off.
        ExamChannelActivity.showActivity(context, secondCategory, belongPage, belongSeat, recommendationMethod, seatNum, false);
    }

    public static void showActivity(Context context, int secondCategory, String belongPage, String belongSeat, String recommendationMethod, String seatNum, boolean scorllToCourseList) {
        Intent intent = new Intent(context, ExamChannelActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extra keys must match the ones read back in onCreate.
        intent.putExtra("mSecondCategoryId", secondCategory);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        intent.putExtra("extra_recommendationMethod", recommendationMethod);
        intent.putExtra("extra_seat_num", seatNum);
        intent.putExtra("extra_scorllToCourseList", scorllToCourseList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_exam_channel);

        // A missing extra gives ID 0, which is still passed to the name lookup, the fragment and
        // the presenter.
        mSecondCategoryId = getIntent().getIntExtra("mSecondCategoryId", 0);
        boolean scollToCourseList = getIntent().getBooleanExtra("extra_scorllToCourseList",false);
        mSecondCategoryName = ServiceFactory.getAppService().getCategoryName(mSecondCategoryId);
        mBelongPage = getIntent().getStringExtra("extra_belong_page");
        mBelongSeat = getIntent().getStringExtra("extra_belong_seat");
        mRecommendationMethod = getIntent().getStringExtra("extra_recommendationMethod");
        mSeatNum = getIntent().getStringExtra("extra_seat_num");
        StatAgent.onAppChannel(this, mBelongPage, mBelongSeat, mRecommendationMethod, mSeatNum,String.valueOf(mSecondCategoryId),mSecondCategoryName);
        // The category name must be read before initViews, which uses it as the title.
        initViews();
        // Must follow initViews because setExamTime touches mRightTitleTextView; -1 keeps the
        // countdown hidden until data arrives.
        setExamTime(-1);
        // The fragment is declared in the layout under this ID. It receives the category ID and
        // scroll flag before the countdown request starts.
        mExamChannelFragment = (ExamChannelFragment) getSupportFragmentManager().findFragmentById(R.id.exam_channel_fragment);
        mExamChannelFragment.setSecondCategoryId(mSecondCategoryId);
        mExamChannelFragment.setScrollToCourseList(scollToCourseList);
        mPresenter = new ExamTimeCountDownPresenter();
        mPresenter.onAttach(this);
        // The result comes back through onGetExamTimeCountDownSuccess or
        // onGetExamTimeCountDownFailed.
        mPresenter.getExamTimeCountDown(mSecondCategoryId);
    }

    private void initViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        // Inflated with no parent, then handed to the title bar as its right custom view.
        mRightTitleTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.exam_channel_exam_time_deadline_view, null);
        mRightTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mXmsUrl stays null until a success callback sets it, so taps before then do
                // nothing.
                if (!TextUtils.isEmpty(mXmsUrl)) {
                    AppRouter.startBrowser(view.getContext(), mXmsUrl);
                }
            }
        });
        mTitleBar.setRightCustomView(mRightTitleTextView);
        mTitleBar.setTitle(mSecondCategoryName);
    }

    private void setExamTime(int countDown) {
        // Any negative value hides the view instead of showing a count.
        if (countDown >= 0) {
            SpannableString spannableString = new SpannableString("距离考试\n" + countDown + "天");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
            // For countDown 30 the text is "距离考试\n30天", 8 chars long. The size span runs from
            // 8-1-2=5 to 7, enlarging just "30" to 15 dip, while the colour span runs from 5 to 8
            // and also tints "天".
            spannableString.setSpan(sizeSpan, spannableString.length() - 1 - String.valueOf(countDown).length(), spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.primary_blue));
            spannableString.setSpan(colorSpan, spannableString.length() - 1 - String.valueOf(countDown).length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mRightTitleTextView.setText(spannableString);
            mRightTitleTextView.setVisibility(View.VISIBLE);
        } else {
            mRightTitleTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super stops the presenter from calling back into a destroyed view.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetExamTimeCountDownSuccess(CountDownRes.CountDownDataBean countDownDataBean) {
        // A null bean or a null count both hide the view. The URL is still stored when only the
        // count is null.
        if (countDownDataBean != null) {
            mXmsUrl = countDownDataBean.getUrl();
            // getCountDown is compared with null, so it is a boxed value that is unboxed on the
            // next line.
            if (countDownDataBean.getCountDown() != null) {
                setExamTime(countDownDataBean.getCountDown());
            } else {
                setExamTime(-1);
            }
        } else {
            setExamTime(-1);
        }
    }

    @Override
    public void onGetExamTimeCountDownFailed(Throwable error) {

    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(EXAM_COUNT_DOWN_ACTION)) {
                // A missing day extra defaults to 0, which shows as zero days rather than hiding
                // the view.
                int day = intent.getIntExtra("day", 0);
                setExamTime(day);
            }
        }
    };
}
