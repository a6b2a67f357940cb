/*
 * Binds LessonVideoPlayItem entries to rows of a video list, one row per item. Each row shows a
 * numbered title with at most one leading icon (downloaded, or else newly updated) and a
 * study-state label. The title is highlighted when the item's hq lesson id equals
 * mCurrentPlayLessonId. Row taps are forwarded by adapter position to the registered listener. The
 * setters only assign fields, so callers must refresh the list themselves to show a change.
 */
package com.zaltenex.newclass.studycenter.courseschedule.video;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.playercontroller.R;

/**
 * des: 横向滑动的视频列表
 */

public class CourseScheduleVideosListAdapter extends AbstractBaseRecycleViewAdapter<LessonVideoPlayItem> {

    public OnHorizontalItemVideoClickListener mOnHorizontalItemVideoClickListener;
    /**
     * Compared against each item's getHqLessonId, not getLessonId.
     */
    public int mCurrentPlayLessonId;

    public void setCurrentPlayLessonId(int currentPlayLessonId) {
        mCurrentPlayLessonId = currentPlayLessonId;
    }

    public void setOnHorizontalItemVideoClickListener(OnHorizontalItemVideoClickListener onHorizontalItemVideoClickListener) {
        mOnHorizontalItemVideoClickListener = onHorizontalItemVideoClickListener;
    }

    public CourseScheduleVideosListAdapter(Context mContext) {
        super(mContext);
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every view type gets the same holder and layout; the second argument is not read.
        return new HorizontalVideosItemViewHolder(initItemLayoutInflater(viewGroup, R.layout.pc_item_horizontal_videos_list));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HorizontalVideosItemViewHolder) {
            HorizontalVideosItemViewHolder holder = (HorizontalVideosItemViewHolder) viewHolder;
            // When getItem returns null, nothing is rebound, and a recycled row keeps its previous
            // content and click listener.
            final LessonVideoPlayItem mRecordDetailBean = getItem(position);
            if (mRecordDetailBean != null) {
                String index = "";
                // Two-digit numbering for the first nine rows: position 0 gives "01.", position 8
                // gives "09.", position 9 gives "10." and position 99 gives "100.".
                if (position < 9) {
                    index = "0" + (position + 1) + ".";
                } else {
                    index = String.valueOf(position + 1) + ".";
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (mRecordDetailBean.isDownloaded()) {
                    // The space is a placeholder character that the ImageSpan over range 0..1
                    // draws as the icon; the second space separates the icon from the title.
                    builder.append(" ");
                    ImageSpan imageSpan = new ImageSpan(holder.mVideoTitleView.getContext(), R.mipmap.pc_videos_already_down_icon, ImageSpan.ALIGN_BASELINE);
                    builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" ");
                }

                // Shown only when the downloaded icon was not, so range 0..1 never carries two
                // image spans.
                if (!mRecordDetailBean.isDownloaded() && mRecordDetailBean.isUpdateLesson()) {
                    builder.append(" ");
                    //显示新课图标
                    ImageSpan imageSpan = new ImageSpan(holder.mVideoTitleView.getContext(), R.mipmap.pc_videos_new_lesson_icon, ImageSpan.ALIGN_BASELINE);
                    builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" ");
                }
                // A null or empty name leaves just the number, for example "03.".
                index += (TextUtils.isEmpty(mRecordDetailBean.getName()) ? "" : mRecordDetailBean.getName());
                builder.append(index);
                holder.mVideoTitleView.setText(builder);
                setStudyState(holder.mVideoStatusView, mRecordDetailBean.getStudyProgress());
                //当前播放的课程文本高亮，其他的白色
                if (mCurrentPlayLessonId == mRecordDetailBean.getHqLessonId()) {
                    holder.mVideoTitleView.setTextColor(mContext.getResources().getColor(R.color.new_tab_selected_text_color));
                } else {
                    holder.mVideoTitleView.setTextColor(Color.parseColor("#ffffff"));
                }
                // The listener gets the position captured at bind time, and the field is read on
                // tap, so a listener set after binding still receives clicks.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnHorizontalItemVideoClickListener != null) {
                            mOnHorizontalItemVideoClickListener.onHorizontalItemClick(position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Looks up the row's views once per holder, so binding does no findViewById calls.
     */
    private class HorizontalVideosItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mAlreadyDownloadVideoImg;
        private TextView mVideoTitleView;
        private TextView mVideoStatusView;

        public HorizontalVideosItemViewHolder(View itemView) {
            super(itemView);
            mAlreadyDownloadVideoImg = (ImageView) itemView.findViewById(R.id.item_horizontal_videos_list_already_down_icon);
            mVideoTitleView = (TextView) itemView.findViewById(R.id.item_horizontal_videos_list_name);
            mVideoStatusView = (TextView) itemView.findViewById(R.id.item_horizontal_videos_list_status);

        }
    }

    /**
     * 水平ITEM点击
     */
    public interface OnHorizontalItemVideoClickListener {
        void onHorizontalItemClick(int position);
    }

    private void setStudyState(TextView view, int progress) {
        switch (progress) {
            case -1:
                view.setText("");
                view.setVisibility(View.GONE);
                break;
            case 0:
                view.setText("学习中");
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setText("已完成");
                view.setVisibility(View.VISIBLE);
                break;
            // Any other progress value leaves the label's text and visibility as the recycled row
            // last had them.
            default:
                break;
        }
    }
}
