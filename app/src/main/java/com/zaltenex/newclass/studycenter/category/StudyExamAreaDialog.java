/*
 * Bottom dialog for picking an exam area from a list. The constructor stores the current area and
 * the list, and onCreate builds a full-window transparent layout and a vertical RecyclerView
 * adapter. Tapping a row writes that row's label and value into the current area object and
 * refreshes the list. On dismiss, the listener's onSave gets the area id, but only if the
 * adapter's isChange flag is set. showAtTop clears that flag, so each showing starts out
 * unchanged.
 */
package com.zaltenex.newclass.studycenter.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.response.UserExamAreaListRes;
import com.edu24.data.server.response.UserExamAreaRes;
import com.zaltenex.newclass.studycenter.category.adapter.StudyExamAreaAdapter;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class StudyExamAreaDialog extends BaseBottomDialog implements View.OnClickListener{

    private RecyclerView mRecyclerView;
    private StudyExamAreaAdapter mAdapter;
    private List<UserExamAreaListRes.ExamAreaData> mDatas;
    private ExamAreaClickListener mListener;
    private UserExamAreaRes.UserExamArea mCurArea;
    private TextView mAreaNameView;

    /**
     * curArea is kept by reference, and selections change this same object, so the caller sees the
     * new name and id.
     */
    public StudyExamAreaDialog(@NonNull Context context, UserExamAreaRes.UserExamArea curArea, List<UserExamAreaListRes.ExamAreaData> datas) {
        super(context);
        mDatas = datas;
        mCurArea = curArea;
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        // No dim and not modal; the window is then stretched to fill the screen with a transparent
        // background, so bg_view catches taps outside the content.
        setDim(false);
        setModal(false);
        setContentView(R.layout.study_exam_area_dialog);
        mRecyclerView = findViewById(R.id.recycler_view);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        mAreaNameView = findViewById(R.id.sc_tv_select_area);
        findViewById(R.id.bg_view).setOnClickListener(this);
        findViewById(R.id.sc_iv_close).setOnClickListener(this);

        initAdapter();
        // With a null area or an empty name, the label keeps the layout's own text.
        if(mCurArea != null && !TextUtils.isEmpty(mCurArea.getAreaName())){
            mAreaNameView.setText(mCurArea.getAreaName());
        }
        setOnDismissListener(dialogInterface -> {
            // onSave fires on every dismiss path (background, close icon or otherwise), but only
            // when the adapter flags a change; it sends the area id as it stands after the last
            // selection.
            if(mListener != null && mAdapter != null && mAdapter.isChange){
                mListener.onSave(mCurArea.getAreaId());
            }
        });
    }

    private void initAdapter(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new StudyExamAreaAdapter();
        mAdapter.setListener(data -> {
            // A selection writes the row's label as the name and its value as the id, then redraws
            // every row.
            mCurArea.setAreaName(data.getLabel());
            mCurArea.setAreaId(data.getValue());
            mAreaNameView.setText(data.getLabel());
            mAdapter.notifyDataSetChanged();
        });

        mAdapter.setDatas(mDatas);
        // With no current area, no row id is passed to the adapter as preselected.
        if(mCurArea != null){
            mAdapter.setCurAreaId(mCurArea.getAreaId());
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Before onCreate this only stores the list for initAdapter; afterwards it also pushes the
     * list to the adapter and redraws it.
     */
    public void setDatas(List<UserExamAreaListRes.ExamAreaData> datas){
        mDatas = datas;
        if(mAdapter != null) {
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAtTop(){
        super.showAtTop();
        if(mAdapter != null){
            // The flag is reset after super.showAtTop, so a dismiss without a new selection does
            // not call onSave.
            mAdapter.isChange = false;
        }
    }

    public void setListener(ExamAreaClickListener listener){
        mListener = listener;
    }

    public interface ExamAreaClickListener{
        void onSave(String areaId);
    }

    @Override
    public void onClick(View view) {
        // The background and the close icon both just dismiss; saving happens in the dismiss
        // listener set in onCreate.
        if(view.getId() == R.id.bg_view){
            dismiss();
        }else if(view.getId() == R.id.sc_iv_close){
            dismiss();
        }
    }
}
