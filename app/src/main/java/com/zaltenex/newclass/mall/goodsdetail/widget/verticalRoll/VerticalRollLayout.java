/*
 * Shows a list of distribution items as a vertical ticker whose rows scroll up and fade.
 * setDataList resets the view and adds up to three rows built from pooled item bindings. With
 * three or more items it starts ScheduleHandler, and each cycle of that loop does three things:
 * once four rows exist it moves the top row into viewPool, it appends the next item through
 * addChild, and it runs showAnimation to shift every row up by mTranslationY while changing its
 * alpha. addCountIndex, mTranslationY and the child list are shared by these steps, and destroy
 * stops both the animation and the pending loop.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget.verticalRoll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Glide;
import com.edu24.data.server.goodsdetail.entity.GoodsDetailDistributionRollItem;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailRollLayoutBinding;
import com.yy.android.educommon.log.YLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VerticalRollLayout extends LinearLayout {
    private AnimatorSet mAnimatorSet;
    private List<GoodsDetailDistributionRollItem> mDataList;
    private float mTranslationY;

    public VerticalRollLayout(Context context) {
        this(context, null);
    }

    public VerticalRollLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRollLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The default scroll distance is 28sp in pixels until addChild replaces it with a measured
        // row height.
        mTranslationY = context.getResources().getDisplayMetrics().scaledDensity * 28;
    }

    /**
     * Holds up to five bindings of rows removed by the handler, so later rows reuse their views
     * instead of inflating new ones.
     */
    Pools.SimplePool<MallGoodsDetailRollLayoutBinding> viewPool = new Pools.SimplePool<>(5);

    public void setDataList(List<GoodsDetailDistributionRollItem> dataList) {
        mDataList = dataList;
        if (mDataList == null || mDataList.size() == 0) {
            setVisibility(GONE);
            return;
        } else {
            // Dropping pending messages first keeps a repeated call from running two scroll loops
            // at once.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            removeAllViews();
            // Restarting the counter makes the new list begin with its first item.
            addCountIndex = 0;
        }
        setVisibility(VISIBLE);
        setTranslationY(0);
        // One or two items fit without scrolling, so they are added once and the loop is never
        // started.
        if (mDataList.size() == 1) {
            addChild();
        } else if (mDataList.size() == 2) {
            addChild();
            addChild();
        } else {
            addChild();
            addChild();
            addChild();
            // The whole layout sits one row lower, and the first message at once adds a fourth,
            // invisible row and animates all rows up.
            setTranslationY(mTranslationY);
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Always animates from 0 to -mTranslationY, so any offset left from the previous cycle is
     * reset. This offsets the one-row reflow caused by removing the top child. With the default
     * 28sp at scaledDensity 3, each row moves from 0 to -84px over 1000 ms.
     */
    private ObjectAnimator getTranslationYAnimator(int index, View target) {
        float startY = 0;
        float endY = -mTranslationY;
        String propertyName = "translationY";
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(target, propertyName, startY, endY);
        ofFloat.setDuration(DEFAULT_FLIP_DURATION);
        return ofFloat;
    }

    public static float ALPHA_LEVEL1 = 0.75f;
    public static float ALPHA_LEVEL2 = 0.4f;
    public static float ALPHA_LEVEL3 = 0.1f;

    /**
     * Each row fades toward the alpha of the row above it: index 0 goes to 0, index 1 to 0.1,
     * index 2 to 0.4, and index 3 (the newly added row, which starts at 0) to 0.75. Any other
     * index ends at 1.0.
     */
    private ObjectAnimator getAlphaYAnimator(int index, MallGoodsDetailRollLayoutBinding binding) {
        float startAlpha = binding.llContainer.getAlpha();
        float endAlpha = 1.0f;
        if (index == 0) {
            endAlpha = 0.0f;
        } else if (index == 1) {
            endAlpha = ALPHA_LEVEL3;
        } else if (index == 2) {
            endAlpha = ALPHA_LEVEL2;
        } else if (index == 3) {
            endAlpha = ALPHA_LEVEL1;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(binding.llContainer,
                "alpha", startAlpha, endAlpha);
        ofFloat.setDuration(DEFAULT_FLIP_DURATION);
        return ofFloat;
    }

    /**
     * Counts rows added since the last setDataList; taken modulo the list size, it picks the next
     * item.
     */
    int addCountIndex = 0;

    public void addChild() {
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        // Wraps around the list; for example, with 5 items the sixth call shows item 0 again.
        int index = addCountIndex % mDataList.size();
        MallGoodsDetailRollLayoutBinding itemView = obtainView();
        GoodsDetailDistributionRollItem item = mDataList.get(index);

        //已测量过高度的条目，以其高度作为滚动距离
        if (itemView.getRoot().getMeasuredHeight() > 0) {
            mTranslationY = itemView.getRoot().getMeasuredHeight();
        }

        Glide.with(getContext())
                .load(item.getFaceUrl())
                .placeholder(R.mipmap.default_ic_avatar)
                .into(itemView.ivAvatar);

        itemView.tvName.setText(item.getDescription());
        // The starting alpha depends on the row's position. With three or more items, rows 0 to 2
        // get 0.1, 0.4 and 0.75, and a fourth row starts hidden at 0, ready to fade in during
        // showAnimation.
        if (mDataList.size() == 1) {
            itemView.llContainer.setAlpha(ALPHA_LEVEL1);
        } else if (mDataList.size() == 2) {
            if (getChildCount() == 0) {
                itemView.llContainer.setAlpha(ALPHA_LEVEL2);
            } else {
                itemView.llContainer.setAlpha(ALPHA_LEVEL1);
            }
        } else {
            if (getChildCount() == 0) {
                itemView.llContainer.setAlpha(ALPHA_LEVEL3);
            } else if (getChildCount() == 1) {
                itemView.llContainer.setAlpha(ALPHA_LEVEL2);
            } else if (getChildCount() == 2) {
                itemView.llContainer.setAlpha(ALPHA_LEVEL1);
            } else {
                itemView.llContainer.setAlpha(0f);
            }
        }

        addView(itemView.getRoot());
        addCountIndex++;
    }

    private static final int DEFAULT_FLIP_DURATION = 1000;

    private static final int DEFAULT_INTERVAL = 1000;
    private final Handler mHandler = new ScheduleHandler(this);

    /**
     * Runs on the main looper and holds the layout only weakly, so queued messages do not keep the
     * view alive. Once the layout has been collected, a message does nothing and the loop ends.
     */
    static class ScheduleHandler extends Handler {
        private final WeakReference<VerticalRollLayout> mDialogWeakReference;

        public ScheduleHandler(VerticalRollLayout verticalRollLayout) {
            super(Looper.getMainLooper());
            mDialogWeakReference = new WeakReference<>(verticalRollLayout);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mDialogWeakReference != null && mDialogWeakReference.get() != null) {
                VerticalRollLayout verticalRollLayout = mDialogWeakReference.get();

                if (msg.what == 0) {
                    // Once four rows exist, the top row, which faded to 0 in the previous cycle,
                    // is removed and its binding returned to the pool, so the count is back at
                    // four after addChild.
                    if (verticalRollLayout.getChildCount() == 4) {
                        View removeView = verticalRollLayout.getChildAt(0);
                        verticalRollLayout.removeView(removeView);
                        verticalRollLayout.viewPool.release(MallGoodsDetailRollLayoutBinding.bind(removeView));
                    }
                }

                verticalRollLayout.addChild();
                verticalRollLayout.showAnimation();

                // The next cycle comes 2000 ms later, leaving one second of rest after the 1000 ms
                // animation.
                sendEmptyMessageDelayed(0, DEFAULT_INTERVAL * 2);
            }
        }
    }

    /**
     * Builds one translation animator and one alpha animator per child and plays them all
     * together; each child's position decides its target alpha.
     */
    void showAnimation() {
        int childCount = getChildCount();
        mAnimatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            ObjectAnimator objectAnimator = getTranslationYAnimator(i, childView);
            ObjectAnimator alphaAnimator = getAlphaYAnimator(i, MallGoodsDetailRollLayoutBinding.bind(childView));

            animatorList.add(objectAnimator);
            animatorList.add(alphaAnimator);
        }

        mAnimatorSet.playTogether(animatorList);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        mAnimatorSet.start();
    }

    /**
     * Without this, the handler keeps rescheduling itself every 2000 ms for as long as the layout
     * is reachable.
     */
    public void destroy() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reuses a pooled binding when one exists; otherwise it inflates a new, unattached row, which
     * addChild then attaches.
     */
    private MallGoodsDetailRollLayoutBinding obtainView() {
        MallGoodsDetailRollLayoutBinding view = viewPool.acquire();
        if (view == null) {
            view = MallGoodsDetailRollLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
        } else {
            YLog.info(VerticalRollLayout.this, "  obtainView from  viewPool");
        }
        return view;
    }
}
