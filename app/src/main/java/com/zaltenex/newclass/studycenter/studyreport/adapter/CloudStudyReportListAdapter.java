/*
 * Shows one card per cloud category report in a RecyclerView, followed by an optional footer row.
 * getItemCount adds the footer only when the list is non-empty and getFooterCount returns 1.
 * getItemViewType sends positions below the data size to cards and the rest to the footer, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills each card's title and
 * three stat cells, choosing one of four accent colors from the position modulo 4. The footer
 * hides its share view when it is built, so this list shows the footer layout without a share
 * action.
 */
package com.zaltenex.newclass.studycenter.studyreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.CloudStudyReportBean;
import com.zaltenex.newclass.widget.StudyReportItemBeanTypeView;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.lorlanex.android.studycenter.R;

public class CloudStudyReportListAdapter extends AbstractBaseRecycleViewAdapter<CloudStudyReportBean.CloudCategoryReportBean>  {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; the two values
     * must stay distinct or footers would be inflated as cards.
     */
    private final static int CloudReportItemType = 0;
    private final static int CloudReportFooterType = 1;

    public CloudStudyReportListAdapter(Context pContext) {
        super(pContext);
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the view itself, while layout
     * params are still generated from the parent.
     */
    private View initItemLayoutInflater(ViewGroup viewGroup, int layoutId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == CloudReportItemType)
            return new CloudStudyReportItemViewHolder(initItemLayoutInflater(viewGroup, R.layout.item_cloud_study_report_type_layout));
        else if (type == CloudReportFooterType) {
            return new CloudStudyReportFooterViewHolder(initItemLayoutInflater(viewGroup, R.layout.study_report_act_footer_layout));
        } else
            return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Footer holders carry no data, so only card holders are bound.
        if (viewHolder instanceof CloudStudyReportItemViewHolder) {
            CloudStudyReportItemViewHolder cloudStudyReportItemViewHolder = (CloudStudyReportItemViewHolder) viewHolder;
            CloudStudyReportBean.CloudCategoryReportBean itemBean = getItem(i);

            cloudStudyReportItemViewHolder.mItemTypeTitleView.setText(itemBean.name);

            // Every card gets the same three notice labels; only the values and the color change
            // between cards.
            cloudStudyReportItemViewHolder.mFirstItemBeanView.setReportItemNoticeView("学习时长");
            cloudStudyReportItemViewHolder.mSecondItemBeanView.setReportItemNoticeView("习题量");
            cloudStudyReportItemViewHolder.mThirdItemBeanView.setReportItemNoticeView("试卷");

            // The color follows the position, not the category. Position 5 gives 5 % 4 = 1 and the
            // live color, and position 8 gives 0 and the record color. For the non-negative
            // positions RecyclerView passes, the result is always 0 to 3, so the default branch
            // does nothing.
            switch (i % 4) {
                case 0:
                    //录播课背景色
                    cloudStudyReportItemViewHolder.mFirstItemBeanView.setReportItemCountViewText(R.color.study_report_record_type_spec_color, itemBean.studyLength, "时");
                    cloudStudyReportItemViewHolder.mSecondItemBeanView.setReportItemCountViewText(R.color.study_report_record_type_spec_color, String.valueOf(itemBean.finishQuestionCount), "道");
                    cloudStudyReportItemViewHolder.mThirdItemBeanView.setReportItemCountViewText(R.color.study_report_record_type_spec_color, String.valueOf(itemBean.finishPaperCount), "卷");

                    break;
                case 1:
                    //直播背景色
                    cloudStudyReportItemViewHolder.mFirstItemBeanView.setReportItemCountViewText(R.color.study_report_live_type_spec_color, itemBean.studyLength, "时");
                    cloudStudyReportItemViewHolder.mSecondItemBeanView.setReportItemCountViewText(R.color.study_report_live_type_spec_color, String.valueOf(itemBean.finishQuestionCount), "道");
                    cloudStudyReportItemViewHolder.mThirdItemBeanView.setReportItemCountViewText(R.color.study_report_live_type_spec_color, String.valueOf(itemBean.finishPaperCount), "卷");

                    break;
                case 2:
                    //课后作业
                    cloudStudyReportItemViewHolder.mFirstItemBeanView.setReportItemCountViewText(R.color.study_report_homework_type_spec_color, itemBean.studyLength, "时");
                    cloudStudyReportItemViewHolder.mSecondItemBeanView.setReportItemCountViewText(R.color.study_report_homework_type_spec_color, String.valueOf(itemBean.finishQuestionCount), "道");
                    cloudStudyReportItemViewHolder.mThirdItemBeanView.setReportItemCountViewText(R.color.study_report_homework_type_spec_color, String.valueOf(itemBean.finishPaperCount), "卷");

                    break;
                case 3:
                    //试卷模考背景色
                    cloudStudyReportItemViewHolder.mFirstItemBeanView.setReportItemCountViewText(R.color.study_report_paper_mokao_type_spec_color, itemBean.studyLength, "时");
                    cloudStudyReportItemViewHolder.mSecondItemBeanView.setReportItemCountViewText(R.color.study_report_paper_mokao_type_spec_color, String.valueOf(itemBean.finishQuestionCount), "道");
                    cloudStudyReportItemViewHolder.mThirdItemBeanView.setReportItemCountViewText(R.color.study_report_paper_mokao_type_spec_color, String.valueOf(itemBean.finishPaperCount), "卷");

                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so a footer never appears on its own. For example, 3
        // categories with sharing supported give 3 + 1 = 4 rows.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() + getFooterCount() : 0;
    }

    public int getFooterCount() {
        // The config flag is read on every call rather than cached, so the count reflects the
        // flag's value whenever RecyclerView asks.
        if (DifferenceConfig.studentCenterDifferentService.isNotSupportStudyReportShare()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past the data size is the footer; with at most one footer, that is
        // only the last row.
        return (position < mDatas.size()) ? CloudReportItemType : CloudReportFooterType;
    }

    /**
     * Looks up the title and three stat cells once per inflated card. Only the first cell gets the
     * extra cloud notice view, added here so that it happens once per holder rather than on every
     * bind.
     */
    public class CloudStudyReportItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * 产品类型名称
         */
        private TextView mItemTypeTitleView;
        /**
         * 第一部分数据显示
         */
        private StudyReportItemBeanTypeView mFirstItemBeanView;
        /**
         * 第二部分数据显示
         */
        private StudyReportItemBeanTypeView mSecondItemBeanView;
        /**
         * 第三部分数据显示
         */
        private StudyReportItemBeanTypeView mThirdItemBeanView;


        public CloudStudyReportItemViewHolder(View itemView) {
            super(itemView);
            mItemTypeTitleView = (TextView) itemView.findViewById(R.id.item_study_report_product_type_name_view);

            mFirstItemBeanView = (StudyReportItemBeanTypeView) itemView.findViewById(R.id.item_study_report_product_first_type_view);
            mFirstItemBeanView.addCloudNoticeView();
            mSecondItemBeanView = (StudyReportItemBeanTypeView) itemView.findViewById(R.id.item_study_report_product_second_type_view);
            mThirdItemBeanView = (StudyReportItemBeanTypeView) itemView.findViewById(R.id.item_study_report_product_third_type_view);
        }
    }

    public class CloudStudyReportFooterViewHolder extends RecyclerView.ViewHolder {

        private View mShareLayoutView;

        public CloudStudyReportFooterViewHolder(View itemView) {
            super(itemView);

            // The footer layout is shared with StudyReportListAdapter; here its share entry is set
            // to GONE, so nothing in this footer can trigger sharing.
            mShareLayoutView = itemView.findViewById(R.id.study_report_share_view);
            mShareLayoutView.setVisibility(View.GONE);

        }
    }

}
