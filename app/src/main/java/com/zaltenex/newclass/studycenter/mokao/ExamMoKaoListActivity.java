/*
 * Shows one goods item's past papers and mock exams for one category, with a radio group that
 * switches between a paper list and a two-page mock-exam pager. Data is fetched from the server,
 * cached to disk under a goods-and-category key, and split into papers and mock exams; mock exams
 * are further divided by end time into unfinished and finished. The result goes into the list
 * adapter and the pager fragments, and the cached copy is used when the request fails. The user's
 * latest question record from the local database is shared with the adapter and both fragments,
 * and a local broadcast refreshes it. A homework section builds per-course lesson lists that keep
 * only lessons with questions.
 */
package com.zaltenex.newclass.studycenter.mokao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.models.ExamMaoKaoModel;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.StageDataBean;
import com.edu24.data.server.entity.StageEPaper;
import com.edu24.data.server.entity.StageMoKao;
import com.edu24.data.server.response.ProductSpecTypeBeanListRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.studycenter.homework.activity.HomeworkListActivity;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.yy.android.educommon.log.YLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Registered under the /examMoKao route with LoginInterceptor, so the showActivity overloads pass
 * through that interceptor before this screen opens.
 */
@RouterUri(path = "/examMoKao", interceptors = LoginInterceptor.class)
public class ExamMoKaoListActivity extends AppBaseActivity implements View.OnClickListener{
    /**
     * 真题
     */
    public static final int TAB_PAPER = 0;
    /**
     * 模考
     */
    public static final int TAB_MOKAO = 1;
    /**
     * 课后作业
     */
    public static final int TAB_OPERATION = 2;
    public static final int PRODUCT_EXAM_MOKAO_TYPE = 2;
    public static final int PRODUCT_LEARN_FINISHED = 2;

    /**
     * Source-retention marker on tab index parameters; it lists no allowed values itself, so the
     * values used here are TAB_PAPER, TAB_MOKAO and TAB_OPERATION by convention only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExamMoKaoTab {}

    /**
     * Goods and category ids come from the launch extras and are replaced by saved state on
     * recreation; together they form both the server query and the disk cache key.
     */
    private int mGoodsId;
    private int mCategoryId;
    /**
     * Opened in onCreate and closed in onDestroy; the network path writes to it and the fallback
     * path reads from it, both off the main thread.
     */
    private SimpleDiskLruCache mSimpleDiskLruCache;
    /**
     * Course ids for the homework section; only the showActivity overload that takes a list
     * supplies them, so this is null for every other launch.
     */
    private ArrayList<Integer> mProductIds;

    private View mExamLayoutView;
    private LoadingDataStatusView mExamLoadingStatusView;
    private RecyclerView mExamRecyclerView;
    private ProductExamListAdapter mExamListAdapter;

    private View mMoKaoLayoutView;
    private TabLayout mMoKaoTabLayout;
    private ViewPager mMoKaoViewPager;
    private ExamMoKaoViewPagerAdapter mViewPagerAdapter;

    private View mOperationLayoutView;
    private LoadingDataStatusView mOperationLoadingStatusView;
    private RecyclerView mOperationRecyclerView;
    /**
     * Maps a course id to its lesson groups that have homework; the course list resolves a row
     * position with keyAt, so row order follows this array's order.
     */
    private SparseArray<List<LessonListModel>> mListSparseArray;
    private SimpleCourseAdapter mAdapter;
    /**
     * Row labels for the homework list, one per course that was found in local course storage.
     */
    private List<String> mCourseNames = new ArrayList<>(0);

    private TextView mLeftTitleView;
    private RadioGroup mRadioGroup;
    /**
     * Selected section: 0 for papers, 1 for mock exams; set from the tab extra, updated by the
     * radio listener and reapplied after each data load.
     */
    private int mSelectIndex = 0;

    /**
     * Request code that makes onActivityResult reload the server data.
     */
    public static final int PRODUCT_EXAM_MOKAO_REQUEST = 1002;

    /**
     * Launches through the router without a tab extra, so the tab index defaults to 0 and the
     * paper section is shown.
     */
    public static void showActivity(Context context, int goodsId, int categoryId){
        new DefaultUriRequest(context, "/examMoKao")
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_category_id", categoryId)
                .start();
    }

