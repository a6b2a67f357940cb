/*
 * Question-review report view built on the shared report layout. It shows the answer card for a
 * list of questions, the total count, and a tip containing the derived correct count. It also adds
 * a bottom area with review and recommended lists and a begin-study button. The begin-study button
 * and the back icon both report to an EventListener, passing the list from
 * getSelectedKnowledgeList. The "more" entry is hidden and the inherited card list wraps its
 * content.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReviewQuestionReport;
import com.zaltenex.newclass.cspro.adapter.CSProReviewQuestionReportAdapter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class CSProReviewQuestionReportLayout extends CSProNewBaseReportLayout {
    private RecyclerView mReviewRecyclerView;
    private View mReviewLayout;
    private View mRecommendLayout;
    private RecyclerView mRecommendRecyclerView;
    private TextView mSelectedTaskText;
    private TextView mStudyText;

    private CSProReviewQuestionReportAdapter<Visitable> mReviewAdapter;
    private CSProReviewQuestionReportAdapter<Visitable> mRecommendAdapter;

    private EventListener mEventListener;

    public CSProReviewQuestionReportLayout(Context context) {
        this(context, null);
    }

    public CSProReviewQuestionReportLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProReviewQuestionReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mStudyText is assigned in bindView, so this line relies on bindView having already run
        // during the super constructor.
        mStudyText.setOnClickListener(view -> {
            if (mEventListener != null) {
                mEventListener.onClickStartTodayStudy(getSelectedKnowledgeList());
            }
        });

        mTitleTv.setText("复习报告");
        mBackIv.setOnClickListener(view -> {
            if (mEventListener != null) {
                mEventListener.onBackButtonClick(getSelectedKnowledgeList());
            }
        });

        mTvMore.setVisibility(GONE);
        // The inherited list's height is switched to wrap content, and requestLayout applies the
        // changed params.
        mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRecyclerView.requestLayout();
    }

    @Override
    protected void handleBottomLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.cspro_layout_review_question_report_bottom, mBottomLayout, true);
    }

    public void setEventListener(EventListener eventListener) {
        this.mEventListener = eventListener;
    }

    @Override
    protected void bindView(View bindSource) {
        super.bindView(bindSource);

        mReviewRecyclerView = bindSource.findViewById(R.id.review_recycle_view);
        mReviewLayout = bindSource.findViewById(R.id.review_layout);
        mRecommendLayout = bindSource.findViewById(R.id.recommend_layout);
        mRecommendRecyclerView = bindSource.findViewById(R.id.recommend_recycle_view);
        mSelectedTaskText = bindSource.findViewById(R.id.text_tips);
        mStudyText = bindSource.findViewById(R.id.text_begin_study);

    }

    @Override
    protected int getTipsStringResourceId() {
        return R.string.cspro_rereview_question_report_tips;
    }

    public void setData(ArrayList<QuestionInfo> homeworkList, int accuracy) {
        // A null list leaves the card, the count and the tip unchanged.
        if (homeworkList == null) {
            return;
        }
        mCardAdapter.setData(homeworkList);
        mCardAdapter.notifyDataSetChanged();
        mTvTotalCount.setText("共" + homeworkList.size() + "道题");
        // The correct count uses integer division. 12 questions at 75% accuracy give 12*75/100 =
        // 9, and 7 at 50% give 3.
        setTips(homeworkList.size() * accuracy / 100 + "", accuracy, getTipsStringResourceId());
    }

    /**
     * Returns a new empty list on every call, so both listener callbacks receive an empty list.
     */
    public List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> getSelectedKnowledgeList() {
        return new ArrayList<>();
    }


    public interface EventListener {
        void onClickStartTodayStudy(List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> knowledgeList);

        void onBackButtonClick(List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> knowledgeList);
    }

}
