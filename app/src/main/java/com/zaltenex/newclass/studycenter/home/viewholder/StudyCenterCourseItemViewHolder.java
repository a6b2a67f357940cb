/*
 * Binds one purchased-course card in the study-center home list. It sets the card's pin and hide
 * indicators, its margins and background by expand state, a horizontal strip of teachers parsed
 * from JSON, and a "new lesson" dot. onBindViewHolder stores the bound model in mModel. Every
 * click handler wired in the constructor reads mModel when it fires, so it acts on whichever card
 * was bound last. Actions are forwarded to the model's CourseEventListener: hide, unhide, pin,
 * unpin, sign and refresh. The live button either enters a live channel, opens a replay page or
 * adds a calendar reminder, depending on the live bean's start and end times.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.entity.StageLive;
import com.edu24.data.server.liveinfo.entity.LiveSubscriceCalendarInfo;
import com.edu24.data.server.liveinfo.entity.SubscribeBean;
import com.edu24.data.server.sc.entity.SCCourseLiveBean;
import com.edu24.data.server.sc.entity.SCGoodsBean;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams;
import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterCourseModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterTeacherModel;
import com.zaltenex.newclass.studycenter.home.widget.StudyCenterHomeMenuWindow;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.itemtouchhelper.Extension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudyCenterCourseItemViewHolder extends
        StudyCenterBaseCourseItemViewHolder<StudyCenterCourseModel> implements Extension {
    private TextView mChildCourseExpandView;
    private TextView mUpTextView;
    private View mUpStateImgView;
    /**
     * Hide/unhide button: a goods state of -1 means hidden, so a click unhides it; any other state
     * hides it.
     */
    public TextView mHideOperationView;
    /**
     * Layout holding the pin and hide actions. Its width is reported by getActionWidth.
     */
    public View mUpHideOperationLayout;
    private View signGoodsView;

    /**
     * Model from the latest bind. It is null until the first bind, which is why the handlers check
     * it before use.
     */
    private StudyCenterCourseModel mModel;
    private RecyclerView mRecyclerView;
    private StudyCenterAdapter mAdapter;
    private View mLiveView;
    private CircleImageView mLiveAvatarView;
    private TextView mLiveTitlteView;
    private TextView mSubLiveTitleView;
    private TextView mLiveEnterView;
    private ImageView mLiveStateView;

    /**
     * Formats times as hour:minute in the default time zone. It is used only by formatTime.
     */
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
    private SCCourseLiveBean mLiveBean;
    private View mNewLessonTip;
    /**
     * One day in milliseconds, 24 * 3600 * 1000 = 86,400,000. initNewLessonTip compares a goods'
     * age against it.
     */
    public long one_day = 24 * 3600 * 1000;//ms

    public StudyCenterCourseItemViewHolder(@NonNull View itemView) {
        super(itemView);
        mUpHideOperationLayout = itemView.findViewById(R.id.study_goods_bean_up_layout);
        mHideOperationView = itemView.findViewById(R.id.study_goods_bean_hide_text_view);
        mUpStateImgView = itemView.findViewById(R.id.image_top_state);
        mUpTextView = itemView.findViewById(R.id.up_view);
        signGoodsView = itemView.findViewById(R.id.study_goods_bean_sign_layout);

        mChildCourseExpandView = itemView.findViewById(R.id.text_child_course_expand);
        mRecyclerView = itemView.findViewById(R.id.teachers_recycler_view);
        mLiveView = itemView.findViewById(R.id.live_view);
        mLiveAvatarView = itemView.findViewById(R.id.live_avatar_view);
        mLiveTitlteView = itemView.findViewById(R.id.live_title_view);
        mSubLiveTitleView = itemView.findViewById(R.id.live_sub_title_view);
        mLiveStateView = itemView.findViewById(R.id.iv_live_status);
        mLiveEnterView = itemView.findViewById(R.id.live_enter_view);
        mNewLessonTip = itemView.findViewById(R.id.v_sc_new_lesson_tip);

        // initAdapter must run after mRecyclerView is looked up, because it installs the layout
        // manager and adapter on that view.
        initAdapter();
        initListener();

        // An ACTION_UP on the teacher strip that ends no drag is reported as a click on the whole card. Returning
        // false leaves the event to the RecyclerView, so horizontal scrolling keeps working.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Nothing is forwarded until a model with goods and a listener has been bound.
                if (mModel != null && mModel.getGoods() != null
                        && mModel.getCourseEventListener() != null){
                    // Requiring SCROLL_STATE_IDLE means a finger lift that ends a horizontal fling
                    // or drag is not treated as a card tap.
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                        mModel.getCourseEventListener().onCourseItemClickListener(
                                v, mModel.getGoods(), getAdapterPosition());
                    }
                }
                return false;
            }
        });

        mRecyclerView.setClickable(false);
        mRecyclerView.setFocusable(false);
    }

    /**
     * Wires the handlers once per holder. Each one reads mModel at click time, so they follow
     * rebinding without being set again.
     */
    private void initListener() {
        //滑动事件监听
        mHideOperationView.setOnClickListener(v -> {
            if (mModel != null && mModel.getGoods() != null) {
                if (mModel.getGoods().getSafeIsGoodsUp() == -1) {
                    // 取消隐藏
                    if (mModel.getCourseEventListener() != null) {
                        mModel.getCourseEventListener().onCancelHideCourse(mModel.getGoods());
                    }
                } else {
                    // 隐藏
                    if (mModel.getCourseEventListener() != null) {
                        mModel.getCourseEventListener().onHideCourse(mModel.getGoods());
                    }
                }
            }
        });

        //点击事件监听
        mUpStateImgView.setOnClickListener(v -> {
            // Opens the pin/hide popup only when a listener exists to receive the chosen action.
            if (mModel.getCourseEventListener() != null) {
                // 置顶或取消操作
                showMoreWindow();
            }
        });

        mLiveEnterView.setOnClickListener(view -> enterLive(view));
    }

    /**
     * Chooses one of three actions from mLiveBean's time window. While the live is running, it
     * records statistics and enters the channel. After it ends, it opens the replay. Before it
     * starts, it offers a calendar reminder.
     */
    private void enterLive(View view) {
        if (mLiveBean == null) {
            return;
        }

        if (LiveTimeUtils.isLiving(mLiveBean.startTime, mLiveBean.endTime)) {
            StatAgent.onEvent(itemView.getContext(), "MyLearning_RecentLive_clickOnlive");
            //直播课统计
            StatAgent.onEnterLive(itemView.getContext(),
                    "学习中心",
                    "",
                    mLiveBean.id,
                    "",
                    0,
                    mLiveBean.secondCategoryName + "",
                    mModel.getGoods().getSecondCategory(),
                    mModel.getGoods().getSecondCategoryName(),
                    mLiveBean.teacherId,
                    mLiveBean.teacherName,
                    null,
                    null,
                    null,
                    null,
                    mLiveBean.clsId + "",
                    mLiveBean.title);
            // Casts the item view's context to Activity and unboxes the goods id and order id, so
            // both must be non-null here.
            LiveEntrance.enterChannel((Activity) itemView.getContext(), mLiveBean.topid, mLiveBean.sid, mLiveBean.id, mLiveBean.title, mLiveBean.clsId, mLiveBean.id, mModel.getGoods().getSecondCategory(), mModel.getGoods().getSecondCategoryName(), mLiveBean.title, mModel.getGoods().getGoodsId().intValue(), mLiveBean.productId, mModel.getGoods().getBuyOrderId().longValue());
        } else if (LiveTimeUtils.isLiveEnd(mLiveBean.endTime)) {
            String videoId = mLiveBean.videoId;
            if (TextUtils.isEmpty(videoId)) {
                ToastUtil.showMessage(mContext, "暂无回放，老师正在加急上传");
            } else {
                try {
                    // Only the first comma-separated id is used. For example, "123,456" opens
                    // lesson 123. A value of only commas, such as ",", splits to an empty array
                    // and gets the no-replay toast.
                    String[] split = videoId.split(",");
                    if (split != null && split.length > 0) {
                        // A non-numeric first token such as "abc" throws NumberFormatException,
                        // which the catch below turns into the same no-replay toast.
                        int videoIdTemp = Integer.parseInt(split[0]);
                        CourseLiveDetailParams params = new CourseLiveDetailParams();
                        params.setCourseId((int) mLiveBean.productId);
                        params.setCategoryId((int) mLiveBean.categoryId);
                        params.setProductName("");
                        params.setGoodsId((int) mLiveBean.goodsId);
                        params.setSecondCategory(mLiveBean.secondCategory);
                        params.setEnterPlayLessonId(videoIdTemp);
                        params.setEnterLiveLessonId((int) mLiveBean.id);
                        params.setEnterPlayResourceId(videoIdTemp);
                        CourseLiveDetailActivity.showActivity(mContext, params);
                    } else {
                        ToastUtil.showMessage(mContext, "暂无回放，老师正在加急上传");
                    }
                } catch (Exception e) {
                    ToastUtil.showMessage(mContext, "暂无回放，老师正在加急上传");
                }

            }
        } else {
            // A temporary StageLive built from the class id and title, used only to derive the
            // per-user reminder key.
            StageLive live = new StageLive();
            live.id = mLiveBean.clsId;
            live.name = mLiveBean.title;
            // The reminder flow runs only if PrefStore has not already marked this live's reminder
            // key as done for the current user.
            if (!PrefStore.getInstance().beenDone(live.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId()))) {
                OnLiveSubscribeClickImpl onLiveSubscribeClick = new OnLiveSubscribeClickImpl(((Activity) mContext), mContext, new SubscribeBean(), null);
                onLiveSubscribeClick.setSetCalendarListener(new OnLiveSubscribeClickImpl.ISetCalendar() {
                    @Override
                    public void setSuccess() {
                        //update pager
                        CourseEventListener listener = mModel.getCourseEventListener();
                        if (listener != null) {
                            listener.onRefreshAdapter();
                        }
                    }
                });
                LiveSubscriceCalendarInfo liveInfo = new LiveSubscriceCalendarInfo(mLiveBean.title, mLiveBean.teacherName, mLiveBean.startTime, mLiveBean.endTime, 5, true);
                onLiveSubscribeClick.requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar(liveInfo);
            }
        }
    }

    /**
     * The teacher strip scrolls horizontally and keeps one adapter for the holder's whole life.
     * Each bind refills it.
     */
    private void initAdapter() {
        mAdapter = new StudyCenterAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Rebuilds the teacher strip from the goods' sub-list JSON. Clearing first stops a recycled
     * holder from showing the previous card's teachers. An empty string, or JSON that parses to
     * null, leaves the strip empty. A single notifyDataSetChanged runs after all the adds.
     */
    private void initAdapterData(@NonNull DBUserGoods bean) {
        // 先清空旧数据，避免复用时数据错位
        mRecyclerView.setVisibility(View.GONE);
        mAdapter.clearData();
        mRecyclerView.setVisibility(View.VISIBLE);

        //load teacher
        if (!TextUtils.isEmpty(bean.getSubListJson())) {
            // Gson needs the TypeToken to produce a List of TeachersBean rather than untyped maps.
            List<SCGoodsBean.TeachersBean> teachersBeanList = new Gson().fromJson(bean.getSubListJson(), new TypeToken<List<SCGoodsBean.TeachersBean>>() {
            }.getType());
            if (teachersBeanList != null) {
                for (SCGoodsBean.TeachersBean teachersBean : teachersBeanList) {
                    StudyCenterTeacherModel teacherModel = new StudyCenterTeacherModel();
                    teacherModel.setTeacher(teachersBean);
                    mAdapter.addData(teacherModel);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one teacher entry that wraps a blank TeachersBean.
     */
    private void initDefaultTeacherImage() {
        SCGoodsBean.TeachersBean defaultTeacher = new SCGoodsBean.TeachersBean();
        StudyCenterTeacherModel defaultTeacherModel = new StudyCenterTeacherModel();
        defaultTeacherModel.setTeacher(defaultTeacher);
        mAdapter.addData(defaultTeacherModel);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterCourseModel model, int position) {
        // The base class binds first. This method returns early on a null model, or on null goods
        // after storing the model.
        super.onBindViewHolder(context, model, position);
        if (model == null) {
            return;
        }

        // The goods is attached as the item view's tag for code that only has the view.
        itemView.setTag(model.getGoods());

        // The model is stored before the goods null check, so the handlers see it even when the
        // goods is null.
        mModel = model;

        DBUserGoods bean = model.getGoods();
        if (bean == null) {
            return;
        }

        // 自定义右边图片和文字的显示状态
        if (bean.getSafeIsGoodsUp() == 0 || bean.isGoodsOutOfDate()) {
            // 0 为不置顶
            mUpTextView.setVisibility(View.GONE);
        } else {
            mUpTextView.setVisibility(View.VISIBLE);
        }

        if (bean.isGoodsOutOfDate()) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
            // for expired goods.
            mUpStateImgView.setVisibility(View.INVISIBLE);

        } else {
            mUpStateImgView.setVisibility(View.VISIBLE);
        }

        if (bean.isNeedSign()) {
            // The sign listener is attached only when the goods needs signing. The up/hide layout
            // ends GONE in both branches.
            signGoodsView.setOnClickListener(v -> {
                if (mModel.getCourseEventListener() != null) {
                    mModel.getCourseEventListener().onClickSignCourse(mModel.getGoods());
                }
            });
            mUpHideOperationLayout.setVisibility(View.GONE);
        } else {
            mUpHideOperationLayout.setVisibility(View.GONE);
        }

        // Side margins are 15dp each and the top margin is 0. The bottom margin is 0 when expanded
        // (state 1), which pairs with a top-corners-only background, and 10dp otherwise.
        int topOffset = 0;
        int leftOffset = DisplayUtils.dip2px(context, 15);
        int rightOffset = DisplayUtils.dip2px(context, 15);
        int bottomOffset;
        RecyclerView.LayoutParams rootViewLayoutParams = (RecyclerView.LayoutParams) rootViewLayout.getLayoutParams();
        if (bean.getIsExpandState() == 1) {
            mChildCourseExpandView.setVisibility(View.GONE);
            mGoodsContentView.setBackgroundResource(R.drawable.shape_round_white_top_corner_5dp);
            mHideOperationView.setBackgroundResource(R.drawable.sc_home_item_blue_top_right_corner_5dp);
            bottomOffset = 0;
        } else {
            if (bean.getSubList() != null && bean.getSubList().size() > 0) {
                // For example, 3 sub-courses set the text to "有3个赠送的课程" with a blue expand arrow.
                refreshExpandText(bean.getSubList().size());
                mChildCourseExpandView.setVisibility(View.GONE);
                mGoodsContentView.setBackgroundResource(R.drawable.shape_white_round_5dp);
                mHideOperationView.setBackgroundResource(R.drawable.sc_home_item_blue_right_corner_5dp);
                bottomOffset = DisplayUtils.dip2px(10);
            } else {
                //没有子课程，不显示
                mChildCourseExpandView.setVisibility(View.GONE);
                mGoodsContentView.setBackgroundResource(R.drawable.shape_white_round_5dp);
                mHideOperationView.setBackgroundResource(R.drawable.sc_home_item_blue_right_corner_5dp);
                bottomOffset = DisplayUtils.dip2px(10);
            }
        }
        rootViewLayoutParams.setMargins(leftOffset, topOffset, rightOffset, bottomOffset);
        rootViewLayout.setLayoutParams(rootViewLayoutParams);

        // The shared expand listener reads the model from this tag to know which card was tapped.
        mChildCourseExpandView.setTag(model);
        mChildCourseExpandView.setOnClickListener(mModel.getExpandViewClickListener());

        // Teachers are refilled on every bind, after the layout state is settled.
        initAdapterData(bean);

        mLiveView.setVisibility(View.GONE);

        initNewLessonTip(bean);

    }

    /**
     * Shows the new-lesson dot if the goods was opened at most one day ago and no tag is stored
     * under getNewTipKey. For example, a goods opened one hour ago gives dTime 3,600,000 ≤
     * 86,400,000, so the dot shows unless tagged. A future start time gives a negative dTime and
     * also shows the dot.
     */
    private void initNewLessonTip(DBUserGoods bean) {
        // 商品开通时间
        Long startTime = bean.getStartTime();
        // 当前时间
        long currentTime = System.currentTimeMillis();
        // startTime is a Long and is unboxed here, so getStartTime must not return null.
        long dTime = currentTime - startTime;

        if (dTime <= one_day && !PrefStore.getInstance().checkTag(getNewTipKey(bean.getGoodsId()))) {
            mNewLessonTip.setVisibility(View.VISIBLE);
        } else {
            mNewLessonTip.setVisibility(View.GONE);
        }
    }

    /**
     * Joins two epoch-millisecond times as a range. For example, 9:00 and 10:30 local time give
     * "09:00-10:30".
     */
    public String formatTime(long startTime, long endTime) {
        StringBuilder formatTime = new StringBuilder();
        formatTime.append(mHourSimpleDateFormat.format(new Date(startTime))).append("-").append(mHourSimpleDateFormat.format(new Date(endTime)));
        return formatTime.toString();
    }

    /**
     * Builds the popup from the goods' current state. The menu callbacks capture that goods, so
     * they act on the card the popup was opened for.
     */
    private void showMoreWindow() {
        if (mModel == null || mModel.getGoods() == null) {
            return;
        }

        DBUserGoods goods = mModel.getGoods();
        StudyCenterHomeMenuWindow studyCenterHomeMenuWindow = new StudyCenterHomeMenuWindow(mModel.getGoods().getSafeIsGoodsUp(), mModel.getGoods().getSafeIsGoodsUp(), itemView.getContext());
        studyCenterHomeMenuWindow.setMenuItemClickListener(new StudyCenterHomeMenuWindow.MenuItemClickListener() {
            @Override
            public void onClickUp() {
                // Sign status 2 blocks both pinning and hiding with an "expired" toast.
                if (goods.getSignStatus() == 2){
                    ToastUtil.showMessage(mContext, "课程已过期！");
                    return;
                }
                // State 0 means not pinned, so the action pins. Any other value, including -1,
                // cancels the pin.
                if (goods.getSafeIsGoodsUp() == 0) {
                    // 置顶
                    mModel.getCourseEventListener().onSetCourseToTop(mModel.getGoods());
                } else {
                    // 取消置顶
                    mModel.getCourseEventListener().onCancelCourseToTop(mModel.getGoods());
                }
            }

            @Override
            public void onClickHide() {
                if (goods.getSignStatus() == 2){
                    ToastUtil.showMessage(mContext, "课程已过期！");
                    return;
                }
                // -1 marks a hidden course, so this action un-hides it. Any other value hides it.
                if (goods.getSafeIsGoodsUp() == -1) {
                    // 取消隐藏
                    if (mModel.getCourseEventListener() != null) {
                        mModel.getCourseEventListener().onCancelHideCourse(goods);
                    }
                } else {
                    // 隐藏
                    if (mModel.getCourseEventListener() != null) {
                        mModel.getCourseEventListener().onHideCourse(goods);
                    }
                }
            }
        });
        studyCenterHomeMenuWindow.show(mUpStateImgView);
    }

    /**
     * Returns the up/hide layout's current laid-out width in pixels. It is 0 before the first
     * layout.
     */
    @Override
    public float getActionWidth() {
        return mUpHideOperationLayout.getWidth();
    }

    /**
     * 显示赠送课程数量
     *
     * @param subListSize 赠送课程数
     */
    private void refreshExpandText(int subListSize) {
        String text = "有" + subListSize + "个赠送的课程";
        mChildCourseExpandView.setText(text);
        // Puts the expand arrow on the right with its intrinsic size. The zeros clear the other
        // three sides.
        mChildCourseExpandView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.platform_icon_expand_blue, 0);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Builds a tag key per goods and per user. For example, goods 42 gives
     * "key_lesson_new_tip_42_" followed by the user id. initNewLessonTip checks this same key.
     */
    public static String getNewTipKey(int goodsId) {
        String key = "key_lesson_new_tip_" + String.valueOf(goodsId) + "_" + StudyCenterUserHelper.getUserId();
        return key;
    }

}
