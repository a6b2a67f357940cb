/*
 * Holds the views for one knowledge-point row in the chapter detail tree: an expand arrow, a
 * mastery-status circle and the name. It is shared by the parent and child binders. The binders
 * set text and arrow state on the fields directly. The mastery circle comes from
 * setIvCircleBackground, which turns the bean's status text into a circle drawable.
 * setBackgroundWhite is used only for child rows with no parent node.
 */
package com.zaltenex.newclass.cspro.chapterknowledgedetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.lorlanex.android.studycenter.R;

/**
 * Description : 基础知识点和综合知识点
 */
public class BasicKnowledgeNodeViewHolder extends TreeViewBinder.ViewHolder {

    ImageView mIconArrow;
    ImageView mIconInContext;
    TextView mBasicNodeName;
    View mRootView;
    public BasicKnowledgeNodeViewHolder(View rootView) {
        super(rootView);
        mIconArrow = (ImageView) rootView.findViewById(R.id.iv_icon);
        // The status circle for the mastery level, filled in by setIvCircleBackground.
        mIconInContext = (ImageView) rootView.findViewById(R.id.iv_bg_circle);
        mBasicNodeName = (TextView) rootView.findViewById(R.id.tv_name);
        mRootView = rootView;
    }

    /**
     * Sets the white rounded background only and never clears it again.
     */
    public void setBackgroundWhite() {
        if (mRootView != null) {
            mRootView.setBackgroundResource(R.drawable.shape_white_round_5dp);
        }
    }

    public void setIvCircleBackground(CSProReviewReportByChapterBean.KnowledgeGraphVoListBean bean) {
        if (bean == null) {
            return;
        }
        // An empty or missing status hides the circle but keeps its space, because it uses
        // INVISIBLE and not GONE.
        if (TextUtils.isEmpty(bean.getMasteryStatus())) {
            mIconInContext.setVisibility(View.INVISIBLE);
        } else {
            mIconInContext.setVisibility(View.VISIBLE);
            // The four known status labels are not studied, not mastered, needs strengthening and
            // mastered. Each one picks its own circle shape, and the comparison is exact text
            // match.
            if ("未学习".equals(bean.getMasteryStatus())) {
                mIconInContext.setImageResource(R.drawable.shape_cspro_circle_notstudy);
            } else if ("未掌握".equals(bean.getMasteryStatus())) {
                mIconInContext.setImageResource(R.drawable.shape_cspro_circle_not_master);
            } else if ("待加强".equals(bean.getMasteryStatus())) {
                mIconInContext.setImageResource(R.drawable.shape_cspro_circle_improving);
            } else if ("已掌握".equals(bean.getMasteryStatus())) {
                mIconInContext.setImageResource(R.drawable.shape_cspro_circle_mastery);
            } else {
                // Any other non-empty status shows an empty circle: the view stays visible but has
                // no image.
                mIconInContext.setImageDrawable(null);
            }
        }
    }
}
