/*
 * Shows one-time highlight guides over the first course item of the study center list, plus a
 * helper that fakes a left swipe on a course item. Each guide method first scrolls the list so
 * that item is in view, then waits before it looks up the item's holder again and shows a HiGuide
 * over that item. Clicking the guide stores a flag in PrefStore and removes the guide view. The
 * swipe helper builds DOWN, MOVE and UP events and dispatches them to the coordinator layout.
 */
package com.zaltenex.newclass.studycenter.home.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterCourseItemViewHolder;
import com.zaltenex.newclass.widget.itemtouchhelper.ItemTouchHelperExtension;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.guide.GuideView;
import com.lorlanex.android.platform.widgets.guide.HiGuide;
import com.lorlanex.android.platform.widgets.guide.Overlay;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导视图工具类
 * <p>
 *
 */
public class StudyCenterGuideViewUtil {

    /**
     * 显示置顶课程引导
     *
     * @param context
     * @param recyclerView
     */
    public static void showHighLightGuideView(final Context context, final RecyclerView recyclerView, final StudyCenterAdapter adapter) {
        // Only the first course-type item gets the guide; the break ends the search after it. The
        // adapter must not be null.
        if (adapter.getCourseList().size() > 0) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                Visitable visitable = adapter.getItem(i);
                if (visitable != null && visitable.type() == StudyCenterAdapter.ITEM_TYPE_COURSE) {
                    final int position = i;
                    // The scroll runs right away; the holder lookup in the delayed runnable
                    // depends on it having moved the item on screen.
                    scrollRecycleView(position, recyclerView, adapter);
                    // The 200 ms delay lets the scroll finish before the holder is looked up
                    // again. If the item still has no holder, no guide is shown.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The holder is looked up again by adapter position because the scroll
                            // may have bound a different holder. The result is null if the item is
                            // still not laid out.
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                            if (holder != null && holder.itemView != null) {
                                View targetView = holder.itemView;
                                // The dp values are turned into pixels by DisplayUtils.dip2px. The
                                // tips layout is the set-top course guide.
                                HiGuide guide = new HiGuide(context);
                                // With touchDismiss(false), only a click on the guide closes it
                                // and records that it was shown.
                                guide.addHightLight(targetView,
                                        new int[]{DisplayUtils.dip2px(4.0F), DisplayUtils.dip2px(4.0F)},
                                        36,
                                        new Overlay.Tips(R.layout.sc_home_guide_course_up, 3, 1002)
                                        , DisplayUtils.dip2px(5.0F))
                                        .touchDismiss(false)
                                        .addGuideViewClickListener(view -> {
                                            // The flag is written before the view is removed. The
                                            // listener casts the clicked view to GuideView.
                                            PrefStore.getInstance().setHasShowCourseSetTopGuide();
                                            ((GuideView) view).remove();
                                        })
                                        .show();
                            }
                        }
                    }, 200);
                    // Leaving the loop here means one scroll and one delayed lookup per call.
                    break;
                }
            }
        }
    }

    /**
     * 显示课程隐藏引导
     *
     * @param context
     * @param recyclerView
     * @param itemTouchHelperExtension
     */
    public static void showHideCourseHighLightGuideView(final Context context, final RecyclerView recyclerView, StudyCenterAdapter adapter, ItemTouchHelperExtension itemTouchHelperExtension) {
        // Same flow as showHighLightGuideView, with the hide-course tips layout and flag. The
        // adapter must not be null.
        if (adapter.getCourseList().size() > 0) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                Visitable visitable = adapter.getItem(i);
                if (visitable != null && visitable.type() == StudyCenterAdapter.ITEM_TYPE_COURSE) {
                    final int position = i;
                    scrollRecycleView(position, recyclerView, adapter);
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                            // No holder after 200 ms means no guide. Unlike the set-top guide,
                            // itemView is not null-checked here.
                            if (holder == null) {
                                return;
                            } else {
                                final View targetView = holder.itemView;
                                // A second 100 ms wait follows once the holder is found, so the
                                // guide appears no sooner than 300 ms after the call. targetView
                                // is the view captured at 200 ms, even if the holder is rebound in
                                // between.
                                recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HiGuide guide = new HiGuide(context);
                                        guide.addHightLight(targetView,
                                                new int[]{DisplayUtils.dip2px(4.0F), DisplayUtils.dip2px(4.0F)},
                                                36,
                                                new Overlay.Tips(R.layout.sc_home_guide_course_hide, 3, 1002)
                                                , DisplayUtils.dip2px(5.0F))
                                                .touchDismiss(false)
                                                .addGuideViewClickListener(view -> {
                                                    // Marks the hide guide as shown, then removes the
                                                    // guide view.
                                                    PrefStore.getInstance().setHadShowCourseHideGuide();
                                                    ((GuideView) view).remove();
                                                })
                                                .show();
                                    }
                                }, 100);
                            }
                        }
                    }, 200);
                    break;
                }
            }
        }
    }

    /**
     * 使列表项滚动到指定位置
     *
     * @param position
     * @param recyclerView
     * @param adapter
     */
    private static void scrollRecycleView(int position, RecyclerView recyclerView, StudyCenterAdapter adapter) {
        // Only a bound holder can be measured. Otherwise the list is scrolled blindly below.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            View targetView = recyclerView.findViewHolderForAdapterPosition(position).itemView;
            Rect targetRect = new Rect();
            // getLocalVisibleRect fills targetRect with the part of the item that is visible, so
            // its height is less than the item height when the item is clipped.
            targetView.getLocalVisibleRect(targetRect);
            int courseItemHeight = targetView.getHeight();
            if ((targetRect.bottom - targetRect.top) < courseItemHeight) {
                // The hidden part plus half the item height is scrolled. Example: height 300 and
                // 120 visible gives 300 - 120 + 150 = 330.
                int scrollY = (courseItemHeight - (targetRect.bottom - targetRect.top) + (courseItemHeight / 2));
                // The live list size overrides that amount. More than 2 items gives two item
                // heights (600 in the example), exactly 1 gives one height (300), and 0 or 2 keep
                // 330.
                if (adapter.getLiveList().size() > 2) {
                    scrollY = courseItemHeight * 2;
                } else if (adapter.getLiveList().size() == 1) {
                    scrollY = courseItemHeight;
                }
                recyclerView.scrollBy(0, scrollY);
            }
        } else {
            // With no holder the item is not on screen. The list is scrolled down by half the
            // screen height.
            recyclerView.scrollBy(0, DisplayUtils.getScreenHeight(recyclerView.getContext()) / 2);
        }
    }

    /**
     * 模拟左滑展示课程隐藏操作区
     * @param viewHolder
     */
    private static void dispatchSwipeEvent(StudyCenterCourseItemViewHolder viewHolder) {
        // Window coordinates match those of the decor view's coordinator layout that receives the
        // events.
        int[] location = new int[2];
        viewHolder.itemView.getLocationInWindow(location);

        Activity context = ((Activity) viewHolder.itemView.getContext());
        // The events go to the coordinator layout, so the item gets them through normal touch
        // dispatch in window coordinates.
        View rootView = context.getWindow().getDecorView().findViewById(R.id.coordinator_layout);
        // The gesture starts at the item's center and ends at the same y, moved left by the width
        // of mUpHideOperationLayout. Example: item at x 0, width 1000, layout width 200 gives x
        // 500 to 300.
        analogUserScroll(rootView, location[0] + viewHolder.itemView.getWidth()/2, location[1] + viewHolder.itemView.getHeight()/2,
                location[0] + viewHolder.itemView.getWidth()/2 - viewHolder.mUpHideOperationLayout.getWidth(), location[1] + viewHolder.itemView.getHeight()/2);
    }

    /**
     * Sends DOWN, up to 6 MOVE events 20 ms apart, then UP at the last position and time. If
     * either step is negative, both axes are treated as moving backwards. Each axis stops at its
     * end point. The loop ends early only when the main axis arrives.
     */
    private static void analogUserScroll(View view, float eventStartX, float eventStartY, float eventEndX, float eventEndY) {
        if(view == null) return;
        float count = 6;
        long eventStartTime = SystemClock.uptimeMillis();//事件开始时间
        long eventNowTime = eventStartTime;//事件当前时间
        float moveX = eventStartX;//事件当前X坐标
        float moveY = eventStartY;//事件当前Y坐标
        // speedFactor stays 0, so each step adds exactly speedX and speedY.
        float speedFactor = 0;//速度因子
        // Example: 500 to 300 over 6 steps gives speedX of about -33.3 and speedY of 0, so
        // turnover is true and skipX is false.
        float speedX = (eventEndX - eventStartX) / count;//x方向每步位移
        float speedY = (eventEndY - eventStartY) / count;//y方向每步位移
        boolean turnover = speedX < 0 || speedY < 0;//是否反向移动
        // skipX makes y the main axis when its step is larger, so only y arriving ends the loop.
        boolean skipX = Math.abs(speedY) > Math.abs(speedX);//y方向为主时x轴到终点不结束

        // Every event of this gesture shares eventStartTime as its down time, so the view sees one
        // continuous touch.
        MotionEvent motionEvent = MotionEvent.obtain(eventStartTime, eventNowTime, MotionEvent.ACTION_DOWN, eventStartX, eventStartY, 0);
        view.dispatchTouchEvent(motionEvent);
        List<MotionEvent> moveEvents = new ArrayList<>();
        boolean isOver = false;
        for (int i = 0; i < count; i++) {
            moveX += speedX + speedFactor;
            moveY += speedY + speedFactor;
            // Float steps can overshoot the end point, so x is clamped to it. Reaching it ends the
            // loop only when x is the main axis.
            if(turnover && moveX < eventEndX || !turnover && moveX > eventEndX) {
                moveX = eventEndX;
                isOver = !skipX;
            }
            // This assignment runs after the x check, so in a step where both axes clamp, the y
            // result decides isOver.
            if(turnover && moveY < eventEndY || !turnover && moveY > eventEndY) {
                moveY = eventEndY;
                isOver = skipX;
            }
            // Six steps put the last MOVE, and so the UP, 120 ms after the DOWN.
            eventNowTime = eventNowTime + 20;
            MotionEvent moveEvent = getMoveEvent(eventStartTime, eventNowTime, moveX, moveY);
            moveEvents.add(moveEvent);
            view.dispatchTouchEvent(moveEvent);
            if(isOver) break;
        }
        // UP reuses the last MOVE's time and position, so no extra movement is added at release.
        MotionEvent upEvent = MotionEvent.obtain(eventStartTime, eventNowTime, MotionEvent.ACTION_UP, moveX, moveY, 0);
        view.dispatchTouchEvent(upEvent);
        // Every event from MotionEvent.obtain is recycled once dispatch is done.
        motionEvent.recycle();
        // The MOVE events are kept in the list only so they can be recycled after UP is
        // dispatched.
        for (int i = 0; i < moveEvents.size(); i++) {
            moveEvents.get(i).recycle();
        }
        upEvent.recycle();
    }

    /**
     * Pointer and meta state are fixed at 0. Only time and position differ between moves.
     */
    private static MotionEvent getMoveEvent(long downTime, final long evntTime, float x, float y) {
        return MotionEvent.obtain(downTime, evntTime, MotionEvent.ACTION_MOVE, x, y, 0);
    }
}
