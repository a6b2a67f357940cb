/*
 * Shows CourseScheduleLessonDownloadBean items as RecyclerView rows with a two-digit index, the
 * lesson name, a status text and a selection checkbox. What each row shows follows the bean's
 * getState(): state 0 shows the file size and the selectable checkbox, and the other states hide
 * the checkbox. Clicking a row passes its bean to the registered
 * OnCourseRecordDownloadItemClickListener.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBScheduleLesson;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

public class CourseScheduleLessonDownloadListAdapter extends AbstractBaseRecycleViewAdapter<CourseScheduleLessonDownloadBean> {

    /**
     * May be null, in which case row clicks do nothing.
     */
    private OnCourseRecordDownloadItemClickListener mDownloadItemClickListener;

    public void setOnDownloadItemClickListener(OnCourseRecordDownloadItemClickListener downloadItemClickListener) {
        mDownloadItemClickListener = downloadItemClickListener;
    }

    public CourseScheduleLessonDownloadListAdapter(Context context) {
        super(context);
    }

    private View initItemLayoutInflater(final ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // One view type only; every row uses the same layout.
        return new CourseRecordDownloadViewHolder(initItemLayoutInflater(viewGroup, R.layout.item_course_record_download_layout));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CourseRecordDownloadViewHolder) {
            CourseRecordDownloadViewHolder downloadViewHolder = (CourseRecordDownloadViewHolder) viewHolder;
            // The checkbox is reset to visible first because holders are recycled; the state
            // switch and the URL check below may hide it again.
            downloadViewHolder.mSelectCheckBox.setVisibility(View.VISIBLE);

            CourseScheduleLessonDownloadBean lessonDownloadBean = getItem(position);
            DBScheduleLesson dbLesson = lessonDownloadBean.getB();

            String indexString = "";
            // Pads positions below 9 to two digits. Example: position 0 gives "01.", position 8
            // gives "09.", position 9 gives "10.".
            if (position < 9) {
                indexString = "0" + (position + 1) + ".";
            } else {
                indexString = String.valueOf(position + 1) + ".";
            }
            downloadViewHolder.mTitleIndexView.setText(indexString);
            downloadViewHolder.mTitleView.setText(dbLesson.getName());

            Log.i("5555555", "onBindViewHolder :" + dbLesson.getName() + " / " + dbLesson.getDownloadId() + " / " + lessonDownloadBean.getState());

            // State 0 is selectable and shows the size. States 1, 2, 3, 4 and 6 show "下载中". State 5
            // shows "已缓存".
            switch (lessonDownloadBean.getState()) {
                case 0:
                    // 获取文件大小
                    String videoSize = Formatter.formatFileSize(mContext, dbLesson.getVideoSize());
                    downloadViewHolder.mSelectCheckBox.setVisibility(View.VISIBLE);
                    downloadViewHolder.mStatusView.setText(videoSize);
                    // Only reads the bean's isSelected; checking the box is not written back to
                    // the bean in this adapter.
                    downloadViewHolder.mSelectCheckBox.setChecked(lessonDownloadBean.isSelected);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 6: {

                    downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                    downloadViewHolder.mStatusView.setText("下载中");

                    break;
                }
                case 5:
                    downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                    downloadViewHolder.mStatusView.setText("已缓存");
                    break;
            }

            // Runs after the switch, so a lesson with no download URL always gets a hidden
            // checkbox and loses its selection, even in state 0.
            if (TextUtils.isEmpty(dbLesson.getDownloadUrl())) {
                downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                lessonDownloadBean.isSelected = false;
            }
            // The bean is stored as the tag so the click handler reads the item bound at click
            // time instead of capturing a position that recycling could change.
            viewHolder.itemView.setTag(lessonDownloadBean);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseScheduleLessonDownloadBean downloadBean = (CourseScheduleLessonDownloadBean) v.getTag();
                    if (null != mDownloadItemClickListener) {
                        mDownloadItemClickListener.onCourseRecordDownloadItemClick(downloadBean);
                    }
                }
            });
        }
    }

    /**
     * Looks up the four row views once per inflated row so binding does not repeat findViewById.
     */
    class CourseRecordDownloadViewHolder extends RecyclerView.ViewHolder {

        private CheckBox mSelectCheckBox;
        private TextView mTitleIndexView;
        private TextView mTitleView;
        private TextView mStatusView;

        public CourseRecordDownloadViewHolder(View itemView) {
            super(itemView);
            mSelectCheckBox = (CheckBox) itemView.findViewById(R.id.item_course_record_download_select_cbx);
            mTitleIndexView = (TextView) itemView.findViewById(R.id.item_course_record_download_index_title_view);
            mTitleView = (TextView) itemView.findViewById(R.id.item_course_record_download_title_view);
            mStatusView = (TextView) itemView.findViewById(R.id.item_course_record_download_status_view);
        }
    }

    public interface OnCourseRecordDownloadItemClickListener {

        /**
         * Receives the bean of the row that was tapped.
         */
        void onCourseRecordDownloadItemClick(CourseScheduleLessonDownloadBean downloadBean);

    }

}
