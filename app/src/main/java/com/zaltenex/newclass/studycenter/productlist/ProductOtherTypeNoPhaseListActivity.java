/*
 * Shows the item list for one product that has no phases, such as ebooks, lives, mock exams,
 * papers or resources, and routes each item tap to the matching screen. onCreate reads the ids
 * from the Intent, wires the adapter and calls getDataFromServer, which fills the adapter and
 * caches the response on disk; on a request error the cached copy is shown instead. For ebook
 * products (type 10), getDBEBook turns the ebooks into download beans saved to the database, and a
 * handler loop refreshes the list about once a second while any download is unfinished. onStop
 * pauses that loop and onStart restarts it. Locked items open a consultation dialog instead of
 * their content.
 */
package com.zaltenex.newclass.studycenter.productlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBEBook;
import com.edu24.data.server.entity.StageDataBean;
import com.edu24.data.server.entity.StageEBook;
import com.edu24.data.server.entity.StageEPaper;
import com.edu24.data.server.entity.StageLive;
import com.edu24.data.server.entity.StageMoKao;
import com.edu24.data.server.entity.StageOneTypeDataBean;
import com.edu24.data.server.entity.StageSercetResource;
import com.edu24.data.server.response.StageOneTypeDataBeanRes;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.consts.StudyCenterConst;
import com.zaltenex.newclass.ebook.download.EBookDownloadBean;
import com.zaltenex.newclass.ebook.download.EBookDownloadController;
import com.zaltenex.newclass.ebook.reading.BookReadingActivity;
import com.zaltenex.newclass.storage.SPProxy;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.productlive.ProductLiveInfoActivity;
import com.zaltenex.newclass.studycenter.productrecord.ProductRecordListActivity;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Desc: 零散的产品非普通课包的列表页，如：ebook 直播课 模考 巩固 私塾资料 的列表页
 */

public class ProductOtherTypeNoPhaseListActivity extends AppBaseActivity implements ProductOtherTypeNoPhaseListAdapter.OnTypeItemClickListener {

    private RecyclerView mRecyclerView;
    private int mProductId;
    private int mProductType;
    private int mCategoryId; //头部分类ID
    private int mGoodsId;

    private ProductOtherTypeNoPhaseListAdapter mProductOtherTypeNoPhaseListAdapter;
    private LoadingDataStatusView mLoadingStatusView;


    /**
     * Values compared with StageMoKao.type in onMoKaoItemClick: "paper" opens the exam, "live"
     * opens live info and "course" opens the record list.
     */
    private static final String TYPE_MOKAO_ZHIBO      = "live";
    private static final String TYPE_MOKAO_PAPER      = "paper";
    private static final String TYPE_MOKAO_COURSE     = "course";

    /**
     * Created only when the product type is 10; onStart and onStop check the type before touching
     * the polling state.
     */
    private ModuleBaseActivity.UIHandler mHandler;
    private static final int HANDLEMESSAGEFLAG = 0;
    /**
     * Set in onStop and cleared in onStart; while true, onHandleMessage returns without
     * rescheduling, so the polling chain ends.
     */
    private boolean isStop = false;

    private DownloadManager mDownloadManager;
    /**
     * Rebuilt on every polling pass; its size alone decides whether another pass is scheduled.
     */
    private List<EBookDownloadBean> waitingDownloadList = new ArrayList<>(); //正在下载队列
    /**
     * Replaced by each server response that has at least one ebook; polling refreshes these same
     * objects in place.
     */
    private List<EBookDownloadBean> mEBookDownloadBeanList = new ArrayList<>(); //当前产品的下载队列


    /**
     * Opened in onCreate and closed in onDestroy; holds the last server data per product id and
     * type for offline use.
     */
    private SimpleDiskLruCache mSimpleDiskLruCache;

