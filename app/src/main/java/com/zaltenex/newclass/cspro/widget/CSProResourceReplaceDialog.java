/*
 * Bottom-sheet dialog that lists review knowledge items in a vertical RecyclerView, preselects the
 * first one, and on confirm hands the first selected item to an EventListener. The list can be
 * supplied before or after the dialog is created. setResourceList stores it, and either that
 * method or onCreate feeds it through addData once the adapter exists. The close icon only
 * dismisses, while the OK button dismisses and then notifies the listener.
 */
package com.zaltenex.newclass.cspro.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReviewQuestionReport;
import com.zaltenex.newclass.cspro.adapter.CSProReviewQuestionReportAdapter;
import com.zaltenex.newclass.cspro.model.CSProReviewKnowledgeModel;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class CSProResourceReplaceDialog extends BaseBottomDialog {
    private RecyclerView mRecyclerView;
    private CSProReviewQuestionReportAdapter mAdapter;
    private EventListener mEventListener;

    private ImageView mCloseBtn;
    private TextView mOKBtn;

    /**
     * Kept so that a list set before onCreate can still be loaded once the adapter has been built.
     */
    private List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> mResourceList;

    public CSProResourceReplaceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cspro_dialog_resource_replace);

        mCloseBtn = findViewById(R.id.icon_close);
        mCloseBtn.setOnClickListener(v -> dismiss());

        mRecyclerView = findViewById(R.id.recycle_view);
        mAdapter = new CSProReviewQuestionReportAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mOKBtn = findViewById(R.id.text_ok);
        // Dismisses first, then reports only the first selected item. A null or empty selection,
        // or a missing listener, produces no callback.
        mOKBtn.setOnClickListener(v -> {
            dismiss();
            if (mEventListener != null) {
                List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> selectKnowledgeList =
                        mAdapter.getSelectItems();
                if (selectKnowledgeList != null && !selectKnowledgeList.isEmpty()) {
                    mEventListener.onSelectedReplaceResource(selectKnowledgeList.get(0));
                }
            }
        });

        // The dialog window takes the full screen width, and its height wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (mResourceList != null) {
            addData(mResourceList);
        }
    }

    public void setResourceList(List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> resourceList) {
        this.mResourceList = resourceList;
        // Before onCreate the adapter is null, so the list is only stored here and onCreate loads
        // it later.
        if (mAdapter != null) {
            addData(resourceList);
        }
    }

    /**
     * Wraps each item in a CSProReviewKnowledgeModel and appends it to the adapter, then selects
     * index 0 so the OK button has a default choice. A null or empty list leaves the adapter
     * untouched. New items are added on top of whatever the adapter already holds.
     */
    private void addData(List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> resourceList) {
        if (resourceList != null && resourceList.size() > 0) {
            for (CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge reviewKnowledge : resourceList) {
                CSProReviewKnowledgeModel knowledgeModel = new CSProReviewKnowledgeModel(reviewKnowledge);
                mAdapter.addData(knowledgeModel);
            }
            mAdapter.selectItem(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface EventListener {
        void onSelectedReplaceResource(CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge knowledge);
    }

    public void setEventListener(EventListener eventListener) {
        this.mEventListener = eventListener;
    }

}
