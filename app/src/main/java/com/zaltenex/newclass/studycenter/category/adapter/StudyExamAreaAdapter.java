/*
 * Shows a list of exam areas as single-choice radio rows and tracks which area value is currently
 * chosen. setDatas supplies the rows and setCurAreaId the starting choice, which should be set
 * before rows bind, since each bind compares an item's value with it. When the user checks a
 * different row, that holder's listener stores the new value in mCurAreaId, unchecks the button
 * held in curRadioBtn, sets isChange and reports the item to the listener. These adapter fields
 * are shared state written by every view holder.
 */
package com.zaltenex.newclass.studycenter.category.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.response.UserExamAreaListRes;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class StudyExamAreaAdapter extends RecyclerView.Adapter<StudyExamAreaAdapter.StduyExamAreaViewHolder> {
    private List<UserExamAreaListRes.ExamAreaData> mDatas;
    private OnSelectItemClickListener mListener;
    private String mCurAreaId;
    /**
     * Set to true the first time the user picks a different area; nothing in this adapter resets
     * it.
     */
    public boolean isChange;
    /**
     * Radio button of the row last bound as current or last picked, kept so it can be unchecked
     * when another row is chosen.
     */
    private RadioButton curRadioBtn;

    public StudyExamAreaAdapter() {
    }

    public void setCurAreaId(String mCurAreaId) {
        this.mCurAreaId = mCurAreaId;
    }

    public String getCurAreaId() {
        return mCurAreaId;
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public StduyExamAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StduyExamAreaViewHolder(initItemLayoutInflater(parent, R.layout.study_exam_area_radio_item));
    }

    public void setDatas(List<UserExamAreaListRes.ExamAreaData> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StduyExamAreaViewHolder holder, int position) {
        holder.setData(mDatas.get(position), mCurAreaId);
    }

    public class StduyExamAreaViewHolder extends RecyclerView.ViewHolder {
        private TextView mNameView;
        private UserExamAreaListRes.ExamAreaData mData;
        private RadioButton mRadioBtn;

        public StduyExamAreaViewHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.tv_name);
            mRadioBtn = itemView.findViewById(R.id.radio);
            mRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Acts only when a button is checked for an area other than the current one,
                    // and only once a current area id exists. Unchecks, rebinding the current row,
                    // and any pick while mCurAreaId is null are all ignored.
                    if (b && mCurAreaId != null && !mCurAreaId.equals(mData.getValue())) {
                        isChange = true;
                        mCurAreaId = mData.getValue();
                        // Unchecking the old button re-enters this listener with b false, which
                        // the guard above ignores.
                        if (curRadioBtn != null) {
                            curRadioBtn.setChecked(false);
                        }
                        curRadioBtn = mRadioBtn;
                        if (mListener != null) {
                            mListener.onSelectItem(mData);
                        }
                        Log.i("StduyExamAreaViewHolder", b + ",," + mCurAreaId);
                    }
                }
            });
        }

        public void setData(UserExamAreaListRes.ExamAreaData data, String curAreaId) {
            // mData is assigned before setChecked so that the listener fired by setChecked(true)
            // sees this row's value, matches the current id and does nothing.
            mData = data;
            if (data != null && data.getValue() != null && data.getValue().equals(curAreaId)) {
                mNameView.setText(data.getLabel());
                mRadioBtn.setChecked(true);
                curRadioBtn = mRadioBtn;
                mNameView.setTextColor(itemView.getContext().getResources().getColor(R.color.sc_commom_color1));
            } else {
                // A null item or a blank label lands here and shows an empty name with an
                // unchecked button.
                mNameView.setText(data != null && !TextUtils.isEmpty(data.getLabel()) ? data.getLabel() : "");
                mRadioBtn.setChecked(false);
                mNameView.setTextColor(itemView.getContext().getResources().getColor(R.color.sc_black_color1));
            }
        }

        public UserExamAreaListRes.ExamAreaData getData() {
            return mData;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnSelectItemClickListener {
        void onSelectItem(UserExamAreaListRes.ExamAreaData data);
    }

    public void setListener(OnSelectItemClickListener listener) {
        this.mListener = listener;
    }
}
