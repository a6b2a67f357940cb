/*
 * Binds rows of downloaded lessons in an adapter-backed list and shows each lesson's title,
 * formatted file size and learn state. A selection checkbox appears only while edit mode is on and
 * only for items whose hasDownloaded() is true. When it is shown, its checked state mirrors the
 * item's isSelected field.
 */
package com.zaltenex.newclass.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.edu24.data.db.entity.DBLesson;
import com.zaltenex.newclass.base.BaseLessonListAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class LessonAlreadyDownloadAdapter extends BaseLessonListAdapter<LessonDownloadBean> {
    private boolean mInEditMode;

    public LessonAlreadyDownloadAdapter(Context mContext, List data) {
        super(mContext, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LessonDownloadBean item = getItem(position);

        ViewHolder holderView;

        // A recycled row is reused only when it carries a holder tag; otherwise a new row is
        // inflated and a holder is built from its views.
        if (convertView != null && convertView.getTag() != null) {
            holderView = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_already_download_lesson, null);
            holderView = new ViewHolder(convertView);
        }

        //设置选择框
        if (mInEditMode) {
            // Rows that are not yet downloaded hide the checkbox even in edit mode, so they can
            // never show as checked.
            if (!item.hasDownloaded()) {
                holderView.mCbSelect.setVisibility(View.GONE);
            } else {
                holderView.mCbSelect.setVisibility(View.VISIBLE);
                holderView.mCbSelect.setChecked(item.isSelected);
            }
        } else {
            holderView.mCbSelect.setVisibility(View.GONE);
        }

        holderView.mTvLessonName.setText(getTitle(item.getLesson()));
        holderView.mSizeTv.setText(Formatter.formatFileSize(item.getFileLength()));
        holderView.mState.setText(item.mLessonRelation.getLearnState());

        // Storing the holder on every bind lets the next recycle of this view skip the
        // findViewById lookups.
        convertView.setTag(holderView);
        convertView.requestLayout();
        return convertView;
    }

    private String getTitle(DBLesson lesson) {
        return lesson.getTitle();
    }

    public void setInEditMode(boolean inEditMode) {
        // Clears isSelected on every item so that entering or leaving edit mode starts with
        // nothing checked. Nothing here redraws the list, so visible rows change only when their
        // views are rebuilt.
        mInEditMode = inEditMode;
        for (LessonDownloadBean lesson : mData) {
            lesson.isSelected = false;
        }
    }

    static class ViewHolder {
        CheckBox mCbSelect;
        TextView mTvLessonName;
        TextView mSizeTv;
        TextView mState;

        ViewHolder(View view) {
            mCbSelect = (CheckBox) view.findViewById(R.id.cb_select);
            mTvLessonName = (TextView) view.findViewById(R.id.tv_lesson_name);
            mSizeTv = (TextView) view.findViewById(R.id.tv_size);
            mState = (TextView) view.findViewById(R.id.tv_state);
        }
    }
}
