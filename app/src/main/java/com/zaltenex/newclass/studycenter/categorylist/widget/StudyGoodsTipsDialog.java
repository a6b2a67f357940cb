/*
 * Shows a full-width bottom dialog with a transparent background that lists update tips in a
 * RecyclerView. onCreate sets up the window and finds the views, then initAdapter fills the list.
 * Dimming and modality are switched off through the base dialog, and neither the back key nor an
 * outside tap cancels it.
 */
package com.zaltenex.newclass.studycenter.categorylist.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.studycenter.categorylist.adapter.StduyGoodsTipsListAdapter;
import com.zaltenex.newclass.studycenter.categorylist.model.StudyGodosTipBean;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class StudyGoodsTipsDialog extends BaseBottomDialog implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    StduyGoodsTipsListAdapter mListAdapter;

    private ImageView mCloseView;
    private TextView mZkView;


    public StudyGoodsTipsDialog(@NonNull Context context) {
        super(context);

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDim(false);
        setModal(false);
        // Both cancel paths are off, so in this class only a click on close_view dismisses the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.study_goods_tips_dialog);

        mRecyclerView = findViewById(R.id.recycler_view);
        mCloseView = findViewById(R.id.close_view);
        mZkView = findViewById(R.id.zk_view);

        mZkView.setOnClickListener(this);
        mCloseView.setOnClickListener(this);

        // Sets full width with the height wrapping its content; the transparent drawable lets the
        // layout's own background show.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));

        initAdapter();
    }


    private void initAdapter() {
        // A LinearLayoutManager built this way lays the tips out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The list holds one fixed tip, so the dialog always shows a single row.
        List<StudyGodosTipBean> studyGodosTipBeans = new ArrayList<>();

        StudyGodosTipBean studyGodosTipBean = new StudyGodosTipBean();
        studyGodosTipBean.tip = "XXXX课程更新啦，快来看看吧";
        studyGodosTipBeans.add(studyGodosTipBean);

        mListAdapter = new StduyGoodsTipsListAdapter();
        mRecyclerView.setAdapter(mListAdapter);
        // The data is handed over after the adapter is attached to the RecyclerView.
        mListAdapter.setDatas(studyGodosTipBeans);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_view) {
            dismiss();
        }else if (view.getId() == R.id.zk_view){

        }
    }
}
