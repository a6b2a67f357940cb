/*
 * Builds a two-level expandable list from self-task data and shows it in the fragment's
 * RecyclerView. handleSelfTask turns each CSProSelfTskBean into a root node whose children are its
 * result items, wraps those nodes in a TreeViewAdapter with one binder per level, and attaches
 * that adapter with a vertical LinearLayoutManager. Subclasses can replace the second-level binder
 * or the click listener through the two protected factory methods. refreshListAdapter redraws the
 * existing adapter after item beans change, without rebuilding the tree.
 */
package com.zaltenex.newclass.cspro.selftask.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProSelfTaskFirstNodeBean;
import com.edu24.data.server.cspro.entity.CSProSelfTskBean;
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.zaltenex.newclass.cspro.selftask.node.SecondNodeViewHolder;
import com.zaltenex.newclass.cspro.selftask.node.SelfTaskFirstNodeBinder;
import com.zaltenex.newclass.cspro.selftask.node.SelftTaskSecondNodeBinder;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 默认两级树形结构, 若有特殊可继承 hook 就行了
 */
public class CSProSelfTaskTwoLevelFragment extends CSProBaseSelfTaskFragment {

    /**
     * Created only in handleSelfTask and null until then, so refreshListAdapter must not be called
     * before the first handleSelfTask.
     */
    protected TreeViewAdapter mAdapter;
    /**
     * Holds only the root nodes; each root keeps its result items as child nodes.
     */
    protected List<TreeNode> mNodes; //struct node Tree
    /**
     * Set on every click of either level, before the holder type is checked, so it always names
     * the most recently tapped node.
     */
    protected TreeNode mLastNode;

    @Override
    protected void init() {

    }

    @Override
    public void handleSelfTask(List<CSProSelfTskBean> selfTskBeans, int selfTaskType) {
        // Each call rebuilds the nodes and replaces the adapter and layout manager rather than
        // updating the previous ones.
        mNodes = geTreeNodes(selfTskBeans, selfTaskType);
        mAdapter = new TreeViewAdapter(
                mNodes, Arrays.asList(new SelfTaskFirstNodeBinder(),
                getSelftTaskSecondNodeBinder())) {
            @Override
            public int getItemViewType(int position) {
                TreeNode node = displayNodes.get(position);
                // Root nodes get view type 0 and children get type 1, which matches the order of
                // the two binders in the list passed above.
                if (node.isRoot()) {
                    //first level
                    return 0;
                } else {
                    //Second Level
                    return 1;
                }
            }
        };
        mAdapter.setOnTreeNodeListener(getOnTreeNodeListener());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void refreshListAdapter() {
        // Redraws from the same node objects, so beans changed in place show their new values
        // without rebuilding the tree.
        mAdapter.notifyDataSetChanged();
    }


    @NotNull
    protected TreeViewAdapter.OnTreeNodeListener getOnTreeNodeListener() {
        return new TreeViewAdapter.OnTreeNodeListener() {

            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {

                mLastNode = node;
                if (holder instanceof SelfTaskFirstNodeBinder.FirstNodeViewHolder) {
                    // Both branches of this test are empty, so every first-level tap reaches the
                    // final return false. The test only picks out a node that was never expanded
                    // and has an empty child list.
                    if (!node.isHasEverExpand() && node.getChildList() != null && node.getChildList().size() == 0) {
                        //如果之前展开的节点数据为 0条， 现在再点是弟弟节点数据
                    } else {
                        //第一层结构点击仅展开
                    }
                } else if (holder instanceof SecondNodeViewHolder) {
                    //点击第二层， 去下载详情
                    return true;
                }

                // Only second-level taps return true; first-level taps and any other holder type
                // return false.
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
            }
        };
    }

    @NotNull
    protected TreeViewBinder getSelftTaskSecondNodeBinder() {
        // The second-level binder receives the fragment's CSPro params; a subclass overrides this
        // method to supply a different binder.
        return new SelftTaskSecondNodeBinder(getCSProParams());
    }


    /**
     * selfTskBeans must not be null. A bean whose result is null or empty still yields a root
     * node, just one with no children.
     */
    private List<TreeNode> geTreeNodes(List<CSProSelfTskBean> selfTskBeans, int selfTaskType) {
        List<TreeNode> treeNodes = new ArrayList<>();
        for (CSProSelfTskBean selfTskBean : selfTskBeans) {
            CSProSelfTaskFirstNodeBean firstNodeBinding = new CSProSelfTaskFirstNodeBean(selfTskBean.getStudyMethod(), selfTaskType);
            TreeNode<CSProSelfTaskFirstNodeBean> firstTreeNode = new TreeNode<>(firstNodeBinding);
            if (selfTskBean.getResult() != null && selfTskBean.getResult().size() > 0) {
                // For a result of 3 items, the children get brotherIndex 0, 1 and 2, and each gets
                // brotherSize 3.
                int size = selfTskBean.getResult().size();
                for (int i = 0; i < size; i++) {
                    CSProSelfTskItemBean csProSelfTskItemBean = selfTskBean.getResult().get(i);
                    //存储 兄弟索引和兄弟数量
                    csProSelfTskItemBean.setBrotherIndex(i);
                    csProSelfTskItemBean.setBrotherSize(size);
                    //存储 任务类型
                    csProSelfTskItemBean.setSelfTaskType(selfTaskType);
                    //存储 跳转详情必须参数
                    csProSelfTskItemBean.setGoodsId(mGoodsId);
                    // These values are copied from the fragment's own fields into every child, so
                    // each child carries the ids it needs by itself.
                    csProSelfTskItemBean.setProductId(mProductId);
                    csProSelfTskItemBean.setOrderId(mOrderId);
                    csProSelfTskItemBean.setSecondCategoryId(mSecondCategoryId);
                    csProSelfTskItemBean.setSecondCategoryName(mSecondCategoryName);
                    //添加 二级节点
                    TreeNode<CSProSelfTskItemBean> csProSelfTskItemBeanTreeNode = new TreeNode<>(csProSelfTskItemBean);
                    // Both the parent link and the parent's child list are set, so the tree can be
                    // walked up from a child or down from a root.
                    csProSelfTskItemBeanTreeNode.setParent(firstTreeNode);
                    firstTreeNode.addChild(csProSelfTskItemBeanTreeNode);
                }
            }
            treeNodes.add(firstTreeNode);
        }
        return treeNodes;
    }
}
