/*
 * Binds the list of lessons offered for caching: each row shows a two-digit index, the lesson
 * title, and either the video size with a selection checkbox or a download-state label. Rows come
 * from LessonDownloadBean items. Each bean's state picks the label, and its isSelected flag sets
 * the checkbox. Binding also clears that flag when the lesson can't be downloaded. Row taps are
 * passed, with the bean, to the listener set through setOnDownloadItemClickListener. The adapter
 * never changes isSelected on a tap, so a new selection shows only after the row is bound again.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBLesson;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

/**
 * Description :课程可缓存列表 adapter
 */
public class CourseRecordDownloadListAdapter extends AbstractBaseRecycleViewAdapter<LessonDownloadBean> {
    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnCourseRecordDownloadItemClickListener mDownloadItemClickListener;

    public void setOnDownloadItemClickListener(OnCourseRecordDownloadItemClickListener downloadItemClickListener) {
        this.mDownloadItemClickListener = downloadItemClickListener;
    }

    public CourseRecordDownloadListAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself, while the parent's
     * layout params still apply to the row root.
     */
    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // There is only one row layout, so viewType is ignored.
        return new CourseRecordDownloadViewHolder(initItemLayoutInflater(viewGroup, R.layout.item_course_record_download_layout));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CourseRecordDownloadViewHolder) {
            final CourseRecordDownloadViewHolder downloadViewHolder = (CourseRecordDownloadViewHolder) viewHolder;
            // Reset to visible first because holders are recycled: a row last bound in a hidden
            // state would otherwise keep a hidden checkbox. The state branches and the download
            // check below hide it again where needed.
            downloadViewHolder.mSelectCheckBox.setVisibility(View.VISIBLE);
            final LessonDownloadBean lessonDownloadBean = getItem(position);
            DBLesson dbLesson = lessonDownloadBean.getLesson();
            String indexString = "";
            // The index is 1-based and padded to two digits below 10: position 0 gives "01.",
            // position 8 gives "09.", position 9 gives "10.".
            if (position < 9) {
                indexString = "0" + (position + 1) + ".";
            } else {
                indexString = String.valueOf(position + 1) + ".";
            }
            downloadViewHolder.mTitleIndexView.setText(indexString);
            downloadViewHolder.mTitleView.setText(dbLesson.getTitle());
            // State 0 shows the video size and a selectable checkbox. States 1, 2, 3, 4 and 6 read
            // as downloading and 5 as cached, both with the checkbox hidden.
            switch (lessonDownloadBean.getState()) {
                case 0: {
                    // The safe video size is treated as a byte count and turned into a readable
                    // size string for the row's status text.
                    String videoSize = Formatter.formatFileSize(mContext, dbLesson.getSafeVideoSize());
                    downloadViewHolder.mSelectCheckBox.setVisibility(View.VISIBLE);
                    downloadViewHolder.mStatusView.setText(videoSize);
                    // Only this state copies the bean's selection into the checkbox.
                    downloadViewHolder.mSelectCheckBox.setChecked(lessonDownloadBean.isSelected);
                }
                break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                    downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                    downloadViewHolder.mStatusView.setText("下载中");
                    break;
                case 5: {
                    downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                    downloadViewHolder.mStatusView.setText("已缓存");
                }
                break;
                default:
                    break;
            }
            // Runs after the switch so it overrides every state. A lesson with status 0, no
            // positive download allowance or an empty package URL gets a hidden checkbox and has
            // isSelected cleared on the bean itself, so it no longer counts as selected.
            if (dbLesson.getSafeStatus() == 0 || dbLesson.getSafeCanDownload() <= 0 || TextUtils.isEmpty(dbLesson.getPak_url())) {
                downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                lessonDownloadBean.isSelected = false;
            }

            // The listener is replaced on each bind so it closes over the bean now shown in this
            // row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDownloadItemClickListener != null) {
                        mDownloadItemClickListener.onCourseRecordDownloadItemClick(lessonDownloadBean);
                    }
                }
            });
        }

    }

    /**
     * Holds the four child views, looked up once when the row is inflated.
     */
    class CourseRecordDownloadViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mSelectCheckBox; // 选中
        private TextView mTitleIndexView;  //标号
        private TextView mTitleView;  //课节名称
        private TextView mStatusView;  //状态

        public CourseRecordDownloadViewHolder(View itemView) {
            super(itemView);
            mSelectCheckBox = (CheckBox) itemView.findViewById(R.id.item_course_record_download_select_cbx);
            mTitleIndexView = (TextView) itemView.findViewById(R.id.item_course_record_download_index_title_view);
            mTitleView = (TextView) itemView.findViewById(R.id.item_course_record_download_title_view);
            mStatusView = (TextView) itemView.findViewById(R.id.item_course_record_download_status_view);
        }
    }

    /**
     * Receives the bound bean of the tapped row.
     */
    public interface OnCourseRecordDownloadItemClickListener {
        void onCourseRecordDownloadItemClick(LessonDownloadBean lessonDownloadBean);
    }
}
