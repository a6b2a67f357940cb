/*
 * Binds StageMoKao entries into item_recent_task rows, choosing status text and style by the
 * entry's type and by where the current time falls between start_time and end_time. A paper row
 * matching the optional DBQuestionRecord shows "继续" instead of its time-based state. Each row has
 * two click targets: the whole row reports onMoKaoItemClick, and the btn_status button reports
 * onShowAnalyseClick. ProductMoKaoFragment decides what either click does. The record and listener
 * are read at bind or click time and setting them does not rebind.
 */
package com.zaltenex.newclass.studycenter.mokao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.entity.StageMoKao;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.utils.TimeUtils;

/**
 * 模考 列表
 */

public class ProductMoKaoListAdapter extends AbstractBaseRecycleViewAdapter<StageMoKao> {

    public ProductMoKaoListAdapter(Context context) {
        super(context);
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row layout, so viewType is ignored.
        return new ExamItemViewHolder(initItemLayoutInflater(parent, R.layout.item_recent_task));
    }
    private OnMoKaoTypeClickListener mOnMoKaoTypeClickListener;
    /**
     * The matching paper row is drawn as "继续". Rows already bound keep their state until the list
     * is refreshed.
     */
    DBQuestionRecord dbQuestionRecord;
    public void setDbQuestionRecord(DBQuestionRecord dbQuestionRecord) {
        this.dbQuestionRecord = dbQuestionRecord;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExamItemViewHolder) {
            final ExamItemViewHolder examItemViewHolder = (ExamItemViewHolder) holder;
            // getItem comes from the base adapter.
            final StageMoKao stageMoKao = getItem(position);
            examItemViewHolder.mCourseName.setText(stageMoKao.name);
            examItemViewHolder.mClassTime.setText(TimeUtils.getClassDuration(stageMoKao.start_time, stageMoKao.end_time));
            //默认隐藏
            examItemViewHolder.mMoKaoStatus.setVisibility(View.GONE);
            examItemViewHolder.mStatus.setVisibility(View.VISIBLE);
            // The clock is read once per bind, so a status does not change by itself. A row bound
            // a minute before start_time still reads "未开始" after start until it is rebound.
            long currentTime = System.currentTimeMillis();

            // type is dereferenced, so it must be non-null. The three branches match the
            // fragment's TYPE_ constants.
            if (stageMoKao.type.equals(ProductMoKaoFragment.TYPE_EXAM)) {
                // A matching record takes precedence over the time window, and the button stays
                // hidden in this case.
                if (dbQuestionRecord != null && dbQuestionRecord.getSafePaperId() == stageMoKao.paper_id) {
                    //继续
                    examItemViewHolder.itemView.setEnabled(true);
                    examItemViewHolder.mStatus.setBackgroundResource(0);
                    examItemViewHolder.mStatus.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
                    examItemViewHolder.mStatus.setText("继续");
                } else {
                    // For papers the raw start_time and end_time are compared with the current
                    // time in milliseconds.
                    if (currentTime < stageMoKao.start_time) {
                        //未开始
                        examItemViewHolder.itemView.setEnabled(true);
                        examItemViewHolder.mStatus.setBackgroundResource(R.drawable.recent_live_status_unbegin);
                        examItemViewHolder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.recent_live_status_unbegin));
                        examItemViewHolder.mStatus.setText("未开始");
                    } else if (currentTime > stageMoKao.end_time) {
                        //结束
                        examItemViewHolder.itemView.setEnabled(true);
                        examItemViewHolder.mStatus.setVisibility(View.GONE);
                        examItemViewHolder.mMoKaoStatus.setVisibility(View.VISIBLE);
                        examItemViewHolder.mMoKaoStatus.setText("查看解析");
                    } else {
                        //正在进行
                        examItemViewHolder.mStatus.setVisibility(View.GONE);
                        examItemViewHolder.itemView.setEnabled(true);
                        examItemViewHolder.mMoKaoStatus.setBackgroundResource(R.drawable.bg_live_class_status);
                        examItemViewHolder.mMoKaoStatus.setEnabled(true);
                        if (stageMoKao.is_finished == 2) {
                            //查看解析
                            examItemViewHolder.mMoKaoStatus.setVisibility(View.VISIBLE);
                            examItemViewHolder.mMoKaoStatus.setText("查看解析");
                        }
                    }
                }
            } else if (stageMoKao.type.equals(ProductMoKaoFragment.TYPE_LIVE)){
                examItemViewHolder.itemView.setEnabled(true);
                // Live rows take their boundaries from LiveTimeUtils instead of comparing the raw
                // times as the paper branch does.
                if (currentTime < LiveTimeUtils.getLiveStartTime(stageMoKao.start_time)) {
                    //未开始
                    examItemViewHolder.mStatus.setText("未开始");
                    examItemViewHolder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.recent_live_status_unbegin));
                    examItemViewHolder.mStatus.setBackgroundResource(R.drawable.recent_live_status_unbegin);
                } else if (currentTime > LiveTimeUtils.getLiveEndTime(stageMoKao.end_time)) {
                    //已结束
                    examItemViewHolder.mStatus.setText("已结束");
                    examItemViewHolder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.recent_live_status_over));
                    examItemViewHolder.mStatus.setBackgroundResource(R.drawable.recent_live_status_over);
                } else {
                    //正在直播
                    examItemViewHolder.mStatus.setText("正在直播");
                    examItemViewHolder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.recent_live_status_onlive));
                    examItemViewHolder.mStatus.setBackgroundResource(R.drawable.recent_live_status_onlive);
                }

            } else if (stageMoKao.type.equals(ProductMoKaoFragment.TYPE_COURSE)){
                // Course rows show no status at all.
                examItemViewHolder.mStatus.setVisibility(View.GONE);
                examItemViewHolder.itemView.setEnabled(true);
            }



            // The listener is attached on every bind even when the button is hidden. A hidden
            // button cannot be clicked, so this fires only in the two paper states that show it.
            examItemViewHolder.mMoKaoStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMoKaoTypeClickListener != null) {
                        mOnMoKaoTypeClickListener.onShowAnalyseClick(stageMoKao);
                    }
                }
            });

            // The whole row reports onMoKaoItemClick, and each branch above enables it.
            examItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMoKaoTypeClickListener != null) {
                        mOnMoKaoTypeClickListener.onMoKaoItemClick(stageMoKao);
                    }
                }
            });
        }
    }


    class ExamItemViewHolder extends RecyclerView.ViewHolder {
        TextView mClassTime;
        TextView mCourseName;
        TextView mStatus;
        Button mMoKaoStatus;

        public ExamItemViewHolder(View itemView) {
            super(itemView);
            mClassTime = (TextView) itemView.findViewById(R.id.class_time);
            mCourseName = (TextView) itemView.findViewById(R.id.course_name);
            mStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mMoKaoStatus = itemView.findViewById(R.id.btn_status);
        }
    }

    /**
     * onMoKaoItemClick is for the row and onShowAnalyseClick for the button.
     */
    public interface OnMoKaoTypeClickListener {
        void onMoKaoItemClick(StageMoKao stageMoKao);
        void onShowAnalyseClick(StageMoKao stageMoKao);
    }

    /**
     * The listener is read at click time, so it may be set after rows are bound.
     */
    public void setOnMoKaoTypeClickListener(OnMoKaoTypeClickListener onMoKaoTypeClickListener) {
        this.mOnMoKaoTypeClickListener = onMoKaoTypeClickListener;
    }
}
