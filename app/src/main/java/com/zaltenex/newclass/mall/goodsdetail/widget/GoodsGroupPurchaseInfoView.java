/*
 * Shows a product's group-buy ("pin tuan") state as a paging carousel of two-entry pages, or an
 * empty state when there is nothing to show. setPinTuanGroupData picks the in-progress list, or
 * failing that the finished list, and showGroupPurchaseInfo pairs its entries into pages for one
 * of two inner LoopPagerAdapter subclasses. The in-progress adapter runs a one-second
 * CountDownTimer that refreshes the visible page's remaining times. When an entry expires,
 * onPinTuanExpireTime removes it from the shared in-progress list and rebuilds the pager, falling
 * back to finished groups. The host should call pause/resume for auto-rolling and onDestroy to
 * stop the timer.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.edu24.data.server.goodsdetail.entity.GroupPurchaseInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class GoodsGroupPurchaseInfoView extends ConstraintLayout {

    private TextView mGroupNumberText;
    private TextView mInviteNumberText;
    private LoopViewPager mLoopViewPager;
    private LoopPagerAdapter mGroupPurchaseAdapter;
    private Group mNoDataGroup;
    /**
     * In-progress groups; onPinTuanExpireTime removes expired entries from this same list in
     * place, so it shrinks as groups time out.
     */
    private List<GroupPurchaseInfo> mOnBuyOrderGroupList;
    private List<GroupPurchaseInfo> mFinishBuyOrderGroupList;
    /**
     * Total group count from the server, clamped to at least 0; it is formatted into the header
     * text by showGroupPurchaseInfo.
     */
    private int mCount;
    /**
     * Unsplit list of all groups, kept only so getFinishBuyOrderGroupList can filter finished
     * groups from it when the finished list is empty.
     */
    private List<GroupPurchaseInfo> mAllOrderGroupList;
    /**
     * Set only by the three-argument constructor; when it is null, the history adapter's bindView
     * loads avatars with the container's context instead.
     */
    private Context mContext;

    public GoodsGroupPurchaseInfoView(Context context) {
        super(context);
        init();
    }

    public GoodsGroupPurchaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodsGroupPurchaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {

        // Inflating with attachToRoot true makes the returned view this layout itself, so the
        // lookups below search the inflated children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.mall_goods_detail_layout_group_purchase_view, this, true);

        mGroupNumberText = (TextView) contentView.findViewById(R.id.text_group_number);
        mInviteNumberText = (TextView) contentView.findViewById(R.id.text_invite_number);
        mLoopViewPager = (LoopViewPager) contentView.findViewById(R.id.view_pager);
        // Auto-roll interval of 3200 ms; showGroupPurchaseInfo sets the same value again each time
        // it installs a new adapter.
        mLoopViewPager.setChangeDelay(3200);
        mNoDataGroup = (Group) contentView.findViewById(R.id.no_data_group);

        // Tapping the invite text opens the group-buy rule dialog at the bottom of the screen.
        mInviteNumberText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PinTuanRuleDialog pinTuanRuleDialog = new PinTuanRuleDialog(getContext());
                pinTuanRuleDialog.showAtBottom();
            }
        });
    }

    /**
     * Entry point for new data. It returns early on null. pintuanNum is the fallback group size,
     * and isHasCantuanOrPintuan forces the empty state. It stores the three lists that the expiry
     * and fallback logic later read, then always updates the invite text.
     */
    public void setPinTuanGroupData(GoodsPintuanGroupInfo goodsPintuanGroupInfo, boolean isHasCantuanOrPintuan,
                                    int pintuanNum) {
        if (goodsPintuanGroupInfo == null) {
            return;
        }
        try {
            // A positive server limit overrides the caller's group size, e.g. limit 3 replaces any
            // passed value.
            if (goodsPintuanGroupInfo.getLimitCount() > 0) {
                pintuanNum = goodsPintuanGroupInfo.getLimitCount();
            }

            // A negative count becomes 0, which then selects the empty state below.
            mCount = Math.max(goodsPintuanGroupInfo.getCount(), 0);

            // 刷新组团信息
            if (mCount == 0 || isHasCantuanOrPintuan) {
                showDataGroup(false);
            } else {
                showDataGroup(true);
                mAllOrderGroupList = goodsPintuanGroupInfo.getBuyOrderGroupList();
                mOnBuyOrderGroupList = goodsPintuanGroupInfo.getOnBuyOrderGroupList();
                mFinishBuyOrderGroupList = goodsPintuanGroupInfo.getFinishBuyOrderGroupList();
                // In-progress groups win over finished ones; if both lists are null or empty, the
                // empty state is shown even though mCount is non-zero.
                if (mOnBuyOrderGroupList != null && mOnBuyOrderGroupList.size() > 0) {
                    showGroupPurchaseInfo(mOnBuyOrderGroupList, false);
                } else if (mFinishBuyOrderGroupList != null && mFinishBuyOrderGroupList.size() > 0) {
                    showGroupPurchaseInfo(mFinishBuyOrderGroupList, true);
                } else {
                    showDataGroup(false);
                }
            }

            // The invite text is given one less than the group size, e.g. a limit of 3 formats the
            // string with 2.
            mInviteNumberText.setText(getContext().getString(R.string.mall_pin_tuan_invite_number, pintuanNum - 1));
        } catch (Exception exception) {
            // Any runtime failure while binding hides the whole widget instead of leaving it
            // half-filled.
            setVisibility(GONE);
        }
    }

    /**
     * Switches between the header plus pager and the no-data group; true shows the data views and
     * hides the placeholder, false does the reverse.
     */
    private void showDataGroup(boolean isShowData) {
        if (isShowData) {
            mGroupNumberText.setVisibility(VISIBLE);
            mNoDataGroup.setVisibility(GONE);
            mLoopViewPager.setVisibility(VISIBLE);
        } else {
            mGroupNumberText.setVisibility(GONE);
            mNoDataGroup.setVisibility(VISIBLE);
            mLoopViewPager.setVisibility(GONE);
        }

    }

    /**
     * 显示组团信息
     *
     */
    private void showGroupPurchaseInfo(List<GroupPurchaseInfo> groupPurchaseInfos, boolean isHistoryGroup) {

        // Builds pages of at most two entries and installs a fresh adapter. For in-progress data,
        // expired entries are skipped and counted. E.g. [a, b(expired), c, d] gives pages [a,c]
        // and [d] with filterCount 1, so the header shows 4 − 1 = 3 groups. History data keeps
        // every entry. If no page results, it falls back to the finished list or to the empty
        // state.
        if (groupPurchaseInfos != null && groupPurchaseInfos.size() > 0) {
            // 将数据按2个个元素分组
            List<List<GroupPurchaseInfo>> adapterData = new ArrayList<>(groupPurchaseInfos.size() / 2 + 1);
            int filterCount = 0;
            int size = groupPurchaseInfos.size();
            // Only the first 10 entries can start a page, but the pairing loop below may take a
            // partner from beyond that index.
            if (size > 10) {
                size = 10;
            }
            for (int i = 0; i < size; i++) {
                GroupPurchaseInfo groupPurchaseInfo = groupPurchaseInfos.get(i);
                if (isHistoryGroup || (groupPurchaseInfo == null || !groupPurchaseInfo.isExpired())) {
                    List<GroupPurchaseInfo> data = new ArrayList<>();
                    data.add(groupPurchaseInfo);
                    // 跳过已过期的拼团，找到下一个可配对的元素
                    while (i + 1 < groupPurchaseInfos.size()) {
                        i++;
                        GroupPurchaseInfo nextGroupPurchaseInfo = groupPurchaseInfos.get(i);
                        if (isHistoryGroup || (nextGroupPurchaseInfo == null || !nextGroupPurchaseInfo.isExpired())) {
                            data.add(nextGroupPurchaseInfo);
                            break;
                        }
                        filterCount++;
                    }
                    adapterData.add(data);
                } else {
                    filterCount++;
                }

            }

            // An in-progress list that is all expired falls through to finished groups; an empty
            // history list goes straight to the empty state, which stops the two fallbacks from
            // calling each other endlessly.
            if (adapterData == null || adapterData.size() <= 0) {
                if (isHistoryGroup) {
                    showDataGroup(false);
                } else {
                    showFinishOrderOrEmpty();
                }
                return;
            }

            if (isHistoryGroup) {
                // History header takes only the total count.
                mGroupNumberText.setText(getContext().getString(R.string.mall_pin_tuan_detail2, mCount));
            } else {
                // In-progress header gets the total count and the list size minus skipped expired
                // entries, e.g. count 8, size 4, filterCount 1 gives (8, 3).
                mGroupNumberText.setText(getContext().getString(R.string.mall_pin_tuan_detail, mCount, groupPurchaseInfos.size() - filterCount));
            }

            // With more than one page, a copy of the last page is put in front and a copy of the
            // first is put at the end, e.g. [A,B,C] becomes [C,A,B,C,A]. A single page stays
            // unpadded.
            if (adapterData != null && adapterData.size() > 1) {
                List<GroupPurchaseInfo> first = adapterData.get(0);
                List<GroupPurchaseInfo> last = adapterData.get(adapterData.size() - 1);
                adapterData.add(first);
                adapterData.add(0, last);
            }

            // Stops the old adapter's timer before it is replaced, so an orphaned timer cannot
            // keep ticking into views that are no longer shown.
            cancelCountDownloadTimer();
            if (isHistoryGroup) {
                mGroupPurchaseAdapter = new HistoryGroupPurchaseAdapter(getContext(), adapterData);
            } else {
                mGroupPurchaseAdapter = new GroupPurchaseAdapter(getContext(), adapterData);
            }
            mLoopViewPager.setVisibility(VISIBLE);
            mLoopViewPager.setChangeDelay(3200);
            mLoopViewPager.setAdapter(mGroupPurchaseAdapter);
        } else {
            showDataGroup(false);
        }

    }

    /**
     * Stops the carousel's automatic paging; the null check guards against calls made before the
     * pager exists.
     */
    public void pause() {
        if (mLoopViewPager != null) {
            mLoopViewPager.startRoll(false);
        }
    }

    /**
     * Restarts automatic paging; the pair with pause is meant to follow the host's lifecycle.
     */
    public void resume() {
        if (mLoopViewPager != null) {
            if (mLoopViewPager != null) {
                mLoopViewPager.startRoll(true);
            }
        }
    }

    /**
     * After the user joins or starts a group, the carousel is swapped for the empty state; the
     * timer keeps running until onDestroy or the next rebuild.
     */
    public void setPinTuanSuccess() {
        showDataGroup(false);
    }

    /**
     * Pager adapter for in-progress groups. Besides binding pages, it owns the countdown timer and
     * tracks the primary page's two remaining-time views, so each tick updates only what is on
     * screen.
     */
    class GroupPurchaseAdapter extends LoopPagerAdapter<List<GroupPurchaseInfo>> {
        private CountDownTimer mCountDownTimer;
        /**
         * Entries of the page most recently passed to setPrimaryItem; the timer reads them on
         * every tick.
         */
        List<GroupPurchaseInfo> mCurrentgroupPurchaseInfos;

        public CountDownTimer getCountDownTimer() {
            return mCountDownTimer;
        }

        public void SetCountDownTimer(CountDownTimer countDownTimer) {
            this.mCountDownTimer = countDownTimer;
        }

        private List<View> mConvertViews = new ArrayList<>();

        private TextView mTvRmain1;
        private TextView mTvRmain2;
        private View mCurrentView;

        /**
         * Starts at −1 so the first setPrimaryItem call always captures views, whatever position
         * it reports.
         */
        private int mPosition = -1;

        /**
         * Cleared while the pager is dragging or settling, so the timer does not rewrite text
         * mid-swipe; reset to true once the scroll state is idle.
         */
        private boolean isShouldRefreshTime = true;

        public GroupPurchaseAdapter(Context context, List<List<GroupPurchaseInfo>> banners) {
            super(context, banners, null);
            // The timer field has no initializer, so it is still null here and this branch runs
            // for each new adapter. A new listener is also added to the shared pager each time.
            if (mCountDownTimer == null) {
                creatCountDownTimerAndStart();

                ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each page change restarts the 72-hour timer from the top; the position
                        // argument is not used.
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                            mCountDownTimer.start();
                        } else {
                            creatCountDownTimerAndStart();
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Only SCROLL_STATE_IDLE allows text refresh; dragging and settling both
                        // block it.
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            isShouldRefreshTime = true;
                        } else {
                            isShouldRefreshTime = false;
                        }
                    }
                };
                mLoopViewPager.addOnPageChangeListener(onPageChangeListener);
                // Posted so it runs after the adapter is attached. It fires onPageSelected once by
                // hand, which restarts the timer even if no page change event arrives.
                mLoopViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mLoopViewPager != null && onPageChangeListener != null && GroupPurchaseAdapter.this.getCount() > 0) {
                                if (GroupPurchaseAdapter.this.getCount() == 1) {
                                    onPageChangeListener.onPageSelected(mLoopViewPager.getCurrentItem());
                                } else {
                                    onPageChangeListener.onPageSelected(GroupPurchaseAdapter.this.toInnerPosition(mLoopViewPager.getCurrentItem()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }

        private void creatCountDownTimerAndStart() {
            if (mCountDownTimer == null) {
                // 72 h × 60 × 60 × 1000 = 259,200,000 ms, which still fits in an int before
                // widening to long.
                long endTimeLeast = 72 * 60 * 60 * 1000;
                mCountDownTimer = new CountDownTimer(endTimeLeast, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // No page has been made primary yet, or it has no entries, so there is
                        // nothing to refresh.
                        if (mCurrentgroupPurchaseInfos == null || mCurrentgroupPurchaseInfos.size() == 0) {
                            return;
                        }

                        GroupPurchaseInfo firstGroupPurchaseInfo = mCurrentgroupPurchaseInfos.get(0);
                        if (firstGroupPurchaseInfo != null) {
                            // An expired entry triggers a rebuild of the pager instead of a text
                            // update; a live one gets its remaining time rewritten once per
                            // second.
                            if (firstGroupPurchaseInfo.isExpired()) {
                                onPinTuanExpireTime(firstGroupPurchaseInfo);
                            } else if (mTvRmain1 != null && isShouldRefreshTime) {
                                mTvRmain1.setText(firstGroupPurchaseInfo.getLeastTime());
                            }
                        }

                        if (mCurrentgroupPurchaseInfos.size() > 1 &&
                                mCurrentgroupPurchaseInfos.get(1) != null) {
                            GroupPurchaseInfo secondGroupPurchaseInfo = mCurrentgroupPurchaseInfos.get(1);
                            if (secondGroupPurchaseInfo.isExpired()) {
                                onPinTuanExpireTime(secondGroupPurchaseInfo);
                            } else if (mTvRmain2 != null && isShouldRefreshTime) {
                                mTvRmain2.setText(secondGroupPurchaseInfo.getLeastTime());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                };
            }
            // Runs for both a new and an existing timer; CountDownTimer.start begins the countdown
            // again from its full duration.
            mCountDownTimer.start();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager can call this repeatedly for the same position, so views and data are
            // captured only when the position changes. The page's remaining-time text is also
            // filled at once instead of waiting for the next tick.
            if (position != mPosition) {
                mCurrentView = (View) object;
                mTvRmain1 = mCurrentView.findViewById(R.id.text_remain_time1);
                mTvRmain2 = mCurrentView.findViewById(R.id.text_remain_time2);
                // Page data comes from the base adapter's position mapping, so it matches the
                // padded list built in showGroupPurchaseInfo.
                mCurrentgroupPurchaseInfos = getDataFromPosition(position);

                if (mCurrentgroupPurchaseInfos != null && mCurrentgroupPurchaseInfos.size() > 0) {
                    GroupPurchaseInfo groupPurchaseInfo = mCurrentgroupPurchaseInfos.get(0);
                    mTvRmain1.setText(groupPurchaseInfo.getLeastTime());

                    if (mCurrentgroupPurchaseInfos.size() > 1) {
                        GroupPurchaseInfo secondGroupPurchaseInfo = mCurrentgroupPurchaseInfos.get(1);
                        mTvRmain2.setText(secondGroupPurchaseInfo.getLeastTime());
                    }
                }

                mPosition = position;
            }

        }

        @Override
        protected Object onInstantiateItem(ViewGroup container, int position, List<GroupPurchaseInfo> groupPurchaseInfos) {
            ViewHolder viewHolder1 = null;
            ViewHolder viewHolder2 = null;

            Context context = container.getContext();
            View contentView = getConvertView();
            // A recycled page is reused only when it is detached; otherwise a new item layout is
            // inflated and its two view holders are stored as tags.
            if (contentView == null || contentView.getParent() != null) {
                contentView = LayoutInflater.from(context).inflate(R.layout.mall_goods_detail_group_purchase_item, null);

                viewHolder1 = new ViewHolder();
                viewHolder1.mAvatar = (CircleImageView) contentView.findViewById(R.id.avatar1);
                viewHolder1.mPurchaseText = (TextView) contentView.findViewById(R.id.text_purchase1);
                viewHolder1.mRemainNumberText = (TextView) contentView.findViewById(R.id.text_remain_nubmer1);
                viewHolder1.mRemainTimeText = (TextView) contentView.findViewById(R.id.text_remain_time1);

                viewHolder2 = new ViewHolder();
                viewHolder2.mAvatar = (CircleImageView) contentView.findViewById(R.id.avatar2);
                viewHolder2.mPurchaseText = (TextView) contentView.findViewById(R.id.text_purchase2);
                viewHolder2.mRemainNumberText = (TextView) contentView.findViewById(R.id.text_remain_nubmer2);
                viewHolder2.mRemainTimeText = (TextView) contentView.findViewById(R.id.text_remain_time2);

                contentView.setTag(R.id.tag_pintuan_viewholder1, viewHolder1);
                contentView.setTag(R.id.tag_pintuan_viewholder2, viewHolder2);
            } else {
                viewHolder1 = (ViewHolder) contentView.getTag(R.id.tag_pintuan_viewholder1);
                viewHolder2 = (ViewHolder) contentView.getTag(R.id.tag_pintuan_viewholder2);

            }


            Group group = (Group) contentView.findViewById(R.id.group);

            // Two entries show the second slot's views; a single entry hides them and binds only
            // the first slot.
            if (groupPurchaseInfos != null && groupPurchaseInfos.size() > 0) {
                if (groupPurchaseInfos.size() == 2) {
                    group.setVisibility(View.VISIBLE);
                    bindView(position, context, viewHolder1, groupPurchaseInfos.get(0));
                    bindView(position, context, viewHolder2, groupPurchaseInfos.get(1));
                } else {
                    group.setVisibility(View.GONE);
                    bindView(position, context, viewHolder1, groupPurchaseInfos.get(0));
                }
            }
            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed pages go into the recycle list that getConvertView draws from.
            container.removeView((View) object);
            mConvertViews.add((View) object);
        }

        /**
         * Returns and removes the first recycled view that has no parent, or null when none is
         * free.
         */
        public View getConvertView() {
            if (mConvertViews != null && mConvertViews.size() > 0) {
                for (int i = 0; i < mConvertViews.size(); i++) {
                    if (mConvertViews.get(i) != null && mConvertViews.get(i).getParent() == null) {
                        return mConvertViews.remove(i);
                    }
                }
            }
            return null;
        }

        private class ViewHolder {
            CircleImageView mAvatar;
            TextView mPurchaseText;
            TextView mRemainNumberText;
            TextView mRemainTimeText;
        }

        /**
         * Loads the avatar with a default placeholder, wires the join button, colors the
         * needed-count number and shows or hides the remaining time. Exceptions are printed and
         * swallowed, so a failed bind leaves the slot partly filled.
         */
        void bindView(int pos, Context context, ViewHolder viewHolder, GroupPurchaseInfo groupPurchaseInfo) {
            try {
                if (groupPurchaseInfo != null) {
                    Glide.with(context).load(groupPurchaseInfo.getUserPhoto())
                            .apply(RequestOptions.placeholderOf(R.mipmap.mall_ic_avatar_default))
                            .into(viewHolder.mAvatar);
                }
                // The click reads the entry from the view's tag, not from the captured argument,
                // so a recycled view reports whatever entry was bound to it most recently.
                viewHolder.mPurchaseText.setOnClickListener(v -> {
                    if (groupBuyListener != null) {
                        GroupPurchaseInfo groupPurchaseInfo1 = (GroupPurchaseInfo) v.getTag();
                        groupBuyListener.onClickAddPurchase(groupPurchaseInfo1);
                    }
                });

                viewHolder.mPurchaseText.setTag(groupPurchaseInfo);

                // 还需要几人参团
                SpannableString sb = new SpannableString(getContext().getString(R.string.mall_pin_tuan_remain_number, groupPurchaseInfo.getNeedCount()));
                // The span starts at the first place where the needed count's digits appear in the
                // formatted text and covers those digits plus one more character. E.g. needCount
                // 12 at index 2 gives a span of 2 to 5.
                int start = sb.toString().indexOf(String.valueOf(groupPurchaseInfo.getNeedCount()));
                int end = start + String.valueOf(groupPurchaseInfo.getNeedCount()).length() + 1;
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#E06165")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.mRemainNumberText.setText(sb);

                // 拼团过期了则隐藏
                if (groupPurchaseInfo.isExpired()) {
                    onPinTuanExpireTime(groupPurchaseInfo);
                    viewHolder.mRemainTimeText.setVisibility(GONE);
                } else {
                    viewHolder.mRemainTimeText.setVisibility(VISIBLE);
                    viewHolder.mRemainTimeText.setText(groupPurchaseInfo.getLeastTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles an expired in-progress entry. It acts only while the in-progress adapter is
     * installed, finds the first matching entry through isSamePurchaseInfo, removes it and
     * rebuilds. If the list becomes empty, it switches to finished groups. Nothing changes when no
     * entry matches.
     */
    private void onPinTuanExpireTime(GroupPurchaseInfo expireGroupPurchaseInfo) {
        if (expireGroupPurchaseInfo == null) {
            return;
        }
        if (mGroupPurchaseAdapter != null && mGroupPurchaseAdapter instanceof GroupPurchaseAdapter) {
            if (mOnBuyOrderGroupList == null || mOnBuyOrderGroupList.size() <= 0) {
                return;
            }

            int deleteIndex = -1;
            for (int i = 0; i < mOnBuyOrderGroupList.size(); i++) {
                GroupPurchaseInfo groupPurchaseInfo = mOnBuyOrderGroupList.get(i);
                if (groupPurchaseInfo != null) {
                    if (groupPurchaseInfo.isSamePurchaseInfo(expireGroupPurchaseInfo)) {
                        deleteIndex = i;
                        break;
                    }
                }
            }
            if (deleteIndex != -1) {
                mOnBuyOrderGroupList.remove(deleteIndex);
                if (mOnBuyOrderGroupList.size() > 0) {
                    showGroupPurchaseInfo(mOnBuyOrderGroupList, false);
                } else {
                    showFinishOrderOrEmpty();
                }
            }
        }
    }

    /**
     * Shows finished groups in history mode if any exist, otherwise the empty state.
     */
    private void showFinishOrderOrEmpty() {
        // 展示拼团成功的拼团
        List<GroupPurchaseInfo> finishBuyOrderGroupList = getFinishBuyOrderGroupList();
        if (finishBuyOrderGroupList != null && finishBuyOrderGroupList.size() > 0) {
            showGroupPurchaseInfo(finishBuyOrderGroupList, true);
        } else {
            showDataGroup(false);
        }
    }


    /**
     * Prefers the server's finished list. Otherwise it filters the full list with
     * isFinishPurchaseInfo and returns null, not an empty list, when nothing qualifies or there is
     * no full list.
     */
    private List<GroupPurchaseInfo> getFinishBuyOrderGroupList() {
        if (mFinishBuyOrderGroupList != null && mFinishBuyOrderGroupList.size() > 0) {
            return mFinishBuyOrderGroupList;
        }

        if (mAllOrderGroupList == null || mAllOrderGroupList.size() <= 0) {
            return null;
        }

        List<GroupPurchaseInfo> finishBuyOrderGroupList = null;
        for (GroupPurchaseInfo groupPurchaseInfo : mAllOrderGroupList) {
            if (groupPurchaseInfo != null) {
                if (groupPurchaseInfo.isFinishPurchaseInfo()) {
                    if (finishBuyOrderGroupList == null) {
                        finishBuyOrderGroupList = new ArrayList<>();
                    }
                    finishBuyOrderGroupList.add(groupPurchaseInfo);
                }
            }
        }
        return finishBuyOrderGroupList;
    }

    /**
     * Pager adapter for finished groups. It has no timer and shows names instead of remaining
     * times, and its button reports a new purchase instead of joining.
     */
    class HistoryGroupPurchaseAdapter extends LoopPagerAdapter<List<GroupPurchaseInfo>> {

        private List<View> mConvertViews = new ArrayList<>();

        public HistoryGroupPurchaseAdapter(Context context, List<List<GroupPurchaseInfo>> banners) {
            super(context, banners, null);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        protected Object onInstantiateItem(ViewGroup container, int position, List<GroupPurchaseInfo> groupPurchaseInfos) {
            View contentView = getConvertView();
            ViewHolder viewHolder1 = null;
            ViewHolder viewHolder2 = null;
            Context context = container.getContext();

            if (contentView == null || contentView.getParent() != null) {
                contentView = LayoutInflater.from(context).inflate(R.layout.mall_goods_detail_history_group_purchase_item, null);
                viewHolder1 = new ViewHolder();
                viewHolder1.mAvatar = (CircleImageView) contentView.findViewById(R.id.avatar1);
                viewHolder1.mPurchaseText = (TextView) contentView.findViewById(R.id.text_purchase1);
                viewHolder1.mTextName = (TextView) contentView.findViewById(R.id.text_name1);

                viewHolder2 = new ViewHolder();
                viewHolder2.mAvatar = (CircleImageView) contentView.findViewById(R.id.avatar2);
                viewHolder2.mPurchaseText = (TextView) contentView.findViewById(R.id.text_purchase2);
                viewHolder2.mTextName = (TextView) contentView.findViewById(R.id.text_name2);

                contentView.setTag(R.id.tag_pintuan_viewholder1, viewHolder1);
                contentView.setTag(R.id.tag_pintuan_viewholder2, viewHolder2);
            } else {
                viewHolder1 = (ViewHolder) contentView.getTag(R.id.tag_pintuan_viewholder1);
                viewHolder2 = (ViewHolder) contentView.getTag(R.id.tag_pintuan_viewholder2);
            }

            Group group = (Group) contentView.findViewById(R.id.group);
            // Pages from showGroupPurchaseInfo hold one or two entries; two show the second slot,
            // one hides it.
            if (groupPurchaseInfos.size() == 2) {
                group.setVisibility(View.VISIBLE);
                bindView(context, viewHolder1, groupPurchaseInfos.get(0));
                bindView(context, viewHolder2, groupPurchaseInfos.get(1));
            } else {
                group.setVisibility(View.GONE);
                bindView(context, viewHolder1, groupPurchaseInfos.get(0));
            }
            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mConvertViews.add((View) object);
        }

        public View getConvertView() {
            if (mConvertViews != null && mConvertViews.size() > 0) {
                for (int i = 0; i < mConvertViews.size(); i++) {
                    if (mConvertViews.get(i) != null && mConvertViews.get(i).getParent() == null) {
                        return mConvertViews.remove(i);
                    }
                }
            }
            return null;
        }

        private class ViewHolder {
            CircleImageView mAvatar;
            TextView mPurchaseText;
            TextView mTextName;
        }

        void bindView(Context context, HistoryGroupPurchaseAdapter.ViewHolder viewHolder, GroupPurchaseInfo groupPurchaseInfo) {
            try {
                if (groupPurchaseInfo != null) {
                    Glide.with(mContext != null ? mContext : context).load(groupPurchaseInfo.getUserPhoto())
                            .apply(RequestOptions.placeholderOf(R.mipmap.mall_ic_avatar_default))
                            .into(viewHolder.mAvatar);
                    // The name is set only when it is non-empty, so a recycled view keeps the
                    // previous page's name when the new entry has none.
                    if (!TextUtils.isEmpty(groupPurchaseInfo.getUserNikeName())) {
                        viewHolder.mTextName.setText(groupPurchaseInfo.getUserNikeName());
                    }

                }
                // Like the in-progress adapter, the clicked entry comes from the button's tag, set
                // right after this.
                viewHolder.mPurchaseText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (groupBuyListener != null) {
                            GroupPurchaseInfo groupPurchaseInfo = (GroupPurchaseInfo) v.getTag();
                            groupBuyListener.onClickNewPurchase(groupPurchaseInfo);
                        }
                    }
                });

                viewHolder.mPurchaseText.setTag(groupPurchaseInfo);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener is read when a button is clicked, not when it is bound, so setting it after
     * data arrives still takes effect.
     */
    public void setGroupListenerListener(GoodsDetailClickEvent.GroupBuyListener groupBuyListener) {
        this.groupBuyListener = groupBuyListener;
    }

    private GoodsDetailClickEvent.GroupBuyListener groupBuyListener;

    public void onDestroy() {
        cancelCountDownloadTimer();
    }

    /**
     * Only the in-progress adapter has a timer. It is cancelled and the field is nulled, so a
     * later onPageSelected on that adapter would create a new timer instead of restarting the old
     * one.
     */
    private void cancelCountDownloadTimer() {
        if (mGroupPurchaseAdapter != null && mGroupPurchaseAdapter instanceof GroupPurchaseAdapter) {
            GroupPurchaseAdapter groupPurchaseAdapter = (GroupPurchaseAdapter) mGroupPurchaseAdapter;
            if (groupPurchaseAdapter.getCountDownTimer() != null) {
                groupPurchaseAdapter.getCountDownTimer().cancel();
                groupPurchaseAdapter.SetCountDownTimer(null);
            }
        }
    }

}