    /**
     * The extra keys must match the ones read in onCreate; any missing extra is read back as 0.
     */
    public static void showActivity(Context context, int productId, int productType, int categoryId, int goodsId) {
        Intent intent = new Intent(context, ProductOtherTypeNoPhaseListActivity.class);
        intent.putExtra("extra_product_id", productId);
        intent.putExtra("extra_product_type", productType);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id" ,goodsId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_live_or_mokao_list);
        mRecyclerView = findViewById(R.id.product_live_or_mokao_recycler_view);
        mLoadingStatusView = findViewById(R.id.product_live_or_mokao_loading_status_view);

        // Must be created before getDataFromServer, because both the success and the error paths
        // use it.
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(getApplicationContext());

        mProductId = getIntent().getIntExtra("extra_product_id",0);
        mProductType = getIntent().getIntExtra("extra_product_type",0);
        mCategoryId = getIntent().getIntExtra("extra_category_id",0);
        mGoodsId = getIntent().getIntExtra("extra_goods_id",0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter receives the product type so it can choose which kind of rows to show.
        mProductOtherTypeNoPhaseListAdapter = new ProductOtherTypeNoPhaseListAdapter(this, mProductType);
        mProductOtherTypeNoPhaseListAdapter.setOnTypeItemClickListener(this);

        mRecyclerView.setAdapter(mProductOtherTypeNoPhaseListAdapter);

        // 电子书类型产品
        if (mProductType == 10) {
            // The ebook SDK gets the user id, authorization, app id and app version here, before
            // any book can be opened or downloaded.
            mHandler = new ModuleBaseActivity.UIHandler(this);
            EBookSDKController.getInstance().setParams(StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization(),
                    StudyCenterConst.B_APP_ID, AppUtils.getVersionName(this),
                    AppUtils.getVersionCode(this));
            mDownloadManager = DownloadManager.getInstance(getApplicationContext());
        }

        // The first load always tries the network; the disk cache is read only from onError.
        getDataFromServer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mProductType == 10) {
            // Starts a polling pass each time the screen becomes visible, so download progress
            // resumes after onStop paused it.
            mHandler.sendEmptyMessage(HANDLEMESSAGEFLAG);
            isStop = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mProductType == 10) {
            isStop = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check guards against onDestroy running without the cache having been created.
        if(mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache.close();
        }
    }


    /**
     * 每隔1秒检测电子书是否下载完毕
     */
    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        // Returning without sending a new message ends the one-second loop until onStart queues
        // another one.
        if (isStop) {
            return;
        }

        // Download info is queried again for every bean on each pass instead of keeping earlier
        // results.
        waitingDownloadList.clear();
        for (EBookDownloadBean eBookDownloadInfo : mEBookDownloadBeanList) {
            // The bean's safe download id is used to look up current progress, which then becomes
            // the bean's state.
            MyDownloadInfo downloadInfo = mDownloadManager.getDownloadInfoById(eBookDownloadInfo.getB().getSafeDownloadId());
            eBookDownloadInfo.setDownloadInfo(downloadInfo);
            // A bean in any state other than 0 or 5 counts as pending and keeps the loop running.
            if(eBookDownloadInfo.getState() != 0 && eBookDownloadInfo.getState() != 5) {
                waitingDownloadList.add(eBookDownloadInfo);
            }
        }
        // Example: with three books, one of them still pending, the list refreshes and the next
        // pass is queued 1000 ms later; with none pending, the list refreshes once more and the
        // loop stops.
        if (waitingDownloadList.size() > 0) {
            if(mProductOtherTypeNoPhaseListAdapter != null) {
                mProductOtherTypeNoPhaseListAdapter.notifyDataSetChanged();
            }
            mHandler.sendEmptyMessageDelayed(HANDLEMESSAGEFLAG, 1000);
        }else {
            if(mProductOtherTypeNoPhaseListAdapter != null) {
                mProductOtherTypeNoPhaseListAdapter.notifyDataSetChanged();
            }
        }
    }



