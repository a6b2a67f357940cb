/*
 * Shows a scrollable list of recent live lessons grouped under date headings, with pull-to-refresh
 * and an empty-state view. On creation the activity builds its presenter and, after a 300 ms
 * delay, turns on the refresh spinner and asks the presenter for the list. The presenter answers
 * through onGetRecentLiveListSuccess or onGetRecentLiveListFailure. The activity and its adapter
 * share one mPairs list, which the activity refills in place, so the adapter sees new data without
 * being replaced. The adapter lays the date groups end to end as rows, maps flat positions to
 * groups and back to place headings, and lets a row open its lesson only while that lesson is
 * live.
 */
package com.zaltenex.newclass.studycenter.recentlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.RecentLive;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Deprecated
public class RecentLiveListActivity extends AppBaseActivity implements RecentLiveListContract.View {

    /**
     * Built in onCreate; the argument passed to setPresenter is ignored, so this is the only
     * presenter reference used.
     */
    private RecentLiveListPresenter mPresenter;

    private LoadingDataStatusView mStatusView;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Date groups, each pair holding a heading string and the lives under it; the same list object
     * is handed to the adapter, so it has to be changed in place with clear and addAll and never
     * reassigned.
     */
    private List<Pair<String, List<RecentLive>>> mPairs = new ArrayList<>(0);
    private RecentLiveAdapter mAdapter;

    /**
     * Launches the screen with no extras; the list is fetched from the server every time the
     * screen is created.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RecentLiveListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_live_list);
        // The presenter's constructor calls setPresenter on this view, which does nothing here.
        mPresenter = new RecentLiveListPresenter(DataApiFactory.getInstance().getServerApi(), this);

        mStatusView = findViewById(R.id.status_view);

        mRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh repeats the same request with the current authorization; the spinner
        // stays on until either callback turns it off.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getRecentLiveList(StudyCenterUserHelper.getAuthorization());
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new RecentLiveAdapter(this, mPairs);
        recyclerView.setAdapter(mAdapter);

        // The first load runs 300 ms after being posted to the list, turning the spinner on by
        // hand since no pull gesture started it.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPresenter.getRecentLiveList(StudyCenterUserHelper.getAuthorization());
            }
        }, 300);

    }

    /**
     * Left empty because the activity keeps the presenter it made in onCreate.
     */
    @Override
    public void setPresenter(RecentLiveListContract.Presenter presenter) {

    }

    /**
     * The presenter checks this before delivering results, so callbacks that arrive after finish()
     * are dropped.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Replaces the shown groups with the new ones. A null or empty result clears the list and
     * swaps the list area for the empty view; any other result shows the list and hides the status
     * view.
     */
    @Override
    public void onGetRecentLiveListSuccess(List<Pair<String, List<RecentLive>>> pairs) {
        mRefreshLayout.setRefreshing(false);
        mPairs.clear();
        if (pairs != null && pairs.size() > 0) {
            mPairs.addAll(pairs);
            mAdapter.notifyDataSetChanged();
        }

        if (mPairs.isEmpty()) {
            mRefreshLayout.setVisibility(View.GONE);
            mStatusView.showEmptyView(R.mipmap.ic_empty_live, getString(R.string.message_recent_live_empty));
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mStatusView.hide();
        }
    }

    /**
     * Logs the error but keeps any rows already shown; only when nothing has been loaded yet is
     * the empty view shown, with the same image and message as an empty result.
     */
    @Override
    public void onGetRecentLiveListFailure(Throwable throwable) {
        mRefreshLayout.setRefreshing(false);
        YLog.error(this, throwable);

        if (mPairs.isEmpty()) {
            mRefreshLayout.setVisibility(View.GONE);
            mStatusView.showEmptyView(R.mipmap.ic_empty_live, getString(R.string.message_recent_live_empty));
        }
    }

    /**
     * Rows are the lives of all groups laid end to end, and each group's first row carries the
     * date heading. The SectionIndexer methods convert between flat row positions and group
     * indexes.
     */
    static class RecentLiveAdapter extends RecyclerView.Adapter<RecentLiveAdapter.RecentLiveViewHolder> implements SectionIndexer {

