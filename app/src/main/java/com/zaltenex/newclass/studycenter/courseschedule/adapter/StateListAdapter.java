/*
 * Lists the stages of one stage group. Each row shows the stage name and its learned/total lesson
 * count, or a lock with its unlock date. For goods type 3, a stage whose unlock time is still in
 * the future is shown locked, and tapping it shows a toast instead of opening it. Other taps go to
 * the listener with the owning group and the tapped stage. setDatas must run before binding so
 * both the list and the group are set.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.StudyGoodsDetailItemViewHolder> {

    /**
     * Holds only non-null entries. It stays null until the first setDatas, and getItemCount
     * reports 0 until then.
     */
    private List<StageDetailInfo> mDatas;
    private StageGroupListAdapter.OnStudyGoodsDetailClickListener mOnStudyGoodsDetailClickListener;
    private StageGroupInfo stageGroupInfo;
    /**
     * Set by the owning row holder at creation. The value 3 turns on the time-lock checks in both
     * setData and onClick.
     */
    private int goodsType;

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @NotNull
    @Override
    public StudyGoodsDetailItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new StudyGoodsDetailItemViewHolder(initItemLayoutInflater(parent, R.layout.study_goods_detail_item));
    }

    /**
     * Copies into a new list, so later changes to the caller's list have no effect. A null list
     * gives an empty list. The caller must notify the adapter after this call.
     */
    public void setDatas(StageGroupInfo stageGroupInfo, List<StageDetailInfo> datas) {
        this.stageGroupInfo = stageGroupInfo;
        // skip null entries
        List<StageDetailInfo> temp = new ArrayList<>();
        if (datas != null) {
            for (StageDetailInfo info : datas) {
                if (info != null) {
                    temp.add(info);
                }
            }
        }
        mDatas = temp;
    }

    @Override
    public void onBindViewHolder(@NotNull StudyGoodsDetailItemViewHolder vh, int position) {
        vh.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnStudyGoodsDetailClickListener(StageGroupListAdapter.OnStudyGoodsDetailClickListener onStudyGoodsDetailClickListener) {
        mOnStudyGoodsDetailClickListener = onStudyGoodsDetailClickListener;
    }

    public StageGroupListAdapter.OnStudyGoodsDetailClickListener getOnStudyGoodsDetailClickListener() {
        return mOnStudyGoodsDetailClickListener;
    }

    public class StudyGoodsDetailItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mNameView;
        private TextView mProgressView;
        private ImageView mIconView;
        private ImageView mArrowIcon;

        private ImageView mLockIcon;
        private TextView mLockTime;

        public StudyGoodsDetailItemViewHolder(View itemView) {
            super(itemView);
            mIconView = itemView.findViewById(R.id.icon_view);
            mNameView = itemView.findViewById(R.id.name_view);
            mProgressView = itemView.findViewById(R.id.progress_view);
            mArrowIcon = itemView.findViewById(R.id.icon_arrow);
            mLockIcon = itemView.findViewById(R.id.icon_lock);
            mLockTime = itemView.findViewById(R.id.lock_time);

            itemView.setOnClickListener(this);
        }

        /**
         * Relies on the tag set in setData to know which stage was bound. The lock is checked
         * again with the current time, so a stage shown locked that has since unlocked opens on
         * tap.
         */
        @Override
        public void onClick(View v) {
            StageDetailInfo tag = (StageDetailInfo) v.getTag();

            long currentTimeMillis = System.currentTimeMillis();
            // The unlock time is compared with System.currentTimeMillis(), so it is epoch
            // milliseconds. A value of 0 or less means no lock.
            if (goodsType == 3
                    && tag.getSafeUnlockTime() > 0
                    && tag.getSafeUnlockTime() > currentTimeMillis) {
                ToastUtil.showMessage(v.getContext(), "该阶段将于" + TimeFormatConst.MM_DD_CHINESE.format(new Date(tag.getSafeUnlockTime())) + "开启");
            } else {
                if (mOnStudyGoodsDetailClickListener != null) {
                    mOnStudyGoodsDetailClickListener.onItemGoodsCategoryClick(stageGroupInfo, tag);
                }
            }
        }

        /**
         * Every visibility is set in both branches so a recycled row does not keep lock state from
         * another stage.
         */
        public void setData(StageDetailInfo data) {
            mProgressView.setText("已完成" + data.getLearnedLessonNum() + "/" + data.getLessonNum());
            mIconView.setVisibility(View.GONE);

            long currentTimeMillis = System.currentTimeMillis();
            if (goodsType == 3
                    && data.getSafeUnlockTime() > 0
                    && data.getSafeUnlockTime() > currentTimeMillis) {
                // INVISIBLE rather than GONE keeps space for the progress text and arrow, so the
                // lock icon and date take their place without shifting the name.
                mProgressView.setVisibility(View.INVISIBLE);
                mArrowIcon.setVisibility(View.INVISIBLE);
                mLockIcon.setVisibility(View.VISIBLE);
                mLockTime.setVisibility(View.VISIBLE);
                mLockTime.setText(TimeFormatConst.MM_DD_CHINESE.format(new Date(data.getSafeUnlockTime())) + "开启");
            } else {
                mProgressView.setVisibility(View.VISIBLE);
                mArrowIcon.setVisibility(View.VISIBLE);
                mLockIcon.setVisibility(View.GONE);
                mLockTime.setVisibility(View.GONE);
            }

            // Holds the bound stage for onClick. Rebinding replaces it, so a tap always refers to
            // the stage now shown.
            itemView.setTag(data);
            mNameView.setText(data.getName());

        }

    }

}
