/*
 * Shows the assist-kit resources for one knowledge point and opens the matching player or material
 * page when one is tapped. The activity reads its arguments from the Intent built by start, asks
 * CSProAssistKitPresenter for resources only when the feedback list is non-empty, and gets results
 * back through the View callbacks. onGetAssistKitResourceSuccess passes the list to tranform,
 * which builds header and item view models, collects the type-4 items in mWeiKeAssistKitList and
 * then calls getWeikeResourceList to fetch their details in one batch request. The click handler
 * uses those details once they arrive and otherwise passes comma-joined id and type strings to the
 * player.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.VideoDefinition;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.edu24.data.server.cspro.response.CSProResourceDetailBatchRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProWeikeVideoPlayActivity;
import com.zaltenex.newclass.cspro.adapter.CSProRecyclerviewAdapter;
import com.zaltenex.newclass.cspro.presenter.CSProAssistKitPresenter;
import com.zaltenex.newclass.cspro.presenter.CSProAssistkitContract;
import com.zaltenex.newclass.cspro.viewholder.CSProItemSimpleHolder;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemImageTitleModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemSimpleModel;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CSProAssisKitActivity extends AppBaseActivity implements CSProAssistkitContract.View {

    private RecyclerView mRecyclerViewAssistKit;
    private LinearLayout mLlData;
    private LoadingDataStatusView mDataStatusViewAssistKit;

    private int mCategoryId;//一级分类id
    private int mSecondCategoryId;//二级分类id
    private int mKonwledgeId;
    private String mKnowledgeName;
    private int mGoodsId;
    private long mProductId;
    protected int mPathSource;// 路径来源
    protected String mPlanDate;// 计划日期
    /**
     * Type-4 resources in the order tranform kept them after sorting. This is both the input for
     * the batch detail request and the fallback playlist. It stays null until tranform sees a
     * type-4 item.
     */
    private ArrayList<CSProResource> mWeiKeAssistKitList;
    /**
     * Detail beans from the batch request. They are assigned only when the response holds at least
     * one entry. While this is null, the click handler builds the player launch from
     * mWeiKeAssistKitList instead.
     */
    private ArrayList<CSProResourceDetailBean> mWeiKeResourceDetailList;
    /**
     * Feedback beans passed in through the Intent and forwarded unchanged to the presenter. When
     * this is null or empty, no request is made and the empty view is shown.
     */
    private ArrayList<CSProAssistKitFeedbackBean> mFeedbackBeans;

    /**
     * Created directly in onCreate. setPresenter ignores its argument, so this is the only
     * presenter reference.
     */
    private CSProAssistkitContract.Presenter mPresenter;
    private CSProRecyclerviewAdapter mCSProRecyclerviewAdapter;

    /**
     * Packs every argument into Intent extras under the keys that onCreate reads back.
     * feedbackBeans travels as a Serializable extra.
     */
    public static void start(Context context, int categoryId, int secondCategoryId, int goodsId, int konwledgeId, String knowledgeName,
                             ArrayList<CSProAssistKitFeedbackBean> feedbackBeans, long productId, int pathSource, String planDate) {
        Intent intent = new Intent(context, CSProAssisKitActivity.class);
        intent.putExtra("feed_back_list", feedbackBeans);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_second_category_id", secondCategoryId);
        intent.putExtra("intent_knowledge_id", konwledgeId);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_knowledge_name", knowledgeName);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("path_source", pathSource);
        // The plan date is left out when it is null or empty, so onCreate then reads null for it.
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        context.startActivity(intent);
    }

    /**
     * The order matters here: the extras must be read before any request uses them, bindView must
     * run before the status view and recycler view are touched, and the adapter must exist before
     * initEvent sets its click listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cspro_assist_kit);
        Intent intent = getIntent();
        if (intent != null) {
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mKonwledgeId = intent.getIntExtra("intent_knowledge_id", 0);
            mKnowledgeName = intent.getStringExtra("intent_knowledge_name");
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mProductId = intent.getLongExtra("intent_product_id", 0);
            // Missing int extras default to 0 and missing strings to null. A missing list leaves
            // this null, which sends onCreate to the empty view.
            mFeedbackBeans = (ArrayList<CSProAssistKitFeedbackBean>) intent.getSerializableExtra("feed_back_list");
            mPathSource = getIntent().getIntExtra("path_source", 0);
            mPlanDate = getIntent().getStringExtra("plan_date");
        }
        bindView();
        // The loading state stays visible until a presenter callback or showEmptyView replaces it.
        mDataStatusViewAssistKit.showLoadingProgressBarView();

        //初始化presenter
        mPresenter = new CSProAssistKitPresenter(this, DataApiFactory.getInstance().getCSProApi());

        //设置adapter以及recyclerview的布局
        mCSProRecyclerviewAdapter = new CSProRecyclerviewAdapter(this);
        mRecyclerViewAssistKit.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAssistKit.setAdapter(mCSProRecyclerviewAdapter);
        initEvent();
        //从服务器获取数据
        if (mFeedbackBeans != null && mFeedbackBeans.size() > 0) {
            getAssistKitResourceFromServer();
        } else {
            showEmptyView();
        }
    }

    /**
     * Wires the retry tap on the status view and the item tap on the list. Taps are ignored when
     * the bean is null or when DoubleClickCheckUtils rejects a tap that comes too soon after the
     * last one.
     */
    private void initEvent() {
        mDataStatusViewAssistKit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status view is tapped to retry after an error or an empty result. It shows
                // the loading state again and repeats the same presenter request.
                mDataStatusViewAssistKit.showLoadingProgressBarView();
                getAssistKitResourceFromServer();
            }
        });

        //点击recyclerview的某一项执行操作
        mCSProRecyclerviewAdapter.setOnSimpleItemClickListener(new CSProItemSimpleHolder.OnSimpleItemClickListener() {
            @Override
            public void onSimpleItemClick(CSProResource csProAssistKitResourceBean) {
                if (csProAssistKitResourceBean == null) {
                    return;
                }
                if (!DoubleClickCheckUtils.vertifyDuration()) {
                    return;
                }
                // Type 4 opens CSProWeikeVideoPlayActivity and type 5 opens
                // CSProMaterialStudyActivity. Any other type does nothing, which matches tranform
                // dropping every other type from the list.
                int resourceType = csProAssistKitResourceBean.getResourceType();
                //点击进入播放页
                if (resourceType == 4) {
                    //如果没有走到getWeikeResourceList这一步，没有服务器返回的数据, 就拼成假数据
                    if (mWeiKeResourceDetailList == null) {
                        // Fallback used before the batch details have arrived or when the batch
                        // returned nothing. If there are no type-4 items at all, the tap is
                        // ignored.
                        if (mWeiKeAssistKitList != null && mWeiKeAssistKitList.size() > 0) {
                            // index is the position of the tapped item in mWeiKeAssistKitList,
                            // matched by resource id. It stays 0 when there is no match. For
                            // example, a tap on id 12 in the list [10, 12, 15] gives index 1.
                            int index = 0;
                            for (int i = 0; i < mWeiKeAssistKitList.size(); i++) {

                                CSProResource csProResource = mWeiKeAssistKitList.get(i);
                                if (csProResource != null && csProAssistKitResourceBean.getResourceId() == csProResource.getResourceId()) {
                                    index = i;
                                    break;
                                }
                            }
                            // The player gets the whole type-4 list as parallel comma-joined
                            // strings and loads the details itself. The same helpers build the
                            // batch request in getWeikeResourceList.
                            String resourceIdListString = getResourceIdListString(mWeiKeAssistKitList);
                            String resourceTypeListString = getResourceTypeListString(mWeiKeAssistKitList);
                            CSProWeikeVideoPlayActivity.startActivity(CSProAssisKitActivity.this, mCategoryId, resourceTypeListString,
                                    resourceIdListString, mGoodsId, mProductId, index, mPathSource, mPlanDate, csProAssistKitResourceBean.getPathId());
                        } else {
                            return;
                        }
                    } else {  //拼真数据最为准确
                        // Builds a complete playlist from the server details, one
                        // CSProPlayListItem per non-null bean. The category, knowledge and goods
                        // come from the activity's extras, and the path id comes from the tapped
                        // item.
                        ArrayList<CSProPlayListItem> csProPlayListItems = new ArrayList<>();
                        int index = 0;
                        for (int i = 0; i < mWeiKeResourceDetailList.size(); i++) {
                            CSProResourceDetailBean csProResourceDetailBean;
                            if ((csProResourceDetailBean = mWeiKeResourceDetailList.get(i)) != null) {
                                CSProPlayListItem csProPlayListItem = new CSProPlayListItem();
                                csProPlayListItem.setSecondCategory(mSecondCategoryId);
                                csProPlayListItem.setKnowledgeId(mKonwledgeId);
                                csProPlayListItem.setResourceId(csProResourceDetailBean.getResourceId());
                                csProPlayListItem.setName(csProResourceDetailBean.getResourceName());
                                csProPlayListItem.setGoodsId(mGoodsId);
                                csProPlayListItem.setTeacherId(csProResourceDetailBean.getTeacherId());
                                csProPlayListItem.setTeacherName(csProResourceDetailBean.getTeacherName());
                                csProPlayListItem.setPathId(csProAssistKitResourceBean.getPathId());
                                // The sd, md and hd urls are each added with their own definition
                                // code when they are non-empty. The flag records whether any of
                                // them was added.
                                boolean isHasDefinitionUrl = false;
                                if (!TextUtils.isEmpty(csProResourceDetailBean.getSdurl())) {
                                    VideoDefinition videoDefinition = new VideoDefinition(3, csProResourceDetailBean.getSdurl());
                                    csProPlayListItem.addSupportVideoDefinition(videoDefinition);
                                    isHasDefinitionUrl = true;
                                }

                                if (!TextUtils.isEmpty(csProResourceDetailBean.getMdurl())) {
                                    VideoDefinition videoDefinition = new VideoDefinition(2, csProResourceDetailBean.getMdurl());
                                    csProPlayListItem.addSupportVideoDefinition(videoDefinition);
                                    isHasDefinitionUrl = true;
                                }

                                if (!TextUtils.isEmpty(csProResourceDetailBean.getHdurl())) {
                                    VideoDefinition videoDefinition = new VideoDefinition(1, csProResourceDetailBean.getHdurl());
                                    csProPlayListItem.addSupportVideoDefinition(videoDefinition);
                                    isHasDefinitionUrl = true;
                                }

                                // Homework fields are copied only when the bean has a question
                                // list. Otherwise the play item keeps its defaults.
                                if (csProResourceDetailBean.getQuestionList() != null) {
                                    csProPlayListItem.setHomeworkIds(csProResourceDetailBean.getQuestionList());
                                    csProPlayListItem.setHomeworkType(csProResourceDetailBean.getHomeworkType());
                                    csProPlayListItem.setCustomHomeworkId(csProResourceDetailBean.getHomeworkId());
                                    csProPlayListItem.setCustomHomeworkStatus(csProResourceDetailBean.getHomeworkStatus());
                                }
                                // When no sd, md or hd url exists, the plain url is registered as
                                // the only definition, so each play item always gets at least one
                                // definition.
                                if (!isHasDefinitionUrl) {
                                    VideoDefinition videoDefinition = new VideoDefinition(2, csProResourceDetailBean.getUrl());
                                    csProPlayListItem.addSupportVideoDefinition(videoDefinition);
                                }
                                // index is i in mWeiKeResourceDetailList, where the bean's
                                // resource id matches the tapped item. With no match it stays 0,
                                // and if ids repeat, the last match wins.
                                if (csProResourceDetailBean.getResourceId() == csProAssistKitResourceBean.getResourceId()) {
                                    index = i;
                                }
                                csProPlayListItems.add(csProPlayListItem);
                            }
                        }
                        CSProWeikeVideoPlayActivity.startActivity(CSProAssisKitActivity.this, mCategoryId, csProPlayListItems, mGoodsId, mProductId, index, mPathSource, mPlanDate, csProAssistKitResourceBean.getPathId());
                    }
                } else if (resourceType == 5) {
                    //点击进入资料页
                    CSProMaterialStudyActivity.start(CSProAssisKitActivity.this, mCategoryId, mSecondCategoryId
                            , csProAssistKitResourceBean.getResourceId(), csProAssistKitResourceBean.getResourceType()
                            , mKonwledgeId, mKnowledgeName, CSProMaterialStudyActivity.TaskFrom.FROM_OTHER
                            , mGoodsId, mProductId, mPathSource, mPlanDate, csProAssistKitResourceBean.getPathId());
                }
            }
        });
    }

    /**
     * Sends the authorization header, the first-level category and the feedback beans to the
     * presenter. The result comes back through onGetAssistKitResourceSuccess or
     * onGetAssistKitResourceFailure.
     */
    private void getAssistKitResourceFromServer() {
        mPresenter.getAssistKitResource(StudyCenterUserHelper.getAuthorization(), mCategoryId, mFeedbackBeans);
    }


    //把服务器返回的数据处理成viewModels
    private void tranform(List<CSProResource> assistKitResourceBeans) {
        // Turns the sorted server list into the adapter's rows: a header row whenever the resource
        // type changes, followed by one simple row per resource. It then starts the batch detail
        // request. A null list changes nothing.
        if (assistKitResourceBeans == null) {
            return;
        }

        int lastRecourceType = -1;
        // This sorts the caller's list in place using CSProResource's natural ordering. Headers
        // are only emitted on a type change, so same-type items need to be next to each other to
        // share one header.
        Collections.sort(assistKitResourceBeans);
        ArrayList<Visitable> datas = new ArrayList<>();
        for (CSProResource assistKitResourceBean : assistKitResourceBeans) {
            if (assistKitResourceBean == null) {
                continue;
            }
            int resourceType = assistKitResourceBean.getResourceType();
            // Only types 4 and 5 are shown. Null beans and all other types are skipped and do not
            // change lastRecourceType.
            if (resourceType != 4 && resourceType != 5) {
                continue;
            }
            // For example, with sorted types [4, 4, 5] the rows become header "微课", item, item,
            // header "资料", item. With [4, 5, 4], the "微课" header appears twice.
            if (resourceType != lastRecourceType) {
                CSProItemImageTitleModel csProItemImageTitleModel = new CSProItemImageTitleModel();
                if (resourceType == 4) {
                    csProItemImageTitleModel.titleStr = "微课";
                    csProItemImageTitleModel.imageRes = R.mipmap.cspro_ic_assist_kit_weike;
                    lastRecourceType = resourceType;
                    datas.add(csProItemImageTitleModel);
                } else if (resourceType == 5) {
                    csProItemImageTitleModel.titleStr = "资料";
                    csProItemImageTitleModel.imageRes = R.mipmap.cspro_ic_assist_kit_material;
                    lastRecourceType = resourceType;
                    datas.add(csProItemImageTitleModel);
                }
            }


            CSProItemSimpleModel csProItemSimpleModel = new CSProItemSimpleModel();
            csProItemSimpleModel.assistKitResourceBean = assistKitResourceBean;
            // Type-4 items are also appended to mWeiKeAssistKitList, and the click handler and the
            // batch request read them from there. The list is never cleared here, so a second call
            // adds to the items already in it.
            if (resourceType == 4) {
                if (mWeiKeAssistKitList == null) {
                    mWeiKeAssistKitList = new ArrayList<>();
                }
                mWeiKeAssistKitList.add(assistKitResourceBean);
            }
            datas.add(csProItemSimpleModel);
        }
        // setData replaces the adapter's rows, and the full refresh redraws them.
        mCSProRecyclerviewAdapter.setData(datas);
        mCSProRecyclerviewAdapter.notifyDataSetChanged();
        // This must run after the loop has filled mWeiKeAssistKitList, because it reads that list.
        getWeikeResourceList();
    }


    /**
     * Fetches the details of all collected type-4 resources in one call, on the io scheduler, and
     * delivers the result on the main thread. The subscription is added to mCompositeSubscription.
     * If nothing was collected, no request is made.
     */
    private void getWeikeResourceList() {
        if (mWeiKeAssistKitList == null) {
            return;
        }
        if (mWeiKeAssistKitList.size() == 0) {
            return;
        }
        String resourceIdListString = getResourceIdListString(mWeiKeAssistKitList);
        String resourceTypeListString = getResourceTypeListString(mWeiKeAssistKitList);
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        // The ids and types are sent as two comma-joined strings in the same order, together with
        // the category and product ids.
        mCompositeSubscription.add(csProApi.getKnowledgeResourceBatch(StudyCenterUserHelper.getAuthorization(), mCategoryId, resourceIdListString, resourceTypeListString, mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProResourceDetailBatchRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CSProResourceDetailBatchRes csProResourceDetailBatchRes) {
                        // A null or empty response, or an error, leaves mWeiKeResourceDetailList
                        // unchanged, so taps keep using the fallback launch path.
                        if (csProResourceDetailBatchRes != null && csProResourceDetailBatchRes.getData() != null && csProResourceDetailBatchRes.getData().size() > 0) {
                            mWeiKeResourceDetailList = csProResourceDetailBatchRes.getData();
                        }
                    }
                }));
    }

    /**
     * Joins the resource ids of the non-null beans with commas, for example [10, 12, 15] gives
     * "10,12,15". A null or empty list gives an empty string.
     */
    @NonNull
    private String getResourceIdListString(List<CSProResource> kitResourceBeanList) {
        if (kitResourceBeanList != null && kitResourceBeanList.size() > 0) {
            StringBuffer stringBufferType = new StringBuffer();
            for (int i = 0; i < kitResourceBeanList.size(); i++) {
                CSProResource csProAssistKitResourceBean = kitResourceBeanList.get(i);
                if (csProAssistKitResourceBean != null) {
                    stringBufferType.append(csProAssistKitResourceBean.getResourceId());
                    // The comma is added after every entry except the one at the last index.
                    if (i != kitResourceBeanList.size() - 1) {
                        stringBufferType.append(",");
                    }
                }
            }
            return stringBufferType.toString();
        }
        return "";
    }

    /**
     * Works like getResourceIdListString but joins the resource types, for example [4, 4] gives
     * "4,4". Position k in this string pairs with position k in the id string.
     */
    private String getResourceTypeListString(List<CSProResource> kitResourceBeanList) {
        if (kitResourceBeanList != null && kitResourceBeanList.size() > 0) {
            StringBuffer stringBufferType = new StringBuffer();
            for (int i = 0; i < kitResourceBeanList.size(); i++) {
                CSProResource csProAssistKitResourceBean = kitResourceBeanList.get(i);
                if (csProAssistKitResourceBean != null) {
                    stringBufferType.append(csProAssistKitResourceBean.getResourceType());
                    if (i != kitResourceBeanList.size() - 1) {
                        stringBufferType.append(",");
                    }
                }
            }
            return stringBufferType.toString();
        }
        return "";
    }

    /**
     * This is left empty on purpose, because onCreate assigns mPresenter directly.
     */
    @Override
    public void setPresenter(CSProAssistkitContract.Presenter presenter) {
    }

    /**
     * Reports the view as active until the activity starts finishing.
     */
    @Override
    public boolean isActive() {
        return !this.isFinishing();
    }

    /**
     * Progress is shown through mDataStatusViewAssistKit instead of a dialog, so both dialog
     * callbacks are empty.
     */
    @Override
    public void onShowProgressDialog() {
    }

    @Override
    public void onDismissProgressDialog() {
    }

    /**
     * Shows the list container and hides the status view.
     */
    private void showDataView() {
        mLlData.setVisibility(View.VISIBLE);
        mDataStatusViewAssistKit.setVisibility(View.GONE);
    }

    /**
     * Hides the list and turns the status view into the "暂无内容" empty message.
     */
    private void showEmptyView() {
        mLlData.setVisibility(View.GONE);
        mDataStatusViewAssistKit.showEmptyView("暂无内容");
    }

    /**
     * Hides the list and shows the error state. Tapping the status view then retries through the
     * listener set in initEvent.
     */
    private void showErrorView() {
        mLlData.setVisibility(View.GONE);
        mDataStatusViewAssistKit.setVisibility(View.VISIBLE);
        mDataStatusViewAssistKit.showErrorView();
    }

    @Override
    public void onGetAssistKitResourceSuccess(List<CSProResource> assistKitResourceBeans) {
        // An empty or null result is treated like no data and shows the empty view. A non-empty
        // result shows the list before tranform fills it.
        if (assistKitResourceBeans != null && assistKitResourceBeans.size() > 0) {
            showDataView();
            tranform(assistKitResourceBeans);
        } else {
            showEmptyView();
        }
    }
    /**
     * The error is logged and the error view is shown. No resources are processed.
     */
    @Override
    public void onGetAssistKitResourceFailure(Throwable throwable) {
        YLog.error(this, "onGetAssistKitResourceFailure", throwable);
        showErrorView();
    }

    /**
     * Looks up the three views used by this activity from activity_cspro_assist_kit. It must run
     * after setContentView.
     */
    private void bindView() {
        mRecyclerViewAssistKit = (RecyclerView) findViewById(R.id.recycler_view_assist_kit);
        mLlData = (LinearLayout) findViewById(R.id.ll_data);
        mDataStatusViewAssistKit = (LoadingDataStatusView) findViewById(R.id.data_status_view_assist_kit);
    }
}
