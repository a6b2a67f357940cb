/*
 * Lays out a study report as up to four category cards and an optional share footer in a
 * RecyclerView. setStudyReportBean must run before the list is drawn: it stores the report and
 * counts its non-null sub-reports, and getItemCount and getItemViewType both depend on that count.
 * getProductItemTypeByPos maps a card position to a category by skipping absent sub-reports in the
 * fixed order video, live, homework, paper. onBindViewHolder then fills the four stat cells from
 * that category's sub-report in its own color. The footer's share view forwards taps to the
 * registered OnStudyReportItemClickListener.
 */
package com.zaltenex.newclass.studycenter.studyreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.StudyReportBean;
import com.zaltenex.newclass.widget.StudyReportItemBeanTypeView;
import com.lorlanex.android.studycenter.R;

public class StudyReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Defaults to true, so a footer row is counted unless setShowBottomShareLayout(false) is
     * called. The setter calls no notify method, so the row count only changes when the list is
     * next refreshed.
     */
    private boolean isShowBottomShareLayout = true;

    /**
     * Number of non-null sub-reports, from 0 to 4. It is recomputed only in setStudyReportBean and
     * bounds the card positions used elsewhere.
     */
    private int mContentCount;

    public void setShowBottomShareLayout(boolean showBottomShareLayout) {
        isShowBottomShareLayout = showBottomShareLayout;
    }

    /**
     * View type codes. Values 1 to 4 double as the categories returned by getProductItemTypeByPos,
     * so each category gets its own recycle pool. The value 5 marks the footer.
     */
    public static final int StudyReportRecordType = 1;
    public static final int StudyReportLiveType = 2;
    public static final int StudyReportHomeworkType = 3;
    public static final int StudyReportPaperMoKaoType = 4;
    public static final int StudyReportFooterType = 5;

    public StudyReportBean mStudyReportBean;
    public OnStudyReportItemClickListener mOnStudyReportItemClickListener;
    OnBindListener mOnBindListener;

    public void setOnStudyReportItemClickListener(OnStudyReportItemClickListener pOnStudyReportItemClickListener) {
        mOnStudyReportItemClickListener = pOnStudyReportItemClickListener;
    }

    /**
     * Precondition: pStudyReportBean is dereferenced at once, so it must be non-null. The count is
     * reset before tallying so that a second call does not add to the old total. For example, a
     * report with only video and paper gives mContentCount = 2.
     */
    public void setStudyReportBean(StudyReportBean pStudyReportBean) {
        mStudyReportBean = pStudyReportBean;
        mContentCount = 0;
        if (mStudyReportBean.videoStudyReportBean != null) {
            mContentCount++;
        }
        if (mStudyReportBean.liveStudyReportBean != null) {
            mContentCount++;
        }
        if (mStudyReportBean.homeworkStudyReportBean != null) {
            mContentCount++;
        }
        if (mStudyReportBean.paperStudyReportBean != null) {
            mContentCount++;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All four category types share the single card layout, and only binding tells them apart.
        if (viewType == StudyReportFooterType) {
            return new StudyReportFooterViewHolder(initItemLayoutInflater(parent, R.layout.study_report_act_footer_layout));
        }
        return new StudyReportItemViewHolder(initItemLayoutInflater(parent, R.layout.item_study_report_product_type_layout));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind, so only card holders go through the switch.
        if (holder instanceof StudyReportItemViewHolder) {
            //获得类别
            int productItemType = getProductItemTypeByPos(position);
            StudyReportItemViewHolder studyReportItemViewHolder = (StudyReportItemViewHolder) holder;
            // Each case sets the visibility of all four cells itself instead of relying on
            // whatever state the holder was left in.
            switch (productItemType) {
                case StudyReportRecordType:
                    //录播课背景色
                    studyReportItemViewHolder.productTypeItemNameView.setText("录播课");
                    studyReportItemViewHolder.mFirstItemTypeView.setNormReportItemVisible();
                    studyReportItemViewHolder.mSecondItemTypeView.setNormReportItemVisible();
                    studyReportItemViewHolder.mThirdItemTypeView.setNormReportItemVisible();
                    studyReportItemViewHolder.mFourthItemTypeView.setNormReportItemVisible();

                    // The counts are converted with String.valueOf, while totalStudyLength and
                    // finishPercent are passed unconverted; finishPercent gets an empty unit
                    // suffix.
                    studyReportItemViewHolder.mFirstItemTypeView.setReportItemCountViewText(R.color.study_report_record_type_spec_color, String.valueOf(mStudyReportBean.videoStudyReportBean.lessonCount), "节");
                    studyReportItemViewHolder.mFirstItemTypeView.setReportItemNoticeView("已更新");
                    studyReportItemViewHolder.mSecondItemTypeView.setReportItemCountViewText(R.color.study_report_record_type_spec_color, String.valueOf(mStudyReportBean.videoStudyReportBean.finishLessonCount), "节");
                    studyReportItemViewHolder.mSecondItemTypeView.setReportItemNoticeView("已完成");
                    studyReportItemViewHolder.mThirdItemTypeView.setReportItemCountViewText(R.color.study_report_record_type_spec_color, mStudyReportBean.videoStudyReportBean.totalStudyLength, "时");
                    studyReportItemViewHolder.mThirdItemTypeView.setReportItemNoticeView("累积学习时长");
                    studyReportItemViewHolder.mFourthItemTypeView.setReportItemCountViewText(R.color.study_report_record_type_spec_color, mStudyReportBean.videoStudyReportBean.finishPercent, "");
                    studyReportItemViewHolder.mFourthItemTypeView.setReportItemNoticeView("完成率");

                    break;
                case StudyReportLiveType:
                    //直播背景色
                    studyReportItemViewHolder.productTypeItemNameView.setText("直播课");
                    studyReportItemViewHolder.mFirstItemTypeView.setNormReportItemVisible();
                    studyReportItemViewHolder.mSecondItemTypeView.setNormReportItemVisible();
                    // Live cards have no third statistic, so that cell switches to its empty state
                    // and is never given text in this case.
                    studyReportItemViewHolder.mThirdItemTypeView.setEmptyReportItemViewVisible();
                    studyReportItemViewHolder.mFourthItemTypeView.setNormReportItemVisible();

                    studyReportItemViewHolder.mFirstItemTypeView.setReportItemCountViewText(R.color.study_report_live_type_spec_color, String.valueOf(mStudyReportBean.liveStudyReportBean.lessonCount), "节");
                    studyReportItemViewHolder.mFirstItemTypeView.setReportItemNoticeView("已直播");
                    studyReportItemViewHolder.mSecondItemTypeView.setReportItemCountViewText(R.color.study_report_live_type_spec_color, String.valueOf(mStudyReportBean.liveStudyReportBean.finishLessonCount), "节");
                    studyReportItemViewHolder.mSecondItemTypeView.setReportItemNoticeView("已完成");
                    studyReportItemViewHolder.mFourthItemTypeView.setReportItemCountViewText(R.color.study_report_live_type_spec_color, mStudyReportBean.liveStudyReportBean.finishPercent, "");
                    studyReportItemViewHolder.mFourthItemTypeView.setReportItemNoticeView("完成率");

                    break;
                case StudyReportHomeworkType:
                    //课后作业
                    studyReportItemViewHolder.productTypeItemNameView.setText("课后作业");
                    studyReportItemViewHolder.mFirstItemTypeView.setNormReportItemVisible();
                    studyReportItemViewHolder.mSecondItemTypeView.setNormReportItemVisible();
                    studyReportItemViewHolder.mThirdItemTypeView.setNormReportItemVisible();
                    studyReportItemViewHolder.mFourthItemTypeView.setNormReportItemVisible();

                    // All homework figures come from homeworkStudyReportBean, which the position
                    // mapping only selects when it is non-null.
                    studyReportItemViewHolder.mFirstItemTypeView.setReportItemCountViewText(R.color.study_report_homework_type_spec_color, String.valueOf(mStudyReportBean.homeworkStudyReportBean.totalHomeWorkCount), "次");
                    studyReportItemViewHolder.mFirstItemTypeView.setReportItemNoticeView("课后作业总数");
                    studyReportItemViewHolder.mSecondItemTypeView.setReportItemCountViewText(R.color.study_report_homework_type_spec_color, String.valueOf(mStudyReportBean.homeworkStudyReportBean.questionCount), "道");
                    studyReportItemViewHolder.mSecondItemTypeView.setReportItemNoticeView("包含题数");
                    studyReportItemViewHolder.mThirdItemTypeView.setReportItemCountViewText(R.color.study_report_homework_type_spec_color, String.valueOf(mStudyReportBean.homeworkStudyReportBean.finishQuestionCount), "道");
                    studyReportItemViewHolder.mThirdItemTypeView.setReportItemNoticeView("已完成");
                    studyReportItemViewHolder.mFourthItemTypeView.setReportItemCountViewText(R.color.study_report_homework_type_spec_color, mStudyReportBean.homeworkStudyReportBean.finishPercent, "");
                    studyReportItemViewHolder.mFourthItemTypeView.setReportItemNoticeView("完成率");

                    break;
                case StudyReportPaperMoKaoType:
                    //试卷模考背景色
                    studyReportItemViewHolder.productTypeItemNameView.setText("试卷模考");
                    studyReportItemViewHolder.mFirstItemTypeView.setNormReportItemVisible();
                    studyReportItemViewHolder.mSecondItemTypeView.setNormReportItemVisible();
                    // As with live cards, paper cards leave the third cell empty and fill only
                    // cells one, two and four.
                    studyReportItemViewHolder.mThirdItemTypeView.setEmptyReportItemViewVisible();
                    studyReportItemViewHolder.mFourthItemTypeView.setNormReportItemVisible();

                    studyReportItemViewHolder.mFirstItemTypeView.setReportItemCountViewText(R.color.study_report_paper_mokao_type_spec_color, String.valueOf(mStudyReportBean.paperStudyReportBean.totalPaperCount), "套");
                    studyReportItemViewHolder.mFirstItemTypeView.setReportItemNoticeView("试卷总套数");
                    studyReportItemViewHolder.mSecondItemTypeView.setReportItemCountViewText(R.color.study_report_paper_mokao_type_spec_color, String.valueOf(mStudyReportBean.paperStudyReportBean.finishPercentCount), "套");
                    studyReportItemViewHolder.mSecondItemTypeView.setReportItemNoticeView("已完成");
                    studyReportItemViewHolder.mFourthItemTypeView.setReportItemCountViewText(R.color.study_report_paper_mokao_type_spec_color, mStudyReportBean.paperStudyReportBean.finishPercent, "");
                    studyReportItemViewHolder.mFourthItemTypeView.setReportItemNoticeView("完成率");

                    break;
                default:
                    break;
            }
        }
    }

    private View initItemLayoutInflater(ViewGroup viewGroup, int layoutId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }

    @Override
    public int getItemCount() {
        // For example, three sub-reports with the footer shown give 1 + 3 = 4 rows. With no
        // sub-reports and the footer shown, the list consists of the footer alone.
        return isShowBottomShareLayout ? 1 + mContentCount : mContentCount;
    }

    /**
     * Returns the category at a card position by taking the non-null sub-reports in the order
     * video, live, homework, paper. For example, with only live and paper present, position 0
     * skips the null video and gives live. Position 1 fails both the video-and-live test and the
     * homework test, so it gives paper. Callers pass only positions below mContentCount.
     */
    private int getProductItemTypeByPos(int position) {
        int result = -1;
        // At position 0 the first present sub-report wins, and paper is the fallback when the
        // other three are null.
        if (position == 0) {
            if (mStudyReportBean.videoStudyReportBean != null) {
                result = StudyReportRecordType;
            } else if (mStudyReportBean.liveStudyReportBean != null) {
                result = StudyReportLiveType;
            } else if (mStudyReportBean.homeworkStudyReportBean != null) {
                result = StudyReportHomeworkType;
            } else {
                result = StudyReportPaperMoKaoType;
            }
        } else if (position == 1) {
            if (mStudyReportBean.videoStudyReportBean != null && mStudyReportBean.liveStudyReportBean != null) {
                result = StudyReportLiveType;
            } else if (mStudyReportBean.homeworkStudyReportBean != null
                    && (mStudyReportBean.videoStudyReportBean != null || mStudyReportBean.liveStudyReportBean != null)) {
                result = StudyReportHomeworkType;
            } else {
                result = StudyReportPaperMoKaoType;
            }
        } else if (position == 2) {
            if (mStudyReportBean.videoStudyReportBean != null && mStudyReportBean.liveStudyReportBean != null
                    && mStudyReportBean.homeworkStudyReportBean != null) {
                result = StudyReportHomeworkType;
            } else {
                result = StudyReportPaperMoKaoType;
            }
        } else {
            result = StudyReportPaperMoKaoType;
        }
        return result;
    }

    @Override
    public int getItemViewType(int i) {
        // Positions at or past mContentCount are the footer; with the footer shown, that is only
        // the last position.
        return i < mContentCount ? getProductItemTypeByPos(i) : StudyReportFooterType;
    }

    public void setOnBindListener(OnBindListener onBindListener) {
        mOnBindListener = onBindListener;
    }


    /**
     * Caches the title, a vertical-line image and the four stat cells of the shared card layout;
     * binding decides which cells each category shows.
     */
    public class StudyReportItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * 产品类型名称
         */
        private TextView productTypeItemNameView;
        private ImageView mIvVerticalLine;
        /**
         * 第一部分数据显示
         */
        private StudyReportItemBeanTypeView mFirstItemTypeView;
        /**
         * 第二部分数据显示
         */
        private StudyReportItemBeanTypeView mSecondItemTypeView;
        private StudyReportItemBeanTypeView mThirdItemTypeView;
        /**
         * 第四部分数据显示
         */
        private StudyReportItemBeanTypeView mFourthItemTypeView;

        public StudyReportItemViewHolder(View itemView) {
            super(itemView);
            mIvVerticalLine = (ImageView) itemView.findViewById(R.id.iv_verticl_line);
            productTypeItemNameView = (TextView) itemView.findViewById(R.id.item_study_report_product_type_name_view);
            mFirstItemTypeView = (StudyReportItemBeanTypeView) itemView.findViewById(R.id.item_study_report_product_first_type_view);
            mSecondItemTypeView = (StudyReportItemBeanTypeView) itemView.findViewById(R.id.item_study_report_product_second_type_view);
            mThirdItemTypeView = (StudyReportItemBeanTypeView) itemView.findViewById(R.id.item_study_report_product_third_type_view);
            mFourthItemTypeView = (StudyReportItemBeanTypeView) itemView.findViewById(R.id.item_study_report_product_fourth_type_view);

        }
    }

    public class StudyReportFooterViewHolder extends RecyclerView.ViewHolder {

        private View mShareReportView;

        public StudyReportFooterViewHolder(View itemView) {
            super(itemView);


            mShareReportView = itemView.findViewById(R.id.study_report_share_view);
            // The listener field is read at tap time, not when the holder is built, so a listener
            // set later still receives clicks; with none set, the tap does nothing.
            mShareReportView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnStudyReportItemClickListener != null) {
                        mOnStudyReportItemClickListener.onShareReportClick();
                    }
                }
            });
        }
    }


    /**
     * 分享报告点击
     */
    public interface OnStudyReportItemClickListener {
        /**
         * Invoked from the footer's click handler on the main thread, with no arguments describing
         * the report.
         */
        void onShareReportClick();
    }


    public interface OnBindListener {
        void onBindLast();
    }
}
