/*
 * Shows the products of one study-goods category, grouped or flat, and opens the right screen for
 * a tapped product. The showActivity overloads put a category bean, goods id and name into the
 * intent, and optionally an order id and buy type. onCreate binds the views, reads these values
 * from the intent or saved state, and asks the presenter for the product list. The presenter
 * receives this activity as its view, so the IProductGroupListView methods below let it drive the
 * refresh spinner, fill the shared adapter or switch to an empty view. It also gets the
 * subscription container and the disk cache through getters. Taps on items are routed by objType,
 * and header taps open the mock-exam list or the homework list, or close the screen.
 */
package com.zaltenex.newclass.studycenter.productlist;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.ProductGroupBean;
import com.edu24.data.server.entity.StudyGoodsCategoryDataBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams;
import com.zaltenex.newclass.studycenter.homework.activity.HomeworkCourseListActivity;
import com.zaltenex.newclass.studycenter.mokao.ExamMoKaoListActivity;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Desc: 产品列表类型，根据分组来显示产品列表
 *
 */

public class ProductGroupListActivity extends AppBaseActivity implements View.OnClickListener,
        IProductGroupListPresenter.IProductGroupListView {

    private View mBackTitleView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mHeaderCategoryNameView;
    private View mHeaderPaperMoKaoEnterView;
    private View mHeaderHomeworkEnterView;
    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;

    /**
     * Request parameters sent with every product-group load. initViewData fills them, and
     * onSaveInstanceState writes them to the saved state.
     */
    private int mGoodsId;
    private String mCategoryName;
    private long mOrderId;
    private int mBuyType;
    /**
     * Always copied from mStudyGoodsCategoryBean.categoryId in initViewData, so it stays 0 when
     * the screen finishes early for a missing bean.
     */
    private int mCategoryId;
    /**
     * Created at the end of initViewData, handed to the presenter by getSimpleDiskLruCache and
     * closed in onDestroy.
     */
    private SimpleDiskLruCache mSimpleDiskLruCache;

    /**
     * Source of the category id and of the productIds list passed to the homework screen.
     */
    private StudyGoodsCategoryDataBean.StudyGoodsCategoryBean mStudyGoodsCategoryBean;
    private IProductGroupListPresenter mProductGroupListPresenter;
    /**
     * Built in onCreate and reused by both success callbacks, which replace its data and refresh
     * it.
     */
    private ProductGroupListAdapter mProductGroupListAdapter;

    /**
     * 进入需要传入的参数：StudyGoodsCategoryBean
     *
     * @param context
     * @param studyGoodsCategoryBean
     * @param goodsId
     */
    public static void showActivity(Context context,
                                    StudyGoodsCategoryDataBean.StudyGoodsCategoryBean studyGoodsCategoryBean,
                                    int goodsId, String categoryName) {
        // Sets no order id or buy type, so initViewData reads both as 0 from the intent defaults.
        Intent intent = new Intent(context, ProductGroupListActivity.class);
        intent.putExtra("extra_study_category_bean", studyGoodsCategoryBean);
        intent.putExtra("extra_study_goods_id", goodsId);
        intent.putExtra("extra_category_name", categoryName);
        context.startActivity(intent);
    }

    /**
     * Also carries the order id and buy type, which go into every product-group request. The order
     * id is also handed to the course detail screens.
     */
    public static void showActivity(Context context,
                                    StudyGoodsCategoryDataBean.StudyGoodsCategoryBean studyGoodsCategoryBean,
                                    int goodsId,
                                    String categoryName,
                                    long orderId, int buyType) {
        Intent intent = new Intent(context, ProductGroupListActivity.class);
        intent.putExtra("extra_study_category_bean", studyGoodsCategoryBean);
        intent.putExtra("extra_study_goods_id", goodsId);
        intent.putExtra("extra_category_name", categoryName);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_buy_type", buyType);
        context.startActivity(intent);
    }

    /**
     * Uses "save_" keys, which are separate from the "extra_" intent keys. The category id is not
     * saved because it is always taken again from the restored bean.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("save_study_category_bean", mStudyGoodsCategoryBean);
        outState.putInt("save_study_goods_id", mGoodsId);
        outState.putString("save_category_name", mCategoryName);
        outState.putLong("save_order_id", mOrderId);
        outState.putInt("save_buy_type", mBuyType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_group_list);
        //5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // ORs in the current flags so any already set are kept. LAYOUT_FULLSCREEN lets the
            // content lay out under the status bar, and the next call makes that bar fully
            // transparent (color value 0).
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | decorView.getSystemUiVisibility());
            getWindow().setStatusBarColor(0);
        }
        mBackTitleView = findViewById(R.id.cat_detail_product_list_header_left_view);
        mSwipeRefreshLayout = findViewById(R.id.product_group_learn_swipe_refresh_layout);
        mHeaderCategoryNameView = findViewById(R.id.cat_detail_product_list_header_category_view);
        mHeaderPaperMoKaoEnterView = findViewById(R.id.product_group_mokao_enter_layout_view);
        mHeaderHomeworkEnterView = findViewById(R.id.product_group_homework_enter_view);
        mRecyclerView = findViewById(R.id.product_group_quick_learn_recycler_view);
        mLoadingDataStatusView = findViewById(R.id.product_group_learn_status_view);
        // Must run after the findViewById calls, because it writes the category name into the
        // header view.
        initViewData(savedInstanceState);
        // Needs the views found above. Its refresh listener reloads with the same parameters as
        // the first load.
        initListener();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Created before any request is made, so onGetProductGroupListSuccess can call setData on
        // it without a null check.
        mProductGroupListAdapter = new ProductGroupListAdapter(this);
        mRecyclerView.setAdapter(mProductGroupListAdapter);
        // Item taps from the adapter are forwarded to onProductItemClick, which picks the target
        // screen.
        mProductGroupListAdapter.setOnNoGroupListItemClickListener(new ProductGroupListAdapter.OnNoGroupListItemClickListener() {
            @Override
            public void onNoGroupListItemClick(ProductGroupBean.ProductTypeBean productTypeBean) {
                onProductItemClick(productTypeBean);
            }
        });
        // Must be assigned before getDataFromServer below and before any pull-to-refresh, because
        // both call through this field.
        mProductGroupListPresenter = new ProductGroupListPresenter(this);
        // Shows the spinner before the first request, because the first load is not started by a
        // pull-to-refresh.
        mSwipeRefreshLayout.setRefreshing(true);
        getDataFromServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is created at the end of initViewData, so it stays null when that method
        // returned early for a missing bean.
        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache.close();
        }
    }

    /**
     * Fills the request fields and the header title. It finishes the screen when no bean can be
     * found.
     */
    private void initViewData(Bundle savedInstanceState) {
        // A bean in the intent takes priority. The saved state is used only when the intent has no
        // bean. When the intent does have one, the other fields come from the intent, defaulting
        // to 0.
        mStudyGoodsCategoryBean = getIntent().getParcelableExtra("extra_study_category_bean");
        if (mStudyGoodsCategoryBean == null && savedInstanceState != null) {
            mStudyGoodsCategoryBean = savedInstanceState.getParcelable("save_study_category_bean");
            mGoodsId = savedInstanceState.getInt("save_study_goods_id");
            mCategoryName = savedInstanceState.getString("save_category_name");
            mOrderId = savedInstanceState.getLong("save_order_id");
            mBuyType = savedInstanceState.getInt("save_buy_type");
        } else {
            mGoodsId = getIntent().getIntExtra("extra_study_goods_id", 0);
            mCategoryName = getIntent().getStringExtra("extra_category_name");
            mOrderId = getIntent().getLongExtra("extra_order_id", 0);
            mBuyType = getIntent().getIntExtra("extra_buy_type", 0);
        }
        // Closes the screen when neither the intent nor the saved state holds a bean, because the
        // category id is read from it.
        if (mStudyGoodsCategoryBean == null) {
            finish();
            return;
        }
        YLog.info(this, "course-path: " + "category" + ":" + mCategoryName);
        mCategoryId = mStudyGoodsCategoryBean.categoryId;
        // An empty or null name falls back to the locally stored category. If that is not found
        // either, the header keeps its layout text.
        if (!TextUtils.isEmpty(mCategoryName)) {
            mHeaderCategoryNameView.setText(mCategoryName);
        } else {
            Category category = DbStore.g().getCategoryStorage().getCategoryById(mCategoryId);
            if (category != null) {
                mHeaderCategoryNameView.setText(category.name);
            }
        }
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this);
    }

    private void initListener() {
        // Each of the three header views goes to onClick, which tells them apart by view id.
        mBackTitleView.setOnClickListener(this);
        mHeaderPaperMoKaoEnterView.setOnClickListener(this);
        mHeaderHomeworkEnterView.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromServer();
            }
        });
    }

    private void getDataFromServer() {
        // Sends the four current field values. The first load and each pull-to-refresh use the
        // same call, so the parameters never change after initViewData.
        mProductGroupListPresenter.getProductGroupList(mGoodsId, mCategoryId, mOrderId, mBuyType);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Hands the mCompositeSubscription field inherited from AppBaseActivity to the presenter
        // through the view interface.
        return mCompositeSubscription;
    }

    @Override
    public SimpleDiskLruCache getSimpleDiskLruCache() {
        // Returns null when initViewData returned before creating the cache.
        return mSimpleDiskLruCache;
    }

    @Override
    public void showLoadingView() {
        // The swipe-refresh spinner is the only loading indicator, so showing and hiding loading
        // just toggles it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void disLoadingView() {
        // Hides the spinner whether it was started by onCreate, by a pull or by showLoadingView.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetProductGroupSuccess(List<ProductGroupBean> groupBeanList, boolean isHaveGroup) {
        // A null or empty list leaves the current view unchanged. Only the first group's product
        // list is shown, even when several groups arrive.
        if (groupBeanList != null && groupBeanList.size() > 0) {
            if (isHaveGroup) {
                // Makes the list visible again in case an earlier empty result hid it.
                mRecyclerView.setVisibility(View.VISIBLE);
                // The adapter is already built in onCreate, so this block only rebuilds it when it
                // is null.
                if (mProductGroupListAdapter == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setAutoMeasureEnabled(true);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mProductGroupListAdapter = new ProductGroupListAdapter(this);
                    mProductGroupListAdapter.setData(groupBeanList.get(0).productList);
                    mRecyclerView.setAdapter(mProductGroupListAdapter);
                    mProductGroupListAdapter.setOnNoGroupListItemClickListener(new ProductGroupListAdapter.OnNoGroupListItemClickListener() {
                        @Override
                        public void onNoGroupListItemClick(ProductGroupBean.ProductTypeBean productTypeBean) {
                            onProductItemClick(productTypeBean);
                        }
                    });
                } else {
                    mProductGroupListAdapter.setData(groupBeanList.get(0).productList);
                    mProductGroupListAdapter.notifyDataSetChanged();
                }
            } else {
                mRecyclerView.setVisibility(View.GONE);
                // Disables pull-to-refresh, so the "not yet published" empty view stays until the
                // screen is reopened.
                mSwipeRefreshLayout.setEnabled(false);
                mLoadingDataStatusView.showEmptyViewWithBgColor("课程内容尚未发布，敬请期待~", R.color.white);
                mLoadingDataStatusView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetProductGroupListSuccess(List<ProductGroupBean.ProductTypeBean> groupBeanList) {
        // In this callback an empty result, unlike a null or empty list in the grouped callback,
        // switches to the empty view and disables refreshing.
        if (groupBeanList != null && groupBeanList.size() > 0) {
            // The adapter is built in onCreate before the first request, so it is not null here.
            mProductGroupListAdapter.setData(groupBeanList);
            mProductGroupListAdapter.notifyDataSetChanged();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setEnabled(false);
            mLoadingDataStatusView.showEmptyViewWithBgColor("课程内容尚未发布，敬请期待~", R.color.white);
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks whether the item can be opened, then routes it by objType. It passes the screen's
     * category and goods ids along with the item's own id, name and counts.
     */
    private void onProductItemClick(ProductGroupBean.ProductTypeBean productTypeBean) {
        // 说明不能点击
        if (productTypeBean.lessonCount == 0 && (productTypeBean.objType == 0 || productTypeBean.objType == 13)) {
            // Only types 0 and 13 are blocked when lessonCount is 0. For example, an item with
            // objType 24 and lessonCount 0 still opens the MP3 screen.
            ToastUtil.showMessage(getApplicationContext(), "课程未更新，请耐心等待");
            return;
        }
        // Types not matched below, including unknown ones, fall through to
        // ProductOtherTypeNoPhaseListActivity.
        if (productTypeBean.objType == 0) {
            // Passes the screen's mOrderId together with the item's lesson count and finished
            // count.
            CourseRecordDetailActivity.showActivity(this,
                    productTypeBean.objId,
                    mCategoryId,
                    mGoodsId,
                    productTypeBean.name,
                    productTypeBean.lessonCount,
                    productTypeBean.finishLessonCount,
                    productTypeBean.secondCategory,
                    mOrderId);
        } else if (productTypeBean.objType == 13) {
            // Live courses get their arguments in a params object that also carries
            // lastPlayLessonId as the last live lesson id.
            CourseLiveDetailParams courseLiveDetailParams = new CourseLiveDetailParams();
            courseLiveDetailParams.setCourseId(productTypeBean.objId);
            courseLiveDetailParams.setCategoryId(mCategoryId);
            courseLiveDetailParams.setGoodsId(mGoodsId);
            courseLiveDetailParams.setProductName(productTypeBean.name);
            courseLiveDetailParams.setSecondCategory(productTypeBean.secondCategory);
            courseLiveDetailParams.setOrderId(mOrderId);
            courseLiveDetailParams.setHaveUpdateCount(productTypeBean.lessonCount);
            courseLiveDetailParams.setHaveFinishCount(productTypeBean.finishLessonCount);
            courseLiveDetailParams.setLastLiveLessonId(productTypeBean.lastPlayLessonId);
            CourseLiveDetailActivity.showActivity(this, courseLiveDetailParams);
        } else if (productTypeBean.objType == 23) {
            // Only the item's objId is passed here. The category, goods and order ids are not
            // sent.
            StudyCenterRouter.startInteractiveCourseList(this, productTypeBean.objId);
        } else if (productTypeBean.objType == 24) {// Mp3
            // Passes the item's own buyOrderId rather than the screen's mOrderId.
            AppRouter.startMP3LessonActivity(this, productTypeBean.objId,
                    productTypeBean.buyOrderId, mGoodsId, productTypeBean.name,
                    productTypeBean.lessonCount, productTypeBean.finishLessonCount,
                    productTypeBean.secondCategory, null);
        } else if (productTypeBean.objType == 25) {
            // A null or empty URL takes the toast branch below.
            String jumpThirdUrl = productTypeBean.jumpThirdUrl;
            // For type 25, a missing jump URL shows a no-permission toast instead of opening the
            // browser.
            if (TextUtils.isEmpty(jumpThirdUrl)) {
                ToastUtil.showMessage(this, "暂无权限");
            } else {
                StudyCenterRouter.startBrowserUrl(this, jumpThirdUrl, true);
            }
        } else {
            // Passes objType as well, so the catch-all screen knows which kind of item it
            // received.
            ProductOtherTypeNoPhaseListActivity.showActivity(this,
                    productTypeBean.objId, productTypeBean.objType,
                    mCategoryId, mGoodsId);
        }
    }

    @Override
    public void onClick(View v) {
        // The three header views registered in initListener are told apart by id. Any other id
        // does nothing.
        int viewId = v.getId();
        if (viewId == R.id.product_group_mokao_enter_layout_view) {
            // 增加打点统计
            StatAgent.onEvent(getApplicationContext(), "CourseDetails_clickRecentTasks");
            // Opens the mock-exam list for the current goods and category. The statistics event is
            // sent first.
            ExamMoKaoListActivity.showActivity(ProductGroupListActivity.this,
                    mGoodsId,
                    mCategoryId);
        } else if (viewId == R.id.product_group_homework_enter_view) {
            // 增加打点统计
            StatAgent.onEvent(getApplicationContext(), "CourseDetails_clickLessonsHomework");
            // The raw cast needs productIds to be an ArrayList at runtime. Any other List type
            // throws ClassCastException here.
            HomeworkCourseListActivity.start(ProductGroupListActivity.this,
                    (ArrayList) mStudyGoodsCategoryBean.productIds, mGoodsId);
        } else if (viewId == R.id.cat_detail_product_list_header_left_view) {
            // The back view in the header closes the screen.
            finish();
        }
    }
}
