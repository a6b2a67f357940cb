/*
 * Shows AbsDownloadBean items in a RecyclerView, one row layout per item, with a two-digit index,
 * a title and a status text chosen from the bean's download state. The checkbox stays visible only
 * for beans in state 0 that can still download. Binding a bean that cannot download also clears
 * its isSelected flag, so the adapter changes the data as well as showing it. Each row click
 * passes the bound bean to an optional listener that the host sets after construction.
 */
package com.zaltenex.newclass.download.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean;
import com.zaltenex.newclass.cspro.entity.CSProVideoDownloadBean;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

/**
 * 下载列表的适配器*
 */
public class AddDownloadListAdapter extends AbstractBaseRecycleViewAdapter<AbsDownloadBean> {

    /**
     * May be null. Item clicks are then ignored.
     */
    private OnDownloadItemClickListener mDownloadItemClickListener;


    /**
     * The click handlers read this field when a row is clicked, not when it is bound, so a new or
     * cleared listener applies at once to rows already on screen.
     */
    public void setOnDownloadItemClickListener(OnDownloadItemClickListener onDownloadItemClickListener) {
        mDownloadItemClickListener = onDownloadItemClickListener;
    }

    public AddDownloadListAdapter(Context context) {
        super(context);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
     * so the root's layout params are resolved against it.
     */
    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every row uses the same layout and holder class.
        return new CourseRecordDownloadViewHolder(initItemLayoutInflater(viewGroup, R.layout.item_course_record_download_layout));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CourseRecordDownloadViewHolder) {
            CourseRecordDownloadViewHolder downloadViewHolder = ((CourseRecordDownloadViewHolder) viewHolder);
            // Holders are recycled, so visibility is reset before the state-specific branches hide
            // the box again.
            downloadViewHolder.mSelectCheckBox.setVisibility(View.VISIBLE);
            // On a null item the method returns after making the checkbox visible, so the index,
            // title and status keep whatever this recycled holder showed before.
            final AbsDownloadBean downloadBean = getItem(position);
            if (downloadBean == null) {
                return;
            }
            String indexString = "";
            // Positions are 0-based and the label is zero-padded to two digits. Position 0 gives
            // "01." and position 9 gives "10.".
            if (position < 9) {
                indexString = "0" + ((position + 1)) + ".";
            } else {
                indexString = String.valueOf(position + 1) + ".";
            }
            downloadViewHolder.mTitleIndexView.setText(indexString);
            // CSPro video and material beans get a bracketed type tag before the title. Any other
            // bean subclass shows its title alone.
            if (downloadBean instanceof CSProVideoDownloadBean) {
                downloadViewHolder.mTitleView.setText("[视频]" + downloadBean.getTitle());
            } else if (downloadBean instanceof CSProMaterialDownloadBean) {
                downloadViewHolder.mTitleView.setText("[讲义]" + downloadBean.getTitle());
            } else {
                downloadViewHolder.mTitleView.setText(downloadBean.getTitle());
            }
            // Only state 0 shows the checkbox and file size. States 1 to 6 hide the box because
            // the item is already queued, downloading or cached.
            switch (downloadBean.getState()) {
                case 0://待下载
                    // For items not yet downloaded, the status line shows the formatted file size
                    // instead of a state word.
                    String videoSize = Formatter.formatFileSize(downloadBean.getFileSize());
                    downloadViewHolder.mSelectCheckBox.setVisibility(View.VISIBLE);
                    downloadViewHolder.mStatusView.setText(videoSize);
                    // The box only reflects isSelected here. Nothing in this adapter sets the flag
                    // to true, so selecting an item has to happen outside the bind.
                    downloadViewHolder.mSelectCheckBox.setChecked(downloadBean.isSelected);
                    break;
                case AbsDownloadBean.STATE_WAITING://等待中
                    downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                    downloadViewHolder.mStatusView.setText("等待中");
                    break;
                case AbsDownloadBean.STATE_STARTED:
                case AbsDownloadBean.STATE_LOADING:
                case AbsDownloadBean.STATE_STOPPED:
                case AbsDownloadBean.STATE_FAILURE:
                    downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                    downloadViewHolder.mStatusView.setText("下载中");
                    break;
                // A finished download shows the cached label and can no longer be chosen.
                case AbsDownloadBean.STATE_SUCCESS://已下载
                    downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                    downloadViewHolder.mStatusView.setText("已缓存");
                    break;
                // States outside the cases above change neither the status text nor the checkbox.
                // The row then keeps the text from the holder's previous bind, with the box
                // visible from the reset above.
                default:
                    break;
            }
            // Any item that cannot be downloaded loses its selection while being bound, so it
            // drops out of the next download pass even if it had been selected earlier.
            if (!(downloadBean.canDownload())) {
                downloadViewHolder.mSelectCheckBox.setVisibility(View.INVISIBLE);
                downloadBean.isSelected = false;
            }
            // The listener is set again on every bind, so it always refers to the bean now at this
            // position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                // downloadBean is final and captured here, so each click reports the bean from the
                // most recent bind at this position.
                @Override
                public void onClick(View v) {
                    if (mDownloadItemClickListener != null) {
                        mDownloadItemClickListener.onCourseRecordDownloadItemClick(downloadBean);
                    }

                }
            });
        }
    }

    /**
     * The callback gets the clicked row's bean whatever its state, so the receiver must check
     * canDownload or the state itself.
     */
    public interface OnDownloadItemClickListener {
        void onCourseRecordDownloadItemClick(AbsDownloadBean downloadBean);
    }

    /**
     * Each holder looks up its four child views once when it is created, so binds do not call
     * findViewById again. As an inner class it holds a reference to the adapter.
     */
    class CourseRecordDownloadViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mSelectCheckBox;
        private TextView mTitleIndexView;
        private TextView mTitleView;
        private TextView mStatusView;

        public CourseRecordDownloadViewHolder(View itemView) {
            super(itemView);
            mSelectCheckBox = itemView.findViewById(R.id.item_course_record_download_select_cbx);
            mTitleIndexView = itemView.findViewById(R.id.item_course_record_download_index_title_view);
            mTitleView = itemView.findViewById(R.id.item_course_record_download_title_view);
            mStatusView = itemView.findViewById(R.id.item_course_record_download_status_view);
        }
    }


}
