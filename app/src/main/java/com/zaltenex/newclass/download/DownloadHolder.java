/*
 * View holder for one download row; the caller assigns its public view fields. Each of three
 * refresh overloads fills the title lines for a lesson, a course-schedule lesson or a bare
 * download record, then calls refreshCommonView for the shared parts. The shared part sets
 * progress and sizes, shows the selection checkbox in edit mode, and maps status and control
 * through AbsDownloadBean.getState to a state label and color.
 */
package com.zaltenex.newclass.download;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.edu24.data.db.entity.DBLesson;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean;
import com.zaltenex.newclass.utils.LongArraySet;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.studycenter.R;

public class DownloadHolder  {
    public View mContainer;
    public TextView mLessonName;
    public TextView mState;
    public ProgressBar mProgressBar;
    public TextView mProgressRatio;
    public CheckBox mCbSelect;
    public TextView mClassName;
    public TextView mCategoryName;

    /**
     * Draws nothing when any view field is unset, leaving a partly bound holder untouched. Lesson
     * type 1 picks the new-type label and any other value picks the old one; both are formatted
     * with the class name.
     */
    public void refresh(Context context, LessonDownloadBean item, boolean isEdit, LongArraySet selectSet) {
        if (!checkNotNull(mLessonName, mState, mProgressBar, mProgressRatio, mContainer, mCbSelect, mClassName, mCategoryName)) {
            return;
        }
        // 到这里只处理课的类型以及下载课程名称的填充问题
        final String lessonClassName = mContainer.getResources().getString(item.getLesson().getLessonType() == 1 ? R.string.lesson_type_new : R.string.lesson_type_old,
                item.getLesson().getClassName());
        mLessonName.setText(getTitle(context, item.getLesson()));
        mClassName.setText(lessonClassName);
        mCategoryName.setText(item.mDBLesson.getCategoryName());

        refreshCommonView(context, item.getDownloadInfo(), isEdit, selectSet);
    }

    public void refresh(Context context, CourseScheduleLessonDownloadBean item, boolean isEdit, LongArraySet selectSet) {
        if (!checkNotNull(mLessonName, mState, mProgressBar, mProgressRatio, mContainer, mCbSelect, mClassName, mCategoryName)) {
            return;
        }
        final String lessonClassName = item.getLesson().getScheduleName();
        mLessonName.setText(item.getLesson().getName());
        mClassName.setText(lessonClassName);
        mCategoryName.setText(item.getLesson().getCategoryName());

        refreshCommonView(context, item.getDownloadInfo(), isEdit, selectSet);
    }

    public void refresh(Context context, MyDownloadInfo item, boolean isEdit, LongArraySet selectSet) {
        // 到这里只处理课的类型以及下载课程名称的填充问题
        mLessonName.setText(item.mTitle);
        // 没办法统一些，这里的ClassName和CategoryName暂时不需要
        mClassName.setVisibility(View.GONE);
        mCategoryName.setVisibility(View.GONE);

        refreshCommonView(context, item, isEdit, selectSet);
    }

    /**
     * Returns at once for a null record, leaving every view as it was.
     */
    public void refreshCommonView(Context context, MyDownloadInfo item, boolean isEdit, LongArraySet selectSet) {

        if (item == null) {
            return;
        }
        String stateText = null;

        long downloadId = item.mId;
        int progress = 0;
        if (item.mTotalBytes > 0) {
            // Both byte counts are divided by 1024 as floats, which cancels in the ratio: 524288
            // of 2097152 bytes gives 512/2048 × 100 = 25. With no known total, the bar is set to 0
            // and the size text cleared.
            progress = (int) ((item.mCurrentBytes / 1024f) * 100.0f / (item.mTotalBytes / 1024f));

            mProgressBar.setProgress(progress);
            // 绘制已下载或者下载的进度
            mProgressRatio.setText(Formatter.formatFileSize(item.mCurrentBytes)
                    + "/"
                    + Formatter.formatFileSize(item.mTotalBytes));
        } else {
            mProgressBar.setProgress(progress);
            mProgressRatio.setText("");
        }

        // The download id is stored as the checkbox tag, and the checked state is read from
        // selectSet on each refresh, so a reused row shows the current selection.
        mCbSelect.setTag(downloadId);
        if (isEdit) {
            mCbSelect.setVisibility(View.VISIBLE);
            mCbSelect.setChecked(selectSet.contains(downloadId));
        } else {
            mCbSelect.setVisibility(View.GONE);
        }

        // 下载状态字体颜色
        mState.setTextColor(context.getResources().getColor(R.color.primary_blue));
        //下载状态进度条颜色
        mProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.already_download_progressbar));
        // The blue text and finished-style bar set just above are the defaults for every state;
        // waiting and loading switch the text to gray, and loading also swaps in the downloading
        // bar.
        switch (AbsDownloadBean.getState(item.mStatus, item.mControl)) {
            case AbsDownloadBean.STATE_WAITING: { // 等待中
                stateText = "等待中";
                mState.setText(stateText);
                mState.setTextColor(context.getResources().getColor(R.color.primary_gray));
                break;
            }
            case AbsDownloadBean.STATE_STARTED: { // 可下载（非正在下载）
                stateText = "开始";
                mState.setText(stateText);
                break;
            }
            case AbsDownloadBean.STATE_LOADING: { // 下载中
                stateText = "下载中";
                //下载速度显示
                String speed = Formatter.formatFileSize(item.mSpeed) + "/s";
                // While loading, the label shows the current speed, not stateText.
                mState.setText(speed);

                mState.setTextColor(context.getResources().getColor(R.color.primary_gray));
                mProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.downloading_progressbar));
                break;
            }
            case AbsDownloadBean.STATE_STOPPED: { // 暂停中
                stateText = "暂停中";
                mState.setText(stateText);
                break;
            }
            case AbsDownloadBean.STATE_SUCCESS: { // 下载完成
                stateText = "下载完成";
                mState.setText(stateText);
                break;
            }
            case AbsDownloadBean.STATE_FAILURE: { // 下载失败
                // The failure label appends a reason built from the raw status and reason codes.
                stateText = "下载失败" + "(" + getDownloadFailureReason(item.mStatus, item.mReason) + ")";
                mState.setText(stateText);
                break;
            }
            default:
                break;
        }




    }
    /**
     * Only status 492 with reason 101 gets a fixed message; any other pair is shown as
     * status-reason, for example 492 and 7 give "492-7".
     */
    private String getDownloadFailureReason(int status, int reason) {
        if (status == 492) {
            if (reason == 101) {
                return "磁盘空间不足";
            }
        }
        return "" + status + "-" + reason;
    }

    private String getTitle(Context context, DBLesson lesson) {
        // The row title is the lesson's stored title.
        return lesson.getTitle();
    }

    /**
     * True only when every argument is non-null, stopping at the first null; an empty argument
     * list gives true.
     */
    private boolean checkNotNull(Object... objects) {
        boolean allNotNull = true;
        for (Object obj : objects) {
            if (obj == null) {
                allNotNull = false;
                break;
            }
        }
        return allNotNull;
    }
}
