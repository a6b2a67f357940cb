/*
 * Holds a vertical list of tip cards: a single "continue learning" card and countdown cards for
 * expired goods, each built from a model whose type is a layout id. Card clicks reach shared
 * listeners. A close click removes its card and reports when the list becomes empty. A continue
 * click opens a schedule stage, live course or recorded course page. A handler ticks once a second
 * while countdown cards remain, refreshing each card and dropping those whose time runs out.
 */
package com.zaltenex.newclass.studycenter.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.courseschedule.entity.IntentStage;
import com.edu24.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.edu24.data.server.sc.entity.OutDayGoods;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStageDetailActivity;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterOutDayGoodsModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterPlayRecordModel;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterOutDayGoodsItemViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterPlayRecordItemViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出的提示列表 包括：
 * 1、播放记录提示
 * 2、过期课程提示
 */
public class PopupTipsRecyclerView extends RecyclerView {
    /**
     * Layout resource ids double as view-type ids, so a single value both picks and inflates the
     * holder for a model.
     */
    public static final int ITEM_PLAY_RECORD = R.layout.sc_home_continue_learn_layout;
    public static final int ITEM_OUT_DAY_TIPS = R.layout.sc_home_out_day_goods_layout;


    private class MyAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

        public MyAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any other type returns null, so every model added must report one of the two layout
            // ids above.
            if (viewType == ITEM_PLAY_RECORD) {
                return new StudyCenterPlayRecordItemViewHolder(LayoutInflater.from(mContext).inflate(ITEM_PLAY_RECORD, parent, false));
            } else if (viewType == ITEM_OUT_DAY_TIPS) {
                return new StudyCenterOutDayGoodsItemViewHolder(LayoutInflater.from(mContext).inflate(ITEM_OUT_DAY_TIPS, parent, false));
            } else {
                return null;
            }
        }
    }

    private MyAdapter mMyAdapter;

    public PopupTipsRecyclerView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public PopupTipsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PopupTipsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        mMyAdapter = new MyAdapter(getContext());
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        setAdapter(mMyAdapter);
        addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item, the last one included, gets a 10 dp gap below it.
                outRect.bottom = DisplayUtils.dip2px(10);
            }
        });
        // Created here so that startTimeCounter and stopTimeCounter can be called as soon as the
        // view is built.
        mTimeCounterHandler = new TimeCounterHandler(this);
    }

    /**
     * Keeps at most one play-record card: an existing one is removed and the new model is appended
     * to the end of the list, followed by a full refresh.
     */
    public void addPlayRecord(ShowLastUserGoodsVideoLogBean videoLogBean) {
        // 移除播放记录
        Visitable visitable = null;
        for (Visitable m : mMyAdapter.getDatas()) {
            if (m.type() == ITEM_PLAY_RECORD) {
                visitable = m;
                break;
            }
        }
        if (visitable != null) {
            mMyAdapter.getDatas().remove(visitable);
        }
        StudyCenterPlayRecordModel studyCenterPlayRecordModel = new StudyCenterPlayRecordModel();
        studyCenterPlayRecordModel.setLastUserGoodsVideoLog(videoLogBean);
        // The model carries the shared listeners, which find their data through the clicked view's
        // tag.
        studyCenterPlayRecordModel.setCloseTipsListener(mRemoveItemListener);
        studyCenterPlayRecordModel.setContinueLearnClickListener(mContinueLearnListener);
        mMyAdapter.addData(studyCenterPlayRecordModel);
        mMyAdapter.notifyDataSetChanged();
    }

    public void addOutDayGoods(List<OutDayGoods> outDayGoodsList) {
    }

    public interface OnItemRemoveListener {
        void onNoItem();
    }

    private OnItemRemoveListener mOnItemRemoveListener;

    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        mOnItemRemoveListener = onItemRemoveListener;
    }

    /**
     * The tag is expected to be the card's own model. It is matched by identity, so an equal but
     * different object is not removed, and an unknown tag leaves the list unchanged.
     */
    private OnClickListener mRemoveItemListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Visitable visitable = (Visitable) v.getTag();
            int removePosition = -1;
            for (int i = 0; i < mMyAdapter.getDatas().size(); i++) {
                if (visitable == mMyAdapter.getDatas().get(i)) {
                    removePosition = i;
                    break;
                }
            }
            if (removePosition >= 0) {
                mMyAdapter.removeData(removePosition);
                mMyAdapter.notifyItemRemoved(removePosition);
                // Only a removal made here, by a close click, reports an empty list to the
                // listener.
                if (mMyAdapter.getDatas().size() == 0) {
                    if (mOnItemRemoveListener != null) {
                        mOnItemRemoveListener.onNoItem();
                    }
                }
            }
        }
    };

    /**
     * The tag must be the video log bean. Destination order: a positive schedule id wins, then a
     * live course, otherwise the recorded course page. For example, a bean with scheduleId 0 and
     * isCourseLive true opens the live detail page.
     */
    private OnClickListener mContinueLearnListener = v -> {
        ShowLastUserGoodsVideoLogBean videoLogBean = (ShowLastUserGoodsVideoLogBean) v.getTag();
        StatAgent.onEvent(getContext(), "MyLearning_clickBacktoLearn");
        // 有学习计划时跳转到学习计划阶段详情
        if (videoLogBean.scheduleId > 0) {
            IntentCourseSchedule intentCourseSchedule = new IntentCourseSchedule();
            intentCourseSchedule.setScheduleId(videoLogBean.scheduleId);
            intentCourseSchedule.setCategoryId(videoLogBean.category);
            // Names are passed as empty strings; only ids travel to the stage page.
            intentCourseSchedule.setCategoryName("");
            intentCourseSchedule.setGoodsId(videoLogBean.goodsId);

            IntentStage intentStage = new IntentStage();
            intentStage.setStageGroupId(videoLogBean.stageGroupId);
            intentStage.setStageGroupName("");
            intentStage.setStageId(videoLogBean.stageId);
            intentStage.setStageName("");
            CourseScheduleStageDetailActivity.showActivity(getContext(), intentCourseSchedule,
                    intentStage,
                    videoLogBean.goodsId, videoLogBean.secondCategory,
                    videoLogBean.category,
                    videoLogBean.buyOrderId,
                    0, videoLogBean.lessonId, videoLogBean.resourceId, 0, 0);
        } else if (videoLogBean.isCourseLive) {
            CourseLiveDetailParams courseLiveDetailParams = new CourseLiveDetailParams();
            courseLiveDetailParams.setCourseId(videoLogBean.liveProductId);
            courseLiveDetailParams.setCategoryId(videoLogBean.category);
            courseLiveDetailParams.setGoodsId(videoLogBean.goodsId);
            courseLiveDetailParams.setProductName(videoLogBean.courseName);
            courseLiveDetailParams.setSecondCategory(videoLogBean.secondCategory);
            courseLiveDetailParams.setEnterPlayLessonId(videoLogBean.lessonId);
            courseLiveDetailParams.setEnterPlayResourceId(videoLogBean.resourceId);
            courseLiveDetailParams.setOrderId(videoLogBean.buyOrderId);
            courseLiveDetailParams.setPaperId(0);
            CourseLiveDetailActivity.showActivity(getContext(), courseLiveDetailParams);
        } else {
            CourseRecordDetailActivity.showActivity(getContext(),
                    videoLogBean.courseId,
                    videoLogBean.category,
                    videoLogBean.goodsId,
                    videoLogBean.courseName,
                    videoLogBean.secondCategory,
                    videoLogBean.lessonId,
                    videoLogBean.buyOrderId, 0);
        }
    };

    /**
     * The tag must be an OutDayGoods. Goods type 5 opens the CS Pro home page with a trailing 1;
     * every other type opens the goods detail page.
     */
    private View.OnClickListener mLookGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OutDayGoods outDayGoods = (OutDayGoods) v.getTag();
            if (outDayGoods.getGoodsType() == 5) {
                CSProNewHomeActivity.Companion.start(
                        v.getContext(),
                        outDayGoods.getGoodsId(), outDayGoods.getGoodsName(), outDayGoods.getSecondCategoryId(),
                        outDayGoods.getEndTime(), outDayGoods.getOrderId(),
                        outDayGoods.getBuyType(), outDayGoods.getGoodsType(), "", 1);
            } else {
                StudyGoodsDetailActivity.showActivity(v.getContext(),
                        outDayGoods.getGoodsId(),
                        outDayGoods.getOrderId(),
                        outDayGoods.getBuyType(),
                        outDayGoods.getSecondCategoryId());
            }
        }
    };

    /**
     * Each message is one tick. It decrements the dismiss time of every countdown card, refreshes
     * the cards still counting and removes those that reach zero.
     */
    private static class TimeCounterHandler extends SignalHandler<PopupTipsRecyclerView> {

        public TimeCounterHandler(PopupTipsRecyclerView reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(PopupTipsRecyclerView reference, Message msg) {
            boolean hasOutDayGoods = false;
            List<Visitable> removeItems = new ArrayList<>();
            List<Integer> changeItems = new ArrayList<>();
            for (int i = 0; i < reference.mMyAdapter.getDatas().size(); i++) {
                Visitable visitable = reference.mMyAdapter.getDatas().get(i);
                if (visitable.type() == ITEM_OUT_DAY_TIPS) {
                    StudyCenterOutDayGoodsModel outDayGoodsModel = (StudyCenterOutDayGoodsModel) visitable;
                    // For example, a card starting at 3 is refreshed after two ticks, at 2 and 1,
                    // and removed on the third when it reaches 0.
                    outDayGoodsModel.setDismissTime(outDayGoodsModel.getDismissTime() - 1);
                    if (outDayGoodsModel.getDismissTime() == 0) {
                        removeItems.add(outDayGoodsModel);
                    } else {
                        hasOutDayGoods = true;
                        changeItems.add(i);
                    }
                }
            }
            // Change notices are sent before any removal, while the recorded indexes still match
            // the list.
            for(Integer position : changeItems) {
                reference.mMyAdapter.notifyItemChanged(position, "time");
            }
            // Each removal shifts later items, so each item is found again by identity rather than
            // by its earlier index.
            for (Visitable removeItem : removeItems) {
                int removePosition = -1;
                for (int i = 0; i < reference.mMyAdapter.getDatas().size(); i++) {
                    if (removeItem == reference.mMyAdapter.getDatas().get(i)) {
                        removePosition = i;
                        break;
                    }
                }
                if (removePosition >= 0) {
                    reference.mMyAdapter.removeData(removePosition);
                    reference.mMyAdapter.notifyItemRemoved(removePosition);
                }
            }
            // The next tick is posted only while some countdown card remains, so the loop stops by
            // itself.
            if (hasOutDayGoods) {
                sendMessageDelayed(obtainMessage(0), 1000);
            }
        }
    }

    private TimeCounterHandler mTimeCounterHandler;

    /**
     * Posts the first tick one second from now, but only if the list has items of any kind. A list
     * with no countdown card stops after that tick.
     */
    public void startTimeCounter() {
        if (mMyAdapter.getItemCount() > 0) {
            mTimeCounterHandler.sendMessageDelayed(mTimeCounterHandler.obtainMessage(0), 1000);
        }
    }

    public void stopTimeCounter() {
        // Drops any pending tick; all ticks use message code 0.
        mTimeCounterHandler.removeMessages(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window, so no further updates reach a detached
        // list.
        stopTimeCounter();
    }
}
