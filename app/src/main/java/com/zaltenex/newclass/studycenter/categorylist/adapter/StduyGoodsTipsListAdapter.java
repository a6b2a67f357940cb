/*
 * Shows a list of tip beans as single text rows, one per bean, each displaying its tip field.
 * setDatas replaces the list and redraws every row at once. A null list produces no rows.
 */
package com.zaltenex.newclass.studycenter.categorylist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.studycenter.categorylist.model.StudyGodosTipBean;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class StduyGoodsTipsListAdapter extends RecyclerView.Adapter<StduyGoodsTipsListAdapter.StduyGoodsTipsListViewHolder> {

    private List<StudyGodosTipBean> mDatas;

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public StduyGoodsTipsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StduyGoodsTipsListViewHolder(initItemLayoutInflater(parent, R.layout.study_goods_tips_item));
    }

    public void setDatas(List<StudyGodosTipBean> datas) {
        mDatas = datas;
        // Redraws everything, since the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StduyGoodsTipsListViewHolder holder, int position) {
        // Only reached when getItemCount is positive, which means mDatas is non-null here.
        holder.setData(mDatas.get(position));
    }

    public class StduyGoodsTipsListViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public StduyGoodsTipsListViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text_view);
        }

        public void setData(StudyGodosTipBean data) {
            mTextView.setText(data.tip);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
