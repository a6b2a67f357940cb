/*
 * Shows a course's recorded lessons as a scrolling list inside CourseRecordDetailActivity. The
 * activity pushes lesson data, the playing lesson and the last-studied lesson in through public
 * setters, and is called back when a row, a homework entry or a custom homework entry is tapped.
 * Data may arrive before or after the view exists: the setters store it in fields, and
 * onCreateView builds the adapter and applies whatever is already stored. When the data holds more
 * than one lesson list version, a popup menu swaps between the type 1 and type 0 lists. A floating
 * badge shows while the playing lesson is scrolled out of sight.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.db.entity.DBLesson;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.CourseRecordListAdapter;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkDetailsActivity;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.HomeworkTimeLimitParams;
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.HomeworkTimeLimitDialog;
import com.zaltenex.newclass.utils.DensityUtil;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo;
import com.lorlanex.android.studycenter.model.ProductRecordLessonListModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *  回放课程列表Fragment
 */
public class CourseRecordListFragment extends AppBaseFragment {

    /**
     * List of lessons; its adapter is created in onCreateView, so the setters below do nothing for
     * the adapter until that has run.
     */
    private RecyclerView mRecyclerView;
    private TextView mClassTypeView;
    private CourseRecordListAdapter mCourseRecordListAdapter;
    /**
     * Host activity cast in onAttach; every play, refresh and navigation action goes through it.
     */
    private CourseRecordDetailActivity mParentActivity;//外层Activity

    /**
     * Lessons currently shown. Item click positions index into this list, so it must be kept equal
     * to the adapter's data, as setDBLessonList and the popup menu both do.
     */
    private List<ProductRecordLessonInfo> mDBLessonList;//课程列表数据
    /**
     * All lesson list versions; more than one entry enables the version switcher and the popup
     * menu.
     */
    private List<ProductRecordLessonListModel> mLessonListModelsList;//课程列表数据

    /**
     * Floating "now playing" badge, toggled by changePlayStatusShow and resized by showPlayStatus.
     */
    private View mPlayingStatus;
    private ImageView mPlayingIv;
    private TextView mPlayingText;
    private ConstraintLayout mPlayingRoot;