    /**
     * Adds an initial tab; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen.
     * Only 0 and 1 select a section in setPagerDatas, so TAB_OPERATION leaves the radio group
     * unchanged.
     */
    public static void showActivity(Context context, int goodsId, int categoryId, @ExamMoKaoTab int tabIndex){
        new DefaultUriRequest(context, "/examMoKao")
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_category_id", categoryId)
                .putExtra("extra_tab_index", tabIndex)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Also passes the course ids that the homework section loads.
     */
    public static void showActivity(Context context, int goodsId, int categoryId, ArrayList<Integer> productIds){
        new DefaultUriRequest(context, "/examMoKao")
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_category_id", categoryId)
                .putExtra("extra_product_ids", productIds)
                .start();
    }

    /**
     * Builds an explicit intent to this class instead of the route, for callers that start it
     * themselves, for example with a request code.
     */
    public static Intent newIntent(Context context, int goodsId, int categoryId){
        Intent intent = new Intent(context, ExamMoKaoListActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_category_id", categoryId);
        return intent;
    }

    /**
     * Same explicit intent with an initial tab index added.
     */
    public static Intent newIntent(Context context, int goodsId, int categoryId, @ExamMoKaoTab int tabIndex){
        Intent intent = new Intent(context, ExamMoKaoListActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_tab_index", tabIndex);
        return intent;
    }

    /**
     * Only the two ids are saved; the tab index and product ids are read again from the launch
     * intent when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_goods_id", mGoodsId);
        outState.putInt("key_category_id", mCategoryId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam_mo_kao_list);

        mLeftTitleView = (TextView) findViewById(R.id.left_text);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the back arrow is
        // sized explicitly to 9 by 17 dp.
        Drawable leftTitleDrawable = getResources().getDrawable(R.drawable.selector_common_back);
        leftTitleDrawable.setBounds(0, 0, DisplayUtils.dip2px(getApplicationContext(), 9)
                ,DisplayUtils.dip2px(getApplicationContext(), 17));
        mLeftTitleView.setCompoundDrawables(leftTitleDrawable, null, null, null);

        mExamLayoutView = findViewById(R.id.exam_layout_view);
        mExamRecyclerView = (RecyclerView) findViewById(R.id.exam_recycler_view);
        mExamLoadingStatusView = (LoadingDataStatusView) findViewById(R.id.product_exam_loading_status_view);
        LinearLayoutManager examLayoutManager = new LinearLayoutManager(this);
        examLayoutManager.setAutoMeasureEnabled(true);
        mExamRecyclerView.setLayoutManager(examLayoutManager);
        mExamListAdapter = new ProductExamListAdapter(this);
        mExamRecyclerView.setAdapter(mExamListAdapter);

        mMoKaoLayoutView = findViewById(R.id.mokao_layout_view);
        mMoKaoTabLayout = (TabLayout) findViewById(R.id.mokao_tab_layout);
        mMoKaoViewPager = (ViewPager) findViewById(R.id.mokao_pager);
        mViewPagerAdapter = new ExamMoKaoViewPagerAdapter(getSupportFragmentManager());

        mOperationLayoutView = findViewById(R.id.operation_layout_view);
        mOperationRecyclerView = (RecyclerView) findViewById(R.id.operation_recycler_view);
        mOperationLoadingStatusView = (LoadingDataStatusView) findViewById(R.id.product_operation_loading_status_view);
        mOperationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOperationRecyclerView.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new SimpleCourseAdapter();
        mOperationRecyclerView.setAdapter(mAdapter);

        // The adapter is set before setupWithViewPager so the tab layout can build its tabs from
        // the adapter's page titles.
        mMoKaoViewPager.setAdapter(mViewPagerAdapter);
        mMoKaoTabLayout.setupWithViewPager(mMoKaoViewPager);
        mMoKaoViewPager.setCurrentItem(0);

        // Missing extras default to 0, so a launch without a tab index shows the paper section.
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mCategoryId = getIntent().getIntExtra("extra_category_id", 0);
        mSelectIndex = getIntent().getIntExtra("extra_tab_index", 0);
        mProductIds = getIntent().getIntegerArrayListExtra("extra_product_ids");

        // The radio listener is installed before any data arrives, so the check made later in
        // setPagerDatas also switches the visible section.
        initListener();

        // Saved ids override the intent values when the activity is recreated.
        if (savedInstanceState != null) {
            mGoodsId = savedInstanceState.getInt("key_goods_id");
            mCategoryId = savedInstanceState.getInt("key_category_id");
        }

        // The cache is created before the request starts, because the doOnNext write and the error
        // fallback both use this field.
        mSimpleDiskLruCache = new SimpleDiskLruCache(getApplicationContext());
        getExamAndMoKaoFromServer();

        // A homework-finish broadcast triggers a full reload, while a saved-question-record
        // broadcast only refreshes progress markers; the receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_homework_finish");
        intentFilter.addAction("action_save_quetion_record");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cache opened in onCreate and removes the receiver registered there, so each
        // registration has a matching unregister.
        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache.close();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private void getExamAndMoKaoFromServer() {

        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // Requests product specs of type 2 for this goods item and category with the user's
        // authorization; the response is cached, converted into one model and delivered on the
        // main thread.
        mCompositeSubscription.add(serverApi.getGoodsProductSpecDetailByType(mGoodsId, mCategoryId, 2, StudyCenterUserHelper.getAuthorization())
                .doOnNext(new Action1<ProductSpecTypeBeanListRes>() {
                    @Override
                    public void call(ProductSpecTypeBeanListRes productSpecTypeBeanListRes) {
                        if (productSpecTypeBeanListRes != null && productSpecTypeBeanListRes.isSuccessful()) {
                            mSimpleDiskLruCache.set("key_product_exam_mokao_" + mGoodsId + "_" + mCategoryId, (ArrayList) productSpecTypeBeanListRes.data);
                        }
                    }
                })
                .flatMap(new Func1<ProductSpecTypeBeanListRes, Observable<ExamMaoKaoModel>>() {
                    @Override
                    public Observable<ExamMaoKaoModel> call(ProductSpecTypeBeanListRes productSpecTypeBeanListRes) {
                        // A non-null but unsuccessful response is still converted; with null data
                        // this gives an empty model, which setPagerDatas shows as empty sections.
                        if (productSpecTypeBeanListRes != null) {
                            return Observable.just(getMoKaoModelFromList(productSpecTypeBeanListRes.data));
                        } else {
                            // Emits null, which onNext below skips.
                            return Observable.just(null);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(ExamMoKaoListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamMaoKaoModel>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or conversion, dismisses the dialog and then falls
                        // back to the cached copy.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        setDataFromLocal();
                    }

                    @Override
                    public void onNext(ExamMaoKaoModel examMaoKaoModel) {
                        if (examMaoKaoModel != null) {
                            setPagerDatas(examMaoKaoModel);
                        }
                    }
                }));
    }

    /**
     * Each entry contributes its paper list if that list is non-empty, and otherwise its mock-exam
     * list, so an entry that holds both adds only its papers.
     */
    private ExamMaoKaoModel getMoKaoModelFromList(List<StageDataBean.StageTypeData> stageTypeDataList) {
        ExamMaoKaoModel examMaoKaoModel = new ExamMaoKaoModel();
        // Null or empty input returns the bare model rather than null.
        if (stageTypeDataList != null && stageTypeDataList.size() > 0) {
            List<StageEPaper> stageEPapers = new ArrayList<>();
            List<StageMoKao> stageMoKaos = new ArrayList<>();

            for (int i = 0; i < stageTypeDataList.size(); i++) {
                if (stageTypeDataList.get(i).epaper != null && stageTypeDataList.get(i).epaper.size() > 0) {
                    stageEPapers.addAll(stageTypeDataList.get(i).epaper);
                } else if (stageTypeDataList.get(i).mokao != null && stageTypeDataList.get(i).mokao.size() > 0) {
                    stageMoKaos.addAll(stageTypeDataList.get(i).mokao);
                }
            }

            examMaoKaoModel.mStageEPapers = stageEPapers;
            // Mock exams are split by end_time against the current epoch millis, and an end time
            // equal to now counts as finished. Example: with now at 1000, end times 999 and 1000
            // go to finished and 1001 to unfinished. With no mock exams, both lists stay as the
            // model created them.
            if (stageMoKaos.size() > 0) {
                long currentTime = System.currentTimeMillis();
                List<StageMoKao> tempUnFinishedMoKaoList = new ArrayList<>();
                List<StageMoKao> tempAlreadyFinishedMoKaoList = new ArrayList<>();
                for (StageMoKao stageMoKao : stageMoKaos) {
                    if (stageMoKao.end_time <= currentTime) {
                        tempAlreadyFinishedMoKaoList.add(stageMoKao);
                    } else {
                        tempUnFinishedMoKaoList.add(stageMoKao);
                    }
                }
                examMaoKaoModel.mUnFinishedMoKaoList = tempUnFinishedMoKaoList;
                examMaoKaoModel.mAlreadyFinishedMoKaoList = tempAlreadyFinishedMoKaoList;
            }
        }
        return examMaoKaoModel;
    }

    /**
     * Fallback after a failed request: reads the cached spec list on the io thread and converts it
     * the same way as a live response.
     */
    private void setDataFromLocal() {
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<ExamMaoKaoModel>() {
            @Override
            public void call(Subscriber<? super ExamMaoKaoModel> subscriber) {
                // The unchecked cast relies on doOnNext having stored an ArrayList of
                // StageTypeData under the same key.
                ArrayList<StageDataBean.StageTypeData> stageTypeDataList = (ArrayList<StageDataBean.StageTypeData>)mSimpleDiskLruCache.getSerializable("key_product_exam_mokao_" + mGoodsId + "_" + mCategoryId);
                subscriber.onNext(getMoKaoModelFromList(stageTypeDataList));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamMaoKaoModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(ExamMaoKaoModel examMaoKaoModel) {
                        // The model is never null here because getMoKaoModelFromList always
                        // returns one; when the cache read gives null, the model is empty and the
                        // sections show their empty states.
                        setPagerDatas(examMaoKaoModel);
                    }
                }));
    }

    /**
     * Pushes one model into the paper adapter and both pager fragments, shares the user's latest
     * question record with them, then reselects the section from mSelectIndex.
     */
    private void setPagerDatas(ExamMaoKaoModel examMaoKaoModel) {
        if (examMaoKaoModel != null) {

            // Queries by template entity for this user with source 2. Only the first match is
            // kept, and the previous record stays when the query finds none.
            DBQuestionRecord tempRecord = new DBQuestionRecord();
            tempRecord.setUserId(StudyCenterUserHelper.getUserId());
            tempRecord.setSource(2);
            List<DBQuestionRecord> questionRecords = DataApiFactory.getInstance().getDBApi().getQuestionRecord(tempRecord);
            if (questionRecords != null && questionRecords.size() > 0) {
                dbQuestionRecord = questionRecords.get(0);
            }

            List<StageEPaper> stageEPapers = examMaoKaoModel.mStageEPapers;
            List<StageMoKao> unFinishedMoKaos = examMaoKaoModel.mUnFinishedMoKaoList;
            List<StageMoKao> alreadyFinishedMoKaos = examMaoKaoModel.mAlreadyFinishedMoKaoList;
            // With papers, the adapter gets the record before the data so the rows it then draws
            // can reflect progress; with no papers, the empty view is shown.
            if (stageEPapers != null && stageEPapers.size() > 0) {
                mExamListAdapter.setDbQuestionRecord(dbQuestionRecord);
                mExamListAdapter.setData(stageEPapers);
                mExamListAdapter.notifyDataSetChanged();
            } else {
                mExamLoadingStatusView.showEmptyView("暂无内容");
                mExamLoadingStatusView.setVisibility(View.VISIBLE);
            }

            // getFragment returns null until the pager has instantiated that page, so a page that
            // is not yet created gets no data from this call.
            ProductMoKaoFragment unFinishedMoKaoFragment = (ProductMoKaoFragment)mViewPagerAdapter.getFragment(0);
            if (unFinishedMoKaoFragment != null) {
                unFinishedMoKaoFragment.setDbQuestionRecord(dbQuestionRecord);
                unFinishedMoKaoFragment.setStageMoKaos(unFinishedMoKaos);
            }

            ProductMoKaoFragment alreadyFinishedMoKaoFragment = (ProductMoKaoFragment)mViewPagerAdapter.getFragment(1);
            if (alreadyFinishedMoKaoFragment != null) {
                alreadyFinishedMoKaoFragment.setDbQuestionRecord(dbQuestionRecord);
                alreadyFinishedMoKaoFragment.setStageMoKaos(alreadyFinishedMoKaos);
            }

        } else {
            mExamLoadingStatusView.showEmptyView("暂无内容");
            mExamLoadingStatusView.setVisibility(View.VISIBLE);

            ProductMoKaoFragment unFinishedMoKaoFragment = (ProductMoKaoFragment)mViewPagerAdapter.getFragment(0);
            unFinishedMoKaoFragment.setStageMoKaos(null);

            ProductMoKaoFragment alreadyFinishedMoKaoFragment = (ProductMoKaoFragment)mViewPagerAdapter.getFragment(1);
            alreadyFinishedMoKaoFragment.setStageMoKaos(null);
        }

        // Checking a button fires the listener from initListener, which shows the matching
        // section; because that listener also updates mSelectIndex, a reload keeps the user's
        // current section.
        switch (mSelectIndex) {
            case 0:
                mRadioGroup.check(R.id.button_paper);
                break;
            case 1:
                mRadioGroup.check(R.id.button_mokao);
                break;
            default:
                break;
        }
    }

    /**
     * Latest question record shared by the paper adapter and both fragments; it stays null until a
     * query returns a row.
     */
    DBQuestionRecord dbQuestionRecord;

    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch shows one section, hides the other two and records the index that
                // setPagerDatas reapplies.
                if (checkedId == R.id.button_paper) {
                    mExamLayoutView.setVisibility(View.VISIBLE);
                    mMoKaoLayoutView.setVisibility(View.GONE);
                    mOperationLayoutView.setVisibility(View.GONE);
                    mSelectIndex = 0;
                } else if (checkedId == R.id.button_mokao) {
                    mMoKaoLayoutView.setVisibility(View.VISIBLE);
                    mExamLayoutView.setVisibility(View.GONE);
                    mOperationLayoutView.setVisibility(View.GONE);
                    mSelectIndex = 1;
                }
            }
        });

        mLeftTitleView.setOnClickListener(this);

        mExamListAdapter.setOnExamItemClickListener(new ProductExamListAdapter.OnExamItemClickListener() {
            @Override
            public void onExamItemClick(StageEPaper mStageEPaper) {
                // The three callbacks open the same paper screen and differ only in the value
                // right after mGoodsId: 1 for an item click, 2 for analysis and 4 for continue.
                PaperQuestionAnswerActivity.startActivity(ExamMoKaoListActivity.this, 0, 0, mStageEPaper.paper_id,
                        mStageEPaper.id, mGoodsId, 1, 5, mStageEPaper.name, mCategoryId, 0, 0, 0, "", 0);
            }

            @Override
            public void onAnalyseItemViewClick(StageEPaper stageEPaper) {
                PaperQuestionAnswerActivity.startActivity(ExamMoKaoListActivity.this, 0, 0, stageEPaper.paper_id,
                        stageEPaper.id, mGoodsId, 2, 5, stageEPaper.name, mCategoryId, 0, 0, 0, "", 0);
            }

            @Override
            public void onContinueItemViewClick(StageEPaper stageEPaper) {
                PaperQuestionAnswerActivity.startActivity(ExamMoKaoListActivity.this, 0, 0, stageEPaper.paper_id,
                        stageEPaper.id, mGoodsId, 4, 5, stageEPaper.name, mCategoryId, 0, 0, 0, "", 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with this request code reloads, whatever the result code.
        if (requestCode==PRODUCT_EXAM_MOKAO_REQUEST) {
            getExamAndMoKaoFromServer();
        }
    }

    /**
     * One ProductMoKaoFragment per page; setPagerDatas gives page 0 the unfinished mock exams and
     * page 1 the finished ones.
     */
    public class ExamMoKaoViewPagerAdapter extends FragmentPagerAdapter {

        private String[] mTitles;
        /**
         * Position-to-tag map filled in instantiateItem, so the activity can reach the fragments
         * that the pager created or restored.
         */
        private SparseArray<String> mFragmentTags = new SparseArray<String>(2);

        public ExamMoKaoViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            mTitles = getResources().getStringArray(R.array.onlive_class_type);
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets an identical fragment; which list it shows is decided only by
            // setPagerDatas.
            return ProductMoKaoFragment.newInstance(mGoodsId, mCategoryId);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either the fragment already registered for this page or a new one from
            // getItem, so recording the tag here also covers fragments restored after recreation.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                mFragmentTags.put(position, ((ProductMoKaoFragment)obj).getTag());
            }

            return obj;
        }

        /**
         * Returns null before the page has been instantiated; otherwise it looks the tag up in the
         * activity's fragment manager, the same manager passed to this adapter.
         */
        public Fragment getFragment(int position) {
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            // Page count follows the title array, so the two getFragment lookups find pages only
            // if the array has at least two entries.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.left_text) {
            finish();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter only admits its two actions, so action is non-null here.
            if (action.equals("action_homework_finish")) {
                getExamAndMoKaoFromServer();
            } else if (action.equals("action_save_quetion_record")) {
                refreshQuestionRecordStatus();
            }
        }
    };

    /**
     * Rereads the record and pushes it into the adapter and any instantiated fragments without
     * refetching the lists, then asks each of them to redraw.
     */
    private void refreshQuestionRecordStatus() {

        DBQuestionRecord tempRecord = new DBQuestionRecord();
        tempRecord.setUserId(StudyCenterUserHelper.getUserId());
        tempRecord.setSource(2);
        List<DBQuestionRecord> questionRecords = DataApiFactory.getInstance().getDBApi().getQuestionRecord(tempRecord);
        if (questionRecords != null && questionRecords.size() > 0) {
            dbQuestionRecord = questionRecords.get(0);
        }

        mExamListAdapter.setDbQuestionRecord(dbQuestionRecord);
        mExamListAdapter.notifyDataSetChanged();

        ProductMoKaoFragment unFinishedMoKaoFragment = (ProductMoKaoFragment)mViewPagerAdapter.getFragment(0);
        if (unFinishedMoKaoFragment != null) {
            unFinishedMoKaoFragment.setDbQuestionRecord(dbQuestionRecord);
            unFinishedMoKaoFragment.notifyDataSetChanged();
        }

        ProductMoKaoFragment alreadyFinishedMoKaoFragment = (ProductMoKaoFragment)mViewPagerAdapter.getFragment(1);
        if (alreadyFinishedMoKaoFragment != null) {
            alreadyFinishedMoKaoFragment.setDbQuestionRecord(dbQuestionRecord);
            alreadyFinishedMoKaoFragment.notifyDataSetChanged();
        }
    }

    private void getOperationFromServer() {
        // Loads homework lessons for mProductIds; each course produces its own emission, and the
        // dialog is shown and dismissed the same way as in the paper request.
        mCompositeSubscription.add(getHomeworkCourse(mProductIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(ExamMoKaoListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<List<LessonListModel>>>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(SparseArray<List<LessonListModel>> listSparseArray) {
                        // Each emission replaces mListSparseArray and rebuilds mCourseNames from
                        // it; an emission with an empty array shows the empty message instead of
                        // the list.
                        mListSparseArray = listSparseArray;
                        int size = mListSparseArray.size();
                        mCourseNames.clear();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                int courseId = mListSparseArray.keyAt(i);
                                Course course = DbStore.g().getCourseStorage()
                                        .getCourseByClassId(courseId, StudyCenterUserHelper.getUserId());
                                // Only courses found in local course storage for this user get a
                                // row label.
                                if (course != null) {
                                    mCourseNames.add(course.name);
                                }
                            }
                            mAdapter.notifyDataSetChanged();

                            mOperationRecyclerView.setVisibility(View.VISIBLE);
                            mOperationLoadingStatusView.setVisibility(View.GONE);
                        } else {
                            mOperationRecyclerView.setVisibility(View.GONE);
                            mOperationLoadingStatusView.setVisibility(View.VISIBLE);
                            mOperationLoadingStatusView.showEmptyView("本科目中还没有课后作业呢。");
                        }
                    }
                }));
    }

    /**
     * Requests the lesson list of each course id through flatMap, so responses can arrive in any
     * order; each one becomes a one-entry array, or an empty array when no lesson qualifies.
     */
    private Observable<SparseArray<List<LessonListModel>>> getHomeworkCourse(List<Integer> courseIds) {
        final String token = StudyCenterUserHelper.getAuthorization();
        final long userId = StudyCenterUserHelper.getUserId();

        return Observable.from(courseIds)
                .flatMap(new Func1<Integer, Observable<LessonListWithLogModel>>() {
                    @Override
                    public Observable<LessonListWithLogModel> call(Integer integer) {
                        return DataApiFactory.getInstance().getServerApi()
                                .getLessonAllList(
                                        integer,
                                        token,
                                        userId,
                                        6,
                                        null);
                    }
                })
                .flatMap(new Func1<LessonListWithLogModel, Observable<SparseArray<List<LessonListModel>>>>() {
                    @Override
                    public Observable<SparseArray<List<LessonListModel>>> call(LessonListWithLogModel lessonListWithLogModel) {
                        // Capacity 1, because each response describes a single course.
                        SparseArray<List<LessonListModel>> listSparseArray = new SparseArray<>(1);
                        if (lessonListWithLogModel != null && lessonListWithLogModel.lessonListModels != null) {
                            List<LessonListModel> lessonListModels = lessonListWithLogModel.lessonListModels;
                            List<LessonListModel> dataList = new ArrayList<>();
                            List<DBLesson> tempLessonList = new ArrayList<>();
                            for (int i = 0; i < lessonListModels.size(); i++) {
                                LessonListModel lessonListModel = lessonListModels.get(i);
                                if (lessonListModel != null && lessonListModel.getLessons().size() > 0) {
                                    // The scratch list is cleared for each group; addAll below
                                    // copies its elements into the group's own list, so reusing it
                                    // does not change groups already added.
                                    tempLessonList.clear();
                                    // keep only lessons that have homework questions
                                    for (int j = 0; j < lessonListModel.getLessons().size(); j++) {
                                        DBLesson lesson = lessonListModel.getLessons().get(j);
                                        if (lesson.questionIds != null && lesson.questionIds.size() > 0) {
                                            tempLessonList.add(lesson);
                                        }
                                    }
                                    // The group's lesson list is replaced in place, so the
                                    // response model itself now holds only lessons with questions;
                                    // groups left empty are dropped from dataList.
                                    lessonListModel.getLessons().clear();
                                    lessonListModel.getLessons().addAll(tempLessonList);
                                    if (tempLessonList.size() > 0) {
                                        dataList.add(lessonListModel);
                                    }
                                }
                            }

                            // A course whose groups all lack questions still yields an emission,
                            // carrying an empty array.
                            if (dataList.size() > 0) {
                                listSparseArray.put(lessonListWithLogModel.courseId, dataList);
                            }

                        }
                        return Observable.just(listSparseArray);
                    }
                });
    }

    /**
     * Lists course names; each row's position is stored as its view tag and mapped back through
     * keyAt to a course id.
     */
    private class SimpleCourseAdapter extends RecyclerView.Adapter<SimpleCourseAdapter.SimpleCourseViewHolder> {

        @Override
        public SimpleCourseAdapter.SimpleCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_simple_text_arrow, parent, false);
            return new SimpleCourseAdapter.SimpleCourseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SimpleCourseAdapter.SimpleCourseViewHolder holder, int position) {
            holder.mText.setText(mCourseNames.get(position));
            // The tag carries the bound position to the click listener, which is created once per
            // holder and so cannot capture the position itself.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mCourseNames.size();
        }

        class SimpleCourseViewHolder extends RecyclerView.ViewHolder {
            public TextView mText;
            public SimpleCourseViewHolder(View itemView) {
                super(itemView);
                mText = (TextView) itemView.findViewById(R.id.text);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the click as a statistics event before navigating.
                        StatAgent.onEvent(getApplicationContext(), "LessonsHomework_clickProduct");

                        int position = (int) v.getTag();
                        // Resolves the row to a course id by index, then passes that course's
                        // filtered lesson groups and the goods id to the homework list.
                        int courseId = mListSparseArray.keyAt(position);
                        List<LessonListModel> models = mListSparseArray.get(courseId);

                        HomeworkListActivity.start(v.getContext(), (ArrayList<LessonListModel>) models, courseId, mGoodsId);
                    }
                });
            }
        }
    }
}
