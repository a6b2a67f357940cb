/*
 * Shows the signed-in user's e-books in a three-column grid split into category sections, and lets
 * the user download, read or delete them. getDataSource loads book rows from the server, falling
 * back to the local database, and groups them by category id and product id into
 * mapEBookDownloadInfos. onNext then flattens that map into listCommonProducts and the section
 * headers the adapters draw. Download state is attached by matching each bean's download id
 * against the download records, and a handler message re-reads running downloads once a second
 * while any exist. Edit mode, toggled from the title bar, turns item taps into selection and
 * enables select-all and delete in the bottom bar.
 */
package com.zaltenex.newclass.ebook.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBEBook;
import com.edu24.data.db.entity.DBEBookDao;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.Category;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.consts.StudyCenterConst;
import com.zaltenex.newclass.ebook.download.EBookDownloadBean;
import com.zaltenex.newclass.ebook.download.EBookDownloadController;
import com.zaltenex.newclass.ebook.reading.BookReadingActivity;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.storage.SPProxy;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.halzhang.android.download.MyDownloads;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener for the two bottom-bar buttons; onClick tells them apart by view
 * id.
 */
public class EBookListActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Request code that makes onActivityResult re-read every download record and reattach it to
     * the book beans.
     */
    public static final int REFRESHREQUEST = 1;
    private static final String TAG = "EBookListActivity";
    /**
     * The only message code sent to mHandler; each delivery runs one polling pass in
     * onHandleMessage.
     */
    private static final int HANDLEMESSAGEFLAG = 0;
    private RecyclerView ebookRecycleView;
    /**
     * Maps category id to a map from product id to the bean shown for that product. A type-1
     * product gets a synthetic group bean holding its books as children. Any other product holds
     * the first book seen, with later books of the same product as its children.
     */
    private Map<Integer, Map<Integer, EBookDownloadBean>> mapEBookDownloadInfos = new HashMap<>();
    /**
     * Flattened grid items in section order, rebuilt in onNext. This same list object is handed to
     * EBookAdapter in onCreate and is cleared and refilled in place, never reassigned.
     */
    private List<EBookDownloadBean> listCommonProducts = new ArrayList<>();
    /**
     * One bean per book row from the data source, without the synthetic group beans. Download
     * records are matched against these, and whether it is empty decides if the no-data view
     * shows.
     */
    private List<EBookDownloadBean> eBookDownloadInfos = new ArrayList<>();
    /**
     * Section headers, each holding the grid position where a category's products start and that
     * category's name.
     */
    private List<SectionedGridRecyclerViewAdapter.Section> sections = new ArrayList<>();
    private EBookAdapter eBookAdapter;
    private SectionedGridRecyclerViewAdapter mSectionedAdapter;
    private TitleBar titleBar;
    private RelativeLayout noDataLayout;
    private RelativeLayout bottomSelLayout;
    private Button mOptionSelect;
    private Button mOptionDelete;
    /**
     * True while the grid is in selection mode; only toggleEditMode flips it.
     */
    private boolean mIsInEditMode;
    /**
     * Download records last read by getDownloadFile, refreshed on each load and on each
     * REFRESHREQUEST result.
     */
    private List<MyDownloadInfo> downloadFiles;
    private ModuleBaseActivity.UIHandler mHandler;
    private SwipeRefreshLayout ebookSwipeRefreshlayout;

    private DownloadManager mDownloadManager;

    /**
     * 显示电子书下载列表页
     *
     * @param context
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, EBookListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_list);
        // Registered here and unregistered in onDestroy, so finished downloads are heard for the
        // whole life of the activity, including while it is stopped.
        registerReceiver(mReceiver, new IntentFilter("download.intent.action.SUCCESS"));
        ebookRecycleView = (RecyclerView) findViewById(R.id.ebook_list_view);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        bottomSelLayout = (RelativeLayout) findViewById(R.id.rlyt_bottom_bar);
        mOptionSelect = (Button) findViewById(R.id.btn_option_1);
        mOptionDelete = (Button) findViewById(R.id.btn_option_2);
        ebookSwipeRefreshlayout = (SwipeRefreshLayout) findViewById(R.id.ebook_swipe_refresh_layout);
        mOptionSelect.setOnClickListener(this);
        mOptionDelete.setOnClickListener(this);
        mOptionDelete.setText(R.string.delete);
        initHeader();

        ebookRecycleView.setHasFixedSize(true);
        // Three columns per row; the sectioned adapter wraps the book adapter so category headers
        // can sit between the rows.
        ebookRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        eBookAdapter = new EBookAdapter(this, listCommonProducts);
        mSectionedAdapter = new
                SectionedGridRecyclerViewAdapter(this, R.layout.item_ebook_header, R.id.section_text, ebookRecycleView, eBookAdapter);
        ebookRecycleView.setAdapter(mSectionedAdapter);
        // The first load shows the progress dialog; pull-to-refresh passes false because the swipe
        // spinner is already visible.
        getDataSource(true);
        eBookAdapter.setOnEBookClickListener(onEBookClickListener);
        mHandler = new ModuleBaseActivity.UIHandler(this);
        // Hands the user id, authorization, app id and app version to the reader SDK before any
        // book can be opened from this screen.
        EBookSDKController.getInstance().setParams(StudyCenterUserHelper.getUserId(),
                StudyCenterUserHelper.getAuthorization(), StudyCenterConst.B_APP_ID,
                AppUtils.getVersionName(this), AppUtils.getVersionCode(this));
        ebookSwipeRefreshlayout.setColorSchemeResources(R.color.colorPrimary);
        ebookSwipeRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataSource(false);
            }
        });

        // Passed to isDownloadComplete and to EBookDownloadController.downloadBook wherever a
        // book's download is checked or started.
        mDownloadManager = DownloadManager.getInstance(getApplicationContext());
    }

    /**
     * Set in onStop and cleared in onStart. While true, onHandleMessage returns without
     * rescheduling, which ends the polling loop until the next onStart sends a new message.
     */
    private boolean isStop = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Starts a polling pass when the activity becomes visible; the flag must be false by the
        // time the pass runs, or it returns without rescheduling.
        mHandler.sendEmptyMessage(HANDLEMESSAGEFLAG);
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    /**
     * 开始下载文件
     *
     * @param eBookDownloadInfo
     */
    private void startDownloadFile(EBookDownloadBean eBookDownloadInfo) {
        // The checks run in a fixed order: no network, mobile network while the setting forbids
        // it, edit mode, then a missing resource URL. Each shows its own toast and stops.
        Network.Type type = NetUtils.getConnectedNetworkType(this);
        if (type == Network.Type.NO_NET) {
            ToastUtil.showMessage(this, R.string.no_net_notice);
            return;
        }
        boolean is3G = SPProxy.g().isAllowMobileNetworkDownload();
        // Only the 2G and 3G types are blocked when mobile download is not allowed; any other
        // connected type passes.
        if (!is3G && (type == Network.Type.G3 || type == Network.Type.G2)) {
            ToastUtil.showMessage(this, R.string.net_set_difference);
            return;
        }
        if (mIsInEditMode) {
            ToastUtil.showMessage(this, R.string.book_edit_can_not_download_notice);
            return;
        }
        // A null bean, or one without a DBEBook, is ignored with no toast.
        if (eBookDownloadInfo != null && eBookDownloadInfo.getB() != null) {
            if (TextUtils.isEmpty(eBookDownloadInfo.getB().getBookResourceUrl())) {
                ToastUtil.showMessage(this, R.string.book_resource_url_none_notice);
                return;
            }
            EBookDownloadController.downloadBook(this, eBookDownloadInfo, mDownloadManager);
            String temp = "";
            temp += "downloading file is" + eBookDownloadInfo.getBookId();
            Log.i("download file", temp);
            // Kicks off a polling pass so the new download's progress starts showing without
            // waiting for onStart.
            mHandler.sendEmptyMessage(HANDLEMESSAGEFLAG);
        }
    }

    /**
     * 电子书事件监听。
     */
    private OnEBookClickListener onEBookClickListener = new OnEBookClickListener() {
        @Override
        public void onDownloadClick(EBookDownloadBean eBookDownloadInfo) {
            startDownloadFile(eBookDownloadInfo);
        }

        @Override
        public void onLayoutClick(EBookDownloadBean eBookDownloadInfo) {
            DBEBook dbeBook = eBookDownloadInfo.getB();
            // A bean with no DBEBook makes the tap do nothing.
            if (dbeBook == null) {
                return;
            }
            // Type-0 books count as unpublished when their URL is empty or their publish time,
            // compared as epoch milliseconds, is not yet in the past. Tapping one only shows a
            // toast, in either mode.
            if (dbeBook.getBookType() == 0) {
                if (TextUtils.isEmpty(dbeBook.getBookResourceUrl()) || (dbeBook.getBookPublishTime() >= System.currentTimeMillis())) {
                    ToastUtil.showMessage(EBookListActivity.this, R.string.current_no_publish_notice);
                    return;
                }
            }
            // In edit mode a tap toggles selection, but only for items judgeCanDelete accepts;
            // otherwise the toast depends on whether the item is a type-1 group.
            if (mIsInEditMode) {
                if (judgeCanDelete(eBookDownloadInfo)) {
                    // Selection is stored on the bean itself, so a reload, which builds new beans,
                    // starts with nothing selected.
                    eBookDownloadInfo.isSelected = !eBookDownloadInfo.isSelected;
                    // The bottom buttons are refreshed so the select-all label and the delete
                    // enablement match the new selection.
                    refreshBottomLeft();
                    refreshBottomRight();
                    if (eBookAdapter != null) {
                        eBookAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (dbeBook.getBookType() == 1) {
                        ToastUtil.showMessage(EBookListActivity.this, R.string.current_books_not_download_notice);
                    } else {
                        ToastUtil.showMessage(EBookListActivity.this, R.string.current_can_not_download_notice);
                    }
                }
            } else {
                // Outside edit mode, a type-1 group with children opens its own list screen.
                // Anything else, including a type-1 bean without children, is read if downloaded
                // or downloaded first.
                if (dbeBook.getBookType() == 1 && eBookDownloadInfo.childrenBooks != null) {
                    String productName = dbeBook.getProductName();
                    EBookCategoryListActivity.showActivity(EBookListActivity.this,
                            eBookDownloadInfo, productName, mIsInEditMode);
                } else {
                    // A download that is incomplete or absent is started instead of opening the
                    // reader; startDownloadFile repeats its network and URL checks.
                    if (!eBookDownloadInfo.isDownloadComplete(mDownloadManager)) {
                        startDownloadFile(eBookDownloadInfo);
                        return;
                    }
                    // The read event is logged once the download is known complete, before the
                    // offline check below.
                    StatAgent.onEvent(getApplicationContext(), "LearningCenter_Ebook_Read");
                    int bookId = eBookDownloadInfo.getBookId();
                    // 没网情况下，存在签名文件情况下免登陆阅读
                    if (!NetUtils.isNetConnected(getApplicationContext()) && !EBookSDKController.getInstance().hasSign(bookId)) {
                        ToastUtil.showMessage(getApplicationContext(), R.string.book_open_network_tips);
                        return;
                    }
                    // The reader gets the downloaded book's local file path and its id.
                    BookReadingActivity.start(EBookListActivity.this, eBookDownloadInfo.getFilePath(), bookId);
                }
            }
        }
    };

    /**
     * 判断当前点击的书籍是否可以编辑。
     *
     * @param eBookDownloadInfo
     */
    private boolean judgeCanDelete(EBookDownloadBean eBookDownloadInfo) {
        // Returns true when a download record exists: for a type-1 group, when at least one child
        // has one; for any other bean, when it has its own. A null bean gives false. Example: a
        // group whose children hold records [null, rec] gives true.
        boolean canDownload = false;
        if (eBookDownloadInfo != null) {
            DBEBook dbeBook = eBookDownloadInfo.getB();
            MyDownloadInfo downloadFile = eBookDownloadInfo.getDownloadInfo();
            // The loop does not stop at a match, but the flag can only turn true, so the result is
            // whether any child has a record.
            if (dbeBook.getBookType() == 1) {
                if (eBookDownloadInfo.childrenBooks != null && eBookDownloadInfo.childrenBooks.size() > 0) {
                    MyDownloadInfo childDownloadFile;
                    for (EBookDownloadBean child : eBookDownloadInfo.childrenBooks) {
                        childDownloadFile = child.getDownloadInfo();
                        if (childDownloadFile != null) {
                            canDownload = true;
                        }
                    }
                }
            } else {
                if (downloadFile != null) {
                    canDownload = true;
                }
            }
        }
        return canDownload;
    }

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        // A pass after onStop does nothing and sends no further message.
        if (isStop) {
            return;
        }
        // With an empty list there is no refresh and no reschedule, so polling stops once nothing
        // is downloading.
        List<MyDownloadInfo> downloadingFiles = EBookDownloadController.getDownloadingFiles(this);
        if (downloadingFiles == null) {
            return;
        }
        if (downloadingFiles.size() > 0) {
            for (MyDownloadInfo downloadFile : downloadingFiles) {
                for (EBookDownloadBean eBookDownloadInfo : listCommonProducts) {
                    // Each running record is matched to a grid item by download id, stopping at
                    // the first match. Only the top-level items of listCommonProducts are scanned,
                    // not the children inside groups.
                    if (downloadFile.mId == eBookDownloadInfo.getDownloadId()) {
                        eBookDownloadInfo.setDownloadInfo(downloadFile);
                        String temp = "";
                        temp += "downloading file info is " + eBookDownloadInfo.getBookId() + " and have download size is " + eBookDownloadInfo.getProgress();
                        Log.i("download file", temp);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
            // Reschedules itself one second later, so progress updates about once per second while
            // anything is downloading and the activity is started.
            mHandler.sendEmptyMessageDelayed(HANDLEMESSAGEFLAG, 1000);
        }
    }

    /**
     * 通知刷新适配器
     */
    private void notifyDataSetChanged() {
        // Notifies both the inner book adapter and the sectioned wrapper that draws headers around
        // it.
        eBookAdapter.notifyDataSetChanged();
        mSectionedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On this request every book bean is reset to the record whose id matches its download id.
        // It is set to null when no record matches or none exist, so a bean whose record vanished
        // shows no download info.
        if (requestCode == REFRESHREQUEST) {
            downloadFiles = EBookDownloadController.getDownloadFile(this);
            MyDownloadInfo currentDownloadFile;
            for (EBookDownloadBean eBookDownloadInfo : eBookDownloadInfos) {
                if (downloadFiles != null && downloadFiles.size() != 0) {
                    currentDownloadFile = null;
                    for (MyDownloadInfo downloadFile : downloadFiles) {
                        if (eBookDownloadInfo.getDownloadId() == downloadFile.mId) {
                            currentDownloadFile = downloadFile;
                            break;
                        }
                    }
                    eBookDownloadInfo.setDownloadInfo(currentDownloadFile);
                } else {
                    eBookDownloadInfo.setDownloadInfo(null);
                }
            }
            if (eBookAdapter != null) {
                eBookAdapter.notifyDataSetChanged();
                mSectionedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing the registration in onCreate.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The grid is refreshed only when at least one top-level item reports a completed
            // download. The loop does not break, it just sets the flag.
            if ("download.intent.action.SUCCESS".equals(action)) {
                boolean notify = false;
                for (EBookDownloadBean bean : listCommonProducts) {
                    if (bean.hasDownloaded() && bean.isDownloadComplete(mDownloadManager)) {
                        notify = true;
                    }
                }
                if (notify) {
                    notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * 初始化header
     */
    private void initHeader() {
        String action = getIntent().getAction();
        // When opened from a download notification click the left title button is labelled back;
        // in every case it finishes the activity.
        if (TextUtils.equals("com.hal.android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED", action)) {
            titleBar.setLeftText(R.string.back);
        }
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view, TitleBar titleBar) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(onRightClickListener);
    }

    /**
     * 头部右侧文字按钮
     */
    private TitleBar.OnRightClickListener onRightClickListener = new TitleBar.OnRightClickListener() {
        @Override
        public void onRightClick(View view, TitleBar titleBar) {
            // The bottom buttons are refreshed before the mode flips, so they reflect the current
            // selection when the bar becomes visible.
            refreshBottomLeft();
            refreshBottomRight();
            toggleEditMode();
        }
    };

    /**
     * 改变编辑状态
     *
     * @return true进入编辑状态, false 结束编辑状态
     */
    public boolean toggleEditMode() {
        // Returns the new mode. The right title text becomes cancel while editing and delete
        // otherwise, and the bottom bar shows only while editing. Selection flags are left
        // unchanged.
        mIsInEditMode = !mIsInEditMode;
        bottomSelLayout.setVisibility(mIsInEditMode ? View.VISIBLE : View.GONE);
        if (mIsInEditMode) {
            titleBar.setRightText(R.string.cancel);
        } else {
            titleBar.setRightText(R.string.delete);
        }
        // Only eBookAdapter is notified here, not the sectioned wrapper.
        eBookAdapter.setInEditMode(mIsInEditMode);
        eBookAdapter.notifyDataSetChanged();
        return mIsInEditMode;
    }

    /**
     * 获取数据源
     */
    private void getDataSource(final boolean isShowDialog) {
        // The server list passes through EBookDownloadController.keepInDb, and any error becomes
        // an empty stream, so concat moves on to the database query instead of failing.
        IServerApi api = DataApiFactory.getInstance().getServerApi();
        // 网络请求电子书列表
        Observable<List<DBEBook>> netEBookList = api.getEBookList(StudyCenterUserHelper.getAuthorization(),
                StudyCenterUserHelper.getUserId()).map(EBookDownloadController::keepInDb)
                .onErrorResumeNext(Observable.<List<DBEBook>>empty());
        // 本地查询电子书列表
        Observable<List<DBEBook>> dbEBookList = Observable.create(new Observable.OnSubscribe<List<DBEBook>>() {
            @Override
            public void call(Subscriber<? super List<DBEBook>> subscriber) {
                // Only rows of the current user whose EndTime is not before now are read, so
                // expired books stay out of the offline list.
                List<DBEBook> dbeBookList = DaoFactory.getInstance().getDBEBookDao().queryBuilder()
                        .where(DBEBookDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()), DBEBookDao.Properties.EndTime.ge(System.currentTimeMillis()))
                        .list();
                // Emits exactly one list and completes, even when the query returns no rows.
                subscriber.onNext(dbeBookList);
                subscriber.onCompleted();
            }
        });

        // The network list wins whenever it is non-empty. Otherwise the cached rows from the
        // database are used. If both are empty, first() ends with NoSuchElementException, which
        // reaches onError and shows the no-data layout. A network error is treated like an empty
        // reply, so the database is still queried in that case.
        mCompositeSubscription.add(Observable.concat(netEBookList, dbEBookList)
                .first(new Func1<List<DBEBook>, Boolean>() {
                    // A null list is treated the same as an empty one.
                    @Override
                    public Boolean call(List<DBEBook> dbeBooks) {
                        return dbeBooks != null && dbeBooks.size() > 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<DBEBook>, Observable<List<EBookDownloadBean>>>() {
                    // Runs on the main thread because of the observeOn above, so the shared
                    // collections the adapters read are cleared and rebuilt on the UI thread. The
                    // list is never empty here, since first() filtered it.
                    @Override
                    public Observable<List<EBookDownloadBean>> call(List<DBEBook> dbeBooks) {
                        // Every shared collection is cleared before rebuilding, so a
                        // pull-to-refresh replaces the grid rather than appending to it;
                        // listCommonProducts is refilled later in onNext.
                        mapEBookDownloadInfos.clear();
                        eBookDownloadInfos.clear();
                        listCommonProducts.clear();
                        sections.clear();
                        for (int i = 0; i < dbeBooks.size(); i++) {
                            DBEBook dbeBook = dbeBooks.get(i);
                            EBookDownloadBean temp = new EBookDownloadBean(dbeBook);
                            //获取电子书分类名称
                            Category category = DbStore.g().getCategoryStorage().getCategoryById(dbeBook.getCategoryId());
                            // A missing category gives an empty name, which then becomes the
                            // section title.
                            if (category == null) {
                                temp.categoryName = "";
                            } else {
                                temp.categoryName = category.name;
                            }
                            temp.ebookInfoType = dbeBook.getBookType();
                            temp.productId = dbeBook.getProductId();
                            // Example: rows (category 5, product 9, type 1) twice and (category 5,
                            // product 3, type 0) twice give 5 → {9: one group bean with two
                            // children, 3: the first type-0 bean with the second as its child}.
                            if (mapEBookDownloadInfos.containsKey(dbeBook.getCategoryId())) {
                                Map<Integer, EBookDownloadBean> categoryProducts = mapEBookDownloadInfos.get(dbeBook.getCategoryId());
                                if (dbeBook.getBookType() == 1) {
                                    if (!categoryProducts.containsKey(dbeBook.getProductId())) {
                                        // The synthetic group bean carries only the user, product,
                                        // name, category and type copied from the first book; it
                                        // serves as the container for the children.
                                        DBEBook categoryBook = new DBEBook();
                                        categoryBook.setUserId(StudyCenterUserHelper.getUserId());
                                        categoryBook.setProductId(dbeBook.getProductId());
                                        categoryBook.setProductName(dbeBook.getProductName());
                                        categoryBook.setCategoryId(dbeBook.getCategoryId());
                                        categoryBook.setBookType(dbeBook.getBookType());
                                        EBookDownloadBean categoryInfo = new EBookDownloadBean(categoryBook);
                                        categoryInfo.categoryName = temp.categoryName;
                                        ArrayList<EBookDownloadBean> childrenBookInfos = new ArrayList<>();
                                        childrenBookInfos.add(temp);
                                        categoryInfo.childrenBooks = childrenBookInfos;
                                        categoryProducts.put(dbeBook.getProductId(), categoryInfo);
                                    } else {
                                        EBookDownloadBean productInfo = categoryProducts.get(dbeBook.getProductId());
                                        if (productInfo != null) {
                                            if (productInfo.childrenBooks == null) {
                                                productInfo.childrenBooks = new ArrayList<>();
                                            }
                                            productInfo.childrenBooks.add(temp);
                                        }
                                    }
                                } else {
                                    // For other types the first book of a product becomes the
                                    // visible item, and later books with the same product id
                                    // become its children.
                                    if (!categoryProducts.containsKey(dbeBook.getProductId())) {
                                        categoryProducts.put(dbeBook.getProductId(), temp);
                                    } else {
                                        EBookDownloadBean productInfo = categoryProducts.get(dbeBook.getProductId());
                                        if (productInfo != null) {
                                            if (productInfo.childrenBooks == null) {
                                                productInfo.childrenBooks = new ArrayList<>();
                                            }
                                            productInfo.childrenBooks.add(temp);
                                        }
                                    }
                                }
                            } else {
                                // The first book of a new category starts its product map,
                                // following the same two rules as above.
                                Map<Integer, EBookDownloadBean> newProductInfo = new HashMap<>();
                                if (dbeBook.getBookType() == 1) {
                                    DBEBook categoryBook = new DBEBook();
                                    categoryBook.setUserId(StudyCenterUserHelper.getUserId());
                                    categoryBook.setProductId(dbeBook.getProductId());
                                    categoryBook.setProductName(dbeBook.getProductName());
                                    categoryBook.setCategoryId(dbeBook.getCategoryId());
                                    categoryBook.setBookType(dbeBook.getBookType());
                                    EBookDownloadBean categoryInfo = new EBookDownloadBean(categoryBook);
                                    categoryInfo.categoryName = temp.categoryName;
                                    ArrayList<EBookDownloadBean> childrenBookInfos = new ArrayList<>();
                                    childrenBookInfos.add(temp);
                                    categoryInfo.childrenBooks = childrenBookInfos;
                                    newProductInfo.put(dbeBook.getProductId(), categoryInfo);
                                } else {
                                    newProductInfo.put(temp.productId, temp);
                                }
                                mapEBookDownloadInfos.put(dbeBook.getCategoryId(), newProductInfo);
                            }
                            // Every book goes into the flat list, including those filed as
                            // children; synthetic group beans do not.
                            eBookDownloadInfos.add(temp);
                        }

                        // Each book bean takes the download record with the same id, and the first
                        // match wins; beans with no match are left unchanged.
                        downloadFiles = EBookDownloadController.getDownloadFile(EBookListActivity.this);
                        for (EBookDownloadBean eBookDownloadInfo : eBookDownloadInfos) {
                            for (MyDownloadInfo downloadFile : downloadFiles) {
                                if (eBookDownloadInfo.getDownloadId() == downloadFile.mId) {
                                    eBookDownloadInfo.setDownloadInfo(downloadFile);
                                    break;
                                }
                            }
                        }
                        // The flat list is emitted, but onNext rebuilds the grid from
                        // mapEBookDownloadInfos and does not read it.
                        return Observable.just(eBookDownloadInfos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The earlier subscribeOn(Schedulers.io()) makes the server and database
                        // calls run on an io thread. The later subscribeOn(mainThread) makes this
                        // callback run on the main thread, where the dialog can be shown.
                        if (isShowDialog) {
                            ProgressDialogUtil.show(EBookListActivity.this);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<EBookDownloadBean>>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on success. The dialog and the swipe spinner are both
                        // stopped, whichever way the load was started.
                        ProgressDialogUtil.dismiss();
                        if (ebookSwipeRefreshlayout != null) {
                            ebookSwipeRefreshlayout.setRefreshing(false);
                        }
                        // The no-data view is shown only when the books list is empty. It is
                        // hidden again here when data does exist.
                        if (eBookDownloadInfos.isEmpty()) {
                            // With no books the title button is disabled, so edit mode cannot be
                            // entered.
                            titleBar.setRightButtonEnable(false);
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            titleBar.setRightButtonEnable(true);
                            noDataLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the database query or by the grouping in flatMap also
                        // end here, not only an empty result. The title button is disabled and the
                        // no-data view shown.
                        YLog.error(this, "ebook category list error " + e.getMessage());
                        ProgressDialogUtil.dismiss();
                        if (ebookSwipeRefreshlayout != null) {
                            ebookSwipeRefreshlayout.setRefreshing(false);
                        }
                        titleBar.setRightButtonEnable(false);
                        noDataLayout.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<EBookDownloadBean> dbeBooksInfos) {
                        // Each category adds one section that starts where the previous one ended.
                        // With categories of 2 and 3 products, sections start at 0 and 2 and the
                        // grid holds 5 items. Items and sections come from the same keySet
                        // iteration, so their order agrees even though HashMap order is unsorted.
                        int startIndex = 0;
                        String loaclCategoryName;
                        for (Integer categoryId : mapEBookDownloadInfos.keySet()) {
                            loaclCategoryName = "";
                            Map<Integer, EBookDownloadBean> productMaps = mapEBookDownloadInfos.get(categoryId);
                            if (productMaps.size() > 0) {
                                for (Integer productId : productMaps.keySet()) {
                                    listCommonProducts.add(productMaps.get(productId));
                                    loaclCategoryName = productMaps.get(productId).categoryName;
                                }
                            }
                            // The title is the category name of the last product visited. All
                            // products of one category carry the same name, because it comes from
                            // one lookup by category id.
                            sections.add(new SectionedGridRecyclerViewAdapter.Section(startIndex, loaclCategoryName));
                            startIndex = startIndex + productMaps.size();
                        }
                        // The array has one slot per category, matching the one section added per
                        // category above.
                        SectionedGridRecyclerViewAdapter.Section[] dummy = new SectionedGridRecyclerViewAdapter.Section[mapEBookDownloadInfos.size()];
                        mSectionedAdapter.setSections(sections.toArray(dummy));
                        mSectionedAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * 刷新底部右侧按钮
     */
    private void refreshBottomRight() {
        // Delete is disabled only when no item is selected, which includes an empty list.
        if (checkAllSelectedState(false)) {
            mOptionDelete.setEnabled(false);
        } else {
            mOptionDelete.setEnabled(true);
        }
    }

    /**
     * 刷新底部左侧按钮
     */
    private void refreshBottomLeft() {
        // The label becomes cancel-all when every item is selected; an empty list counts as all
        // selected.
        if (checkAllSelectedState(true)) {
            mOptionSelect.setText(R.string.cancel_all_select_notice);
        } else {
            mOptionSelect.setText(R.string.all_select_notice);
        }
    }

    /**
     * Returns true when every non-null item's isSelected equals checkSelected, and true for an
     * empty list. Example: flags [true, false] give false for both arguments.
     */
    private boolean checkAllSelectedState(boolean checkSelected) {
        boolean allMatch = true;
        for (EBookDownloadBean eBookDownloadInfo : listCommonProducts) {
            if (eBookDownloadInfo == null) {
                continue;
            }
            // The first mismatch ends the scan.
            if (checkSelected ^ eBookDownloadInfo.isSelected) {// 异或，相同的话为false，否则为true
                allMatch = false;
                break;
            }
        }
        return allMatch;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_option_1) {
            if (mIsInEditMode) {
                // When every item is already selected the button clears all selections. Otherwise
                // it selects only items with a download status above zero and deselects the rest.
                boolean clearAll = checkAllSelectedState(true);
                //不是书的全选，是下载完成的全选
                for (EBookDownloadBean eBookDownloadInfo : listCommonProducts) {
                    DBEBook dbeBook = eBookDownloadInfo.getB();
                    MyDownloadInfo downloadFile = eBookDownloadInfo.getDownloadInfo();
                    if (dbeBook.getBookType() == 1 && eBookDownloadInfo.childrenBooks != null) {
                        //类别下只要有成功下载的（和下载过程中的），那么他就是选中状态
                        boolean itemSelected = false;
                        for (EBookDownloadBean child : eBookDownloadInfo.childrenBooks) {
                            if (child.getDownloadInfo() != null) {
                                if (child.getDownloadInfo().mStatus > 0) {
                                    itemSelected = true;
                                    break;
                                }
                            }
                        }
                        // A group with no child above zero stays unselected even on select-all.
                        eBookDownloadInfo.isSelected = !clearAll && itemSelected;
                    } else {
                        // A plain item without a download record is never selected.
                        eBookDownloadInfo.isSelected = !clearAll && downloadFile != null && downloadFile.mStatus > 0;
                    }
                }
                refreshBottomLeft();
                refreshBottomRight();
                if (mSectionedAdapter != null) {
                    mSectionedAdapter.notifyDataSetChanged();
                }
            }
        } else if (id == R.id.btn_option_2) {
            if (mIsInEditMode) {
                // Confirming deletes the selected items and leaves edit mode. Cancelling also
                // leaves edit mode but keeps the selection flags set.
                new CommonDialog.Builder(this)
                        .setTitle(R.string.tips)
                        .setMessage(R.string.book_delete_notice)
                        .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                for (EBookDownloadBean eBookDownloadInfo : listCommonProducts) {
                                    DBEBook dbeBook = eBookDownloadInfo.getB();
                                    MyDownloadInfo downloadFile = eBookDownloadInfo.getDownloadInfo();
                                    // For a selected group, every child with a download record
                                    // that has downloaded is deleted.
                                    // The group is then left unselected.
                                    if (dbeBook.getBookType() == 1 && eBookDownloadInfo.childrenBooks != null) {
                                        for (EBookDownloadBean child : eBookDownloadInfo.childrenBooks) {
                                            MyDownloadInfo childDownloadFile = child.getDownloadInfo();
                                            if (eBookDownloadInfo.isSelected && childDownloadFile != null) {
                                                if (child.hasDownloaded()) {
                                                    EBookDownloadController.deleteEBookDownloadFile(EBookListActivity.this, child);
                                                    child.isSelected = false;
                                                    if (MyDownloads.isStatusSuccess(childDownloadFile.mStatus)) {
                                                        if (child.getB() != null) {
                                                            removeEBookSignFile(StudyCenterUserHelper.getUserId(), child.getBookId());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        eBookDownloadInfo.isSelected = false;
                                    } else {
                                        // A selected plain item with a status above zero has its
                                        // download deleted.
                                        if (eBookDownloadInfo.isSelected && downloadFile.mStatus > 0) {
                                            EBookDownloadController.deleteEBookDownloadFile(EBookListActivity.this, eBookDownloadInfo);
                                            eBookDownloadInfo.isSelected = false;
                                            // The local sign file is removed only when the status
                                            // counts as success.
                                            if (MyDownloads.isStatusSuccess(downloadFile.mStatus)) {
                                                removeEBookSignFile(StudyCenterUserHelper.getUserId(), dbeBook.getBookId());
                                            }
                                        }
                                    }
                                }
                                notifyDataSetChanged();
                                // Leaves edit mode after the deletion, since this dialog is only
                                // shown while editing.
                                toggleEditMode();
                            }
                        })
                        .setLeftButton(R.string.cancel, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                toggleEditMode();
                            }
                        }).show();
            }
        }
    }

    /**
     * Callbacks set on eBookAdapter to report taps; this activity's implementation is
     * onEBookClickListener.
     */
    public interface OnEBookClickListener {
        /**
         * 下载按钮点击
         *
         * @param eBookDownloadInfo
         */
        void onDownloadClick(EBookDownloadBean eBookDownloadInfo);

        /**
         * 布局点击事件
         *
         * @param eBookDownloadInfo
         */
        void onLayoutClick(EBookDownloadBean eBookDownloadInfo);
    }

    /**
     * 删除本地签名文件
     */
    private void removeEBookSignFile(long uid, int bookid) {
        // The path comes from the reader SDK for this user and book, and an empty path means
        // nothing is deleted. Only a regular file is deleted, and the outcome is logged but not
        // shown to the user.
        String signFilePath = EBookSDKController.getInstance().getEbookSDK()
                .getPemFilePath(uid, bookid);
        if (!TextUtils.isEmpty(signFilePath)) {
            File signFile = new File(signFilePath);
            if (signFile.isFile() && signFile.exists()) {
                boolean isDelete = signFile.delete();
                if (isDelete) {
                    YLog.info(this, "sign file is delete success " + signFilePath);
                } else {
                    YLog.info(this, "sign file delete fail " + signFilePath);
                }
            }
        }
    }

}
