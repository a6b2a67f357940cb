/*
 * Shows one stage live lesson passed in through the launching Intent: its name, a schedule or
 * status line, a learning-state tag, and an enter button whose label and enabled state depend on
 * whether now is before, during or after the live window. onCreate reads the extras, renders that
 * state through showLiveView, then queries the evaluation list on an IO thread and updates the
 * "not yet evaluated" marker on the main thread. Clicks go to the question form, the live room,
 * the replay list or the evaluation list. The activity is registered on the default EventBus from
 * onCreate to onDestroy, so a successful own-evaluation message also hides the marker.
 */
package com.zaltenex.newclass.studycenter.productlive;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.StageLive;
import com.edu24.data.server.response.EvaluateListRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateListActivity;
import com.zaltenex.newclass.studycenter.productrecord.ProductRecordListActivity;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.TimeUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductLiveInfoActivity extends AppBaseActivity implements View.OnClickListener {

    private TextView mLiveInfoNameView;
    private TextView mLiveTimeStatusView;
    private TextView mLiveEnterView, mLiveLearnTagView;
    private View mLiveEvaluateLayoutView;
    private View mLiveAskLayoutView;

    private View mHaveEvaluateView;


    /**
     * Read from the "extra_stage_live" extra and null when that extra is absent; showLiveView, the
     * evaluation request and the evaluate click check for null before using it.
     */
    private StageLive mStageLive;

    /**
     * These ids default to 0 when their extras are missing; a zero mVideoId makes a finished live
     * count as having no replay yet.
     */
    private int mVideoId;
    private int mCategoryId;
    private int mGoodsId;

    /**
     * Applied to start_time and end_time passed as numbers, which DateFormat reads as epoch
     * milliseconds; the hour-only pattern is used for the end when both times fall on the same
     * day.
     */
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");

    /**
     * Matched against the "evaluateType" value carried by an evaluation-success message in
     * onEvent.
     */
    public static final int TYPE_OWN_EVALUATE = 1;

    /**
     * The extra keys must match the ones onCreate reads back; the StageLive is read with
     * getSerializableExtra, so it travels as a serialized object.
     */
    public static void showActivity(Context context, StageLive stageLive, int videoId, int categoryId, int goodsId) {
        Intent intent = new Intent(context, ProductLiveInfoActivity.class);
        intent.putExtra("extra_stage_live", stageLive);
        intent.putExtra("extra_video_id", videoId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_live_info);
        // Registered before any request starts so evaluation messages reach onEvent for the whole
        // life of the screen.
        EventBus.getDefault().register(this);

        mLiveInfoNameView = (TextView) findViewById(R.id.live_info_name_view);
        mLiveTimeStatusView = (TextView) findViewById(R.id.live_info_time_status_view);
        mLiveLearnTagView = (TextView) findViewById(R.id.live_info_learn_tag);
        mLiveEnterView = (TextView) findViewById(R.id.live_info_enter_view);
        mLiveEvaluateLayoutView = findViewById(R.id.live_info_evaluate_layout);
        mLiveAskLayoutView = findViewById(R.id.live_info_ask_layout);
        mHaveEvaluateView = findViewById(R.id.live_info_have_evaluate_view);

        mStageLive = (StageLive) getIntent().getSerializableExtra("extra_stage_live");
        mVideoId = getIntent().getIntExtra("extra_video_id", 0);
        mCategoryId = getIntent().getIntExtra("extra_category_id", 0);
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);

        // showLiveView first sets the marker from has_comment; the network result then overrides
        // it when it arrives.
        showLiveView();
        getLiveDetailEvaluateState();

        mLiveEvaluateLayoutView.setOnClickListener(this);
        mLiveAskLayoutView.setOnClickListener(this);
        mLiveEnterView.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showLiveView() {
        String liveName = (mStageLive == null) ? "" : mStageLive.name;
        mLiveInfoNameView.setText(liveName);

        // Needs a live whose start is strictly before its end; a null live or equal or reversed
        // times falls to the else branch, which hides the status line and disables the enter
        // button.
        if (mStageLive != null && mStageLive.start_time < mStageLive.end_time) {
            long currentTime = System.currentTimeMillis();
            // Compares against the start time returned by LiveTimeUtils rather than the raw
            // start_time, and likewise for the end below.
            if (currentTime < LiveTimeUtils.getLiveStartTime(mStageLive.start_time)) {
                String showTimeString = "";
                // Same-day windows render as "MM.dd HH:mm - HH:mm"; windows spanning days repeat
                // the full "MM.dd HH:mm" on both sides.
                if (TimeUtils.isSameDay(mStageLive.start_time, mStageLive.end_time)) {
                    showTimeString = mDaySimpleDateFormat.format(mStageLive.start_time) + " - " + mHourSimpleDateFormat.format(mStageLive.end_time);
                } else {
                    showTimeString = mDaySimpleDateFormat.format(mStageLive.start_time) + " - " + mDaySimpleDateFormat.format(mStageLive.end_time);
                }
                // setCompoundDrawables uses the drawable's own bounds, so the 11dp square must be
                // set first or the icon would not be drawn at its intended size.
                Drawable leftDrawable = getResources().getDrawable(R.mipmap.exam_service_clock_icon);
                leftDrawable.setBounds(0, 0, DisplayUtils.dip2px(getApplicationContext(), 11), DisplayUtils.dip2px(getApplicationContext(), 11));
                mLiveTimeStatusView.setCompoundDrawables(leftDrawable, null, null, null);
                mLiveTimeStatusView.setCompoundDrawablePadding(DisplayUtils.dip2px(getApplicationContext(), 5));
                mLiveTimeStatusView.setText("直播时间：" + showTimeString);

                mLiveEnterView.setEnabled(false);
                mLiveEnterView.setText("直播未开始");
                mLiveLearnTagView.setText("未开始");
                mLiveLearnTagView.setTextColor(getResources().getColor(R.color.product_record_list_item_ready_to_learn_tag_color));
                mLiveLearnTagView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_record_list_ready_to_learn));
            } else if (currentTime > LiveTimeUtils.getLiveEndTime(mStageLive.end_time)) {
                // A replay counts as available only with a non-zero video id and a non-empty
                // lesson_id array; the button reads 看回放 either way but is enabled only then.
                if (mVideoId != 0 && mStageLive.lesson_id != null && mStageLive.lesson_id.length > 0) {
                    mLiveEnterView.setEnabled(true);
                    mLiveTimeStatusView.setText("课程回放已更新");
                    mLiveEnterView.setText("看回放");
                } else {
                    mLiveEnterView.setEnabled(false);
                    mLiveTimeStatusView.setText("课程回放还未更新");
                    mLiveEnterView.setText("看回放");
                }
                mLiveLearnTagView.setText("已结束");
                mLiveLearnTagView.setTextColor(getResources().getColor(R.color.product_record_list_item_already_learn_tag_color));
                mLiveLearnTagView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_record_list_already_learn));
            } else {
                // During the live window the enter button's enabled state is left as the layout
                // defines it.
                mLiveTimeStatusView.setText("正在直播");
                mLiveEnterView.setText("进入课堂");
                mLiveLearnTagView.setText("正在直播");
                mLiveLearnTagView.setTextColor(getResources().getColor(R.color.product_record_list_item_learning_tag_color));
                mLiveLearnTagView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_record_list_learning));
            }
            // has_comment of 0 shows the marker; INVISIBLE keeps the marker's space in the layout.
            mHaveEvaluateView.setVisibility(mStageLive.has_comment == 0 ? View.VISIBLE : View.INVISIBLE);

        } else {
            mLiveTimeStatusView.setVisibility(View.GONE);
            mLiveEnterView.setEnabled(false);
        }
    }

    /**
     * Uses lastLessonId as the id for the evaluation query, or 0 with no live; the subscription is
     * added to mCompositeSubscription inherited from the base activity.
     */
    private void getLiveDetailEvaluateState() {
        int handOutId = mStageLive == null ? 0 : mStageLive.lastLessonId;
        mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi().getEvaluateList(
                handOutId, 1, 1, 0, 12,
                StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EvaluateListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the marker keeps whatever showLiveView set.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(EvaluateListRes evaluateListRes) {
                        if (evaluateListRes != null) {
                            // A non-empty list hides the marker and an empty or null list shows
                            // it; a null response changes nothing.
                            if (evaluateListRes.data != null && evaluateListRes.data.size() > 0) {
                                mHaveEvaluateView.setVisibility(View.INVISIBLE);
                            } else {
                                mHaveEvaluateView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }));
    }

    public static final int PRODUCT_COMMIT_LIVE_TYPE = 1;

    /**
     * Passes the live's fields plus fixed 0 and "" arguments and the goods id; any exception is
     * logged and toasted with e.getCause(), which appears as "null" for an exception without a
     * cause.
     */
    private void enterLiveType() {
        try {
            if (mStageLive != null) {
                LiveEntrance.enterChannel(ProductLiveInfoActivity.this,
                        mStageLive.topid, mStageLive.sid,
                        mStageLive.lastLessonId, mStageLive.name,
                        mStageLive.id, mStageLive.getLiveLessonId(),
                        0, "", mStageLive.getLiveLessonName(), mGoodsId);
            } else {
                ToastUtil.showMessage(getApplicationContext(), "进入直播失败，直播信息为空");
            }
        } catch (Exception e) {
            YLog.error(this, e);
            ToastUtil.showMessage(getApplicationContext(), "进入直播失败 " + e.getCause());
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.live_info_ask_layout) {
            StudyCenterRouter.startcommitAnswerActivity(ProductLiveInfoActivity.this, mCategoryId, 0);
        } else if (viewId == R.id.live_info_enter_view) {
            // After the end time the click opens the replay list; strictly between start and end
            // it enters the live room; exactly at either boundary, or before start when the button
            // is disabled, nothing happens.
            long currentTime = System.currentTimeMillis();
            if (currentTime > LiveTimeUtils.getLiveEndTime(mStageLive.end_time)) {
                StatAgent.onEvent(getApplicationContext(), "LessonsPage_clickWatchLiveRecords");
                ProductRecordListActivity.showActivity(ProductLiveInfoActivity.this, mVideoId, mCategoryId, mGoodsId);
            } else if (currentTime > LiveTimeUtils.getLiveStartTime(mStageLive.start_time) && currentTime < LiveTimeUtils.getLiveEndTime(mStageLive.end_time)) {
                enterLiveType();
            }
        } else if (viewId == R.id.live_info_evaluate_layout) {
            // The evaluation list opens only when a live is present; otherwise the click is
            // ignored.
            int handOutId = mStageLive == null ? 0 : mStageLive.lastLessonId;
            if (mStageLive != null) {
                StatAgent.onEvent(getApplicationContext(), "LessonsPage_clickWatchLive");
                CourseEvaluateListActivity.showActivity(ProductLiveInfoActivity.this, handOutId, 1, mGoodsId, mStageLive.id, mStageLive.name);
            }
        }
    }


    /**
     * EventBus delivers LogicMessage posts to this method by its onEvent name; only an own
     * evaluation for a present live hides the marker, and the value is unboxed from Integer.
     */
    public void onEvent(LogicMessage msg) {
        if (msg.type == LogicType.ON_COMMIT_EVALUATE_SUCCESS) {
            if (msg.ps != null) {
                if (msg.ps.containsKey("evaluateType")) {
                    int evaluateType = (Integer) msg.get("evaluateType");
                    if (evaluateType == TYPE_OWN_EVALUATE && mStageLive != null) {
                        mHaveEvaluateView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
