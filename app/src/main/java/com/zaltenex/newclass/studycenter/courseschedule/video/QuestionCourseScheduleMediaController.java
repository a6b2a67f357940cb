/*
 * Adds knowledge-point question markers to a course video controller and can open a point's
 * questions automatically as playback reaches it. Once the player is prepared and the seek bar has
 * a width, the current playlist item's paragraphs are drawn as point and range views over the seek
 * bar. At the same time a second-to-paragraph lookup map is filled. On each progress update, while
 * bullet questions are enabled, the current second is looked up in that map, and a paragraph other
 * than the last one entered is handed to the registered listener. Tapping a marker opens a tips
 * popup whose click enters the paragraph the same way.
 */
package com.zaltenex.newclass.studycenter.courseschedule.video;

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
import com.zaltenex.newclass.video.VideoParagraphTipsWindow;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.playercontroller.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 具备题库功能的视频播放控制器, 负责组装题库功能到 MediaController
 */
public class QuestionCourseScheduleMediaController extends CourseScheduleMediaController {
    /**
     * Message code posted through signalDelayedHandler 3000 ms after the tips popup is shown.
     */
    private static final int DISMISS_HOMEWORK_TIPS_WINDOW = 1004;

    /**
     * Keys are whole playback seconds. Each second from start to end inclusive maps to its
     * paragraph, for example start 10 and end 12 give keys 10, 11 and 12. When end is not
     * positive, only the start second is stored. Where ranges overlap, the later paragraph in the
     * list overwrites the earlier one.
     */
    private Map<Integer, CSProParagraphInfo> mParagraphSearchMap = new HashMap<>();
    /**
     * Last paragraph entered outside picture-in-picture mode; its id stops the same paragraph from
     * being entered again on every tick inside its range.
     */
    private CSProParagraphInfo mLastParagraph;
    private OnEventListener mOnEventListener;
    private VideoParagraphTipsWindow homeworkTipsWindow;
    /**
     * Points at whichever of the two containers below matches the current orientation; all marker
     * drawing and clearing goes through it.
     */
    private FrameLayout mParagraphParentView;//知识点横向答题小卡片view
    private FrameLayout mHorizontalParagraphParentView;//横向播放
    private FrameLayout mPortraitParagraphParentView;//竖向播放
    private ImageView mQuestionImage;
    /**
     * False only while a draw was deferred because the seek bar had no width yet; onMeasure then
     * retries and sets it back to true.
     */
    private boolean initParagraph = true;
    /**
     * Reloaded from PrefStore for the current resource each time markers are drawn.
     */
    private boolean isBulletQuestion = true; //记录用户是否选择打点弹题, 默认弹出

    public QuestionCourseScheduleMediaController(Context context) {
        this(context, null);
    }

