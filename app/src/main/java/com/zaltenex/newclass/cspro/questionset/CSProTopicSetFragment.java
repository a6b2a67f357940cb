/*
 * Shows a chapter and knowledge tree for one category and starts a chapter exercise when a node's
 * button is tapped. The presenter's chapter list is turned by getNodes into TreeNode roots with
 * parent and child links, held in mNodes, which the tree adapter draws. A tap builds
 * ChapterExerciseParams with a breadcrumb path and the node's question id lists, opens
 * ChapterExerciseGuideActivity and records a stat event. While the view exists the fragment
 * listens on EventBus: a homework submit message for the same category sets mNeedRefresh, and
 * onStart then reloads the tree. Every successful load also posts CSPRO_TOPIC_SET_DATA_SUCCESS for
 * other listeners.
 */
package com.zaltenex.newclass.cspro.questionset;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.presenter.CSProTopicSetContract;
import com.zaltenex.newclass.cspro.presenter.CSProTopicSetPresenter;
import com.zaltenex.newclass.cspro.questionset.adapter.CSProQuestionSetChapterAdapter;
import com.zaltenex.newclass.cspro.questionset.model.ChapterExerciseParams;
import com.zaltenex.newclass.cspro.questionset.viewholder.CSProQuestionSetChapterFirstNodeBinder;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyCentyItemDecoration;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.FragmentCsproTopicSetBinding;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class CSProTopicSetFragment extends AppBaseFragment implements CSProTopicSetContract.View {

    /**
     * Bundle keys written by newInstance; onCreate must read each with the same key and type.
     */
    private static final String CATEGORY_ID = "intent_category_id";
    private static final String PRODUCT_TYPE = "intent_type";
    private static final String GOODS_ID = "intent_goods_id";
    private static final String PRODUCT_ID = "intent_product_id";
    private static final String SECOND_CATEGORY_ID = "intent_second_category_id";
    private static final String SECOND_CATEGORY_NAME = "intent_second_category_name";
    private static final String GOODS_NAME = "intent_goods_name";
    private static final String CATEGORY_NAME = "intent_category_name";
    private LoadingDataStatusView mLoadingDataStatusView;
    private CSProTopicSetContract.Presenter mPresenter;
    private int mCategoryId;
    private int mGoodsId;
    private int mSecondCategoryId;
    private long mProductId;
    private String mSecondCategoryName, mGoodsName, mCategoryName;
    /**
     * Set by onEvent and consumed in onStart, so a reload waits until the fragment is started
     * again instead of running while it is hidden.
     */
    private boolean mNeedRefresh;
    private CSProQuestionSetChapterAdapter mChapterTreeViewListAdapter;
    /**
     * Holds only the root nodes; deeper levels hang off each node's children. The same list
     * instance is handed to the adapter and refilled in place on each successful load.
     */
    protected ArrayList<TreeNode> mNodes = new ArrayList<>();
    private FragmentCsproTopicSetBinding mBinding;

    public static CSProTopicSetFragment newInstance(int categoryId, int goodsId, long productId, int type, int secondCategoryId, String goodsName, String secondCategoryName, String categoryName) {
        CSProTopicSetFragment fragment = new CSProTopicSetFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID, categoryId);
        args.putInt(PRODUCT_TYPE, type);
        args.putInt(GOODS_ID, goodsId);
        args.putLong(PRODUCT_ID, productId);
        args.putInt(SECOND_CATEGORY_ID, secondCategoryId);
        args.putString(SECOND_CATEGORY_NAME, secondCategoryName);
        args.putString(GOODS_NAME, goodsName);
        args.putString(CATEGORY_NAME, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoryId = getArguments().getInt(CATEGORY_ID);
            mGoodsId = getArguments().getInt(GOODS_ID);
            mProductId = getArguments().getLong(PRODUCT_ID);
            mSecondCategoryId = getArguments().getInt(SECOND_CATEGORY_ID);
            mGoodsName = getArguments().getString(GOODS_NAME);
            mSecondCategoryName = getArguments().getString(SECOND_CATEGORY_NAME);
            mCategoryName = getArguments().getString(CATEGORY_NAME);
        }

        mPresenter = new CSProTopicSetPresenter(this, DataApiFactory.getInstance().getCSProApi());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCsproTopicSetBinding.inflate(inflater, container, false);
        bindView();
        // Registered here and unregistered in onDestroyView, so submit messages are only tracked
        // while the view exists; a re-created view loads fresh data anyway.
        EventBus.getDefault().register(this);
        getDataFromServer();
        initRecycleview();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before reloading, so one submit message causes at most one reload.
        if (mNeedRefresh && mPresenter != null) {
            mNeedRefresh = false;
            getDataFromServer();
        }
    }

    private void initRecycleview() {
        mBinding.rvChapterTree.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only one binder is registered with the adapter.
        List<CSProQuestionSetChapterFirstNodeBinder> treeViewBinders = new ArrayList<>();
        CSProQuestionSetChapterFirstNodeBinder binder = new CSProQuestionSetChapterFirstNodeBinder(getActivity());
        binder.setListener(new CSProQuestionSetChapterFirstNodeBinder.IBtnClickListener() {
            @Override
            public void clickIcon(@androidx.annotation.Nullable TreeNode<?> node, int position) {

            }

            @Override
            public void clickRightBt(@org.jetbrains.annotations.Nullable TreeNode<?> node, @org.jetbrains.annotations.Nullable CSProChapterKnowledge content) {
                // Only right-button taps lead anywhere; icon taps are ignored.
                onChapterTreeItemClick(node, content);
            }
        });

        treeViewBinders.add(binder);
        // The raw cast lets the TreeNode list be passed where the adapter's generic type differs;
        // the adapter gets mNodes itself, not a copy.
        mChapterTreeViewListAdapter = new CSProQuestionSetChapterAdapter((List) mNodes, treeViewBinders);
        mChapterTreeViewListAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                return true;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {

            }
        });

        mBinding.rvChapterTree.setAdapter(mChapterTreeViewListAdapter);
        mBinding.rvChapterTree.addItemDecoration(new StudyCentyItemDecoration(DisplayUtils.dip2px(getActivity(), 40),
                DisplayUtils.dip2px(getActivity(), 16), DisplayUtils.dip2px(getActivity(), 1), 0xffedeef5));
    }

    private void onChapterTreeItemClick(TreeNode<?> node, CSProChapterKnowledge content) {
        // Taps with no content, repeated taps inside the double-click window, and taps without a
        // network connection (which show a toast) all stop here.
        if (content == null) {
            return;
        }

        if (!DoubleClickCheckUtils.vertifyDuration()) {
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showMessage(getContext(), "当前网络不可用");
            return;
        }

        ChapterExerciseParams params = new ChapterExerciseParams();

        // The three names form a breadcrumb from top to leaf, and the node's level decides which
        // one is its own name. For a level-2 node "C" under "B" under "A", this gives chapterName
        // "A", chapterName1 "B", chapterName2 "C".
        String chapterName = "", chapterName1 = "", chapterName2 = "";
        if (content.getLevel() == 0) {
            chapterName = content.getName();
        } else if (content.getLevel() == 1) {
            // A missing parent or parent content just leaves the higher name empty; the cast
            // relies on getNodes creating every node from a CSProChapterKnowledge.
            final TreeNode parent = node.getParent();
            if (parent != null) {
                final Object parentContent = parent.getContent();
                if (parentContent != null) {
                    final CSProChapterKnowledge parentCsProChapterKnowledge = (CSProChapterKnowledge) parentContent;
                    chapterName = parentCsProChapterKnowledge != null ? parentCsProChapterKnowledge.getName() : "";
                }
            }
            chapterName1 = content.getName();
        } else {
            final TreeNode parent = node.getParent();
            if (parent != null) {
                final Object parentContent = parent.getContent();
                if (parentContent != null) {
                    final CSProChapterKnowledge parentCsProChapterKnowledge = (CSProChapterKnowledge) parentContent;
                    chapterName1 = parentCsProChapterKnowledge != null ? parentCsProChapterKnowledge.getName() : "";
                    final TreeNode parentNode = parent.getParent();
                    if (parentNode != null) {
                        final Object parentContent2 = parentNode.getContent();
                        if (parentContent2 != null) {
                            final CSProChapterKnowledge csProChapterKnowledge2 = (CSProChapterKnowledge) parentContent2;
                            chapterName = csProChapterKnowledge2 != null ? csProChapterKnowledge2.getName() : "";
                        }
                    }
                }
            }
            chapterName2 = content.getName();
        }

        // " > " goes only between non-empty parts: "A", "", "C" gives "A > C", and "", "B", ""
        // gives "B".
        SpannableStringBuilder chapterNameSpan = new SpannableStringBuilder(chapterName);
        if (!TextUtils.isEmpty(chapterName1)) {
            if (chapterNameSpan.length() > 0) {
                chapterNameSpan.append(" > ");
            }
            chapterNameSpan.append(chapterName1);
        }
        if (!TextUtils.isEmpty(chapterName2)) {
            if (chapterNameSpan.length() > 0) {
                chapterNameSpan.append(" > ");
            }
            chapterNameSpan.append(chapterName2);
        }
        params.setChapterName1(chapterNameSpan.toString());

        if (content.getType() == 1) {
            params.setErrorType(10);
        } else {
            params.setErrorType(11);
        }

        params.setCategoryId(mCategoryId);
        params.setGoodsId(mGoodsId);
        params.setProductId(mProductId);
        params.setChapterId(content.getChapterId());
        params.setKnowledgeId(content.getKnowledgeId());
        params.setKnowledgeName(content.getKnowledgeName());

        // These casts need the entity's lists to be ArrayList instances at runtime, or they throw
        // ClassCastException.
        params.setAllQuestionIds((ArrayList) content.getAllQuestionIdList());
        params.setFinishQuestionIdList((ArrayList) content.getFinishQuestionIdList());
        params.setNoFinishQuestionIdList((ArrayList) content.getNoFinishQuestionIdList());
        params.setErrorQuestionIdList((ArrayList) content.getErrorQuestionIdList());

        ChapterExerciseGuideActivity.start(getActivity(), params);

        String questionSource = "题集-章节练习";
        // The stat event gets the three breadcrumb parts separately, not the joined string, along
        // with the node's question count.
        StatAgent.onQuestionCheckExercise(getActivity(), mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, questionSource, chapterName, chapterName1, chapterName2, content.getQuestionCount(), "开始做题");
    }

    private void getDataFromServer() {
        mLoadingDataStatusView.showLoadingProgressBarView();
        // The authorization token comes from StudyCenterUserHelper and is passed with the
        // fragment's goods, category and product ids.
        mPresenter.getChapterTreeByType(StudyCenterUserHelper.getAuthorization(), mGoodsId, mCategoryId, 0, mProductId);
    }

    private void initEvent() {
        // Tapping the status view retries the load, which is the way out of the error and empty
        // states.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer();
            }
        });
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void onGetChapterTreeByTypeSuccess(List<CSProChapterKnowledge> csProChapterKnowledges) {
        // A non-empty list rebuilds mNodes from scratch before refreshing the adapter; null or
        // empty shows the empty view.
        if (csProChapterKnowledges != null && csProChapterKnowledges.size() > 0) {
            mLoadingDataStatusView.setVisibility(View.GONE);
            mBinding.rvChapterTree.setVisibility(View.VISIBLE);
            mNodes.clear();
            getNodes(true, null, csProChapterKnowledges);
            mChapterTreeViewListAdapter.refresh(mNodes);
        } else {
            showEmptyViewByType();
        }

        // Posted after both branches, so listeners hear about empty results as well as non-empty
        // ones.
        EventBus.getDefault().post(LogicMessage.newMessage(LogicType.CSPRO_TOPIC_SET_DATA_SUCCESS));
    }

    /**
     * Builds each node, recurses into its children with that node as their parent, then attaches
     * it: top-level calls add to mNodes, deeper calls set the parent link and add it as a child. A
     * null or empty child list ends the recursion, and depth has no fixed limit.
     */
    private void getNodes(boolean firstNode, TreeNode treeNodeParams, List<CSProChapterKnowledge> csProChapterKnowledges) {
        if (csProChapterKnowledges != null && csProChapterKnowledges.size() > 0) {
            for (int i = 0; i < csProChapterKnowledges.size(); i++) {
                CSProChapterKnowledge csProChapterKnowledge = csProChapterKnowledges.get(i);
                final TreeNode treeNode = new TreeNode(csProChapterKnowledge);
                getNodes(false, treeNode, csProChapterKnowledge.getChildren());
                if (firstNode) {
                    mNodes.add(treeNode);
                } else {
                    treeNode.setParent(treeNodeParams);
                    treeNodeParams.addChild(treeNode);
                }
            }
        }
    }

    @Override
    public void onShowProgressDialog() {

    }

    @Override
    public void onGetChapterTreeByTypeFailure(Throwable throwable) {
        // Every throwable type is logged and leads to the error view here.
        YLog.error(this, "云私塾题集onGetChapterTreeByTypeFailure", throwable);
        showErrorView();
    }

    @Override
    public void onAutoRemoveState(boolean isAuto) {

    }

    /**
     * Hiding the list leaves only the error state in the status view.
     */
    private void showErrorView() {
        mBinding.rvChapterTree.setVisibility(View.GONE);
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showEmptyViewByType() {
        // The status view has to be made visible again, because a success callback sets it to
        // GONE.
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
        mBinding.rvChapterTree.setVisibility(View.GONE);
        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_content, "暂无内容");
    }

    @Override
    public void onDismissProgressDialog() {

    }

    @Override
    public void setPresenter(CSProTopicSetContract.Presenter presenter) {

    }

    /**
     * This only sets the flag; the reload itself happens in onStart.
     */
    public void onEvent(LogicMessage msg) {
        switch (msg.type) {
            case CSPRO_ON_HOMEWORK_SUBMIT_SUCCESS: {
                Object categoryIdObj = msg.get("categoryId");
                if (categoryIdObj instanceof Integer) {
                    int categoryIdInt = (int) categoryIdObj;
                    if (categoryIdInt == mCategoryId) {
                        mNeedRefresh = true;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isActive() {
        return this.isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    protected String title() {
        return "云私塾题集";
    }


    /**
     * Only the status view is cached in a field; the tree list is always reached through mBinding.
     */
    private void bindView() {
        mLoadingDataStatusView = mBinding.statusView;
    }
}
