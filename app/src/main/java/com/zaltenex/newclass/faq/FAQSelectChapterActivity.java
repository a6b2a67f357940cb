/*
 * Lets the user pick one chapter from a chapter tree loaded for a tech_id, then posts the choice
 * over EventBus and closes. onCreate wires the views and asks the presenter for the chapter list.
 * The listener's success callback links the flat list into parent/child chapters (sortChapters)
 * and wraps them in TreeNode objects (getTreeNode). It then hands them to a TreeViewAdapter with a
 * first-, second- and third-level binder. Taps on third-level rows toggle a checkbox and record a
 * single selection in two shared fields that clickConfirm reads; taps on other rows only swap the
 * expand arrow. A failure shows the error view, and an empty result toasts and finishes after one
 * second.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.faq.entity.FAQChapter;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.faq.presenter.FAQChapterPresenter;
import com.zaltenex.newclass.faq.ui.treelist.FirstNodeBinder;
import com.zaltenex.newclass.faq.ui.treelist.SecondNodeBinder;
import com.zaltenex.newclass.faq.ui.treelist.ThirdNodeBinder;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FAQSelectChapterActivity extends AppBaseActivity {

    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private TextView mTvConfirm;
    private TitleBar mTitleBar;
    private TreeViewAdapter mAdapter;
    private FAQChapterPresenter mPresenter;
    /**
     * Read from the intent, defaulting to 0 when the extra is absent, and passed to the presenter
     * to choose which chapters load.
     */
    int tech_id;

    public static void showActivity(Context context, int tech_id) {
        Intent intent = new Intent(context, FAQSelectChapterActivity.class);
        intent.putExtra("tech_id", tech_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_chapter);
        tech_id = getIntent().getIntExtra("tech_id", 0);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLoadingDataStatusView = findViewById(R.id.status_view);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("选择章节");

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickConfirm();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mPresenter = new FAQChapterPresenter();
        mPresenter.setOnGetChapterDataEventListener(mOnGetChapterDataEventListener);
        // Results come back through mOnGetChapterDataEventListener, registered on the line above
        // before the request starts; the request is bound to mCompositeSubscription.
        mPresenter.getChapterList(mCompositeSubscription, tech_id);
    }

    private void clickConfirm() {
        // A null node means nothing is checked: either no third-level row was tapped yet, or the
        // last tap unchecked its box.
        if(mLastSelectTreeNode == null) {
            ToastUtil.showMessage(this, "请先选择相应的章节");
        } else {
            // The chosen FAQChapter travels under the "select_chapter" key to EventBus subscribers
            // of ON_FAQ_SELECT_CHAPTER. No activity result is set.
            LogicMessage message = new LogicMessage(LogicType.ON_FAQ_SELECT_CHAPTER);
            message.put("select_chapter", mLastSelectTreeNode.getContent());
            EventBus.getDefault().post(message);
            finish();
        }
    }

    /**
     * A field initializer, so the listener exists as soon as the activity is constructed, before
     * onCreate registers it with the presenter.
     */
    private FAQChapterPresenter.OnGetChapterDataEventListener mOnGetChapterDataEventListener = new FAQChapterPresenter.OnGetChapterDataEventListener() {

        @Override
        public void showLoadingDialog() {
            mLoadingDataStatusView.showLoadingProgressBarView();
        }

        @Override
        public void dismissLoadingDialog() {
            mLoadingDataStatusView.hideProgressBarView();
        }

        @Override
        public void onGetChapterList(List<FAQChapter> chapterList) {
            initAdapter(chapterList);
        }

        @Override
        public void onGetChapterListFailed(String failTips) {
            mLoadingDataStatusView.showErrorView();
        }

        @Override
        public void onNoChapter() {
            ToastUtil.showMessage(FAQSelectChapterActivity.this, "没有相应的章节信息");
            // Posting through the RecyclerView runs finish on the UI thread 1000 ms later, so the
            // toast appears while the screen is still open.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }

        @Override
        public void onError(Throwable e) {
            mLoadingDataStatusView.showErrorView();
        }
    };

    /**
     * These hold the single selection, and only third-level rows set them. mLastSelectTreeNode is
     * replaced on each tap and cleared when a tap unchecks the row's box, so confirm only sees a
     * checked node.
     */
    private CheckBox mLastSelectCheckBox;
    private TreeNode<FAQChapter> mLastSelectTreeNode;

    private void initAdapter(List<FAQChapter> chapterList) {
        /*
         * 处理 chapterList 父子关系
         * */
        List<FAQChapter> masterNodes = sortChapters(chapterList);
        // Each entry is the root TreeNode of one top-level chapter, in the order sortChapters
        // returned them.
        final List<TreeNode> nodes = new ArrayList<>();
        for (FAQChapter masterNode : masterNodes) {
            nodes.add(getTreeNode(masterNode));
        }
        // The three binders supply the ViewHolder types that onClick and onToggle test for below.
        mAdapter = new TreeViewAdapter(nodes,
                Arrays.asList(new TreeViewBinder[]{new FirstNodeBinder(), new SecondNodeBinder(), new ThirdNodeBinder()}));
        mAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // Only third-level rows can be selected; any other holder is treated as an
                // expandable row whose arrow is updated.
                if (holder instanceof ThirdNodeBinder.ViewHolder) {
                    ThirdNodeBinder.ViewHolder thirdNodeBinderHolder = ((ThirdNodeBinder.ViewHolder) holder);
                    // Example: tapping A checks A and selects it. Tapping B checks B, unchecks A
                    // and selects B. Tapping B again unchecks it, keeps B as mLastSelectCheckBox
                    // and clears the selected node.
                    thirdNodeBinderHolder.checkbox.setChecked(!thirdNodeBinderHolder.checkbox.isChecked());
                    if(mLastSelectCheckBox != null && mLastSelectCheckBox != thirdNodeBinderHolder.checkbox) {
                        mLastSelectCheckBox.setChecked(false);
                    }
                    mLastSelectCheckBox = thirdNodeBinderHolder.checkbox;
                    mLastSelectTreeNode = thirdNodeBinderHolder.checkbox.isChecked() ? node : null;
                } else {
                    // onToggle receives the state the node is moving to, the opposite of its
                    // current isExpand.
                    onToggle(!node.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                ImageView ivArrow = null;
                if (holder instanceof FirstNodeBinder.ViewHolder) {
                    FirstNodeBinder.ViewHolder dirViewHolder = ((FirstNodeBinder.ViewHolder) holder);
                    ivArrow = dirViewHolder.getIvArrow();
                } else if (holder instanceof SecondNodeBinder.ViewHolder) {
                    SecondNodeBinder.ViewHolder dirViewHolder = ((SecondNodeBinder.ViewHolder) holder);
                    ivArrow = dirViewHolder.getIvArrow();
                }

                // Holders that are neither first- nor second-level leave ivArrow null, so no image
                // changes for them.
                if (ivArrow != null) {
                    if (isExpand) {
                        ivArrow.setImageResource(R.mipmap.icon_faq_chapter_expand);
                    } else {
                        ivArrow.setImageResource(R.mipmap.icon_faq_chapter_shrink);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the tree in place by appending each chapter with a positive parent_id to its parent's
     * childList, which mutates the input objects. Chapters with parent_id <= 0 become roots, and
     * chapters whose parent id is not in the list are dropped. Children keep their input order.
     * Example: {id 1, parent 0}, {2, 1}, {3, 2}, {4, 9} gives roots [1], with 1's children [2] and
     * 2's children [3]; 4 is dropped.
     */
    private List<FAQChapter> sortChapters(List<FAQChapter> chapterList) {
        // Indexing by id first lets a child find a parent that appears later in the list; with
        // duplicate ids the last chapter wins.
        Map<Integer, FAQChapter> hashData = new HashMap<>(chapterList.size());
        for (FAQChapter faqChapter : chapterList) {
            hashData.put(faqChapter.id, faqChapter);
        }

        List<FAQChapter> rootNodes = new ArrayList<>();
        for (FAQChapter faqChapter : chapterList) {
            if (faqChapter.parent_id <= 0) {
                rootNodes.add(faqChapter);
            } else {
                FAQChapter parentNode = hashData.get(faqChapter.parent_id);
                if (parentNode != null) {
                    if (parentNode.childList == null) {
                        parentNode.childList = new ArrayList<>();
                    }
                    parentNode.childList.add(faqChapter);
                }
            }
        }

        return rootNodes;
    }

    /**
     * Recursively mirrors each childList into TreeNode children, depth first and in list order; a
     * chapter with a null childList becomes a leaf.
     */
    private TreeNode<FAQChapter> getTreeNode(FAQChapter parentChapter) {
        TreeNode<FAQChapter> parentNode = new TreeNode<>(parentChapter);
        if (parentChapter.childList != null) {
            for (FAQChapter faqChapter : parentChapter.childList) {
                TreeNode<FAQChapter> childNode = getTreeNode(faqChapter);
                parentNode.addChild(childNode);
            }
        }
        return parentNode;
    }
}
