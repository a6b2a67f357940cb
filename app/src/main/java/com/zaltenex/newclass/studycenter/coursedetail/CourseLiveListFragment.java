/*
 * Shows a course's live lessons and playbacks as a node list and keeps one node marked as playing.
 * When that node is scrolled out of view, a floating "now playing" bubble appears, and tapping it
 * scrolls back to the node. The host activity pushes in the list, the current node and the
 * last-played lesson id. Item taps go back to that activity or open homework screens. EventBus
 * registration starts in onCreate, is repeated in onCreateView only if needed, and ends in
 * onDestroyView, so that submitted homework can be marked finished in the adapter.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.server.liveinfo.entity.LiveSubscriceCalendarInfo;
import com.edu24.data.server.liveinfo.entity.SubscribeBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkDetailsActivity;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams;
import com.zaltenex.newclass.studycenter.playerdetails.adapter.BaseCourseNode;
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseLiveListNewAdapter;
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeLiveLesson;
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeLivePlayback;
import com.zaltenex.newclass.utils.DensityUtil;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表fragment
 */
public class CourseLiveListFragment extends AppBaseFragment {

    /**
     * Owned by the fragment and filled even before the view exists, so that onCreateView can hand
     * the latest data to the adapter.
     */
    private List<BaseNode> mCourseNewLiveDetailList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private CourseLiveListNewAdapter mRvAdapter;
    /**
     * Included bubble layout; the root, icon and text fields below are all looked up inside it.
     */
    private View mPlayingStatus;
    private ConstraintLayout mPlayingRoot;
    private ImageView mPlayingIv; // 回放和直播播放状态图片
    private TextView mPlayingText;

    /**
     * Its getListPosition drives the scroll target and the bubble visibility, and item clicks
     * compare against it by reference.
     */
    private BaseCourseNode mCurrentNode; // 当前播放节点

    /**
     * Set in onAttach; the fragment must be attached to a CourseLiveDetailActivity, since any
     * other host makes the cast throw ClassCastException.
     */
    private CourseLiveDetailActivity mParentActivity;

