/*
 * Shows one chapter in a bottom sheet as an expandable tree: each section is a top-level node, and
 * the section's knowledge items sit beneath it. onCreate builds the nodes with geTreeNodes from
 * the ChapterBean given to the constructor, then renders them through TreeViewAdapter with
 * SectionNodeBinder and KnowledgeNodeBinder. Row clicks and button clicks leave only through
 * OnClickListener. A section with no knowledge yet triggers onSectionClick and becomes mLastNode,
 * and upDateData later attaches the fetched items to that node. Showing the dialog, which runs
 * onCreate, must come before upDateData or upDownloadData.
 */
package com.zaltenex.newclass.cspro.selftask.intensiveteach;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.studycenter.databinding.CsproDialogThreeLevelBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CSProThreeLevelDialog extends BottomSheetDialog {

    /**
     * Chapter given to the constructor. When it is null, onCreate builds no list and leaves
     * mAdapter and mNodes unset.
     */
    private CSProStudyLogChapterRes.ChapterBean mChapterBean;
    private TreeViewAdapter mAdapter;
    private CsproDialogThreeLevelBinding mThreeLevelBinding;
    private TextView mTvChapterName;
    private RecyclerView mRecyclerView;
    /**
     * Section node from the most recent section-row click. upDateData adds children to it, so a
     * section click must happen before that call.
     */
    private TreeNode mLastNode;
    /**
     * Top-level section nodes from geTreeNodes, kept so upDateData can hand the whole tree back to
     * mAdapter.refresh.
     */
    private List<TreeNode> mNodes;

    public CSProThreeLevelDialog(@NonNull Context context, CSProStudyLogChapterRes.ChapterBean chapterBean) {
        super(context, R.style.bottom_dialog);
        mChapterBean = chapterBean;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThreeLevelBinding = CsproDialogThreeLevelBinding.inflate(getLayoutInflater());
        View root = mThreeLevelBinding.getRoot();
        setContentView(root);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        mTvChapterName = mThreeLevelBinding.tvChapterName;
        mRecyclerView = mThreeLevelBinding.recyclerView;
        View ivLine = mThreeLevelBinding.ivTopLine;
        ivLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 20 dp converted to pixels and added on all four sides of the top line's touch area, so
        // taps just around it also dismiss the sheet.
        int expandDp = DisplayUtils.dip2px(20);
        UIUtil.expandViewTouchDelegate(ivLine, expandDp, expandDp, expandDp, expandDp);
        if (mChapterBean != null) {
            mTvChapterName.setText(mChapterBean.getName());
            mNodes = geTreeNodes(mChapterBean);
            // The view types here must match the binders' getItemType: root nodes get 0,
            // SectionNodeBinder's type, and every other node gets 1, KnowledgeNodeBinder's type.
            mAdapter = new TreeViewAdapter(mNodes, Arrays.asList(new SectionNodeBinder(), getKnowledgeNodeBinder())) {
                @Override
                public int getItemViewType(int position) {
                    TreeNode node = displayNodes.get(position);
                    if (node.isRoot()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            };
            mAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
                @Override
                public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                    // Only section clicks are recorded, because upDateData attaches its results to
                    // this node.
                    if (holder instanceof SectionNodeBinder.SectionNodeViewHolder) {
                        mLastNode = node;
                        //三级点击事件
                        if (!node.isHasEverExpand() && (node.getChildList() == null || node.getChildList().size() == 0)) {
                            if (mOnClickListener != null) {
                                mOnClickListener.onSectionClick((CSProStudyLogChapterRes.ChapterBean.SectionBean) node.getContent());
                                return true;
                            }

                        }
                    } else if (holder instanceof KnowledgeNodeBinder.KnowledgeNodeViewHolder) {
                        //四级点击事件
                        if (mOnClickListener != null) {
                            // A knowledge-row click is forwarded whenever a listener is set, and
                            // the method still returns false.
                            mOnClickListener.onKnowledgeClick((CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean) node.getContent());
                        }

                    }
                    return false;
                }

                @Override
                public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {

                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);

            // The behavior is taken from the view that setContentView placed root into, so this
            // lookup must run after setContentView.
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) root.getParent());
            behavior.setPeekHeight(getPeekHeight());
        }
    }

    /**
     * Routes the knowledge rows' download and homework buttons to mOnClickListener. The listener
     * is read at click time, so it can be set after onCreate. As a field initializer, this object
     * exists before onCreate calls getKnowledgeNodeBinder.
     */
    private KnowledgeNodeBinder.IDownloadMaterial mDownloadMaterialListener = new KnowledgeNodeBinder.IDownloadMaterial() {
        @Override
        public void downloadMaterial(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean) {
            if (mOnClickListener != null) {
                mOnClickListener.onDownloadMaterial(knowledgeListBean);
            }
        }

        @Override
        public void enterHomeWork(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean) {
            if (mOnClickListener != null) {
                mOnClickListener.onEnterHomeWork(knowledgeListBean);
            }
        }
    };

    private KnowledgeNodeBinder getKnowledgeNodeBinder() {
        KnowledgeNodeBinder knowledgeNodeBinder = new KnowledgeNodeBinder();
        knowledgeNodeBinder.setDownloadMaterialListener(mDownloadMaterialListener);
        return knowledgeNodeBinder;
    }

    /**
     * Three quarters of the screen height in pixels, rounded up by the integer division: 2400 px
     * gives 2400 - 600 = 1800, and 2401 px gives 2401 - 600 = 1801.
     */
    protected int getPeekHeight() {
        int peekHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 4;
    }

    /**
     * Fills the section held in mLastNode. Each item gets its position and the list size; for
     * example, three items get brotherIndex 0, 1 and 2 with brotherSize 3, which
     * KnowledgeNodeBinder uses for margins. The new nodes are added under mLastNode, the node is
     * toggled, and the adapter is refreshed from mNodes. A null or empty list only expands the
     * node and rebinds.
     */
    public void upDateData(List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeListBeans, long sectionId) {
        if (knowledgeListBeans != null && knowledgeListBeans.size() > 0) {
            int size = knowledgeListBeans.size();
            for (int i = 0; i < size; i++) {
                CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean = knowledgeListBeans.get(i);
                knowledgeListBean.setBrotherIndex(i);
                knowledgeListBean.setBrotherSize(size);
                TreeNode<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeListBeanTreeNode = new TreeNode(knowledgeListBean);
                mLastNode.addChild(knowledgeListBeanTreeNode);
            }
            mLastNode.toggle();
            mAdapter.refresh(mNodes);
        } else {
            mLastNode.expand();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds every row, so KnowledgeNodeBinder re-reads each item's local download path and
     * switches the material button label. This needs the mAdapter created in onCreate.
     */
    public void upDownloadData() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps each section in a node. A section that already carries knowledge items gets them as
     * children, with parent links and the same index and size numbering that upDateData uses.
     */
    private List<TreeNode> geTreeNodes(CSProStudyLogChapterRes.ChapterBean chapterBean) {
        List<TreeNode> nodes = new ArrayList<>();
        for (CSProStudyLogChapterRes.ChapterBean.SectionBean sectionBean : chapterBean.getList()) {
            TreeNode<CSProStudyLogChapterRes.ChapterBean.SectionBean> sectionBeanTreeNode = new TreeNode(sectionBean);
            if (sectionBean.getKnowledgeListBeans() != null && sectionBean.getKnowledgeListBeans().size() > 0) {
                int size = sectionBean.getKnowledgeListBeans().size();
                for (int i = 0; i < size; i++) {
                    CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean = sectionBean.getKnowledgeListBeans().get(i);
                    knowledgeListBean.setBrotherIndex(i);
                    knowledgeListBean.setBrotherSize(size);
                    TreeNode<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeListBeanTreeNode = new TreeNode(knowledgeListBean);
                    knowledgeListBeanTreeNode.setParent(sectionBeanTreeNode);
                    sectionBeanTreeNode.addChild(knowledgeListBeanTreeNode);
                }
            }
            nodes.add(sectionBeanTreeNode);
        }
        return nodes;
    }

    /**
     * Receiver of all four row events. While it is null, clicks are ignored and section clicks
     * never return true.
     */
    OnClickListener mOnClickListener;

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Events leave the dialog only through this interface: one for section rows, and three for a
     * single knowledge item, the last two coming from its buttons via mDownloadMaterialListener.
     */
    interface OnClickListener {

        void onSectionClick(CSProStudyLogChapterRes.ChapterBean.SectionBean content);//三级点击事件

        void onKnowledgeClick(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean);//四级点击事件

        void onDownloadMaterial(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean);//下载讲义

        void onEnterHomeWork(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean);//进入作业

    }
}