    public QuestionCourseScheduleMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        mQuestionImage = findViewById(R.id.icon_portrait_question);
        mHorizontalParagraphParentView = findViewById(R.id.paragraph_view);
        mPortraitParagraphParentView = findViewById(com.lorlanex.android.studycenter.R.id.paragraph_portrait_view);
        // Both containers stay visible; choosing mParagraphParentView decides which one receives
        // markers.
        mHorizontalParagraphParentView.setVisibility(VISIBLE);
        mPortraitParagraphParentView.setVisibility(VISIBLE);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mParagraphParentView = mHorizontalParagraphParentView;
        } else {
            mParagraphParentView = mPortraitParagraphParentView;
        }

        // Markers need the video duration, so they are drawn once the player reports it is
        // prepared.
        mCommonVideoView.setOnPreparedListener(new IVideoPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IVideoPlayer player) {
                if (getCurrentPlayListItem() != null && mParagraphParentView != null) {
                    showParagraphPoints();
                }
            }
        });

        mQuestionImage.setImageResource(com.lorlanex.android.studycenter.R.drawable.sc_btn_pay_question);
        mQuestionImage.setVisibility(GONE);
        // Flips the setting, stores it per resource id and hides or shows the markers. The lookup
        // map is kept, but preformUpdateProgress skips automatic entry while the setting is off.
        mQuestionImage.setOnClickListener(view -> {
            isBulletQuestion = !isBulletQuestion;
            mQuestionImage.setSelected(isBulletQuestion);
            if (getCurrentPlayListItem() != null) {
                PrefStore.getInstance().setSCBulletQuestion(getCurrentPlayListItem().getResourceId(), isBulletQuestion);
            }
            showParagraphParentView(isBulletQuestion);
        });
    }

    /**
     * 打点题目controller
     */
    public void showParagraphParentView(boolean isShow) {
        if (isShow) {
            mParagraphParentView.setVisibility(VISIBLE);
        } else {
            mParagraphParentView.setVisibility(INVISIBLE);
        }
    }


    @Override
    protected int getVideoBottomHorizontalLayout() {
        return com.lorlanex.android.studycenter.R.layout.sc_video_bottom_horizontal_layout1;
    }

    @Override
    protected int getVideoBottomVertialLayout() {
        return com.lorlanex.android.studycenter.R.layout.sc_video_bottom_vertial_layout;
    }

    @Override
    public void setMediaControllerOriention() {
        super.setMediaControllerOriention();
        // Re-selects the container after the base class has applied the new orientation, then
        // rebuilds the markers in it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mParagraphParentView = mHorizontalParagraphParentView;
        } else {
            mParagraphParentView = mPortraitParagraphParentView;
        }
        if (mParagraphParentView != null
                && isParagraphInfo()) {
            clearPoints();
            showParagraphPoints();
        }
    }

    private boolean isParagraphInfo() {
        return getCurrentPlayListItem() != null
                && !CollectionUtils.isEmpty(getCurrentPlayListItem().getParagraphInfos());
    }

    public void setOnEventListener(OnEventListener listener) {
        mOnEventListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Retries a deferred draw as soon as layout has given the seek bar a width.
        if (mSeekBar.getWidth() > 0 && !initParagraph && isParagraphInfo()) {
            showParagraphPoints();
            initParagraph = true;
        }
    }

    private void clearPoints() {
        // The map is reset and the icon hidden only when markers exist; showParagraphPoints clears
        // the map again either way.
        if (mParagraphParentView != null && mParagraphParentView.getChildCount() > 0) {
            mParagraphParentView.removeAllViews();
            mParagraphSearchMap.clear();
            mQuestionImage.setVisibility(GONE);
        }
    }

    public void showParagraphPoints() {
        clearPoints();
        // Expects a current playlist item; the callers in this class check for one before calling.
        List<CSProParagraphInfo> paragraphs = getCurrentPlayListItem().getParagraphInfos();
        if (CollectionUtils.isEmpty(paragraphs)) {
            return;
        }

        // Start and end points are in seconds and the duration in milliseconds, hence the factor
        // of 1000 below. Without a positive duration no position can be computed.
        long videoDuration = getDuration();
        if (videoDuration <= 0) {
            return;
        }

        int paragraphParentWidth = mSeekBar.getWidth();
        if (paragraphParentWidth <= 0) {
            // Marks the draw as pending so onMeasure repeats it.
            initParagraph = false;
            return;
        }

        Log.i("MediaController", mSeekBar.getWidth() + "," + paragraphParentWidth + "," + mSeekBar.getHeight());

        // The popup is created once and reused. Its click reads the paragraph from the tag that
        // showParagraphTipsWindow puts on the title view.
        if (homeworkTipsWindow == null) {
            homeworkTipsWindow = new VideoParagraphTipsWindow(getContext());
            homeworkTipsWindow.setOnTipsClickListener(view -> {
                Log.i("MediaController", "onHomeWorkPointsClickListener");
                CSProParagraphInfo paragraph = (CSProParagraphInfo) view.getTag();
                enterParagraphDetail(paragraph);
                dismissHomeworkTipsView();
            });
        }

        if (getCurrentPlayListItem() != null) {
            isBulletQuestion = PrefStore.getInstance().isSCBulletQuestion(getCurrentPlayListItem().getResourceId());
        }

        mParagraphSearchMap.clear();
        mQuestionImage.setVisibility(VISIBLE);
        mQuestionImage.setSelected(isBulletQuestion);
        showParagraphParentView(isBulletQuestion);
        for (int i = 0; i < paragraphs.size(); i++) {
            CSProParagraphInfo paragraph = paragraphs.get(i);
            // 将知识点打点范围内的时间节点放进mParagraphSearchMap，range:[startPoint,endPoint]
            if (paragraph.getEndPoint() > 0) {
                for (int j = paragraph.getStartPoint(); j <= paragraph.getEndPoint(); j++) {
                    mParagraphSearchMap.put(j, paragraph);
                }
            } else {
                mParagraphSearchMap.put(paragraph.getStartPoint(), paragraph);
            }

            // 将知识点起始点动态添加到播放进度条上
            final ImageView pointView = (ImageView) LayoutInflater.from(getContext()).inflate(com.lorlanex.android.studycenter.R.layout.sc_layout_paragraph_point_view, null);
            int pointViewWidth = getResources().getDimensionPixelSize(com.lorlanex.android.studycenter.R.dimen.sc_paragraph_point_view_width);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(pointViewWidth, mSeekBar.getHeight());
            // Offset is width × seconds × 1000 / duration. For example, a 600 px bar, a start of
            // 30 s and a duration of 300000 ms give 60 px.
            layoutParams.leftMargin = (int) (paragraphParentWidth * paragraph.getStartPoint() * 1000L / (float) videoDuration);
            mParagraphParentView.addView(pointView, layoutParams);
            pointView.setTag(paragraph);
            pointView.setOnClickListener(v -> {
                CSProParagraphInfo info = (CSProParagraphInfo) v.getTag();
                showParagraphTipsWindow(info, pointView);
            });

            // A range view is added only when the paragraph spans at least one second.
            if (paragraph.getEndPoint() > 0 && paragraph.getEndPoint() - paragraph.getStartPoint() > 0) {

                ImageView paragraphEndView = (ImageView) LayoutInflater.from(getContext()).inflate(com.lorlanex.android.studycenter.R.layout.sc_layout_paragraph_point_view, null);
                // Removes the point drawable from the inflated view so the range does not show a
                // second point icon.
                paragraphEndView.setImageResource(0);
                // The range width in pixels minus the point width, clamped at zero. For example,
                // 30 s to 60 s on a 600 px bar of 300000 ms gives 60 px; with an 8 px point that
                // is 52 px, placed just right of the point.
                int width = Math.max(0, (int) ((paragraph.getEndPoint() - paragraph.getStartPoint()) * 1000.0f / videoDuration * paragraphParentWidth) - pointViewWidth);
                layoutParams = new FrameLayout.LayoutParams(width, mSeekBar.getHeight());
                layoutParams.leftMargin = (int) (paragraphParentWidth * paragraph.getStartPoint() * 1000L / (float) videoDuration) + pointViewWidth;
                mParagraphParentView.addView(paragraphEndView, layoutParams);
                paragraphEndView.setTag(paragraph);
                paragraphEndView.setOnClickListener(v -> {
                    CSProParagraphInfo info = (CSProParagraphInfo) v.getTag();
                    // The popup is anchored to the start point even when the range is tapped.
                    showParagraphTipsWindow(info, pointView);
                });
            }
        }
    }

    /**
     * Tags the title view with the paragraph so the popup's click listener knows which paragraph
     * to enter.
     */
    private void showParagraphTipsWindow(CSProParagraphInfo info, View pointView) {
        homeworkTipsWindow.getTitleTextView().setTag(info);
        homeworkTipsWindow.setTitleText(info.getName());
        showHomeworkTipsView(pointView);
    }

    public void showHomeworkTipsView(View view) {
        View contentView = homeworkTipsWindow.getContentView();
        // The content is measured first because the offsets below need its size before the popup
        // is shown.
        contentView.measure(
                makeDropDownMeasureSpec(homeworkTipsWindow.getWidth()),
                makeDropDownMeasureSpec(homeworkTipsWindow.getHeight()));

        // Centres the popup horizontally on the anchor; for example, an 8 px anchor and 100 px
        // content give -46. The negative Y lifts it above the anchor by the content height, the
        // anchor height and 2 dp.
        int offsetX = (view.getWidth() - homeworkTipsWindow.getContentView().getMeasuredWidth()) / 2;
        int offsetY = -(homeworkTipsWindow.getContentView().getMeasuredHeight() + view.getHeight()
                + DisplayUtils.dip2px(getContext(), 2));

        PopupWindowCompat.showAsDropDown(homeworkTipsWindow, view, offsetX, offsetY, Gravity.START);
        signalDelayedHandler.sendSignalMessageDelayed(
                signalDelayedHandler.obtainMessage(DISMISS_HOMEWORK_TIPS_WINDOW)
                , 3000);
    }

    public void dismissHomeworkTipsView() {
        // Dismisses only while this view is attached to a window.
        if (getWindowToken() != null) {
            // 确保使用时有Token，保证有效关闭PopupWindow
            homeworkTipsWindow.dismiss();
        }
    }

    /**
     * The argument is the popup's width or height, not a spec. WRAP_CONTENT becomes an unspecified
     * spec, and any other value an exact spec of that size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /**
     * Acts only while playing. It returns true only when it has just entered a paragraph.
     */
    public boolean onJudeShowParagraphHomework(long progress) {
        if (!mCommonVideoView.isPlaying() || mParagraphSearchMap.size() <= 0) {
            return false;
        }
        // progress / 1000 is long division, so the value is already truncated before rounding; for
        // example, 12999 ms gives second 12.
        int endTime = Math.round(progress / 1000);
        CSProParagraphInfo lastPoint = mLastParagraph;
        if (mParagraphSearchMap.containsKey(endTime)) {
            CSProParagraphInfo paragraph = mParagraphSearchMap.get(endTime);
            // Compares ids so a paragraph is entered once per stay. Returning to it fires again
            // only after a different paragraph has been entered.
            if (lastPoint == null || lastPoint.getId() != paragraph.getId()) {
                enterParagraphDetail(paragraph);
                return true;
            }
        }

        return false;
    }

    /**
     * Same lookup as onJudeShowParagraphHomework, but it ignores the play state and enters
     * nothing; it only reports whether entry would happen.
     */
    public boolean onCheckHasParagraphHomework(long progress) {
        if (mParagraphSearchMap.size() <= 0) {
            return false;
        }

        int endTime = Math.round(progress / 1000);
        CSProParagraphInfo lastPoint = mLastParagraph;
        if (mParagraphSearchMap.containsKey(endTime)) {
            CSProParagraphInfo paragraph = mParagraphSearchMap.get(endTime);
            return lastPoint == null || lastPoint.getId() != paragraph.getId();
        }

        return false;
    }

    public void enterParagraphDetail(CSProParagraphInfo paragraphInfo) {
        // In picture-in-picture mode the listener is still called, but mLastParagraph keeps its
        // old value.
        if (!mIsInPictureInPictureMode) {
            mLastParagraph = paragraphInfo;
        }
        if (mOnEventListener != null) {
            mOnEventListener.enterParagraphDetail(paragraphInfo);
        }
    }

    @Override
    protected long preformUpdateProgress() {
        // The lookup uses the progress the base class has just computed, and that value is
        // returned unchanged.
        long progress = super.preformUpdateProgress();

        if (isBulletQuestion) {
            onJudeShowParagraphHomework(progress);
        }

        return progress;
    }

    /**
     * Receives each paragraph entered from playback progress, marker taps or popup clicks.
     */
    public interface OnEventListener {
        void enterParagraphDetail(CSProParagraphInfo paragraph);
    }


}
