/*
 * Shows a small ad over the video playback page, without a dimmed backdrop and without blocking
 * touches outside it, and closes it on its own through a ring countdown. show(NewBannerBean) opens
 * the window, which runs onCreate the first time to bind views and build the TimeCounter, and then
 * loads the picture with Glide. The counter starts only once that load succeeds or fails, and each
 * tick updates the ring and can dismiss the dialog. A tap on the picture redirects through the app
 * service, and the feedback link opens a bottom list whose choice goes to IPlayAdListener. dismiss
 * stops the counter and unregisters from EventBus.
 */
package com.zaltenex.newclass.studycenter.coursedetail.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.edu24.data.server.faq.entity.HomeWorkListDialogItemBean;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.studycenter.homework.TimeCounter;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;

import de.greenrobot.event.EventBus;

public class PlayAdDialog extends Dialog implements View.OnClickListener {
    private RoundProgressBar mRoundProgressBar;
    private ImageView mCloseIv;
    private ImageView mAdIv;
    private TimeCounter mTimeCounter;
    /**
     * Set by show(NewBannerBean) and read by the click handlers and the feedback callback, so it
     * must be set before the user can tap.
     */
    private NewBannerBean mNewBannerBean;
    /**
     * Countdown length and ring maximum, in whatever unit the counter reports to onTimeChange; the
     * ring starts full at this value.
     */
    private int maxTime = 5000;
    private TextView mFeedbackTv;

    public PlayAdDialog(Context context) {
        super(context, R.style.PlayAdDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_play_ad);

        // Turns off the dimming and clears the window background so that only the ad's own views
        // appear over the player.
        setDim(false);
        // Adding FLAG_NOT_TOUCH_MODAL lets touches outside the ad reach the window behind it, so
        // the page underneath stays usable while the ad is up.
        setModal(false);
        setTransparent();
        setCanceledOnTouchOutside(false);

        mAdIv = findViewById(R.id.ad_iv);
        mCloseIv = findViewById(R.id.close_iv);
        mRoundProgressBar = findViewById(R.id.round_progress_bar);
        mFeedbackTv = findViewById(R.id.feedback_tv);
        findViewById(R.id.close_fl).setOnClickListener(this);
        mFeedbackTv.setOnClickListener(this);
        mAdIv.setOnClickListener(this);
        mRoundProgressBar.setMax(maxTime);
        mRoundProgressBar.setProgress(maxTime);
        // Wrap-content window size, so the window takes the dp sizes that setOrientation gives the
        // ad image.
        setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Runs before the first layout pass, so the layout-param changes made in setOrientation
        // take effect without a relayout request.
        setOrientation(getContext().getResources().getConfiguration().orientation);

        // The counter exists only after onCreate has run, which is why show(NewBannerBean) calls
        // show() before it touches mTimeCounter.
        initTimeCounter();
        // Registration happens here once per dialog instance, and the matching unregister happens
        // in dismiss.
        EventBus.getDefault().register(this);
    }

    private IPlayAdListener mPlayAdListener;

    public void setPlayAdListener(IPlayAdListener listener) {
        mPlayAdListener = listener;
    }

    private void initTimeCounter() {
        mTimeCounter = new TimeCounter();
        mTimeCounter.setCountType(2);
        mTimeCounter.setCountdownInterval(200);
        mTimeCounter.setTimeEventListener(mTimeEventListener);
    }

    /**
     * Forwards counter ticks to the ring, and closes the dialog when the counter finishes or
     * reports a value above maxTime.
     */
    private TimeCounter.TimeEventListener mTimeEventListener = new TimeCounter.TimeEventListener() {
        @Override
        public void onTimeChange(long countTime) {
            mRoundProgressBar.setProgress((int) countTime);
            if (countTime > maxTime) {
                dismiss();
            }
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_fl) {
            dismiss();
        } else if (v.getId() == R.id.feedback_tv) {
            showFeedback();
        } else if (v.getId() == R.id.ad_iv) {
            // With an empty or null URL, a tap on the picture does nothing: no stat event and no
            // redirect.
            if (!TextUtils.isEmpty(mNewBannerBean.getUrl())) {
                // A category redirect closes the dialog first; any other URL leaves the dialog
                // open while the redirect runs.
                if (mNewBannerBean.getUrl().startsWith("app://redirect/category")) {
                    //关闭播放窗口
                    dismiss();
                }
                // Logs the banner click with the same page label that the redirect below uses as
                // its source.
                StatAgent.onClickBanner(getContext(), "视频播放页", "", mNewBannerBean.getTitle(), mNewBannerBean.getUrl(), "");
                ServiceFactory.getAppService()
                        .redirect(getContext(), mNewBannerBean.getUrl(), "视频播放页", "广告位", null);
            }
        }
    }