        private Context mContext;

        /**
         * The same list instance as the activity's mPairs.
         */
        private List<Pair<String, List<RecentLive>>> mPairs;

        private RecentLiveAdapter(Context context, List<Pair<String, List<RecentLive>>> pairs) {
            this.mContext = context;
            mPairs = pairs;
        }

        @NonNull
        @Override
        public RecentLiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_live, parent, false);
            return new RecentLiveViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecentLiveViewHolder holder, int position) {
            // getItem returns null for a position past the last row, and in that case the holder
            // is left as it was.
            final RecentLive live = (RecentLive) getItem(position);
            if (live == null)
                return;

            // Example: with groups of sizes 2 and 3, position 2 gives section 1 and
            // getPositionForSection(1) is 2, so this row shows the second heading; position 3
            // gives the same section but is not the first row, so its heading is hidden.
            final int section = getSectionForPosition(position);
            boolean isSectionFirst = getPositionForSection(section) == position;
            if (isSectionFirst) {
                holder.mDate.setVisibility(View.VISIBLE);
                holder.mDate.setText(mPairs.get(section).first);
            } else {
                // INVISIBLE rather than GONE keeps the heading's space, so rows within a group
                // stay aligned.
                holder.mDate.setVisibility(View.INVISIBLE);
            }

            holder.mTime.setText(getTime(live.start_time, live.end_time));
            holder.mSecondCategory.setText(EntityConvertUtils.getCategoryName(live.categoryId));

            holder.mCourse.setText(live.title);
            holder.mCategory.setText(live.categoryName);
            holder.mGoods.setText(live.goodsName);

            // Status is judged against the device clock at bind time and changes only when the row
            // is bound again, such as after a refresh; the bounds come from LiveTimeUtils rather
            // than the raw start and end times.
            long currentTime = System.currentTimeMillis();
            // The before-start and after-end cases share a fixed ARGB text colour, no arrow and a
            // disabled container, so the click listener does not fire. The in-progress case uses
            // the theme colour, shows an arrow at the end and is enabled.
            if (currentTime < LiveTimeUtils.getLiveStartTime(live.start_time)) {
                holder.mLiveStatus.setText("未开始");
                holder.mLiveStatus.setTextColor(0xff9598a2);
                holder.mLiveStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.mInfoContainer.setEnabled(false);
            } else if (currentTime > LiveTimeUtils.getLiveEndTime(live.end_time)) {
                holder.mLiveStatus.setText("已结束");
                holder.mLiveStatus.setTextColor(0xff9598a2);
                holder.mLiveStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.mInfoContainer.setEnabled(false);
            } else {
                holder.mLiveStatus.setText("正在直播");
                holder.mLiveStatus.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                holder.mLiveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.recent_live_arrow, 0);
                holder.mInfoContainer.setEnabled(true);
            }
            // The click listener reads the live from this tag because the holder is reused for
            // other positions.
            holder.mInfoContainer.setTag(live);
        }

        /**
         * One formatter per adapter, used only while binding on the main thread; it formats in the
         * device's default time zone.
         */
        private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        /**
         * Produces text such as "09:00 - 10:30" from two epoch-millisecond times.
         */
        private String getTime(long start, long end) {
            return (mFormat.format(new Date(start)) + " - " + mFormat.format(new Date(end)));
        }

        /**
         * Walks the groups, keeping c as the flat index of the current group's first row. Example
         * with sizes 2 and 3 and position 3: 3 is not below 2, so c becomes 2; then 3 lies in
         * [2,5), so it returns the second group's item at index 1. Returns null if position is at
         * or beyond the total.
         */
        private Object getItem(int position) {
            int c = 0;
            for (int i = 0; i < mPairs.size(); i++) {
                //当position在pair的从c到c+list的size范围内时省略section
                if (position >= c && position < c + mPairs.get(i).second.size()) {
                    return mPairs.get(i).second.get(position - c);
                }
                c += mPairs.get(i).second.size();
            }

            return null;
        }

        /**
         * The row total is the sum of the group sizes, with no extra rows for headings because
         * headings are drawn inside each group's first row.
         */
        @Override
        public int getItemCount() {
            int count = 0;
            if (mPairs != null) {
                for (Pair<String, List<RecentLive>> pair : mPairs) {
                    count += pair.second.size();
                }
            }

            return count;
        }

        @Override
        public Object[] getSections() {
            String[] sections = new String[mPairs.size()];
            for (int i = 0; i < mPairs.size(); i++)
                sections[i] = mPairs.get(i).first;
            return sections;
        }

        /**
         * Out-of-range sections are clamped to the first or last group, and the result is the
         * number of rows in all earlier groups. With sizes 2 and 3, section 0 gives 0 and section
         * 1 gives 2; with no groups the clamp ends at -1, the loop does not run, and the result is
         * 0.
         */
        @Override
        public int getPositionForSection(int section) {
            if (section < 0) section = 0;
            if (section > mPairs.size() - 1) section = mPairs.size() - 1;
            if (section == 0) {
                return 0;
            }
            int c = 0;
            for (int i = 0; i < section; i++) {
                c += mPairs.get(i).second.size();
            }
            return c;
        }

        /**
         * Uses the same walk as getItem but returns the group index; positions past the last row
         * fall back to group 0.
         */
        @Override
        public int getSectionForPosition(int position) {
            if (position == 0) {
                return 0;
            }
            int secpos = 0;
            for (int i = 0; i < mPairs.size(); i++) {
                if (position >= secpos && position < secpos + mPairs.get(i).second.size()) {
                    return i;
                }
                secpos += mPairs.get(i).second.size();
            }
            return 0;
        }

        /**
         * Caches the row's views and wires the click listener once per holder.
         */
        class RecentLiveViewHolder extends RecyclerView.ViewHolder {

            TextView mDate;
            View mInfoContainer;

            TextView mTime;
            TextView mSecondCategory;

            TextView mCourse;
            TextView mGoods;
            TextView mCategory;

            TextView mLiveStatus;

            public RecentLiveViewHolder(@NonNull View itemView) {
                super(itemView);

                mDate = itemView.findViewById(R.id.tv_date);
                mInfoContainer = itemView.findViewById(R.id.info_container);

                mTime = itemView.findViewById(R.id.tv_time);
                mSecondCategory = itemView.findViewById(R.id.tv_second_category);

                mCourse = itemView.findViewById(R.id.tv_course);
                mGoods = itemView.findViewById(R.id.tv_goods);
                mCategory = itemView.findViewById(R.id.tv_category);

                mLiveStatus = itemView.findViewById(R.id.tv_live_status);

                // Fires only while the container is enabled, that is, while the live is in
                // progress. It logs a click event, then for a tagged live logs the enter-live stat
                // and opens the channel; the cast requires the row's context to be an Activity.
                mInfoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatAgent.onEvent(itemView.getContext(), "MyLearning_RecentLive_clickOnlive");
                        RecentLive live = (RecentLive) v.getTag();
                        if (live != null) {
                            StatAgent.onEnterLive(v.getContext(), "近期直播", "",
                                    live.getLiveLessonId(), live.getLiveLessonName(), 0,
                                    live.secondCategoryName, live.categoryId,
                                    live.categoryName, live.teacherId, live.teacherName,
                                    null, null, null,
                                    null, String.valueOf(live.id),
                                    live.cname);

                            LiveEntrance.enterChannel((Activity) v.getContext(),
                                    live.topid, live.sid, live.lastLessonId,
                                    live.cname, live.id, live.getLiveLessonId(),
                                    live.secondCategoryId, live.secondCategoryName, live.getLiveLessonName());
                        }
                    }
                });

                // The date heading text shrinks from 15 sp down to 10 sp in 1 sp steps to fit its
                // box.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mDate, 10, 15, 1, TypedValue.COMPLEX_UNIT_SP);
            }
        }
    }
}
