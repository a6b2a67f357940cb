/*
 * Shows a highlight guide over the first course row of the study center list, and holds helpers
 * that fake a finger swipe on a row. Both show methods find the first ITEM_TYPE_COURSE item and
 * call scrollRecycleView to bring it into view. They then use postDelayed so the list can lay out
 * before the row's ViewHolder is looked up by adapter position. When the guide view is clicked, a
 * PrefStore flag is set and the guide removes itself. The swipe helpers send a DOWN, up to six
 * MOVEs and an UP to a root view.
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

public class StudyCenterGuideViewUtil {

    /**
     * Does nothing when the course list is empty or getDatas() holds no course item; the loop
     * breaks after the first match, so at most one guide is posted.
     */
    public static void showHighLightGuideView(final Context context, final RecyclerView recyclerView, final StudyCenterAdapter adapter) {
        if (adapter.getCourseList().size() > 0) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                Visitable visitable = (Visitable) adapter.getItem(i);
                if (visitable != null && visitable.type() == StudyCenterAdapter.ITEM_TYPE_COURSE) {
                    final int position = i;
                    scrollRecycleView(position, recyclerView, adapter);
                    // The 200 ms delay lets the scroll take effect first; if the row still has no
                    // ViewHolder when this runs, no guide is shown.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                            if (viewHolder != null && viewHolder.itemView != null) {
                                View courseView = viewHolder.itemView;
                                HiGuide guide = new HiGuide(context);
                                // The tip uses the sc_home_guide_course_up layout; the two 4 dp
                                // values and the 5 dp value are converted to pixels before being
                                // passed in.
                                guide.addHightLight(courseView, new int[]{DisplayUtils.dip2px(4f), DisplayUtils.dip2px(4f)}, 36, new Overlay.Tips(R.layout.sc_home_guide_course_up, 3, 1002), DisplayUtils.dip2px(5f))
                                        .touchDismiss(false)
                                        .addGuideViewClickListener((guideViewClicked) -> {
                                            PrefStore.getInstance().setHasShowCourseSetTopGuide();
                                            GuideView guideView = (GuideView) guideViewClicked;
                                            guideView.remove();
                                        }).show();
                            }
                        }
                    }, 200);
                    break;
                }
            }
        }
    }


    /**
     * Same flow as showHighLightGuideView, but it uses the sc_home_guide_course_hide tip and sets
     * a different PrefStore flag.
     */
    public static void showHideCourseHighLightGuideView(final Context context, final RecyclerView recyclerView, final StudyCenterAdapter adapter, ItemTouchHelperExtension itemTouchHelperExtension) {
        if (adapter.getCourseList().size() > 0) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                Visitable visitable = (Visitable) adapter.getItem(i);
                if (visitable != null && visitable.type() == StudyCenterAdapter.ITEM_TYPE_COURSE) {
                    final int position = i;
                    scrollRecycleView(position, recyclerView, adapter);
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                            if (viewHolder == null) {
                                return;
                            }
                            View courseView = viewHolder.itemView;
                            // A second post of 100 ms, so the guide appears about 300 ms after the
                            // scroll.
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HiGuide guide = new HiGuide(context);
                                    guide.addHightLight(courseView, new int[]{DisplayUtils.dip2px(4f), DisplayUtils.dip2px(4f)}, 36, new Overlay.Tips(R.layout.sc_home_guide_course_hide, 3, 1002), DisplayUtils.dip2px(5f))
                                            .touchDismiss(false)
                                            .addGuideViewClickListener((guideViewClicked) -> {
                                                PrefStore.getInstance().setHadShowCourseHideGuide();
                                                GuideView guideView = (GuideView) guideViewClicked;
                                                guideView.remove();
                                            }).show();
                                }
                            }, 100);
                        }
                    }, 200);
                    break;
                }
            }
        }
    }

    /**
     * Scrolls the list toward the row at position. When the row is laid out but clipped, the
     * distance depends on the live list size: more than two gives twice the row height, and one
     * gives one row height. Zero or two gives the hidden part plus half a row; for example, height
     * 300 with 120 px visible gives 300 - 120 + 150 = 330.
     */
    private static void scrollRecycleView(final int position, final RecyclerView recyclerView, StudyCenterAdapter adapter) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            View courseView = recyclerView.findViewHolderForAdapterPosition(position).itemView;
            Rect rect = new Rect();
            courseView.getLocalVisibleRect(rect);
            int height = courseView.getHeight();
            // getLocalVisibleRect fills rect with the on-screen part of the row; a visible height
            // below the full height means the row is clipped.
            if (rect.bottom - rect.top < height) {
                int distance;
                if (adapter.getLiveList().size() > 2) {
                    distance = height * 2;

                } else if (adapter.getLiveList().size() == 1) {
                    distance = height;
                } else {
                    distance = height - (rect.bottom - rect.top) + height / 2;
                }
                recyclerView.scrollBy(0, distance);
            }
        } else {
            // With no ViewHolder the row is not laid out yet, so the list moves by half the screen
            // height.
            recyclerView.scrollBy(0, DisplayUtils.getScreenHeight(recyclerView.getContext()) / 2);
        }
    }


    /**
     * Swipes the row left from its center by the width of mUpHideOperationLayout, keeping y fixed.
     * The item's context must be an Activity, and events go to its coordinator_layout view in
     * window coordinates.
     */
    private static void dispatchSwipeEvent(StudyCenterCourseItemViewHolder viewHolder) {
        // 获取目标组件地址
        int[] location = new int[2];
        viewHolder.itemView.getLocationInWindow(location);
        // 获取用于分发触摸事件的根布局
        Activity currentActivity = (Activity) viewHolder.itemView.getContext();
        View dispatchEventRootView = currentActivity.getWindow().getDecorView().findViewById(R.id.coordinator_layout);

        analogUserScroll(dispatchEventRootView,
                location[0] + viewHolder.itemView.getWidth() / 2,
                location[1] + viewHolder.itemView.getHeight() / 2,
                location[0] + viewHolder.itemView.getWidth() / 2 - viewHolder.mUpHideOperationLayout.getWidth(),
                location[1] + viewHolder.itemView.getHeight() / 2);
    }


    /**
     * 在view上，模拟手指滑动
     *
     * @param view   需要滑动的view
     * @param startX 开始的X轴位置
     * @param startY 开始的Y轴位置
     * @param endX   结束的X轴位置
     * @param endY   结束的Y轴位置
     */
    private static void analogUserScroll(View view, float startX, float startY, float endX, float endY) {
        if (view == null) {
            return;
        }
        long downTime = SystemClock.uptimeMillis();
        long eventTime = downTime;
        float deviation = 0f;


        final float touchTime = 6;
        // Splits the path into six equal steps; for example, startX 500 and endX 260 give perX
        // -40, and six moves reach 260 at 20 ms intervals. Deviation stays 0.
        float perX = (endX - startX) / touchTime;
        float perY = (endY - startY) / touchTime;
        boolean isReversal = false;
        boolean isHandY = false;

        // isReversal is set if either axis decreases, and both axes are then clamped as if
        // decreasing; isHandY marks vertical as the dominant axis.
        if (perX < 0 || perY < 0) {
            isReversal = true;
        }

        if (Math.abs(perY) > Math.abs(perX)) {
            isHandY = true;
        }

        //模拟手指按下时的操作
        MotionEvent downEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, startX, startY, 0);
        view.dispatchTouchEvent(downEvent);


        List<MotionEvent> upEventList = new ArrayList<>();
        boolean isSkip = false;
        // 模拟move操作
        for (int i = 0; i < touchTime; i++) {
            startX += perX + deviation;
            startY += perY + deviation;

            // Clamps an overshoot to the end point; once the dominant axis reaches its end, isSkip
            // stops the loop after that move is sent.
            if ((isReversal && startX < endX) || (!isReversal && startX > endX)) {
                startX = endX;
                isSkip = !isHandY;
            }

            if ((isReversal && startY < endY) || (!isReversal && startY > endY)) {
                startY = endY;
                isSkip = isHandY;
            }

            eventTime += 20.0F;
            MotionEvent upEvent = getMoveEvent(downTime, eventTime, startX, startY);
            upEventList.add(upEvent);
            view.dispatchTouchEvent(upEvent);
            if (isSkip) {
                break;
            }
        }

        MotionEvent upEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, startX, startY, 0);
        view.dispatchTouchEvent(upEvent);
        // Recycling happens only after dispatching, since dispatchTouchEvent returns only after
        // the event has been handled.
        downEvent.recycle();
        for (int i = 0; i < upEventList.size(); i++) {
            upEventList.get(i).recycle();
        }
        upEvent.recycle();
    }


    /**
     * Builds one ACTION_MOVE event for the same gesture with no meta keys.
     */
    private static MotionEvent getMoveEvent(long downTime, long evntTime, float currentMoveX, float currentMoveY) {
        int metaState = 0;
        return MotionEvent.obtain(downTime, evntTime, MotionEvent.ACTION_MOVE, currentMoveX, currentMoveY, metaState);
    }

}
