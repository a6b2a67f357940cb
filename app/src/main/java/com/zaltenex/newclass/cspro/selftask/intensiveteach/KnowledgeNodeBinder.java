/*
 * Binds one knowledge item in the tree list. It fills the row's texts, colours the mastery status,
 * sets top and bottom margins from the item's place among its siblings, and shows the homework and
 * material buttons only when the item has questions or a file. It also shows the study status.
 * Button clicks are throttled and go to the IDownloadMaterial given through
 * setDownloadMaterialListener, which the dialog sets before it hands this binder to the adapter.
 * Its item type, 1, is the value the dialog's adapter returns for non-root nodes.
 */
package com.zaltenex.newclass.cspro.selftask.intensiveteach;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.zaltenex.newclass.cspro.utils.CSProColorUtils;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class KnowledgeNodeBinder extends TreeViewBinder<KnowledgeNodeBinder.KnowledgeNodeViewHolder> {

    /**
     * Target of both button clicks. While it is null, the clicks do nothing.
     */
    private IDownloadMaterial mDownloadMaterialListener;

    public void setDownloadMaterialListener(IDownloadMaterial downloadMaterialListener) {
        mDownloadMaterialListener = downloadMaterialListener;
    }

    @Override
    public KnowledgeNodeViewHolder provideViewHolder(View itemView) {
        return new KnowledgeNodeViewHolder(itemView);
    }

    @Override
    public void bindView(KnowledgeNodeViewHolder holder, int position, TreeNode node) {
        CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean bean = (CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean) node.getContent();
        holder.mTitle.setText(bean.getObjName());
        holder.mTvMasterRate.setText(bean.getMasteryRateStr());
        holder.mTvMasterRequire.setText(bean.getkMasterName());
        // An empty rate or the 未学习 text hides both the rate and its separator line. Any other
        // value shows them: 未掌握 and 待加强 each get their own colour, and every remaining value gets
        // the not-study colour.
        if (TextUtils.isEmpty(bean.getMasteryRateStr())
                || "未学习".equals(bean.getMasteryRateStr())) {
            holder.mTvMasterRate.setVisibility(View.GONE);
            holder.mIvLine.setVisibility(View.GONE);
        } else {
            holder.mTvMasterRate.setVisibility(View.VISIBLE);
            holder.mIvLine.setVisibility(View.VISIBLE);
            Context context = holder.mTvMasterRate.getContext();
            if ("未掌握".equals(bean.getMasteryRateStr())) {
                holder.mTvMasterRate.setTextColor(CSProColorUtils.INSTANCE.getNotMasterColor(context));
            } else if ("待加强".equals(bean.getMasteryRateStr())) {
                holder.mTvMasterRate.setTextColor(CSProColorUtils.INSTANCE.getImprovingColor(context));
            } else {
                holder.mTvMasterRate.setTextColor(CSProColorUtils.INSTANCE.getNotStudyColor(context));
            }
        }
        // Rows are reused, so both margins are reset to 0 before the sibling rules apply. A single
        // item gets 16 dp above and below. With two items, the first gets 16 above, and the second
        // gets 8 above and 16 below. Otherwise the first gets 16 above and 8 below, an item where
        // isInMiddle() is true gets 8 below, and any other item gets 16 below. For three items
        // with the middle one in the middle, the top/bottom margins are 16/8, 0/8 and 0/16.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        if (bean.getBrotherSize() == 1) {
            layoutParams.topMargin = DisplayUtils.dip2px(16);
            layoutParams.bottomMargin = DisplayUtils.dip2px(16);
        } else if (bean.getBrotherSize() == 2) {
            if (bean.getBrotherIndex() == 0) {
                layoutParams.topMargin = DisplayUtils.dip2px(16);
            } else {
                layoutParams.topMargin = DisplayUtils.dip2px(8);
                layoutParams.bottomMargin = DisplayUtils.dip2px(16);
            }
        } else {
            if (bean.getBrotherIndex() == 0) {
                layoutParams.topMargin = DisplayUtils.dip2px(16);
                layoutParams.bottomMargin = DisplayUtils.dip2px(8);
            } else if (bean.isInMiddle()) {
                layoutParams.bottomMargin = DisplayUtils.dip2px(8);
            } else {
                layoutParams.bottomMargin = DisplayUtils.dip2px(16);
            }
        }
        if (bean.isHasQuestions()) {
            holder.mEnterHomework.setVisibility(View.VISIBLE);
        } else {
            holder.mEnterHomework.setVisibility(View.GONE);
        }
        // The material button appears only when the item has a file URL. Its label reads 下载讲义
        // while no local download path is stored, and 查看讲义 once one is.
        if (TextUtils.isEmpty(bean.getFileResourceUrl())) {
            holder.mDownloadMaterial.setVisibility(View.GONE);
        } else {
            holder.mDownloadMaterial.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getMaterialDownloadFilePath())) {
            holder.mDownloadMaterial.setText("下载讲义");
        } else {
            holder.mDownloadMaterial.setText("查看讲义");
        }
        setStudyStatus(holder, bean.getIsComplete());

        // Each click stream passes only the first click in any two-second window, so quick
        // repeated taps call the listener once. The item passed is the one bound in this call.
        RxView.clicks(holder.mDownloadMaterial).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDownloadMaterialListener != null) {
                    mDownloadMaterialListener.downloadMaterial(bean);
                }
            }
        });

        RxView.clicks(holder.mEnterHomework).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDownloadMaterialListener != null) {
                    mDownloadMaterialListener.enterHomeWork(bean);
                }
            }
        });
    }

    /**
     * Hides the status group first, since rows are reused. It then shows 已学完 with its icon for 1,
     * or 学习中 with its icon for 0; any other value leaves the group hidden.
     */
    private void setStudyStatus(KnowledgeNodeViewHolder holder, int isComplete) {
        holder.mStudyStatusGroup.setVisibility(View.GONE);
        if (isComplete == 1) {
            holder.mStudyStatusGroup.setVisibility(View.VISIBLE);
            holder.mTvStudyStats.setText("已学完");
            holder.mIvStudyStats.setImageResource(R.mipmap.cspro_ic_task_study_finish);
        }
        if (isComplete == 0) {
            holder.mStudyStatusGroup.setVisibility(View.VISIBLE);
            holder.mTvStudyStats.setText("学习中");
            holder.mIvStudyStats.setImageResource(R.mipmap.cspro_ic_task_learning);
        }
    }

    /**
     * Must equal the view type that the dialog's adapter returns for non-root nodes.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cspro_self_task_knowledge;
    }

    /**
     * Callbacks for the row's two buttons, each given the item the row was bound to.
     */
    public interface IDownloadMaterial {
        void downloadMaterial(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean);

        void enterHomeWork(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean);
    }

    /**
     * Looks up the row's views once per holder, so bindView only sets values.
     */
    public static class KnowledgeNodeViewHolder extends TreeViewBinder.ViewHolder {
        TextView mTitle;
        TextView mTvMasterRequireLabel;
        TextView mTvMasterRequire;
        TextView mTvMasterRate;
        TextView mTvMasterRateLabel;
        View mIvLine;
        TextView mEnterHomework;
        TextView mDownloadMaterial;
        Group mStudyStatusGroup;
        TextView mTvStudyStats;
        ImageView mIvStudyStats;

        public KnowledgeNodeViewHolder(View rootView) {
            super(rootView);
            this.mTitle = (TextView) rootView.findViewById(R.id.tv_name);
            this.mTvMasterRequireLabel = (TextView) rootView.findViewById(R.id.tv_mastery_requirement_label);
            this.mTvMasterRequire = (TextView) rootView.findViewById(R.id.tv_mastery_requirement);
            this.mTvMasterRateLabel = (TextView) rootView.findViewById(R.id.tv_mastery_label);
            this.mTvMasterRate = (TextView) rootView.findViewById(R.id.tv_mastery_rate);
            this.mIvLine = rootView.findViewById(R.id.line_1);
            this.mEnterHomework = (TextView) rootView.findViewById(R.id.tv_enter_homework);
            this.mDownloadMaterial = (TextView) rootView.findViewById(R.id.tv_live_download_material);
            this.mStudyStatusGroup = rootView.findViewById(R.id.group_cspro_study_status);
            this.mTvStudyStats = rootView.findViewById(R.id.tv_cspro_study_status);
            this.mIvStudyStats = rootView.findViewById(R.id.iv_cspro_study_status);
            // The empty listener makes the whole row clickable without any action of its own.
            rootView.setOnClickListener((view) -> {
            });
        }
    }
}
