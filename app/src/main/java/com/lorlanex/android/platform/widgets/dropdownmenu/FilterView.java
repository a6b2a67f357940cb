/*
 * Hosts a full-size dimming background plus one content view, and animates that content with a
 * TranslateAnimation measured in multiples of the content's own height. Until setContentView runs,
 * in() only makes the panel visible and out() hides it at once. out() hides the panel from the
 * animation-end callback, so visibility turns GONE only after the slide finishes. mWorking spans
 * from animation start to animation end, and toggle() chooses in or out from the current
 * visibility.
 */
package com.lorlanex.android.platform.widgets.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A drop-down panel over the screen: a dimmed background and a content view that slides in from
 * the top (direction 0) or the bottom (1). in() shows it, out() hides it, toggle() switches;
 * isWorking() is true while it slides. A tap on the background goes to setFilterBgClickListener.
 */
public class FilterView extends FrameLayout {
    private final View mBackground;
    private View mContentView;
    /**
     * Only 1 means the bottom edge; any other value is treated as the top, both for gravity and
     * for the slide start.
     */
    private int mDirection;
    /**
     * Duration in milliseconds; the 300 default holds only until setContentView replaces it.
     */
    private int mDuration = 300;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd, so it stays false until some slide
     * has actually started.
     */
    private boolean mWorking;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new View(context);
        mBackground.setBackgroundColor(0x80000000);
        addView(mBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // closed until in()
        setVisibility(GONE);
    }

    public void setContentView(View contentView, int direction, int duration) {
        // Only one content view is kept; removing the old one stops repeated calls from stacking
        // views above the background.
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        mDirection = direction;
        mDuration = duration;
        // A view may have only one parent, and addView throws IllegalStateException if the view is
        // still attached elsewhere.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Added after the background so it draws above it; the gravity pins it to the edge it
        // slides from.
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                direction == 1 ? Gravity.BOTTOM : Gravity.TOP));
    }

    public void setFilterBgClickListener(OnClickListener listener) {
        mBackground.setOnClickListener(listener);
    }

    public boolean isWorking() {
        return mWorking;
    }

    public void toggle() {
        // Goes by visibility, not mWorking, so a toggle during an outgoing slide, while the panel
        // is still VISIBLE, starts another out slide.
        if (getVisibility() == VISIBLE) {
            out();
        } else {
            in();
        }
    }

    /** Shows the panel, sliding the content in. */
    public void in() {
        // Made visible first so the content is drawn while it slides. There is no check for an
        // already open panel, so a second call replays the in slide.
        setVisibility(VISIBLE);
        slide(true);
    }

    /** Slides the content out, then hides the panel. */
    public void out() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        // With no content or a non-positive duration there is no animation end to wait for, so the
        // panel hides at once.
        if (mContentView == null || mDuration <= 0) {
            setVisibility(GONE);
            return;
        }
        slide(false);
    }

    private void slide(boolean in) {
        if (mContentView == null) {
            return;
        }
        // RELATIVE_TO_SELF values are fractions of the content's height. For direction 1 sliding
        // in, Y runs from 1 (one full height below its resting place) to 0; sliding out, from 0 to
        // 1.
        float edge = mDirection == 1 ? 1f : -1f;
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, in ? edge : 0, Animation.RELATIVE_TO_SELF, in ? 0 : edge);
        // Animation.setDuration throws IllegalArgumentException on a negative value, hence the
        // clamp to 0.
        animation.setDuration(Math.max(0, mDuration));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                mWorking = true;
            }

            @Override
            public void onAnimationEnd(Animation a) {
                mWorking = false;
                // Only the outgoing slide hides the panel; after an in slide it stays visible.
                if (!in) {
                    setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        mContentView.startAnimation(animation);
    }
}