    /**
     * Defaults to -1 when the argument is missing; it is applied to the adapter once the adapter
     * exists.
     */
    private long mLastPlayLessonId;
    protected int mCourseId;
    protected int mCategoryId;//分类id
    protected int mGoodsId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        mParentActivity = (CourseRecordDetailActivity)activity;
    }

    /**
     * Packs the ids into the arguments Bundle so they survive fragment recreation; onCreate reads
     * them back under the same keys.
     */
    public static CourseRecordListFragment newInstance(
            long lastPlayLessonId, int courseId, int goodsId, int categoryId) {
        CourseRecordListFragment fragment = new CourseRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_course_id", courseId);
        bundle.putInt("extra_goods_id", goodsId);
        bundle.putInt("extra_category_id", categoryId);
        bundle.putLong("extra_last_play_lesson", lastPlayLessonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to 0 for the ids and -1 for the last played lesson.
        mCourseId = getArguments().getInt("extra_course_id", 0);
        mCategoryId = getArguments().getInt("extra_category_id", 0);
        mGoodsId = getArguments().getInt("extra_goods_id", 0);
        mLastPlayLessonId = getArguments().getLong("extra_last_play_lesson",-1);

        // Registered here and unregistered in onDestroyView; onCreateView registers again when a
        // new view is built after that.
        EventBus.getDefault().register(this);
    }

    //初始化课程列表数据
    public void setDBLessonList(List<ProductRecordLessonInfo> dBLessonList) {
        // Kept in the field so that onCreateView can hand it to the adapter if the view does not
        // exist yet.
        mDBLessonList = dBLessonList;
        if (mCourseRecordListAdapter != null) {
            mCourseRecordListAdapter.setData(mDBLessonList);
        }
    }

    //初始化课程列表数据
    public void setLessonListModelsList(List<ProductRecordLessonListModel> lessonListModelsList) {
        mLessonListModelsList = lessonListModelsList;

        // The UI change is posted to the main thread, so callers may pass data from a background
        // thread; mClassTypeView must already be bound by onCreateView when the runnable runs.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // One version or none hides the switcher; for example two versions make it
                    // visible.
                    if (mLessonListModelsList != null && mLessonListModelsList.size() > 1) {
                        mClassTypeView.setVisibility(View.VISIBLE);
                    } else {
                        mClassTypeView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    //设置显示课表选择状态（最新系和老系）
    public void setClassTypeView(int classTypeView) {
        // With one version or fewer the switcher is hidden, so its label is left unchanged.
        if (mLessonListModelsList == null || mLessonListModelsList.size() <= 1) {
            return;
        }

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Value 1 selects the "latest" label; any other value selects the "gift"
                    // label.
                    if (classTypeView == 1) {
                        mClassTypeView.setText("最新版");
                    } else {
                        mClassTypeView.setText("赠送版");
                    }
                }
            });
        }
    }
    //设置当前的播放课程信息，并刷新列表
    public void setCurrentPlayItem(ProductRecordLessonInfo mCurrentCourseRecordDetail) {
        if (mCourseRecordListAdapter != null) {
            // The argument must not be null; the adapter highlights the row whose lesson id
            // matches.
            mCourseRecordListAdapter.setCurrentLessonId(mCurrentCourseRecordDetail.getSafeLesson_id());
            mCourseRecordListAdapter.notifyDataSetChanged();
        }
    }

    //设置最后播放信息，并更新该位置显示的播放状态UI
    public void setLastStudyItem(DBLesson lesson) {
        if (mCourseRecordListAdapter != null) {
            // Same effect as setLastStudyLessonId, with the id taken from a DBLesson record.
            mCourseRecordListAdapter.setLastStudyLessonId(lesson.getSafeLesson_id());
            mCourseRecordListAdapter.notifyDataSetChanged();
        }
    }

    //设置最后播放课程
    public void setLastStudyLessonId(long mLastPlayLessonId) {
        if (mCourseRecordListAdapter != null) {
            mCourseRecordListAdapter.setLastStudyLessonId(mLastPlayLessonId);
            mCourseRecordListAdapter.notifyDataSetChanged();
        }
    }

    //滚动列表到指定位置
    public void scrollAdapterViewToPosition(int position) {
        // Positions at or past the end are ignored; for example with 5 rows, position 5 returns
        // without scrolling.
        if (mCourseRecordListAdapter == null || mCourseRecordListAdapter.getDatas().size() <= position) {
            return;
        }
        mRecyclerView.scrollToPosition(position);
    }

    //刷新数据
    public void notifyLessonStudyState() {
        if (mCourseRecordListAdapter != null) {
            mCourseRecordListAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.course_record_list_frg_layout, null);
        // Needed because onDestroyView unregisters, and a view rebuilt for the same fragment
        // instance does not run onCreate again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mClassTypeView = (TextView) view.findViewById(R.id.course_record_list_type_class_view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.course_record_list_recycler_view);

        mPlayingStatus = view.findViewById(R.id.include_sc_playing_status);
        mPlayingRoot = mPlayingStatus.findViewById(R.id.sc_cl_bg_root);
        mPlayingIv = mPlayingStatus.findViewById(R.id.sc_iv_playing);
        mPlayingText = mPlayingStatus.findViewById(R.id.tv_back_play_text);
        // Loads the playing icon through Glide so the badge shows it.
        Glide.with(mPlayingIv.getContext())
            .load(R.mipmap.sc_mp3_playing_ic_white)
            .into(mPlayingIv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Adds 16dp above the first row and below the last. With one row only the top gap is
        // added, because the first-position branch is tested first.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.top = DisplayUtils.dip2px(parent.getContext(), 16);
                } else if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DisplayUtils.dip2px(parent.getContext(), 16);
                }
            }
        });

        // Data stored by an earlier setDBLessonList call is applied now that the adapter exists.
        mCourseRecordListAdapter = new CourseRecordListAdapter(getActivity());
        if (mDBLessonList != null) {
            mCourseRecordListAdapter.setData(mDBLessonList);
        }

        // Called after the adapter is created, otherwise the null check in setLastStudyLessonId
        // would skip the initial highlight.
        setLastStudyLessonId(mLastPlayLessonId);
        mRecyclerView.setAdapter(mCourseRecordListAdapter);

        mClassTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopMenu(view);
            }
        });

        mCourseRecordListAdapter.setOnCourseRecordItemClickListener(new CourseRecordListAdapter.OnCourseRecordItemClickListener() {

            @Override
            public void onCourseRecordItemClick(int position) {
                // Hides the badge at once; the selected row becomes the playing one, so it is on
                // screen.
                mPlayingStatus.setVisibility(View.GONE);

                if (mDBLessonList == null || mDBLessonList.size() <= position) {
                    return;
                }
                ProductRecordLessonInfo currentDBLesson = mDBLessonList.get(position);
                if (currentDBLesson == null) {
                    return;
                }

                // Tapping the lesson that is already playing does nothing, so playback is not
                // restarted and no stats event is sent.
                if (mCourseRecordListAdapter.getCurrentLessonId() == (currentDBLesson.getSafeLesson_id())) {
                    return;
                }
                // 点击重新播放某一课程的打点事件
                StatAgent.onEvent(getContext(), "RecordedCourse_clickVideoList");

                int lessonId = currentDBLesson.getSafeLesson_id();
                // The adapter is updated first so the highlight moves; the host activity then
                // switches playback and refreshes the other tabs.
                mCourseRecordListAdapter.setCurrentLessonId(lessonId);
                mCourseRecordListAdapter.notifyDataSetChanged();

                //设置播放
                mParentActivity.setCurrentCourseRecordDetailBean(position, lessonId);
                //刷新当前播放的课程列表视频数据
                mParentActivity.refreshOtherFragmentArgument(lessonId);

                //刷新当前播放的课程列表课件数据
                mParentActivity.refreshResourceParagraphs(currentDBLesson.getResource_id());

                //刷新FAQ课程列表
                mParentActivity.refreshFAQCourseListFragment(lessonId, 0);
            }

            @Override
            public void onCourseRecordHomeWorkClick(int position) {
                // Same bounds and null checks as a row click, then hands off to the homework
                // entry.
                if (mDBLessonList == null || mDBLessonList.size() <= position) {
                    return;
                }
                ProductRecordLessonInfo currentDBLesson = mDBLessonList.get(position);
                if (currentDBLesson == null) {
                    return;
                }
                onItemClickHomeworkEnterClick(currentDBLesson);
            }

            @Override
            public void onCourseRecordCustomHomeWorkClick(int position) {
                // Same bounds and null checks as a row click, then hands off to the custom
                // homework entry.
                if (mDBLessonList == null || mDBLessonList.size() <= position) {
                    return;
                }
                ProductRecordLessonInfo currentDBLesson = mDBLessonList.get(position);
                if (currentDBLesson == null) {
                    return;
                }
                onItemClickCustomHomeworkEnterClick(currentDBLesson);
            }
        });

        // The badge is narrowed while the user drags and widened again when scrolling settles; its
        // visibility is recomputed on each scroll step.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showPlayStatus(false);
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    showPlayStatus(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                changePlayStatusShow();
            }
        });

        // Tapping the badge scrolls smoothly back to the playing lesson; an id that is not found
        // gives index 0, which scrolls to the top.
        mPlayingRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseRecordListAdapter != null) {
                    int currentLessonId = mCourseRecordListAdapter.getCurrentLessonId();
                    int currentPlayIndex = getCurrentPlayIndex(currentLessonId);
                    mRecyclerView.smoothScrollToPosition(currentPlayIndex);
                }
            }
        });
        return view;
    }

    /**
     * EventBus 2 delivers posted LogicMessage objects to this method by its name.
     */
    public void onEvent(LogicMessage msg) {
        if (LogicType.CUSTOM_HOMEWORK_SUBMIT__SUCCESS == msg.type) {
            Object homeworkId = msg.get("homeworkId");
            // Only a boxed Long id is used; an id of any other type is ignored.
            if (homeworkId instanceof Long) {
                if (mCourseRecordListAdapter != null) {
                    mCourseRecordListAdapter.setCustomHomeworkFinish((long) homeworkId);
                }
            }
         }
    }

    //点击作业
    protected void onItemClickHomeworkEnterClick(ProductRecordLessonInfo currentDBLesson) {
        if (currentDBLesson == null) {
            return;
        }

        // A deadline of 0 or less means no limit. Otherwise it is compared with the current time
        // in milliseconds: deadline 1000 at time 1000 already counts as passed and opens the
        // dialog.
        if (currentDBLesson.getDeadline() > 0
                && System.currentTimeMillis() >= currentDBLesson.getDeadline()) {//已经到达提交时间，则不能提交，并显示提交时间不在限制内提示
            showHomeworkTimeLimitDialog(currentDBLesson);
        } else {
            // Opens the question activity with the lesson's question ids, saved progress, the done
            // flag and the deadline.
            OldQuestionAnswerActivity.startActivity(mParentActivity, mCourseId,
                    currentDBLesson.getLesson_id(), (ArrayList) currentDBLesson.getQuestionIds(), 0,
                    currentDBLesson.getHomeworkProgress(), mGoodsId,
                    currentDBLesson.getSafeHasDoHomework(), mCategoryId,
                    currentDBLesson.getDeadline());
        }
    }

    protected void onItemClickCustomHomeworkEnterClick(ProductRecordLessonInfo info) {
        if (info != null) {
            // Status 0 opens the submit page; statuses 1 and 2 open the answer view; any other
            // status does nothing.
            switch (info.getCustomHomeworkStatus()) {
                case 0:
                    // Both branches pass the same homework id, lesson id, goods, product and
                    // category ids; they differ only in the parameter type and the target
                    // activity.
                    CustomHomeworkSubmitParams params = new CustomHomeworkSubmitParams();
                    params.setHomeworkId(info.getHomeworkId());
                    params.setObjId(info.getLesson_id());
                    params.setGoodsId(mGoodsId);
                    params.setProductId(mCourseId);
                    params.setCategoryId(mCategoryId);
                    CustomHomeworkDetailsActivity.startActivity(mParentActivity, params);
                    break;
                case 1://已提交
                case 2://批改完成
                    CustomHomeworkAnswerParamsParams mReq = new CustomHomeworkAnswerParamsParams();
                    mReq.setHomeworkId(info.getHomeworkId());
                    mReq.setObjId(info.getLesson_id());
                    mReq.setGoodsId(mGoodsId);
                    mReq.setProductId(mCourseId);
                    mReq.setCategoryId(mCategoryId);
                    CustomHomeworkAnswersViewActivity.startActivity(mParentActivity, mReq);
                    break;
            }

        }
    }

    //作业提交已被限制
    protected void showHomeworkTimeLimitDialog(ProductRecordLessonInfo productRecordLessonModel) {
        // Passes what the dialog needs to describe the deadline and, given the question ids, the
        // lesson's homework.
        HomeworkTimeLimitParams params = new HomeworkTimeLimitParams();
        params.setDeadline(productRecordLessonModel.getDeadline());
        params.setLessonId(productRecordLessonModel.getSafeLesson_id());
        params.setProductId(mCourseId);
        params.setGoodsId(mGoodsId);
        params.setCategoryId(mCategoryId);
        params.setQuestionIds(productRecordLessonModel.getQuestionIds());
        new HomeworkTimeLimitDialog(mParentActivity, params).show();
    }

    /**
     * 显示正在播放状态
     * @param scrollFlag 是否正在滚动
     */
    private void showPlayStatus(boolean scrollFlag) {
        // A hidden badge is left alone, so scrolling never resizes it while it is off.
        if (mPlayingStatus.getVisibility() == View.GONE) {
            return;
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPlayingRoot.getLayoutParams();
        if (scrollFlag) {
            mPlayingText.setVisibility(View.GONE);
            mPlayingRoot.setBackgroundResource(R.drawable.shape_sc_live_sliding);
            // While dragging, the badge shrinks to a 40dp icon with its text hidden; when idle it
            // grows to 136dp with the text shown.
            layoutParams.width = DensityUtil.dip2px(40);
        } else {
            mPlayingText.setVisibility(View.VISIBLE);
            layoutParams.width = DensityUtil.dip2px(136);
            mPlayingRoot.setBackgroundResource(R.drawable.shape_sc_live_playing);
        }
        // Set again explicitly so the width change is applied to the layout.
        mPlayingRoot.setLayoutParams(layoutParams);
    }


    /**
     * Decides badge visibility from the visible row range and the playing lesson, and is run on
     * every scroll step.
     */
    private void changePlayStatusShow() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            if (mCourseRecordListAdapter != null) {
                int playingId = mCourseRecordListAdapter.getCurrentLessonId();
                // An id of 0 or below counts as nothing playing, so the badge is hidden.
                if (playingId > 0) {
                    int currentPlayIndex = getCurrentPlayIndex(playingId);
                    List<ProductRecordLessonInfo> datas = mCourseRecordListAdapter.getDatas();
                    if (datas != null && datas.size() > currentPlayIndex) {
                        ProductRecordLessonInfo lessonInfo = datas.get(currentPlayIndex);
                        // A playing lesson whose video is not valid never shows the badge. An id
                        // missing from the list resolves to index 0, so row 0 is checked instead.
                        if (!lessonInfo.isValidVideo()) {
                            mPlayingStatus.setVisibility(View.GONE);
                            return;
                        }
                    }
                    // For example, with rows 3 to 8 visible, index 5 hides the badge and index 10
                    // shows it.
                    if (currentPlayIndex >= firstVisibleItemPosition &&
                            currentPlayIndex <= lastVisibleItemPosition) {
                        mPlayingStatus.setVisibility(View.GONE);
                    } else {
                        mPlayingStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    mPlayingStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 找到当前播放的课程的索引值
     * @param playingId 课程Id
     * @return 索引值，未找到时返回0
     */
    private int getCurrentPlayIndex(int playingId) {
        // Linear search over the adapter's data by lesson id; the first match wins.
        if (mCourseRecordListAdapter != null) {
            List<ProductRecordLessonInfo> datas = mCourseRecordListAdapter.getDatas();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size();i++) {
                    ProductRecordLessonInfo productRecordLessonInfo = datas.get(i);
                    if (productRecordLessonInfo.getSafeLesson_id() == playingId) {
                        return i;
                    }
                }
            }
        }
        // Also returned when the adapter or its data is missing or empty.
        return 0;
    }

    //显示类型列表PopupMenu
    private void showPopMenu(View view) {
        // The listener is set after show(), which still happens before the user can pick an item.
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.course_class_type_menu, popupMenu.getMenu());
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.new_class_type_menu) {
                    mClassTypeView.setText("最新版");
                    // Picks the first list version of type 1; if none exists, only the label
                    // changes and the shown list stays the same.
                    if (mLessonListModelsList != null && mLessonListModelsList.size() > 0) {
                        for(ProductRecordLessonListModel lessonListModel : mLessonListModelsList) {
                            // 类型1为最新版
                            if (lessonListModel.getType() == 1) {
                                mDBLessonList = lessonListModel.getLessons();
                                // The host activity is told about the switch first, then the field
                                // and the adapter are refreshed, so click positions keep matching
                                // the rows shown.
                                mParentActivity.setCourseRecordBeanList(lessonListModel.getType(), mDBLessonList);
                                mCourseRecordListAdapter.setData(mDBLessonList);
                                mCourseRecordListAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                } else if (menuItem.getItemId() == R.id.old_class_type_menu) {
                    mClassTypeView.setText("赠送版");
                    // Mirror of the branch above for type 0 lists.
                    if (mLessonListModelsList != null && mLessonListModelsList.size() > 0) {
                        for(ProductRecordLessonListModel lessonListModel : mLessonListModelsList) {
                            // 类型0为赠送版
                            if (lessonListModel.getType() == 0) {
                                mDBLessonList = lessonListModel.getLessons();
                                mParentActivity.setCourseRecordBeanList(lessonListModel.getType(), mDBLessonList);
                                mCourseRecordListAdapter.setData(mDBLessonList);
                                mCourseRecordListAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                // Returns false, so the menu's other click handling still runs after this.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreate or onCreateView, so no events reach a fragment
        // without a view.
        EventBus.getDefault().unregister(this);
    }
}
