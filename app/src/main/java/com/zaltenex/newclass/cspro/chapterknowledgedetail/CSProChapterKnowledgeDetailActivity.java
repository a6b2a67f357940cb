/*
 * Shows a study report for one chapter of a course, drawn from ids passed in the launching Intent.
 * onCreate reads those ids, attaches a presenter and starts two requests: the chapter list, which
 * fills the drop-down filter, and the report for the current chapter. A report callback either
 * fills the summary text views and a knowledge-point tree in the RecyclerView, or swaps the data
 * layout for an empty or error state. Picking another chapter in the filter, or tapping the status
 * view, requests the report again with the updated chapter id. Tapping a tree node opens
 * CSProKnowledgeDetailActivity for that knowledge point.
 */
package com.zaltenex.newclass.cspro.chapterknowledgedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.activity.CSProKnowledgeDetailActivity;
import com.zaltenex.newclass.cspro.presenter.CSProChapterKnowledgeDetailContract;
import com.zaltenex.newclass.cspro.presenter.CSProChapterKnowledgeDetailPresenter;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.model.SelectListItemBean;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.platform.widgets.dropdownmenu.FliterLayout;
import com.lorlanex.android.platform.widgets.dropdownmenu.TitleListAdapter;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the contract's View, so the presenter calls back the show/hide and
 * onGet...Success/Failed methods below once it is attached in onCreate.
 */
public class CSProChapterKnowledgeDetailActivity extends AppBaseActivity implements CSProChapterKnowledgeDetailContract.View {

    private FliterLayout mFilterLayout;
    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private FilterView mFilterView;
    private ConstraintLayout mDataLayout;
    private TextView mTvTotalknowledgecount;
    private TextView mTvMasteryknowledgerate;
    private TextView mTvNotStudy;
    private TextView mTvNotMaster;
    private TextView mTvImproving;
    private TextView mTvMastery;
    private TextView mTvStudyLength;
    private TextView mTvHomeworkFinishRate;
    private TextView mTvHomeworkAccuracy;

    private int mCategoryId;
    private int mGoodsId;//商品ID
    private long mProductId;//课程ID
    /**
     * Starts as the launch value and is replaced whenever the user picks another chapter, so every
     * later report request and the filter's initial selection use it.
     */
    private long mChapterId;//章ID
    private int mSecondCategoryId;// secondCategoryId

    /**
     * Rebuilt from scratch on each chapter list success; the ChapterBean items are stored directly
     * as filter entries.
     */
    private ArrayList<SelectListItemBean> mSelectListItemBeans;

    /**
     * Not used on this screen except to pass it on to the knowledge detail screen, together with
     * mPlanDate and mPathId.
     */
    protected int mPathSource;
    protected String mPlanDate;

    private long mPathId;