    /**
     * 获取产品一阶段内容
     */
    private void getDataFromServer() {
        IStudyCenterApi serverApi = DataApiFactory.getInstance().getStudyCenterApi();
        // The network request and doOnNext (database saves and cache writes) run before observeOn,
        // and only the Subscriber callbacks are moved to the main thread; the subscription is
        // added to mCompositeSubscription so it is tied to the activity.
        mCompositeSubscription.add(serverApi.getOneTypeProductInfo(mProductId, mProductType, mGoodsId, StudyCenterUserHelper.getAuthorization())
                .doOnNext(new Action1<StageOneTypeDataBeanRes>() {
                    @Override
                    public void call(StageOneTypeDataBeanRes stageOneTypeDataBeanRes) {

                        // After the null checks, the data is cached under a key built from product
                        // id and type; for example, product 12 of type 10 uses
                        // "no_phase_other_product_id_12_type_10", which getDataFromLocalDisk reads
                        // back.
                        if (stageOneTypeDataBeanRes != null && stageOneTypeDataBeanRes.data != null && stageOneTypeDataBeanRes.data.productsInfo != null) {
                            StageDataBean.StageTypeData stageTypeData = stageOneTypeDataBeanRes.data.productsInfo;

                            // Ebook beans are built off the main thread here because getDBEBook
                            // writes each book to the database.
                            if (stageTypeData.type == 10) {
                                List<EBookDownloadBean> eBookDownloadBeanList = getDBEBook(stageTypeData);
                                // An empty result leaves the previous bean list and the adapter's
                                // ebook list unchanged.
                                if (eBookDownloadBeanList != null && eBookDownloadBeanList.size() > 0) {
                                    mEBookDownloadBeanList.clear();
                                    mEBookDownloadBeanList.addAll(eBookDownloadBeanList);
                                    mProductOtherTypeNoPhaseListAdapter.setEBookDownloadBeanList(eBookDownloadBeanList);
                                }
                            }

                            // 存储数据到本地
                            mSimpleDiskLruCache.set("no_phase_other_product_id_" +  mProductId + "_type_" + mProductType, stageOneTypeDataBeanRes.data);
                        }

                    }
                }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Shows the progress dialog as the subscription starts; onCompleted and
                    // onError both dismiss it.
                    @Override
                    public void call() {
                        //显示加载框
                        ProgressDialogUtil.show(ProductOtherTypeNoPhaseListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StageOneTypeDataBeanRes>() {
                    @Override
                    public void onCompleted() {
                        //隐藏加载框
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure, including a network error, the dialog is dismissed and
                        // the cached copy for this product is tried instead.
                        YLog.error(this, e);
                        //隐藏加载框
                        ProgressDialogUtil.dismiss();

                        // 读取离线数据
                        getDataFromLocalDisk();
                    }

                    @Override
                    public void onNext(StageOneTypeDataBeanRes stageOneTypeDataBeanRes) {
                        // The adapter receives the whole data object; the ebook list, if any, was
                        // already set in doOnNext.
                        if (stageOneTypeDataBeanRes != null && stageOneTypeDataBeanRes.data != null) {
                            mProductOtherTypeNoPhaseListAdapter.setStageOneTypeBean(stageOneTypeDataBeanRes.data);
                            mProductOtherTypeNoPhaseListAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }


    private void getDataFromLocalDisk() {
        // Uses the same key as the cache write in getDataFromServer; returns null when nothing was
        // stored for this product id and type.
        StageOneTypeDataBean stageOneTypeDataBean = (StageOneTypeDataBean) mSimpleDiskLruCache.getSerializable("no_phase_other_product_id_" +  mProductId + "_type_" + mProductType);
        if (stageOneTypeDataBean != null) {
            mProductOtherTypeNoPhaseListAdapter.setStageOneTypeBean(stageOneTypeDataBean);
            mProductOtherTypeNoPhaseListAdapter.notifyDataSetChanged();
        } else {
            // The empty view appears only when the request failed and nothing is cached.
            mLoadingStatusView.showEmptyView("当前产品无相关信息~");
        }
    }



    /**
     * Builds one download bean per ebook: each book becomes a DBEBook that is saved, and the
     * record returned by saveEBook is wrapped. The beans are then matched against the known
     * downloads by download id. Returns an empty list when there are no ebooks.
     */
    private List<EBookDownloadBean> getDBEBook(StageDataBean.StageTypeData typeData) {
        List<EBookDownloadBean> eBookDownloadBeens = new ArrayList<>();
        List<StageEBook> eBooks = typeData.ebooks; // 获取电子书数据
        if (eBooks != null && eBooks.size() > 0) {
            StageDataBean.ProAuthInfo ebookProAuthInfo = typeData.pro_info; //获取用户授权信息
            for (int i = 0; i < eBooks.size(); i++) {
                StageEBook stageEBook = eBooks.get(i);

                DBEBook dbeBook = new DBEBook();
                dbeBook.setBookId(stageEBook.id);
                dbeBook.setProductId(stageEBook.pro_id);
                dbeBook.setBookName(stageEBook.name);
                dbeBook.setBookResourceUrl(stageEBook.resource_url);
                dbeBook.setUserId(StudyCenterUserHelper.getUserId());
                dbeBook.setIsTry(stageEBook.is_unlock);
                // Book type and sort are always 0 for books created on this screen.
                dbeBook.setBookType(0);
                dbeBook.setBookPublishTime(stageEBook.publish_time);
                dbeBook.setBookConverUrl(stageEBook.cover);
                dbeBook.setSort(0);

                // The end time is set only when the server sent authorization info; otherwise the
                // DBEBook default stays.
                if (ebookProAuthInfo != null) {
                    dbeBook.setEndTime(ebookProAuthInfo.end_time);
                }

                // The returned record replaces the local object, so the bean wraps what the
                // database api gave back.
                dbeBook = DataApiFactory.getInstance().getDBApi().saveEBook(dbeBook, StudyCenterUserHelper.getUserId());
                EBookDownloadBean eBookDownloadBean = new EBookDownloadBean(dbeBook);
                eBookDownloadBeens.add(eBookDownloadBean);
            }

            // Every bean is compared with every download, and the first download whose mId equals
            // the bean's download id is attached.
            List<MyDownloadInfo> downloadFiles = EBookDownloadController.getDownloadFile(getApplicationContext());
            if (downloadFiles != null) {
                if (eBookDownloadBeens.size() > 0) {
                    for (EBookDownloadBean eBookDownloadInfo : eBookDownloadBeens) {
                        for (MyDownloadInfo downloadFile : downloadFiles) {
                            if (eBookDownloadInfo.getDownloadId() == downloadFile.mId) {
                                eBookDownloadInfo.setDownloadInfo(downloadFile);
                                break;
                            }
                        }
                    }
                }
            }

        }
        return eBookDownloadBeens;
    }


    @Override
    public void onEpaperItemClick(StageEPaper stageEPaper) {
        // An is_unlock value of 0 means the paper is locked, so the consultation dialog is shown
        // and the paper is not opened.
        if (stageEPaper.is_unlock == 0) {  // 未解锁
            itemNotBuyConsultation();
        } else {
            // 试卷Type值为1
            PaperQuestionAnswerActivity.startActivity(this, 0, 0, stageEPaper.paper_id, stageEPaper.id,
                    mGoodsId, 1, 5, stageEPaper.name, mCategoryId, 0, 0, 0, "", 0);
        }
    }

    @Override
    public void onEpaperAnalyseItemClick(StageEPaper stageEPaper) {
        if (stageEPaper.is_unlock == 0) {  // 未解锁
            itemNotBuyConsultation();
        } else {
            //试卷Type值为2
            PaperQuestionAnswerActivity.startActivity(this, 0, 0, stageEPaper.paper_id, stageEPaper.id,
                    mGoodsId, 2, 5, stageEPaper.name, mCategoryId, 0, 0, 0, "", 0);
        }
    }

    @Override
    public void onEBookItemClick(EBookDownloadBean stageEBook) {
        // The read event is recorded before the network check, so it counts even when opening
        // fails.
        StatAgent.onEvent(getApplicationContext(), "LearningCenter_Ebook_Read");
        int bookId = stageEBook.getBookId();
        // The book opens when there is a connection, or offline when the SDK already has a sign
        // for this book id; otherwise a network toast is shown.
        if(NetUtils.isNetConnected(getApplicationContext()) || EBookSDKController.getInstance().hasSign(bookId)) {
            //打开电子书
            BookReadingActivity.start(this, stageEBook.getFilePath(), bookId);
        }else {
            ToastUtil.showMessage(getApplicationContext(), R.string.book_open_network_tips);
        }
    }


    /**
     * 电子书下载按钮
     */
    @Override
    public void onEBookTypeDownloadClick(EBookDownloadBean stageEBook) {
        // A bean with no resource URL cannot be downloaded, so a toast is shown instead of calling
        // startDownloadFile.
        if (stageEBook == null || stageEBook.getB() == null || TextUtils.isEmpty(stageEBook.getB().getBookResourceUrl())) {
            ToastUtil.showMessage(getApplicationContext(), R.string.stage_download_ebook_url_empty);
        } else {
            startDownloadFile(stageEBook);
        }
    }

    @Override
    public void onContinueDownloadEbook(EBookDownloadBean eBookDownloadBean) {
        // Restarts the polling loop after one second so that a resumed download shows progress.
        mHandler.sendEmptyMessageDelayed(HANDLEMESSAGEFLAG, 1000);
    }


    /*
    * 下载文件
    * */
    private void startDownloadFile(EBookDownloadBean eBookDownloadInfo) {
        // The checks run in order: no network, then 2G or 3G while mobile downloads are not
        // allowed in settings, then a missing resource URL; the first failing check stops the
        // download.
        Network.Type type = NetUtils.getConnectedNetworkType(this);
        if (type == Network.Type.NO_NET) {
            ToastUtil.showMessage(getApplicationContext(), R.string.no_net_notice);
            return;
        }
        boolean is3G = SPProxy.g().isAllowMobileNetworkDownload();
        if(!is3G && (type == Network.Type.G3 || type == Network.Type.G2)) {
            ToastUtil.showMessage(getApplicationContext(), R.string.net_set_difference);
            return;
        }

        // A null bean or book returns without any message.
        if(eBookDownloadInfo == null || eBookDownloadInfo.getB() == null) return;
        if(TextUtils.isEmpty(eBookDownloadInfo.getB().getBookResourceUrl())) {
            ToastUtil.showMessage(getApplicationContext(), R.string.book_resource_url_none_notice);
            return;
        }
        //进行阅读器后台下载
        EBookDownloadController.downloadBook(this, eBookDownloadInfo, mDownloadManager);
        Log.i("download file", "downloading file is" + eBookDownloadInfo.getBookId());
        // An immediate polling pass is queued so the new download's state appears in the list
        // right away.
        mHandler.sendEmptyMessage(HANDLEMESSAGEFLAG);
    }


    @Override
    public void onLiveItemClick(StageLive stageLive, int videoId) {
        ProductLiveInfoActivity.showActivity(this, stageLive, videoId, mCategoryId, mGoodsId);
    }

    @Override
    public void onMoKaoItemClick(StageMoKao stageMoKao) {
        // An unlocked mock exam whose type matches none of the three constants does nothing.
        if (stageMoKao.is_unlock == 0) {  // 未解锁
            itemNotBuyConsultation();
        }else {
            //模考类型
            String type = stageMoKao.type;
            if (TYPE_MOKAO_PAPER.equals(type)) {
                long currentTime = System.currentTimeMillis();
                // The times are compared directly with System.currentTimeMillis, so they are used
                // as epoch milliseconds; a time equal to start or end falls into the open-exam
                // branch.
                if (currentTime > stageMoKao.end_time) {
                    ToastUtil.showMessage(getApplicationContext(), "当前模考已结束，请查看解析");
                }else if(currentTime < stageMoKao.start_time){
                    ToastUtil.showMessage(getApplicationContext(), "当前模考未开始，请等待...");
                }else {
                    PaperQuestionAnswerActivity.startActivity(this, 0, 0, stageMoKao.paper_id, stageMoKao.id,
                            mGoodsId, 1, 5, stageMoKao.name, mCategoryId, 0, 0, 0, "", 0);
                }
            }else if(TYPE_MOKAO_ZHIBO.equals(type)){
                //直播类型
                StageLive stageLive = new StageLive();
                // A StageLive is built from the mock exam's fields so the live info screen can
                // show it like a normal live item.
                stageLive.name = stageMoKao.name;
                stageLive.topid = stageMoKao.topid;
                stageLive.sid = stageMoKao.sid;
                stageLive.start_time = stageMoKao.start_time;
                stageLive.end_time = stageMoKao.end_time;
                stageLive.id = stageMoKao.id;
                stageLive.lastLessonId = stageMoKao.lastLessonId;

                // For a mock exam of type "live", the product id is passed as the video id.
                int videoId = stageMoKao.pro_id;

                ProductLiveInfoActivity.showActivity(this, stageLive, videoId, mCategoryId, mGoodsId);

            }else if(TYPE_MOKAO_COURSE.equals(type)) {
                //课程类型
                ProductRecordListActivity.showActivity(this, stageMoKao.pro_id, mCategoryId, mGoodsId);
            }
        }
    }

    @Override
    public void onMoKaoAnalyseItemClick(StageMoKao stageMoKao) {
        // Locked mock exams show the dialog for analysis as well; unlocked ones open the paper in
        // analysis mode (type 2).
        if (stageMoKao.is_unlock == 0) {  // 未解锁
            itemNotBuyConsultation();
        } else {
            //试卷Type值为2
            PaperQuestionAnswerActivity.startActivity(this, 0, 0, stageMoKao.paper_id, stageMoKao.id,
                    mGoodsId, 2, 5, stageMoKao.name, mCategoryId, 0, 0, 0, "", 0);
        }
    }

    @Override
    public void onSecretResourceClick(StageSercetResource stageSercetResource) {
        // This type uses the isUnlock field; when unlocked, only a warning is logged and no screen
        // is opened.
        if (stageSercetResource.isUnlock == 0) { //未购买
            itemNotBuyConsultation();
        } else {
            YLog.warn(this, "onSecretResourceClick: 进入旧版云私塾资料页");
        }
    }


    /**
     * 未买 ebook直播等： 点击咨询 dialog
     */
    private void itemNotBuyConsultation() {
        // The cancel button has no listener and just closes the dialog; the right button opens the
        // unlock URL from resources; setCancelable is applied to the dialog returned by show().
        new CommonDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(R.string.stage_unlock_dialog_msg_notice)
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.stage_unlock_dialog_sure_btn_notice,
                        new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                StudyCenterRouter.startBrowserUrl(ProductOtherTypeNoPhaseListActivity.this, getResources().getString(R.string.stage_unlock_jump_url),false);
                            }
                        })
                .show()
                .setCancelable(true);
    }
}