    private void showFeedback() {
        CommonListDialog commonListDialog = new CommonListDialog(getContext());
        commonListDialog.setTitle("反馈");

        // Ids 0 to 2 match the list positions, and the position, not the id, is what reaches
        // onFeedbackClick, so the last item also reports type 2.
        commonListDialog.setData(
                new HomeWorkListDialogItemBean(0, "看过了"),
                new HomeWorkListDialogItemBean(1, "不感兴趣"),
                new HomeWorkListDialogItemBean(2, "取消"));
        // The listener gets the ad id from mNewBannerBean and the chosen position, and the list
        // then closes whether or not a listener is set.
        commonListDialog.setOnItemClickListener((item, position) -> {
            if (mPlayAdListener != null) {
                mPlayAdListener.onFeedbackClick(mNewBannerBean.getId(),position);
            }
            commonListDialog.dismiss();
        });
        commonListDialog.showAtBottom();
        // Layout is set after showAtBottom so that the window exists; -1 and -2 are MATCH_PARENT
        // and WRAP_CONTENT, making the sheet full width.
        commonListDialog.getWindow().setLayout(-1, -2);
        commonListDialog.setWidth(-1);
    }

    public interface IPlayAdListener {
        void onFeedbackClick(long adId, int feedbackType);
    }

    /**
     * Calls show() first because Dialog runs onCreate on its first show, and onCreate is what
     * creates the views and mTimeCounter used below.
     */
    public void show(NewBannerBean newBannerBean) {
        show();
        mNewBannerBean = newBannerBean;
        // Resets both the counter and the ring to full, so reopening the dialog restarts the
        // countdown instead of resuming it.
        mTimeCounter.setCountTime(maxTime);
        mRoundProgressBar.setProgress(maxTime);
        // A ".gif" suffix picks Glide's GIF decoder so the picture animates; any other URL loads
        // as a plain Drawable.
        if (mNewBannerBean.getPic().endsWith(".gif")) {
            Glide.with(getContext()).asGif().load(mNewBannerBean.getPic())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                            mAdIv.setImageResource(R.mipmap.banner_default);
                            mTimeCounter.startTiming();
                            // Returning true stops Glide from handling the failure itself, so the
                            // default banner set on the line above stays, and the countdown still
                            // starts.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                            mTimeCounter.startTiming();
                            // Returning false lets Glide place the loaded image into mAdIv as
                            // usual, and the timer starts at the same moment the image appears.
                            return false;
                        }
                    }).into(mAdIv);
        } else {
            Glide.with(getContext()).load(mNewBannerBean.getPic())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            mAdIv.setImageResource(R.mipmap.banner_default);
                            mTimeCounter.startTiming();
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            mTimeCounter.startTiming();
                            return false;
                        }
                    }).into(mAdIv);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Unregistering and stopping the counter run on every call, even when the window is not
        // actually closed below.
        EventBus.getDefault().unregister(this);
        mTimeCounter.stopTiming();
        // Finds the owning Activity, either directly from the context or by unwrapping one
        // ContextThemeWrapper layer.
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        } else if (getContext() instanceof ContextThemeWrapper) {
            activity = (Activity) ((ContextThemeWrapper) getContext()).getBaseContext();
        }
        // super.dismiss runs only when the window is showing and the Activity is neither finishing
        // nor destroyed; otherwise the window is left as it is.
        if (isShowing() && activity != null
                && !activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    /**
     * In landscape the ad is centered at 424x240 dp with a 25 dp ring and the full-screen close
     * icon. In portrait it sits top-center, 10 dp down, at 212x120 dp with a 15 dp ring.
     */
    public void setOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            mCloseIv.setImageResource(R.mipmap.play_ad_full_close);
            // Chained assignment: the ring's width and height both get the same value, which keeps
            // it square.
            mRoundProgressBar.getLayoutParams().width = mRoundProgressBar.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 25);
            mAdIv.getLayoutParams().width = DisplayUtils.dip2px(getContext(), 424);
            mAdIv.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 240);
        } else {
            getWindow().setGravity(Gravity.TOP | Gravity.CENTER);
            getWindow().getDecorView().setPadding(0, DisplayUtils.dip2px(getContext(), 10), 0, 0);
            mCloseIv.setImageResource(R.mipmap.play_ad_close);
            mRoundProgressBar.getLayoutParams().width = mRoundProgressBar.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 15);
            mAdIv.getLayoutParams().width = DisplayUtils.dip2px(getContext(), 212);
            mAdIv.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 120);
        }
    }


    private void setModal(boolean modal) {
        if (modal) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    private void setDim(boolean dim) {
        if (dim) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Adding FLAG_NOT_FOCUSABLE keeps key input and focus out of this window; clearing the flag
     * lets the window take focus.
     */
    private void setFocusable(boolean focusable) {
        if (focusable) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    private void setTransparent() {
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
    }

    /**
     * Writes the size into the window attributes and reapplies them, because changing the fetched
     * LayoutParams alone does not resize the window.
     */
    private void setSize(int width, int height) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        getWindow().setAttributes(layoutParams);

    }
}