    /**
     * The extra keys written here must match the ones read in onCreate. planDate is put only when
     * non-empty, so onCreate reads null for an empty or null value.
     */
    public static void start(Context context, int categoryId, int secondCatogoryId, long productId, int goodsId, long chapterId, int pathSource, String planDate, long pathId) {
        Intent intent = new Intent(context, CSProChapterKnowledgeDetailActivity.class);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_second_category_id", secondCatogoryId);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_chapter_id", chapterId);
        intent.putExtra("path_source", pathSource);
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        intent.putExtra("intent_path_id", pathId);
        context.startActivity(intent);
    }

    /**
     * Created and attached in onCreate and detached in onDestroy; the null checks guard calls made
     * outside that window.
     */
    CSProChapterKnowledgeDetailPresenter mDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cspro_chapter_knowledge_detail);

        // Must run before any view field is used below, since every field is assigned there.
        bindView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Any extra that is missing falls back to 0, so a screen launched without start() requests
        // data for id 0.
        Intent intent = getIntent();
        if (intent != null) {
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mProductId = intent.getLongExtra("intent_product_id", 0);
            mChapterId = intent.getLongExtra("intent_chapter_id", 0);

            mPathSource = getIntent().getIntExtra("path_source", 0);
            mPlanDate = getIntent().getStringExtra("plan_date");

            mPathId = getIntent().getLongExtra("intent_path_id", 0);
        }
        // The filter view is attached before any chapter data arrives, so
        // onGetStudyLogChapterSuccess can fill it directly.
        mFilterLayout.setFilterView(mFilterView);


        // Attaching before the two requests makes sure their callbacks reach this view. The report
        // request uses the chapter id from the Intent, whether or not the chapter list has arrived
        // yet.
        mDetailPresenter = new CSProChapterKnowledgeDetailPresenter();
        mDetailPresenter.onAttach(this);
        mDetailPresenter.getStudyLogChapter(StudyCenterUserHelper.getAuthorization(), mCategoryId, mChapterId);
        getReviewReportByChapter();

        mFilterLayout.setOnTitleClickListener(new TitleListAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(long id, int position) {
                // Picking the chapter that is already shown does nothing, which avoids a duplicate
                // request.
                if (id == mChapterId) {
                    return;
                }
                mChapterId = id;
                getReviewReportByChapter();
            }
        });

        // Tapping the status view, for example on the error view, retries only the report, not the
        // chapter list.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReviewReportByChapter();
            }
        });
    }

    private void getReviewReportByChapter(){
        if (mDetailPresenter != null){
            mDetailPresenter.getReviewReportByChapter(StudyCenterUserHelper.getAuthorization(),mCategoryId,mGoodsId,mProductId,mChapterId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching releases the presenter's reference to this view, so later results are not
        // delivered to a destroyed screen.
        if (mDetailPresenter != null){
            mDetailPresenter.onDetach();
        }
    }

    @Override
    public void onGetStudyLogChapterSuccess(List<CSProStudyLogChapterRes.ChapterBean> data) {
        // A null or empty list leaves the filter as it was.
        if (data != null && data.size() > 0) {
            mSelectListItemBeans = new ArrayList<>();
            int findIndex = -1;
            for (int i = 0; i < data.size(); i++) {
                CSProStudyLogChapterRes.ChapterBean item = data.get(i);
                mSelectListItemBeans.add(item);
                // Only the first item whose id equals mChapterId is selected, so with duplicate
                // ids the earliest wins. With no match no index is set. The index is set before
                // setData so the filter opens on the launched chapter.
                if (findIndex == -1 && item.getId() == mChapterId) {
                    findIndex = i;
                }
            }
            if (findIndex != -1) {
                mFilterLayout.setCurrentItemIndex(findIndex);
            }
            mFilterLayout.setData(mSelectListItemBeans);
        }
    }

    @Override
    public void onGetStudyLogChapterFailed(Throwable e) {
        // The failure is only logged, so the filter stays empty while the report can still show.
        YLog.error("TAG","CSProChapterKnowledgeDetailActivity onGetStudyLogChapterFailed:",e);
    }

    @Override
    public void showLoading() {
        mLoadingDataStatusView.showLoadingProgressBarView();
    }

    @Override
    public void hideLoading() {
        mLoadingDataStatusView.hideProgressBarView();
    }

    @Override
    public void onGetReviewReportByChapterSuccess(CSProReviewReportByChapterBean data, long chapterId) {
        // A null report or a null knowledge list shows the "not started" empty view. A non-null
        // but empty list still shows the summary, with no tree built.
        if (data == null || data.getKnowledgeGraphVoList() == null) {
            showEmptyView();
            return;
        }

        showDataView();

        // Example: a total of 12 gives "知识点总数12个", and only "12" is colored blue by
        // getTopSpannableString.
        mTvTotalknowledgecount.setText(getTopSpannableString("知识点总数", data.getTotalKnowledgeCount() + "", "个"));
        mTvMasteryknowledgerate.setText(getTopSpannableString("掌握率", data.getMasteryKnowledgeRate() + "%", ""));

        // The number's character count tells getSpannableString where the bold part ends. For a
        // study length of 35, the text is "35分钟\n学习时长"; length 2 styles "35", and endIndex 2
        // colors "分钟".
        String studyLengthStr = data.getStudyLength() + "";
        mTvStudyLength.setText(getSpannableString(studyLengthStr + "分钟\n学习时长", studyLengthStr.length(), 2));

        String homeworkAccuracyStr = data.getHomeworkAccuracy() + "";
        // endIndex 1 covers just the "%" after the number, for example "88" then "%" in
        // "88%\n平均正确率".
        mTvHomeworkAccuracy.setText(getSpannableString(homeworkAccuracyStr + "%\n平均正确率", homeworkAccuracyStr.length(), 1));

        String homeworkFinishRateStr = data.getHomeworkFinishRate() + "";
        mTvHomeworkFinishRate.setText(getSpannableString(homeworkFinishRateStr + "%\n作业完成率", homeworkFinishRateStr.length(), 1));

        mTvNotStudy.setText("未学习 " + data.getNotStudyKnowledgeCount() + "个");
        mTvNotMaster.setText("未掌握 " + data.getNotMasteredKnowledgeCount() + "个");
        mTvImproving.setText("待加强 " + data.getImprovingKnowledgeCount() + "个");
        mTvMastery.setText("已掌握 " + data.getMasteryKnowledgeCount() + "个");

        List<CSProReviewReportByChapterBean.KnowledgeGraphVoListBean> knowledgeGraphVoList = data.getKnowledgeGraphVoList();
        if (knowledgeGraphVoList != null && knowledgeGraphVoList.size() > 0) {
            List<TreeNode> nodes = new ArrayList<>();
            for (CSProReviewReportByChapterBean.KnowledgeGraphVoListBean knowledgeGraphVoListBean : knowledgeGraphVoList) {
                TreeNode<CSProReviewReportByChapterBean.KnowledgeGraphVoListBean> treeNode = getTreeNode(knowledgeGraphVoListBean);
                // Each top-level node is expanded so its children show without a tap.
                treeNode.expand();
                nodes.add(treeNode);
            }
            // A new adapter is built on each report with a non-empty list and replaces the earlier
            // one, so switching chapters redraws the tree from the new data.
            TreeViewAdapter treeViewAdapter = new TreeViewAdapter(
                    nodes,
                    Arrays.asList(new TreeViewBinder[]{
                            new BasicKnowledgeParentNodeBinder(),
                            new BasicKnowledgeSonNodeBinder(),
                            new BasicKnowledgeSonNodeBinder()}));
            treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
                @Override
                public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                    // A null node is consumed without opening anything.
                    if (node == null) {
                        return true;
                    }

                    // The cast holds because getTreeNode wraps only KnowledgeGraphVoListBean
                    // items, at both levels.
                    CSProReviewReportByChapterBean.KnowledgeGraphVoListBean bean = (CSProReviewReportByChapterBean.KnowledgeGraphVoListBean) node.getContent();
                    // The node's own status, id, name and category are sent together with this
                    // screen's goods, second category, product and path values.
                    CSProKnowledgeDetailActivity.start(
                            CSProChapterKnowledgeDetailActivity.this,
                            bean.getMasteryStatus(),
                            bean.getId(),
                            bean.getName(),
                            mGoodsId,
                            bean.getCategoryId(),
                            mSecondCategoryId,
                            mProductId,
                            mPathSource,
                            mPlanDate,
                            mPathId);

                    return true;
                }

                @Override
                public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {

                }
            });
            mRecyclerView.setAdapter(treeViewAdapter);
        }
    }

    /**
     * Bolds the first length characters at 18dp in the title color, then colors the next endIndex
     * characters. length + endIndex must not exceed spString's length, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private SpannableString getSpannableString(String spString, int length, int endIndex) {
        SpannableString ss = new SpannableString(spString);
        //设置文字颜色
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_text_color)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小
        ss.setSpan(new AbsoluteSizeSpan(18, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置字体颜色
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_text_color)), length, length + endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Only the middle string is colored, from str1.length() up to str1.length() + str2.length().
     * For example, "掌握率" + "80%" + "" colors "80%".
     */
    private SpannableString getTopSpannableString(String str1, String str2, String str3) {

        SpannableString ss = new SpannableString(str1 + str2 + str3);
        ss.setSpan(new ForegroundColorSpan(0xFF5A82FF), str1.length(), str1.length() + str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Builds one parent node and wraps only its direct children. Any deeper children are not
     * turned into nodes.
     */
    private TreeNode<CSProReviewReportByChapterBean.KnowledgeGraphVoListBean> getTreeNode(CSProReviewReportByChapterBean.KnowledgeGraphVoListBean parentProNode) {
        TreeNode<CSProReviewReportByChapterBean.KnowledgeGraphVoListBean> parentNode = new TreeNode<CSProReviewReportByChapterBean.KnowledgeGraphVoListBean>(parentProNode);
        if (parentProNode.getChildren() != null) {
            int bSize = parentProNode.getChildren().size();
            for (int m = 0; m < bSize; m++) {
                CSProReviewReportByChapterBean.KnowledgeGraphVoListBean secondChildren = (CSProReviewReportByChapterBean.KnowledgeGraphVoListBean) parentProNode.getChildren().get(m);
                // Each child's index and sibling count are written back onto the bean itself. For
                // 3 children, they get positions 0, 1 and 2, and each gets a brother size of 3.
                secondChildren.setPosition(m);
                secondChildren.setBrotherSize(bSize);
                TreeNode<CSProReviewReportByChapterBean.KnowledgeGraphVoListBean> childNode = new TreeNode<CSProReviewReportByChapterBean.KnowledgeGraphVoListBean>(secondChildren);
                parentNode.addChild(childNode);
            }
        }
        return parentNode;
    }

    @Override
    public void onGetReviewReportByChapterFailed(Throwable e, long id) {
        YLog.error("TAG","onGetReviewReportByChapterFailed:",e);
        // On failure, the error view replaces the data layout, and a tap on it retries through the
        // listener set in onCreate.
        showErrorView();
    }

    /**
     * Each of these three methods sets both the data layout and the status view, so exactly one of
     * them is visible after any report result.
     */
    public void showDataView(){
        mDataLayout.setVisibility(View.VISIBLE);
        mLoadingDataStatusView.hide();
    }

    public void showEmptyView(){
        mDataLayout.setVisibility(View.GONE);
        SpannableString emptyTip = new SpannableString("尚未开始学习");
        // The tip is colored across its full length in the common title color before it is handed
        // to the empty view.
        emptyTip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_title_text_color)), 0, emptyTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_course, emptyTip);
    }

    public void showErrorView(){
        mDataLayout.setVisibility(View.GONE);
        mLoadingDataStatusView.showErrorView();
    }

    /**
     * Each id must exist in activity_cspro_chapter_knowledge_detail. A missing id leaves the field
     * null and fails at its first use.
     */
    private void bindView() {
        mFilterLayout = findViewById(R.id.filter_layout);
        mRecyclerView = findViewById(R.id.recycleView);
        mLoadingDataStatusView=findViewById(R.id.status_view);
        mFilterView=findViewById(R.id.filter_view);

        mDataLayout = findViewById(R.id.constraint_layout_data);
        mTvTotalknowledgecount = findViewById(R.id.tv_totalknowledgecount);
        mTvMasteryknowledgerate = findViewById(R.id.tv_masteryknowledgerate);

        mTvNotStudy = findViewById(R.id.tv_not_study);
        mTvNotMaster = findViewById(R.id.tv_not_master);
        mTvImproving = findViewById(R.id.tv_improving);
        mTvMastery = findViewById(R.id.tv_mastery);

        mTvStudyLength = findViewById(R.id.tv_study_length);
        mTvHomeworkFinishRate = findViewById(R.id.tv_homeworkFinishRate);
        mTvHomeworkAccuracy = findViewById(R.id.tv_homeworkAccuracy);
    }
}
