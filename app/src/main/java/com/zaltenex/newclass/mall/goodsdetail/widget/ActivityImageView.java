/*
 * Animates an image view out to the right and back again. startFloatAnimate(true) wobbles the
 * view, then slides it 50dp right while fading it to half opacity; startFloatAnimate(false) slides
 * and fades it back, then wobbles it until it stands upright. The flag mIsDoingAnimator stops runs
 * from overlapping. A leftward request that arrives during a run is retried 200 ms later through
 * AnimatorHandler, whose message calls startFloatAnimate(false) again. removeAnimatorMessage drops
 * a pending retry.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.SignalHandler;

public class ActivityImageView extends AppCompatImageView {

    public ActivityImageView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The handler is bound to this view so that queued retries can call back into
        // startFloatAnimate.
        mAnimatorHandler = new AnimatorHandler(this);
    }

    /**
     * True from the moment a run is accepted until its AnimatorSet ends or is cancelled; while
     * true, new runs are rejected.
     */
    private boolean mIsDoingAnimator = false;
    private final AnimatorHandler mAnimatorHandler;

    /**
     * Hidden or gone views are ignored. isToRight picks the direction, and each direction bails
     * out early if the view already sits at that end.
     */
    public void startFloatAnimate(boolean isToRight){
        if(getVisibility() != View.VISIBLE){
            return;
        }
        try {
            // This pixel distance is both the slide length and the marker for "already parked
            // right", which is checked by exact equality against getTranslationX.
            int translationX = DisplayUtils.dip2px(getContext(),50);//移动误差长度
            float changeAlpha = 0.5f;//移动后透明度
            float changeAngle = 22;//旋转角度
            int rotationDuration = 800;//旋转延时
            int translateDuration = 300;//位移延时
            AnimatorSet set = new AnimatorSet();
            AnimatorSet togetherSet = new AnimatorSet();
            ObjectAnimator rotation = null;

            // The flag is set here, before start(), so a second call in the same frame is already
            // rejected.
            if(!mIsDoingAnimator){
                mIsDoingAnimator = true;
                if(isToRight){//向右动画
                    // The view is already at the right; the flag is reset so later calls are not
                    // blocked, and the view does not jump back to 0 and replay.
                    if(getTranslationX() == translationX){
                        mIsDoingAnimator = false;
                        return;
                    }
                    // The keyframes swing 0 → -22 → 0 → 22 → 0 → -22 degrees, so the view is left
                    // tilted at -22; the leftward run starts from that tilt.
                    rotation = ObjectAnimator.ofFloat(this, "rotation",
                            0F, -changeAngle, 0F, changeAngle, 0, -changeAngle);
                    // Pivoting on the centre makes the wobble spin in place rather than around the
                    // top-left corner.
                    this.setPivotX(getWidth()/2);
                    this.setPivotY(getHeight()/2);

                    togetherSet.playTogether(
                            ObjectAnimator.ofFloat(this,"translationX",0,translationX),
                            ObjectAnimator.ofFloat(this,"alpha",1F,changeAlpha)
                    );

                    rotation.setDuration(rotationDuration);//动画完成时间
                    togetherSet.setDuration(translateDuration);//动画完成时间
                    // Rightward order: wobble for 800 ms, then slide and fade for 300 ms, 1100 ms
                    // in all.
                    set.playSequentially(
                            rotation, togetherSet);

                }else{//向左动画
                    // Already at the left, so there is nothing to undo.
                    if(getTranslationX() == 0){
                        mIsDoingAnimator = false;
                        return;
                    }
                    // The slide always starts from the full offset, not from wherever the view
                    // currently is.
                    togetherSet.playTogether(
                            ObjectAnimator.ofFloat(this,"translationX", translationX, 0),
                            ObjectAnimator.ofFloat(this,"alpha",changeAlpha,1)
                    );
                    rotation = ObjectAnimator.ofFloat(this, "rotation",
                            -changeAngle, changeAngle, -changeAngle, changeAngle, 0);
                    this.setPivotX(getWidth()/2);
                    this.setPivotY(getHeight()/2);

                    rotation.setDuration(rotationDuration);
                    togetherSet.setDuration(translateDuration);//动画完成时间
                    // Leftward order is reversed: slide back first, then a wobble that ends at 0
                    // degrees.
                    set.playSequentially(
                            togetherSet, rotation);
                }
                // Clearing the flag on both end and cancel lets the next request through however
                // the run stops.
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mIsDoingAnimator = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mIsDoingAnimator = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mIsDoingAnimator = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                set.start();
            }else{
                // During a run, rightward requests are dropped, while leftward ones are deferred
                // so the view still ends up back at the left.
                if(!isToRight){
                    startResetFloatButton();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private final int FLOAT_BUTTON_ANIMATOR = 1;
    public void startResetFloatButton(){
        if(mAnimatorHandler == null){
            return;
        }

        // Removing before sending keeps at most one retry queued, so repeated calls push the 200
        // ms deadline out again.
        if(mAnimatorHandler.hasMessages(FLOAT_BUTTON_ANIMATOR)){
            mAnimatorHandler.removeMessages(FLOAT_BUTTON_ANIMATOR);
        }

        mAnimatorHandler.sendMessageDelayed(
                mAnimatorHandler.obtainMessage(FLOAT_BUTTON_ANIMATOR), 200);
    }

    /**
     * Cancels a queued leftward retry so it cannot animate the view later.
     */
    public void removeAnimatorMessage(){
        if(ActivityImageView.this.mAnimatorHandler != null &&
                ActivityImageView.this.mAnimatorHandler.hasMessages(FLOAT_BUTTON_ANIMATOR)){
            ActivityImageView.this.mAnimatorHandler.removeMessages(FLOAT_BUTTON_ANIMATOR);
        }
    }

    private static class AnimatorHandler extends SignalHandler<ActivityImageView> {

        public AnimatorHandler(ActivityImageView reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(ActivityImageView reference, Message msg) {
            if(reference == null){
                return;
            }
            reference.startFloatAnimate(false);
        }
    }
}
