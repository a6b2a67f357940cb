/*
 * Inflates a share card that shows up to four study statistics and fills it from a list of typed
 * learning-time entries. setReportContent chooses slots by list size: one entry goes to a centred
 * slot, two to four entries fill the numbered slots in order, and unused slots are hidden. Each
 * entry's type code picks a label, a text colour and a unit for its slot. The caller sets the
 * category title separately and can fetch the inner root container.
 */
package com.zaltenex.newclass.studycenter.studyreport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.studyreport.StudyReportTypeLearnTimeBean;
import com.zaltenex.newclass.widget.ItemStudyReportShareView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class ShareReportContentView extends LinearLayout {

    /**
     * Stored by the constructor before initView runs, because inflation uses it.
     */
    private Context mContext;
    private ViewGroup mShareContentRootView;
    private TextView mSecondCategoryView;
    private TextView mContentDescView;
    private CircleImageView mCircleImageView;
    private ItemStudyReportShareView mFirstStudyReportItemView;
    private ItemStudyReportShareView mSecondStudyReportItemView;
    private ItemStudyReportShareView mThirdStudyReportItemView;
    private ItemStudyReportShareView mFourthReportItemView;
    /**
     * Shown only when the list has exactly one entry; the four numbered slots are hidden in that
     * case.
     */
    private ItemStudyReportShareView mCenteReportItemView;
    private View mIvBottomView;

    /**
     * Type codes compared against each entry's mStudyReportType in setStudyItemView. An entry with
     * any other value leaves its slot's texts unchanged.
     */
    public static final int VIDEO_TYPE = 1;

    public static final int LIVE_TYPE = 2;

    public static final int HOMEWORK_TYPE = 3;

    public static final int PAPER_TYPE = 4;


    public ShareReportContentView(Context context) {
        this(context, null);
    }

    public ShareReportContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        View view;
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the content just attached to it.
        view = LayoutInflater.from(mContext).inflate(R.layout.study_report_share_content_layout, this, true);
        mShareContentRootView = view.findViewById(R.id.share_report_content_root_view);
        mSecondCategoryView = view.findViewById(R.id.share_report_content_second_category_view);
        mCircleImageView = view.findViewById(R.id.share_report_content_desc_wxcode_img_view);
        mContentDescView = view.findViewById(R.id.share_report_content_desc_view);

        mFirstStudyReportItemView = view.findViewById(R.id.first_index_item_report);
        mSecondStudyReportItemView = view.findViewById(R.id.second_index_item_report);
        mThirdStudyReportItemView = view.findViewById(R.id.third_index_item_report);
        mFourthReportItemView = view.findViewById(R.id.fourth_index_item_report);
        mCenteReportItemView = view.findViewById(R.id.center_item_report);
        mIvBottomView = view.findViewById(R.id.bottom_view);
    }

    public void setSecondCategoryViewText(String secondCategory) {
        mSecondCategoryView.setText(secondCategory);
    }

    public void setReportContent(List<StudyReportTypeLearnTimeBean> studyReportBeans) {
        // A null list is ignored, and the slots keep whatever visibility and text they had before.
        if (studyReportBeans == null) {
            return;
        }
        setReportListItemView(studyReportBeans);
    }

    private void setReportListItemView(List<StudyReportTypeLearnTimeBean> studyReportBeanList) {
        if (studyReportBeanList == null) {
            return;
        }
        // Only sizes 1 to 4 have a case. An empty list, or one with five or more entries, changes
        // no visibility and binds nothing, so the previous layout stays. For example, with 3
        // entries the first three slots show entries 0, 1 and 2, while the fourth slot and the
        // centre slot are hidden.
        int listSize = studyReportBeanList.size();
        switch (listSize) {
            case 1: {
                mFirstStudyReportItemView.setVisibility(GONE);
                mSecondStudyReportItemView.setVisibility(GONE);
                mThirdStudyReportItemView.setVisibility(GONE);
                mFourthReportItemView.setVisibility(GONE);
                mCenteReportItemView.setVisibility(VISIBLE);
                setStudyItemView(studyReportBeanList.get(0), mCenteReportItemView);
                break;
            }

            // Two entries use the first two numbered slots rather than the centre slot, so the
            // centre slot is hidden here.
            case 2: {
                mFirstStudyReportItemView.setVisibility(VISIBLE);
                mSecondStudyReportItemView.setVisibility(VISIBLE);
                mThirdStudyReportItemView.setVisibility(GONE);
                mFourthReportItemView.setVisibility(GONE);
                mCenteReportItemView.setVisibility(GONE);
                setStudyItemView(studyReportBeanList.get(0), mFirstStudyReportItemView);
                setStudyItemView(studyReportBeanList.get(1), mSecondStudyReportItemView);
                break;
            }

            case 3: {
                mFirstStudyReportItemView.setVisibility(VISIBLE);
                mSecondStudyReportItemView.setVisibility(VISIBLE);
                mThirdStudyReportItemView.setVisibility(VISIBLE);
                mFourthReportItemView.setVisibility(GONE);
                mCenteReportItemView.setVisibility(GONE);
                setStudyItemView(studyReportBeanList.get(0), mFirstStudyReportItemView);
                setStudyItemView(studyReportBeanList.get(1), mSecondStudyReportItemView);
                setStudyItemView(studyReportBeanList.get(2), mThirdStudyReportItemView);
                break;
            }

            case 4: {
                if (mIvBottomView != null) {
                }
                mFirstStudyReportItemView.setVisibility(VISIBLE);
                mSecondStudyReportItemView.setVisibility(VISIBLE);
                mThirdStudyReportItemView.setVisibility(VISIBLE);
                mFourthReportItemView.setVisibility(VISIBLE);
                mCenteReportItemView.setVisibility(GONE);
                setStudyItemView(studyReportBeanList.get(0), mFirstStudyReportItemView);
                setStudyItemView(studyReportBeanList.get(1), mSecondStudyReportItemView);
                setStudyItemView(studyReportBeanList.get(2), mThirdStudyReportItemView);
                setStudyItemView(studyReportBeanList.get(3), mFourthReportItemView);
                break;
            }
        }

    }

    /**
     * A null entry returns early, leaving the given slot's label, count and unit as they were.
     */
    private void setStudyItemView(StudyReportTypeLearnTimeBean studyReportTypeLearnTimeBean, ItemStudyReportShareView itemStudyReportShareView) {
        if (studyReportTypeLearnTimeBean == null) {
            return;
        }
        // Each case sets a label, then the count text in a type-specific colour, then a unit. The
        // count always comes from mStudyReportLearnTime, but the unit changes its meaning:
        // VIDEO_TYPE reads as hours of study, LIVE_TYPE as lessons, HOMEWORK_TYPE as questions and
        // PAPER_TYPE as sets of mock exam papers.
        switch (studyReportTypeLearnTimeBean.mStudyReportType) {
            case VIDEO_TYPE: {
                itemStudyReportShareView.setShareDescViewText("累计学习时长");
                itemStudyReportShareView.setShareCountViewText(studyReportTypeLearnTimeBean.mStudyReportLearnTime,
                        getContext().getResources().getColor(R.color.share_report_video_text_color));
                itemStudyReportShareView.setShareCountTypeView("小时");
                break;
            }

            case LIVE_TYPE: {
                itemStudyReportShareView.setShareDescViewText("已完成直播课");
                itemStudyReportShareView.setShareCountViewText(studyReportTypeLearnTimeBean.mStudyReportLearnTime,
                        getContext().getResources().getColor(R.color.new_tab_selected_text_color));
                itemStudyReportShareView.setShareCountTypeView("节");
                break;
            }
            case HOMEWORK_TYPE: {
                itemStudyReportShareView.setShareDescViewText("已完成课后作业");
                itemStudyReportShareView.setShareCountViewText(studyReportTypeLearnTimeBean.mStudyReportLearnTime,
                        getContext().getResources().getColor(R.color.share_report_homework_text_color));
                itemStudyReportShareView.setShareCountTypeView("道");
                break;
            }
            case PAPER_TYPE: {
                itemStudyReportShareView.setShareDescViewText("已完成试卷模考");
                itemStudyReportShareView.setShareCountViewText(studyReportTypeLearnTimeBean.mStudyReportLearnTime,
                        getContext().getResources().getColor(R.color.share_report_paper_text_color));
                itemStudyReportShareView.setShareCountTypeView("套");
                break;
            }
        }
    }

    /**
     * Returns the view found by share_report_content_root_view during initView, so callers get
     * that inner container rather than this LinearLayout.
     */
    public ViewGroup getShareContentRootView() {
        return mShareContentRootView;
    }
}
