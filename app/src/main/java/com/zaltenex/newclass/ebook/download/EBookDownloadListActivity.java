/*
 * Shows the current user's downloaded ebooks in a three-column grid, lets the user select and
 * delete finished downloads, and opens a finished book in the reader. onCreate wires the views,
 * forces non-edit mode and passes the user's id, authorization and app version to the ebook SDK.
 * It then loads the list through getDataSource, which joins unexpired database ebook rows with
 * successful download records. mIsInEditMode is shared state: the title bar's right button flips
 * it, the bottom select-all and delete buttons act only while it is on, and item taps toggle
 * selection in edit mode or open the reader otherwise.
 */
package com.zaltenex.newclass.ebook.download;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBEBook;
import com.edu24.data.db.entity.DBEBookDao;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.consts.StudyCenterConst;
import com.zaltenex.newclass.download.ListUtils;
import com.zaltenex.newclass.ebook.list.EBookListActivity;
import com.zaltenex.newclass.ebook.reading.BookReadingActivity;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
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
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class EBookDownloadListActivity extends AppBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private RelativeLayout bottomSelLayout; //底部选择布局
    private EBookDownloadAdapter eBookAdapter;


    public final static String ACTION_DELETE_EBOOK = "action.delete_ebook";
    /**
     * Read by onClick and onLayoutClick to choose their behaviour; only toggleEditMode and the
     * pre-inversion in onCreate write it.
     */
    private boolean mIsInEditMode = false; //　是否是编辑模式
    private Button mOptionSelect;    //　全选／取消全选
    private Button mOptionDelete;    //　删除电子书

    private static final String TAG = "EBookCategoryActivity";
    private boolean isStop = false;// activity 是否已经不可见的标识

    /**
     * Used to ask each bean whether its download is complete, both before removing the sign file
     * on delete and before opening a book.
     */
    private DownloadManager mDownloadManager;

    /**
     * Starts this screen with request code 1, so the caller receives the result in its
     * onActivityResult.
     */
    public static void showActivity(Activity activity) {
        Intent intent = new Intent(activity, EBookDownloadListActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_category_list);

        mDownloadManager = DownloadManager.getInstance(getApplicationContext());
        final RecyclerView recyclerView = findViewById(R.id.ebook_category_list_view);
        titleBar = findViewById(R.id.title_bar);
        bottomSelLayout = findViewById(R.id.rlyt_bottom_bar);
        mOptionSelect = findViewById(R.id.btn_option_1);
        mOptionDelete = findViewById(R.id.btn_option_2);
        mOptionSelect.setOnClickListener(this);
        mOptionDelete.setOnClickListener(this);
        mOptionDelete.setText(R.string.delete);

        initHeader();

        // Three columns per row.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        eBookAdapter = new EBookDownloadAdapter(this);
        recyclerView.setAdapter(eBookAdapter);
        eBookAdapter.setOnEBookClickListener(onEBookClickListener);
        // 先取反，toggleEditMode 再取反一次，进入时为非编辑模式
        mIsInEditMode = !mIsInEditMode;
        // Must run after initHeader and setAdapter, because toggleEditMode uses titleBar,
        // bottomSelLayout and eBookAdapter.
        toggleEditMode();
        //供电子书使用的uid, token, bid等信息
        EBookSDKController.getInstance().setParams(StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization(),
                StudyCenterConst.B_APP_ID, AppUtils.getVersionName(this), AppUtils.getVersionCode(this));
        // The first load shows a progress dialog while the database is queried.
        getDataSource(true);
    }


    /**
     * Builds the list on an IO thread and replaces the adapter data on the main thread;
     * isShowDialog decides whether a progress dialog covers the load.
     */
    private void getDataSource(final boolean isShowDialog) {
        Observable<List<EBookDownloadBean>> getEBookObservable = Observable.create(new Observable.OnSubscribe<List<EBookDownloadBean>>() {
            @Override
            public void call(Subscriber<? super List<EBookDownloadBean>> subscriber) {
                ArrayList<EBookDownloadBean> result = new ArrayList<>();
                // Only rows of the current user whose EndTime is not yet past are kept.
                List<DBEBook> dbeBookList = DaoFactory.getInstance().getDBEBookDao().queryBuilder().where(DBEBookDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()), DBEBookDao.Properties.EndTime.ge(System.currentTimeMillis())).list();
                List<MyDownloadInfo> downloadSuccessEBook = EBookDownloadController.getDownloadSuccessEBook(EBookDownloadListActivity.this);
                if (downloadSuccessEBook != null) {
                    // A bean is added for every matching pair of download record and database row,
                    // so a download id shared by two rows yields two beans. With no successful
                    // downloads the emitted list is empty.
                    for (int i = 0; i < downloadSuccessEBook.size(); i++) {
                        MyDownloadInfo info = downloadSuccessEBook.get(i);
                        for (int j = 0; j < dbeBookList.size(); j++) {
                            DBEBook book = dbeBookList.get(j);
                            // Rows with no download id are skipped before the comparison.
                            if (book.getDownloadId() != null && book.getDownloadId() == info.mId) {
                                EBookDownloadBean temp = new EBookDownloadBean(book);
                                temp.ebookInfoType = book.getBookType();
                                temp.productId = book.getProductId();
                                temp.setDownloadInfo(info);
                                result.add(temp);
                            }
                        }
                    }
                }
                // Emits exactly one list, then completes.
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });

        // In RxJava 1 the subscribeOn nearest the source wins for the query, so it runs on io,
        // while the later subscribeOn(mainThread) makes doOnSubscribe show the dialog on the main
        // thread.
        mCompositeSubscription.add(getEBookObservable.subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (isShowDialog) {
                    ProgressDialogUtil.show(EBookDownloadListActivity.this);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<EBookDownloadBean>>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only dismisses the dialog; the adapter keeps its previous data.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(List<EBookDownloadBean> dbeBooksInfos) {
                        // The joined beans are ordered by ListUtils.orderEBookDownloadInfo before
                        // they replace the adapter's data.
                        eBookAdapter.setData(ListUtils.orderEBookDownloadInfo(dbeBooksInfos));
                        eBookAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initHeader() {
        titleBar.setTitle(getString(R.string.already_download_ebook));
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View btn, TitleBar titleBar) {
                EBookDownloadListActivity.this.finish();
            }
        });
        // The bottom buttons are refreshed before the toggle, so they already match the current
        // selection when the bar becomes visible.
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View btn, TitleBar titleBar) {
                refreshBottomLeft();
                refreshBottomRight();
                toggleEditMode();
            }
        });
    }


    /**
     * 切换列表的编辑模式
     *
     * @return 切换后是否处于编辑模式
     */
    public boolean toggleEditMode() {
        mIsInEditMode = !mIsInEditMode;

        bottomSelLayout.setVisibility(mIsInEditMode ?
                View.VISIBLE : View.GONE);

        if (mIsInEditMode) {
            titleBar.setRightText(R.string.cancel);
        } else {
            titleBar.setRightText(R.string.delete);
        }
        // The adapter is given the new mode and fully redrawn, since every item may change its
        // look.
        eBookAdapter.setInEditMode(mIsInEditMode);
        eBookAdapter.notifyDataSetChanged();

        return mIsInEditMode;
    }

    /**
     * checkAllSelectedState(false) is true when no item is selected, so the delete button is
     * disabled then; an empty list also disables it.
     */
    private void refreshBottomRight() {
        // 没有选中项时禁用删除按钮
        boolean checkAllSelectedState = checkAllSelectedState(false);
        if (checkAllSelectedState) {
            mOptionDelete.setEnabled(false);
        } else {
            mOptionDelete.setEnabled(true);
        }
    }

    /**
     * For example, with three downloaded items all selected the button reads cancel-all; unselect
     * one and it reads select-all.
     */
    private void refreshBottomLeft() {
        // 如果全选了，则name为取消全选
        boolean checkAllSelectedState = checkAllSelectedState(true);
        if (checkAllSelectedState) {
            mOptionSelect.setText(getResources().getString(R.string.cancel_all_select_notice));
        } else {
            mOptionSelect.setText(getResources().getString(R.string.all_select_notice));
        }
    }

    /**
     * Returns true when every non-null item's isSelected equals checkSelected. For items
     * [selected, unselected] and checkSelected true, the second gives true XOR false = true, so
     * the result is false. Null items are skipped, and an empty list returns true.
     */
    private boolean checkAllSelectedState(boolean checkSelected) {
        boolean allSelected = true;
        for (EBookDownloadBean eBookDownloadInfo : eBookAdapter.getDatas()) {
            if (eBookDownloadInfo == null) {
                continue;
            }
            if (checkSelected ^ eBookDownloadInfo.isSelected) {
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        // When everything is already selected all flags are cleared; otherwise each item's flag
        // is set to hasDownloaded(). Items whose download has not finished always stay unselected.
        if (i == R.id.btn_option_1) {
            if (mIsInEditMode) {
                // With an empty list this is true, and the loop below has nothing to change.
                boolean allSelected = checkAllSelectedState(true);

                // 　make ui highlight the items
                for (EBookDownloadBean eBookDownloadInfo : eBookAdapter.getDatas()) {
                    //对于没有下载完成的 不允许选中
                    eBookDownloadInfo.isSelected = !allSelected && eBookDownloadInfo.hasDownloaded();
                }
                // The labels are recomputed from the new flags before the grid is redrawn.
                refreshBottomLeft();
                refreshBottomRight();
                if (eBookAdapter != null) {
                    eBookAdapter.notifyDataSetChanged();
                }

            }
        } else if (i == R.id.btn_option_2) {
            // Both dialog buttons end by calling toggleEditMode, which leaves edit mode because
            // this branch only runs while it is on.
            if (mIsInEditMode) {
                // 删除选中的并修改选中状态
                new CommonDialog.Builder(this)
                        .setTitle(R.string.tips)
                        .setMessage(R.string.book_delete_notice)
                        .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                // Matches are collected first and removed in a second loop, so the
                                // list returned by getDatas is not changed while it is being
                                // iterated.
                                List<EBookDownloadBean> removeData = new ArrayList<>();
                                for (EBookDownloadBean eBookDownloadInfo : eBookAdapter.getDatas()) {
                                    // 判断是否选中且已经下载
                                    if (eBookDownloadInfo.isSelected && eBookDownloadInfo.hasDownloaded()) {
                                        // The downloaded file goes first; the flag is cleared so
                                        // the bean leaves no selection behind.
                                        EBookDownloadController.deleteEBookDownloadFile(EBookDownloadListActivity.this, eBookDownloadInfo);
                                        eBookDownloadInfo.isSelected = false;
                                        // The sign file is removed only for beans backed by a
                                        // database row whose download the manager reports as
                                        // complete.
                                        if (eBookDownloadInfo.getB() != null && eBookDownloadInfo.isDownloadComplete(mDownloadManager)) {
                                            removeEBookSignFile(StudyCenterUserHelper.getUserId(), eBookDownloadInfo.getBookId());
                                        }
                                        removeData.add(eBookDownloadInfo);
                                    }
                                }
                                for (EBookDownloadBean eBookDownloadBean : removeData) {
                                    eBookAdapter.removeData(eBookDownloadBean);
                                }
                                eBookAdapter.notifyDataSetChanged();
                                toggleEditMode();
                                // When the last book has been deleted the screen closes instead of
                                // showing an empty grid.
                                if (eBookAdapter.getItemCount() == 0) {
                                    finish();
                                }
                            }
                        })
                        .setLeftButton(R.string.cancel, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                // Cancel leaves edit mode without deleting; the isSelected flags
                                // stay set on the beans.
                                toggleEditMode();
                            }
                        }).show();
            }

        }
    }

    /**
     * Asks the SDK for the sign file path of this user and book. Does nothing when the path is
     * empty or null, or when it is not an existing regular file. A failed delete is only logged,
     * never reported to the user.
     */
    private void removeEBookSignFile(long uid, int bookid) {
        String signFilePath = EBookSDKController.getInstance().getEbookSDK().getPemFilePath(uid, bookid);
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

    /**
     * Download clicks are ignored on this screen; only taps on an item's layout act.
     */
    public EBookListActivity.OnEBookClickListener onEBookClickListener = new EBookListActivity.OnEBookClickListener() {
        @Override
        public void onDownloadClick(EBookDownloadBean eBookDownloadInfo) {
        }

        @Override
        public void onLayoutClick(EBookDownloadBean eBookDownloadInfo) {
            DBEBook dbeBook = eBookDownloadInfo.getB();
            if (dbeBook != null) {
                // A book with no resource URL or a publish time not yet reached only shows a
                // toast. This check runs before the edit-mode branch, so such books cannot be
                // selected either.
                if (TextUtils.isEmpty(dbeBook.getBookResourceUrl()) || dbeBook.getBookPublishTime() >= System.currentTimeMillis()) {
                    ToastUtil.showMessage(EBookDownloadListActivity.this.getApplicationContext(), R.string.current_no_publish_notice);
                    return;
                }
                if (mIsInEditMode) {
                    // Only books that hasDownloaded() can be toggled, which keeps the same rule as
                    // select-all and delete.
                    if (eBookDownloadInfo.hasDownloaded()) {
                        eBookDownloadInfo.isSelected = !eBookDownloadInfo.isSelected; // 更新选中状态
                        refreshBottomLeft();
                        refreshBottomRight();
                        if (eBookAdapter != null) {
                            eBookAdapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtil.showMessage(EBookDownloadListActivity.this.getApplicationContext(), R.string.current_can_not_download_notice);
                    }
                } else {
                    // 检查已经下载完成
                    if (!eBookDownloadInfo.isDownloadComplete(mDownloadManager)) {
                        // An incomplete download is ignored without any message.
                        return;
                    }

                    StatAgent.onEvent(EBookDownloadListActivity.this.getApplicationContext(), "LearningCenter_Ebook_Read");
                    int bookId = eBookDownloadInfo.getBookId();
                    // Offline opening is allowed only when the SDK already holds a sign for this
                    // book; with a network connection the reader opens either way.
                    if (!NetUtils.isNetConnected(EBookDownloadListActivity.this.getApplicationContext()) && !EBookSDKController.getInstance().hasSign(bookId)) {
                        ToastUtil.showMessage(EBookDownloadListActivity.this.getApplicationContext(), R.string.book_open_network_tips);
                        return;
                    }
                    // The reader gets the local file path and the book id.
                    BookReadingActivity.start(EBookDownloadListActivity.this, eBookDownloadInfo.getFilePath(), bookId);
                }
            }
        }
    };

}