    /**
     * Read from the arguments in onCreate and copied into every homework screen's params.
     */
    protected int mCourseId;
    protected int mCategoryId;
    protected int mGoodsId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mParentActivity = (CourseLiveDetailActivity) activity;
    }

    /**
     * Create the fragment through this factory, because onCreate reads getArguments() without a
     * null check and uses exactly these three keys.
     */
    public static CourseLiveListFragment newInstance(int courseId, int goodsId, int categoryId) {
        CourseLiveListFragment courseLiveListFragment = new CourseLiveListFragment();
        Bundle args = new Bundle();
        args.putInt("extra_course_id", courseId);
        args.putInt("extra_goods_id", goodsId);
        args.putInt("extra_category_id", categoryId);
        courseLiveListFragment.setArguments(args);
        return courseLiveListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key falls back to 0.
        mCourseId = getArguments().getInt("extra_course_id", 0);
        mCategoryId = getArguments().getInt("extra_category_id", 0);
        mGoodsId = getArguments().getInt("extra_goods_id", 0);
        // Registering here lets events arrive before the view exists, although they only take
        // effect once the adapter has been created.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus callback; only a homework-submit-success message whose homeworkId is a Long is
     * applied, while other types, non-Long ids, or a missing adapter make it a no-op.
     */
    public void onEvent(LogicMessage msg) {
        if (LogicType.CUSTOM_HOMEWORK_SUBMIT__SUCCESS == msg.type) {
            Object homeworkId = msg.get("homeworkId");
            if (homeworkId instanceof Long) {
                if (mRvAdapter != null) {
                    mRvAdapter.setCustomHomeworkFinish((Long) homeworkId);
                }
            }
        }
    }

    /**
     * Forwarded only once onCreateView has built the adapter; a value passed earlier is dropped.
     */
    public void setLastPLayLiveLessonId(long lastPlayLiveLessonId) {
        if (mRvAdapter != null) {
            mRvAdapter.setlastPlayLiveLessonId(lastPlayLiveLessonId);
        }
    }

    /**
     * courseLiveDetailList must be non-null because addAll dereferences it; before the view exists
     * only the backing list changes, and onCreateView passes it on.
     */
    public void setCourseLiveDetailList(List<BaseNode> courseLiveDetailList) {
        mCourseNewLiveDetailList.clear();
        mCourseNewLiveDetailList.addAll(courseLiveDetailList);
        if (mRvAdapter == null) {
            return;
        }
        mRvAdapter.setList(mCourseNewLiveDetailList);
        mRvAdapter.notifyDataSetChanged();
    }

    /**
     * The node is stored even without an adapter, so later scrolling and the bubble still use it
     * once the view is built.
     */
    public void setCurrentPlayNode(BaseCourseNode currentNode) {
        this.mCurrentNode = currentNode;
        if (mRvAdapter != null && currentNode != null) {
            // Both ids default to 0; the lesson id comes from the model of any node, while the
            // resource id is filled only for playback nodes, e.g. a live lesson with hqLessonId
            // 123 yields (123, 0).
            long liveLessonId = 0;
            long playbackResourceId = 0;
            if (currentNode instanceof BaseCourseNode) {
                if (currentNode.getModel() != null) {
                    ProductLiveLessonModel liveLesson = currentNode.getModel();
                    liveLessonId = liveLesson.getHqLessonId();
                }
            }
            if (currentNode instanceof CourseNodeLivePlayback) {
                if (((CourseNodeLivePlayback) currentNode).getLesson() != null) {
                    DBLesson lesson = ((CourseNodeLivePlayback) currentNode).getLesson();
                    playbackResourceId = lesson.getResource_id();
                }
            }

            // A full rebind is used, so the old and new highlighted rows both redraw.
            mRvAdapter.setCurrentPlayIndexInfo(liveLessonId, playbackResourceId);
            mRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be called after onCreateView because it uses mRecyclerView; the 500 ms delay lets the
     * list lay out new data first, and nothing happens while no node is current (position -1).
     */
    public void scrollAdapterViewToCurPlayPosition() {
        if (mCourseNewLiveDetailList != null) {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int pos = getPlayingLessonListPosition();
                    if (pos >= 0) {
                        mRecyclerView.scrollToPosition(getPlayingLessonListPosition());
                    }
                }
            }, 500);
        }
    }

    public void notifyLessonStudyState() {
        if (mRvAdapter != null) {
            mRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_live_list_frg_layout, null);

        mPlayingStatus = view.findViewById(R.id.include_sc_playing_status);
        mPlayingRoot = mPlayingStatus.findViewById(R.id.sc_cl_bg_root);
        mPlayingIv = mPlayingStatus.findViewById(R.id.sc_iv_playing);
        mPlayingText = mPlayingStatus.findViewById(R.id.tv_back_play_text);
        Glide.with(mPlayingIv.getContext()).load(R.mipmap.sc_mp3_playing_ic_white).into(mPlayingIv);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.course_live_rv_view);
        // The click listener field is initialized at declaration, so it already exists when the
        // adapter is built here.
        mRvAdapter = new CourseLiveListNewAdapter(mIOnCourseLiveItemClickListener);
        // Skipped when onCreate already registered, since EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Collapses the bubble to a 40dp icon while the list moves and expands it to 136dp
                // with text once idle; showPlayStatus leaves a hidden bubble untouched.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:        // 惯性滑动的界面
                    case RecyclerView.SCROLL_STATE_DRAGGING:        // 手指拖拽，持续滑动的界面
                        showPlayStatus(true);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showPlayStatus(false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Hides the bubble when the current node's row is within the visible range and
                // shows it otherwise.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                    changePlayStatusShow(firstVisibleItem, lastVisibleItemPosition);
                }
                // Posted so that listenerScrolled reads positions after the current layout pass;
                // that check can only show the bubble, never hide it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        listenerScrolled(recyclerView);
                    }
                });
            }
        });
        // Adds 16dp above the first item and below the last one.
        final int verPx16 = DisplayUtils.dip2px(getActivity(), 16f);
        mRvAdapter.setList(mCourseNewLiveDetailList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mRvAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With a single item, position 0 takes the first branch, so it gets only the top
                // offset, never the bottom one.
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (adapterPosition == 0) {
                    outRect.set(0, verPx16, 0, 0);
                } else {
                    if (adapterPosition == parent.getAdapter().getItemCount() - 1) {
                        outRect.set(0, 0, 0, verPx16);
                    }
                }
            }
        });

        // Does nothing when no node is current; otherwise the bubble is hidden before the smooth
        // scroll starts, so it does not linger during the scroll.
        mPlayingRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRvAdapter != null) {
                    int currentPlayGroupIndex = getPlayingLessonListPosition();
                    if (currentPlayGroupIndex >= 0) {
                        mPlayingStatus.setVisibility(View.GONE);
                        mRecyclerView.smoothScrollToPosition(currentPlayGroupIndex);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Passed to the adapter in onCreateView and handles every tap coming from the list rows.
     */
    CourseLiveListNewAdapter.IOnCourseLiveItemClickListener mIOnCourseLiveItemClickListener = new CourseLiveListNewAdapter.IOnCourseLiveItemClickListener() {
        @Override
        public void onCourseLiveCustomHomeWorkClick(@Nullable ProductLiveLessonModel model) {
            if (model == null) {
                return;
            }
            // Status 0 opens the submission screen, 1 and 2 open the answers view, and any other
            // value is ignored; both screens receive the same five ids.
            switch (model.getCustomHomeworkStatus()) {
                case 0: {
                    CustomHomeworkSubmitParams params = new CustomHomeworkSubmitParams();
                    params.setHomeworkId(model.getHomeworkId());
                    params.setObjId(model.getHqLessonId());
                    params.setGoodsId(mGoodsId);
                    params.setProductId(mCourseId);
                    params.setCategoryId(mCategoryId);
                    CustomHomeworkDetailsActivity.startActivity(mParentActivity, params);
                    break;
                }
                case 1:
                case 2: {
                    CustomHomeworkAnswerParamsParams homeworkAnswerParams = new CustomHomeworkAnswerParamsParams();
                    homeworkAnswerParams.setHomeworkId(model.getHomeworkId());
                    homeworkAnswerParams.setObjId(model.getHqLessonId());
                    homeworkAnswerParams.setGoodsId(mGoodsId);
                    homeworkAnswerParams.setProductId(mCourseId);
                    homeworkAnswerParams.setCategoryId(mCategoryId);
                    CustomHomeworkAnswersViewActivity.startActivity(mParentActivity, homeworkAnswerParams);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onCourseLiveItemClick(@NonNull BaseCourseNode baseCourseNode) {
            // Re-tapping the row already marked as playing is ignored, so playback is not
            // restarted for the same node.
            if (mCurrentNode == baseCourseNode) {
                return;
            }
            mCurrentNode = baseCourseNode;
            long liveLessonId = 0;
            long playbackResourceId = 0;
            if (baseCourseNode instanceof BaseCourseNode) {
                if (baseCourseNode.getModel() != null) {
                    ProductLiveLessonModel liveLesson = baseCourseNode.getModel();
                    liveLessonId = liveLesson.getHqLessonId();
                }
            }
            if (baseCourseNode instanceof CourseNodeLivePlayback) {
                if (((CourseNodeLivePlayback) baseCourseNode).getLesson() != null) {
                    DBLesson lesson = ((CourseNodeLivePlayback) baseCourseNode).getLesson();
                    playbackResourceId = lesson.getResource_id();
                }
            }
            // Live lesson nodes go through the play-disabled path, playback nodes are passed with
            // -1L, and any other node type only updates the highlight below.
            if (mParentActivity != null) {
                if (baseCourseNode instanceof CourseNodeLiveLesson) {
                    mParentActivity.setOnChildItemClickWithPlayDisable(baseCourseNode);
                } else if (baseCourseNode instanceof CourseNodeLivePlayback) {
                    mParentActivity.setOnChildItemClick(baseCourseNode, -1L);
                }
            }
            // Uses the same id pair rule as setCurrentPlayIndexInfo, so a tap and an
            // activity-driven change highlight rows the same way.
            if (mRvAdapter != null) {
                mRvAdapter.setCurrentPlayIndexInfo(liveLessonId, playbackResourceId);
                mRvAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCourseLiveHomeWorkClick(@Nullable ProductLiveLessonModel model) {
            // model may be null here and is passed on unchecked.
            if (mParentActivity != null) {
                mParentActivity.onItemClickHomeworkEnterClick(model);
            }
        }

        @Override
        public void onCourseRemind(@NonNull ProductLiveLessonModel model) {
            if (model == null) {
                return;
            }
            // 判断是否已经本地绑定了提醒
            if (PrefStore.getInstance().checkTag(model.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId()))) {
                return;
            }
            // 判断 preference 中是否标记过，本地已设置日历提醒
            if (!PrefStore.getInstance().beenDone(model.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId()))) {
                // 设置日历提醒
                OnLiveSubscribeClickImpl onLiveSubscribeClick = new OnLiveSubscribeClickImpl(getActivity(),
                        getContext(), new SubscribeBean(), null);
                // Redraws the whole list after a successful calendar write so the row can show its
                // new reminder state; the adapter exists because this listener is only reached
                // from its rows.
                onLiveSubscribeClick.setSetCalendarListener(new OnLiveSubscribeClickImpl.ISetCalendar() {
                    @Override
                    public void setSuccess() {
                        mRvAdapter.notifyDataSetChanged();
                    }
                });
                // Built from the lesson's names and its start and end times, plus the fixed
                // arguments 5 and true.
                LiveSubscriceCalendarInfo liveSubscriceCalendarInfo = new LiveSubscriceCalendarInfo(
                        model.getName(), model.getCname(), model.getStartTime(),
                        model.getEndTime(), 5,
                        true

                );
                onLiveSubscribeClick.requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar(liveSubscriceCalendarInfo);
            }

        }
    };

    /**
     * 根据滑动的位置变更按钮的样式
     *
     * @param firstVisibleItem 第一个可见的item
     * @param lastVisibleItem  最后一个可见的item
     */
    private void changePlayStatusShow(int firstVisibleItem, int lastVisibleItem) {
        // Example: current node at position 12 with positions 3 to 9 visible shows the bubble,
        // while position 5 hides it; a negative position always hides it.
        if (mRvAdapter != null) {
            int currentPlayPos = getPlayingLessonListPosition();
            if (currentPlayPos < 0) { // 不显示播放中气泡，也不需要主动滑动
                mPlayingStatus.setVisibility(View.GONE);
                return;
            }
            int realPlayIndex = currentPlayPos;
            if (realPlayIndex >= firstVisibleItem && realPlayIndex <= lastVisibleItem) {
                mPlayingStatus.setVisibility(View.GONE);
            } else {
                mPlayingStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns -1 as the "no current node" sentinel, and callers treat any negative value as
     * nothing to scroll to or show.
     */
    private int getPlayingLessonListPosition() {
        if (mCurrentNode != null) {
            return mCurrentNode.getListPosition();
        }
        return -1;
    }

    /**
     * 状态栏展示
     *
     * @param scrollFlag 是否处于滑动状态
     */
    private void showPlayStatus(boolean scrollFlag) {
        // Only restyles a visible bubble, so its width and background change only while it is
        // shown.
        if (mPlayingStatus.getVisibility() == View.GONE) {
            return;
        }
        // Assumes the bubble root sits inside a ConstraintLayout, otherwise this cast throws.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPlayingRoot.getLayoutParams();
        if (scrollFlag) {
            mPlayingText.setVisibility(View.GONE);
            mPlayingRoot.setBackgroundResource(R.drawable.shape_sc_live_sliding);
            layoutParams.width = DensityUtil.dip2px(40f);
        } else {
            mPlayingText.setVisibility(View.VISIBLE);
            layoutParams.width = DensityUtil.dip2px(136f);
            mPlayingRoot.setBackgroundResource(R.drawable.shape_sc_live_playing);
        }
        mPlayingRoot.setLayoutParams(layoutParams);
    }


    /**
     * Shows the bubble only when the current row is off-screen and the list can still scroll down;
     * it never hides the bubble, which is left to changePlayStatusShow.
     */
    private void listenerScrolled(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int lastVisibleItemPosition;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // 控制"正在播放"条目View的显示
            final int mCurrentPlayIndex = getPlayingLessonListPosition();
            if (mCurrentPlayIndex < firstVisibleItemPosition || mCurrentPlayIndex > lastVisibleItemPosition) { // 当前播放不在可见区域
                // 若底部还能继续滑动并且存在当前播放节点则显示"正在播放"
                if (recyclerView.canScrollVertically(1) && mCurrentNode != null) {
                    mPlayingStatus.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Unregisters with the view, and onCreateView registers again if the view is recreated, so
     * events are not delivered while there is no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
