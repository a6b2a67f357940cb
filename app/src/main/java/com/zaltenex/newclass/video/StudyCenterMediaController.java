/*
 * Extends the course video controller with paragraph markers drawn over the seek bar. Each
 * paragraph of the current course record gets a clickable point at its start second, plus a strip
 * across its span when it has an end point. The same paragraphs fill a map from second to
 * paragraph. The progress update checks that map to open a paragraph's detail through
 * OnEventListener as playback reaches it, skipping the paragraph opened last. Markers are rebuilt
 * on prepare, on an orientation change that swaps the landscape and portrait containers, and on
 * the first measure after the seek bar gains a width. A toggle button, saved per resource in
 * PrefStore, shows or hides the markers and gates the automatic opening.
 */
package com.zaltenex.newclass.video;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.PopupWindowCompat;

import base.IVideoPlayer;

import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;
import com.lorlanex.android.playercontroller.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyCenterMediaController extends CourseDetailMediaController {

    private static final String TAG = "MediaController";

    /**
     * Message code sent to signalDelayedHandler 3000 ms after the tips popup opens.
     */
    private static final int DISMISS_HOMEWORK_TIPS_WINDOW = 1004;

    private ImageView mQuestionImage;
    private FrameLayout mParagraphParentView;
    private FrameLayout mPortraitParagraphParentView;
    private FrameLayout mHorizontalParagraphParentView;
    private VideoParagraphTipsWindow homeworkTipsWindow;

    /**
     * Keyed by whole second. A paragraph from 10 to 13 fills keys 10, 11, 12 and 13, and a later
     * paragraph in the list overwrites any seconds it shares with an earlier one.
     */
    private Map<Integer, CSProParagraphInfo> mParagraphSearchMap = new HashMap<>();
    /**
     * Last paragraph opened outside picture-in-picture mode; it stops the same paragraph from
     * reopening on every tick of its span.
     */
    private CSProParagraphInfo mLastParagraph;
    private OnEventListener mOnEventListener;

    /**
     * Set to false when drawing was put off because the seek bar had no width yet; onMeasure
     * retries and sets it back to true.
     */
    private boolean initParagraph = true;
    /**
     * Flipped by the question button and reloaded from PrefStore for each resource in
     * showParagraphPoints.
     */
    private boolean isBulletQuestion = true;    // 视频播放条弹幕显示是否选中

    public StudyCenterMediaController(Context context) {
        this(context, null);
    }

    public StudyCenterMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();

        mQuestionImage = findViewById(R.id.icon_portrait_question);

        mHorizontalParagraphParentView = findViewById(R.id.paragraph_view);
        mPortraitParagraphParentView = findViewById(com.lorlanex.android.studycenter.R.id.paragraph_portrait_view);
        // Both containers stay visible; only the one mParagraphParentView points at receives
        // markers.
        mHorizontalParagraphParentView.setVisibility(VISIBLE);
        mPortraitParagraphParentView.setVisibility(VISIBLE);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mParagraphParentView = mHorizontalParagraphParentView;
        } else {
            mParagraphParentView = mPortraitParagraphParentView;
        }

        // Marker positions need the video duration, so they are drawn once the player is prepared.
        mCommonVideoView.setOnPreparedListener(new IVideoPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IVideoPlayer iPlayer) {
                if (getCurrentCourseRecordDetailBean() != null && mParagraphParentView != null) {
                    showParagraphPoints();
                }
            }
        });

        mQuestionImage.setImageResource(com.lorlanex.android.studycenter.R.drawable.sc_btn_pay_question);
        // Hidden until showParagraphPoints finds paragraphs to show.
        mQuestionImage.setVisibility(GONE);
        mQuestionImage.setOnClickListener(view -> {
            // Flips the toggle, saves it for this resource and shows or hides the marker container
            // to match.
            isBulletQuestion = !isBulletQuestion;
            mQuestionImage.setSelected(isBulletQuestion);
            // 保存是否显示弹幕
            if (getCurrentCourseRecordDetailBean() != null) {
                PrefStore.getInstance().setSCBulletQuestion(getCurrentCourseRecordDetailBean().mResourceId, isBulletQuestion);
            }
            showParagraphParentView(isBulletQuestion);
        });
    }

    public void showParagraphParentView(boolean isShow) {
        if (isShow) {
            mParagraphParentView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE hides the markers while the container keeps its place in the layout.
            mParagraphParentView.setVisibility(INVISIBLE);
        }
    }

    protected int getVideoBottomHorizontalLayout() {
        return com.lorlanex.android.studycenter.R.layout.sc_video_bottom_horizontal_layout1;
    }

    protected int getVideoBottomVertialLayout() {
        return com.lorlanex.android.studycenter.R.layout.sc_video_bottom_vertial_layout;
    }

    @Override
    public void setMediaControllerOriention() {
        super.setMediaControllerOriention();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mParagraphParentView = mHorizontalParagraphParentView;
        } else {
            mParagraphParentView = mPortraitParagraphParentView;
        }

        if (mParagraphParentView != null && isParagraphInfo()) {
            clearPoints();
            showParagraphPoints();
        }
    }

    private boolean isParagraphInfo() {
        return getCurrentCourseRecordDetailBean() != null && !CollectionUtils.isEmpty(getCurrentCourseRecordDetailBean().paragraphInfos);
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.mOnEventListener = onEventListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Retries a draw that showParagraphPoints put off because the seek bar was still 0 px
        // wide.
        if (mSeekBar.getWidth() > 0 && !initParagraph) {
            if (isParagraphInfo()) {
                showParagraphPoints();
                initParagraph = true;
            }
        }
    }

    private void clearPoints() {
        // Does nothing when the container has no children, so the map and the button are reset
        // only when markers exist.
        if (mParagraphParentView != null && mParagraphParentView.getChildCount() > 0) {
            mParagraphParentView.removeAllViews();
            mParagraphSearchMap.clear();
            mQuestionImage.setVisibility(GONE);
        }
    }

    /**
     * 展示问题点
     */
    public void showParagraphPoints() {
        // The current course record must be non-null here, because its paragraphInfos is read
        // directly.
        clearPoints();

        List<CSProParagraphInfo> paragraphViewList = getCurrentCourseRecordDetailBean().paragraphInfos;
        if (CollectionUtils.isEmpty(paragraphViewList))
            return;

        long duration = getDuration();
        // A positive duration is needed, because it is the divisor in the pixel offset math.
        if (duration <= 0) return;

        View seekBarView = mSeekBar;
        int seekBarWidth = seekBarView.getWidth();
        // The seek bar has not been laid out yet, so the flag is cleared and onMeasure draws the
        // markers later.
        if (seekBarWidth <= 0) {
            initParagraph = false;
            return;
        }

        Log.i(TAG, mSeekBar.getWidth() + "," + seekBarWidth + "," + mSeekBar.getHeight());
        // Created once and reused. Its click handler opens the paragraph tagged on the clicked
        // view and then closes the popup.
        if (homeworkTipsWindow == null) {
            homeworkTipsWindow = new VideoParagraphTipsWindow(getContext());
            homeworkTipsWindow.setOnTipsClickListener(v -> {
                Log.i(TAG, "onHomeWorkPointsClickListener");
                CSProParagraphInfo info = (CSProParagraphInfo) v.getTag();

                enterParagraphDetail(info);
                dismissHomeworkTipsView();
            });
        }

        if (getCurrentCourseRecordDetailBean() != null) {
            isBulletQuestion = PrefStore.getInstance().isSCBulletQuestion(getCurrentCourseRecordDetailBean().mResourceId);
        }
        mParagraphSearchMap.clear();
        mQuestionImage.setVisibility(VISIBLE);
        mQuestionImage.setSelected(isBulletQuestion);
        showParagraphParentView(isBulletQuestion);
        for (int i = 0; i < paragraphViewList.size(); i++) {
            CSProParagraphInfo info = paragraphViewList.get(i);
            // A paragraph with an end point claims every second of its inclusive range; otherwise
            // it claims only its start second.
            if (info.getEndPoint() > 0) {
                for (int j = info.getStartPoint(); j <= info.getEndPoint(); j++) {
                    mParagraphSearchMap.put(j, info);
                }
            } else {
                mParagraphSearchMap.put(info.getStartPoint(), info);
            }

            ImageView parentView = (ImageView) LayoutInflater.from(getContext()).inflate(com.lorlanex.android.studycenter.R.layout.sc_layout_paragraph_point_view, null);
            int paragraphPointWidth = getResources().getDimensionPixelSize(com.lorlanex.android.studycenter.R.dimen.sc_paragraph_point_view_width);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(paragraphPointWidth, mSeekBar.getHeight());
            // The start second is turned into ms and scaled to the bar. Example: width 1000 px,
            // start 30, duration 600000 ms gives 1000*30*1000/600000 = 50 px.
            params.leftMargin = (int) ((float) (seekBarWidth * info.getStartPoint() * 1000L) / duration);
            mParagraphParentView.addView(parentView, params);
            parentView.setTag(info);
            parentView.setOnClickListener(v -> {
                CSProParagraphInfo info1 = (CSProParagraphInfo) v.getTag();
                showParagraphTipsWindow(info1, parentView);
            });
            // A strip is added only when the paragraph spans more than zero seconds.
            if (info.getEndPoint() > 0 && info.getEndPoint() - info.getStartPoint() > 0) {
                ImageView childView = (ImageView) LayoutInflater.from(getContext()).inflate(com.lorlanex.android.studycenter.R.layout.sc_layout_paragraph_point_view, null);
                childView.setImageResource(0);
                // The span's share of the bar minus the point width, never below 0. Example: a 60
                // s span of a 600000 ms video on a 1000 px bar gives 100 px minus the point width.
                int width = Math.max(0, (int) ((info.getEndPoint() - info.getStartPoint()) * 1000.f / duration * seekBarWidth) - paragraphPointWidth);
                params = new FrameLayout.LayoutParams(width, mSeekBar.getHeight());
                // Starts right after the point, so the point and the strip do not overlap.
                params.leftMargin = (int) ((float) (seekBarWidth * info.getStartPoint() * 1000L) / duration) + paragraphPointWidth;
                mParagraphParentView.addView(childView, params);
                childView.setTag(info);
                childView.setOnClickListener(v -> {
                    CSProParagraphInfo info1 = (CSProParagraphInfo) v.getTag();
                    // Anchored at the start point rather than the strip, so the popup always
                    // appears over the paragraph's start.
                    showParagraphTipsWindow(info1, parentView);
                });
            }
        }
    }

    private void showParagraphTipsWindow(CSProParagraphInfo info, View clickView) {
        // The tag on the title carries the paragraph for the popup's click handler, which reads it
        // with v.getTag().
        homeworkTipsWindow.getTitleTextView().setTag(info);
        homeworkTipsWindow.setTitleText(info.getName());
        showHomeworkTipsView(clickView);
    }

    /**
     * 显示问题操作 view，用户点击问题时展示
     */
    public void showHomeworkTipsView(View anchor) {
        // The content is measured before showing, because its size is needed for the offsets.
        View contentView = homeworkTipsWindow.getContentView();
        contentView.measure(makeDropDownMeasureSpec(homeworkTipsWindow.getWidth()),
                makeDropDownMeasureSpec(homeworkTipsWindow.getHeight()));
        // Centres the popup over the anchor. The negative yoff lifts it from below the anchor to
        // above it, with a 2 dp gap.
        int xoff = (anchor.getWidth() - homeworkTipsWindow.getContentView().getMeasuredWidth()) / 2;
        int padingY = DisplayUtils.dip2px(getContext(), 2.0F);
        int yoff = -(homeworkTipsWindow.getContentView().getMeasuredHeight() + anchor.getHeight() + padingY);
        PopupWindowCompat.showAsDropDown(homeworkTipsWindow, anchor, xoff, yoff, Gravity.START);
        // Closes the popup automatically after 3000 ms.
        signalDelayedHandler.sendSignalMessageDelayed(
                signalDelayedHandler.obtainMessage(DISMISS_HOMEWORK_TIPS_WINDOW), 3000);
    }

    /**
     * @return measure spec to use for a drop down
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        // WRAP_CONTENT lets the content measure its own size; any other value is treated as an
        // exact size.
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    public void dismissHomeworkTipsView() {
        // Dismisses only while the controller is attached to a window.
        if (getWindowToken() != null) {
            homeworkTipsWindow.dismiss();
        }
    }

    public void enterParagraphDetail(CSProParagraphInfo info) {
        // In picture-in-picture mode mLastParagraph is left unchanged, so the same paragraph can
        // fire again after leaving that mode.
        if (!mIsInPictureInPictureMode) {
            mLastParagraph = info;
        }
        if (mOnEventListener != null) {
            mOnEventListener.enterParagraphDetail(info);
        }
    }

    /**
     * Called from preformUpdateProgress with the position in ms; returns true only when it opened
     * a paragraph.
     */
    public boolean onJudeShowParagraphHomework(long position) {
        // 判断当前时间点是否有问题
        if (mCommonVideoView.isPlaying() && mParagraphSearchMap.size() > 0) {
            // Integer division truncates before rounding, so 12999 ms maps to second 12.
            int currentSecond = Math.round(position / 1000);
            CSProParagraphInfo info = mLastParagraph;
            if (mParagraphSearchMap.containsKey(currentSecond)) {
                CSProParagraphInfo showInfo = mParagraphSearchMap.get(currentSecond);
                // Compared by id so a paragraph is opened only once while playback stays inside
                // its seconds.
                if (info == null ||
                        info.getId() != showInfo.getId()) {
                    enterParagraphDetail(showInfo);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same lookup as onJudeShowParagraphHomework, but it does not require playback and opens
     * nothing.
     */
    public boolean onCheckHasParagraphHomework(long position) {
        // 判断当前时间点是否有问题
        if (mParagraphSearchMap.size() > 0) {
            int currentSecond = Math.round(position / 1000);
            CSProParagraphInfo info = mLastParagraph;
            if (mParagraphSearchMap.containsKey(currentSecond)) {
                CSProParagraphInfo showInfo = mParagraphSearchMap.get(currentSecond);
                if (info == null ||
                        info.getId() != showInfo.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected long preformUpdateProgress() {
        // Returns the base class's position unchanged; paragraphs open automatically only while
        // the toggle is selected.
        long position = super.preformUpdateProgress();

        // 只有弹幕标识选中才会有问题显示
        if (isBulletQuestion) {
            onJudeShowParagraphHomework(position);
        }
        return position;
    }


    public interface OnEventListener {

        void enterParagraphDetail(CSProParagraphInfo info);
    }
}
