/*
 * Lets the user choose course resources to download. It reads a resource list and a type from the
 * launching Intent, and on an io thread pairs each resource with its local database row and any
 * DownloadManager record to build download beans. It then shows one page with a
 * CSProAddDownloadFragment that holds those beans. At the same time it checks the download queue
 * to show the badge and, through mUIHandler, runs two 2000 ms polls: one tracks whether the queue
 * is still busy, and the other refreshes the fragment's download states until that queue is found
 * empty. onDestroy cancels both polls.
 */
package com.zaltenex.newclass.download.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.db.entity.DBCSProVideo;
import com.edu24.data.db.entity.DBCSProVideoDao;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo;
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean;
import com.zaltenex.newclass.cspro.entity.CSProVideoDownloadBean;
import com.zaltenex.newclass.download.AlreadyDownloadActivity;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.download.fragment.AbsAddDownloadFragment;
import com.zaltenex.newclass.download.fragment.CSProAddDownloadFragment;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加下载的Act
 *
 */
public class AddDownloadActivity extends AppBaseActivity {
    /**
     * Assigned only in setupDownloadBeans' onNext, so it is null until the beans are built;
     * refreshAdapterList skips the fragments while it is null.
     */
    private AddDownloadListPagerAdapter mPagerAdapter;

    /**
     * What codes for the two self-reposting polls handled in onHandleMessage; this one re-checks
     * the download queue.
     */
    private static final int MSG_DOWNLOADING_VIDEO = 1;
    /**
     * This code drives the poll that refreshes the fragments' download state.
     */
    private static final int MSG_DOWNLOADED_VIDEO = 2;

    /**
     * Starts false and is written by each isCurrentHaveDownloading result; onHandleMessage and
     * refreshAdapterList read it to decide whether the refresh poll keeps going.
     */
    private boolean isAllDownloadListFinished;
    /**
     * 下载角标
     */
    private View mBadgerView;

    /**
     * Created lazily by whichever of judgeDownloadingState, refreshDownloadingState or
     * refreshDownloadedState runs first, so it stays null if none of them has run.
     */
    private ModuleBaseActivity.UIHandler mUIHandler;

    /**
     * 下载类型
     */
    static public final int DOWNLOAD_TYPE_CSPRO = 1;

    private int mDownloadType;
    /**
     * Filled on an io thread with one bean per resource, in Intent order. It stays null when the
     * type is not DOWNLOAD_TYPE_CSPRO or the list is empty, and that null is still handed to the
     * fragment.
     */
    private List<AbsDownloadBean> mDownloadBeans;

    /**
     * The extra keys must match the ones setupDownloadBeans reads back; any type other than
     * DOWNLOAD_TYPE_CSPRO yields no beans.
     */
    public static void showActivity(Context context, int type, ArrayList<CSProDownloadInfo> studyPathBeans){
        Intent intent = new Intent(context, AddDownloadActivity.class);
        intent.putParcelableArrayListExtra("extra_study_path", studyPathBeans);
        intent.putExtra("extra_download_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_record_download);

        TitleBar titleBar = findViewById(R.id.title_bar);
        mBadgerView = findViewById(R.id.course_record_download_tab_badger);
        // The right-hand title button opens the list of downloaded items.
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                StatAgent.onEvent(getApplicationContext(), "VideoDownload_clickCacheManagement");
                AlreadyDownloadActivity.start(AddDownloadActivity.this);
            }
        });

        // Both calls start asynchronous io work, so the badge check and the bean build may finish
        // in either order.
        judgeDownloadingState();
        setupDownloadBeans();
    }

    private void setupDownloadBeans(){
        Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // A missing extra gives -1, which matches no type and leaves mDownloadBeans null.
                int type = getIntent().getIntExtra("extra_download_type", -1);
                if (type == DOWNLOAD_TYPE_CSPRO) {
                    ArrayList<CSProDownloadInfo> studyPathBeans = getIntent().getParcelableArrayListExtra("extra_study_path");
                    // A null or empty list skips the build, but true is still emitted, so the
                    // pager is created anyway.
                    if (studyPathBeans != null && studyPathBeans.size() > 0) {
                        mDownloadBeans = new ArrayList<>(studyPathBeans.size());
                        for (CSProDownloadInfo studyPathBean : studyPathBeans) {
                            AbsDownloadBean downloadBean = null;
                            // Resource type 1 is looked up as a video; any other value is looked
                            // up as a material.
                            if (studyPathBean.getResourceType() == 1) {
                                // Loads every local video row for this resource id. The first row
                                // whose download id is found in DownloadManager supplies the bean,
                                // and break ignores the rest.
                                List<DBCSProVideo> videoList = DaoFactory.getInstance().getDBCSProVideoDao()
                                        .queryBuilder()
                                        .where(DBCSProVideoDao.Properties.ResourceId.eq(studyPathBean.getResourceId()))
                                        .list();
                                if (videoList != null && videoList.size() > 0) {
                                    for (DBCSProVideo video :videoList) {
                                        // Rows with a download id of zero or less are skipped
                                        // without asking DownloadManager.
                                        if (video.getDownloadId() > 0) {
                                            MyDownloadInfo downloadInfo = DownloadManager.getInstance(getApplicationContext()).getDownloadInfoById(video.getDownloadId());
                                            if (downloadInfo != null) {
                                                downloadBean = new CSProVideoDownloadBean(studyPathBean, downloadInfo, video, DownloadManager.getInstance(getApplicationContext()));
                                                break;
                                            }
                                        }
                                    }
                                }
                                // When no row has a record, for example a resource that was never
                                // queued, the bean gets null download info and a null video row.
                                if (downloadBean == null) {
                                    downloadBean = new CSProVideoDownloadBean(studyPathBean, null, null, DownloadManager.getInstance(getApplicationContext()));
                                }
                            } else {
                                // Materials use the same first-match search as videos, but against
                                // the material table.
                                List<DBCSProMaterial> materialList = DaoFactory.getInstance().getDBCSProMaterialDao()
                                        .queryBuilder()
                                        .where(DBCSProMaterialDao.Properties.ResourceId.eq(studyPathBean.getResourceId()))
                                        .list();
                                if (materialList != null && materialList.size() > 0) {
                                    for (DBCSProMaterial material :materialList) {
                                        if (material.getDownloadId() > 0) {
                                            MyDownloadInfo downloadInfo = DownloadManager.getInstance(getApplicationContext()).getDownloadInfoById(material.getDownloadId());
                                            if (downloadInfo != null) {
                                                // Unlike the video bean, the material bean is not
                                                // given the database row, only the download record.
                                                downloadBean = new CSProMaterialDownloadBean(studyPathBean, downloadInfo, DownloadManager.getInstance(getApplicationContext()));
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (downloadBean == null) {
                                    downloadBean = new CSProMaterialDownloadBean(studyPathBean, null, DownloadManager.getInstance(getApplicationContext()));
                                }
                            }
                            // Exactly one bean is added per input, so index i of mDownloadBeans
                            // matches index i of the Intent list.
                            mDownloadBeans.add(downloadBean);
                        }
                    }
                }
                // The emitted value carries no result; onNext ignores it and only uses the signal
                // to build the UI.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The adapter is built only now because getItem passes mDownloadBeans to
                        // the fragment, and it must be filled first.
                        ViewPager mCourseFilterVp = findViewById(R.id.course_record_download_view_pager);
                        mPagerAdapter = new AddDownloadListPagerAdapter(getSupportFragmentManager());
                        mCourseFilterVp.setAdapter(mPagerAdapter);


                        TabLayout mCourseFilterTl = findViewById(R.id.course_record_download_tab_layout);
                        // The tab strip is hidden because getCount always returns 1, but it is
                        // still linked to the pager.
                        mCourseFilterTl.setVisibility(View.GONE);
                        mCourseFilterTl.setupWithViewPager(mCourseFilterVp);
                    }
                });
    }

    /**
     * 判断是否有正在下载的资源
     */
    private void judgeDownloadingState() {
        getHaveDownloadingResource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If something is already queued on entry, both polls start at once.
                        if (aBoolean) {
                            mBadgerView.setVisibility(View.VISIBLE);
                            if (mUIHandler == null) {
                                mUIHandler = new ModuleBaseActivity.UIHandler(AddDownloadActivity.this);
                            }
                            // Each message runs at once the first time; onHandleMessage then
                            // re-posts it every 2000 ms.
                            mUIHandler.sendEmptyMessage(MSG_DOWNLOADING_VIDEO);
                            mUIHandler.sendEmptyMessage(MSG_DOWNLOADED_VIDEO);
                        } else {
                            mBadgerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 判断是否有下载队列中的资源
     */
    private Observable<Boolean> getHaveDownloadingResource() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Boolean isHaveDownloading = false;
                // Any entry counts as busy, so a list of size 1 gives true, while null or empty
                // gives false.
                List<MyDownloadInfo> downloadInfoList = DownloadManager.getInstance(getApplicationContext()).getDownloadingInfoList();
                if (downloadInfoList != null && downloadInfoList.size() > 0) {
                    isHaveDownloading = true;
                }

                subscriber.onNext(isHaveDownloading);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 判断下载列表中是否全部加载完全
     */
    private void isCurrentHaveDownloading() {
        // The result comes back on the main thread after the current onHandleMessage has already
        // re-posted MSG_DOWNLOADING_VIDEO.
        getHaveDownloadingResource().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            isAllDownloadListFinished = false;
                            mBadgerView.setVisibility(View.VISIBLE);
                        } else {
                            // The next MSG_DOWNLOADED_VIDEO run sees this flag, does one final
                            // refresh and stops re-posting.
                            isAllDownloadListFinished = true;
                            mBadgerView.setVisibility(View.GONE);
                            if (mUIHandler != null) {
                                // Cancels the MSG_DOWNLOADING_VIDEO that onHandleMessage posted
                                // before this result arrived, which ends the queue poll until a
                                // refresh method sends the message again.
                                mUIHandler.removeMessages(MSG_DOWNLOADING_VIDEO);
                            }
                        }
                    }
                });
    }


    /**
     * 开启刷新下载进度UI
     *
     */
    public void refreshDownloadingState() {
        // The handler is created lazily, so this may be the first method to make it.
        if (mUIHandler == null) {
            mUIHandler = new ModuleBaseActivity.UIHandler(this);
        }
        mUIHandler.sendEmptyMessage(MSG_DOWNLOADING_VIDEO);
    }
    /**
     * 开启刷新已下载状态UI
     *
     */
    public void refreshDownloadedState() {
        if (mUIHandler == null) {
            mUIHandler = new ModuleBaseActivity.UIHandler(this);
        }
        // A download was just started, so the poll must run until the queue is found empty again.
        isAllDownloadListFinished = false;
        // Sent after the flag is cleared, so the first handled run re-posts itself.
        mUIHandler.sendEmptyMessage(MSG_DOWNLOADED_VIDEO);
    }

    public class AddDownloadListPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        /**
         * Maps page position to the FragmentManager tag recorded in instantiateItem; getFragment
         * relies on it.
         */
        private SparseArray<String> mFragmentTags = new SparseArray<>(2);

        public AddDownloadListPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // getPageTitle indexes this array by page position, and only position 0 exists.
            mTitles = getResources().getStringArray(R.array.lesson_type);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super either reattaches a fragment the FragmentManager already holds or builds one
            // through getItem. Recording the tag in both cases lets getFragment find the live
            // instance.
            Object object = super.instantiateItem(container, position);
            // 记录每个位置的Fragment tag，供getFragment查找
            if (object instanceof Fragment) {
                mFragmentTags.put(position, ((Fragment) object).getTag());
            }
            return object;
        }

        public Fragment getItem(int i) {
            AbsAddDownloadFragment fragment;
            // Every position gets a CSPro fragment, whatever download type was passed, and it
            // receives mDownloadBeans as that field stands when the page is created.
            fragment = CSProAddDownloadFragment.newInstance();
            fragment.setDownloadBeans(mDownloadBeans);
            return fragment;
        }

        /**
         * 获取对应Tab的Fragment
         *
         */
        public Fragment getFragment(int position) {
            // The tag is missing until the page has been instantiated, so an early call such as
            // getFragment(0) returns null.
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    /**
     * isAllDownloadListFinished is set by each isCurrentHaveDownloading result and cleared when a
     * download is started, so it can lag one poll behind the real queue. mUIHandler is non-null
     * here because this method is reached only from onHandleMessage.
     */
    private void refreshAdapterList() {
        if (isAllDownloadListFinished) {
            // Removes any queued refresh, and onHandleMessage also skips the re-post while the
            // flag is set, so the refresh poll ends.
            mUIHandler.removeMessages(MSG_DOWNLOADED_VIDEO);
        }
        if (mPagerAdapter != null) {
            int count = mPagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                AbsAddDownloadFragment fragment;
                // The cast holds because getItem only ever creates AbsAddDownloadFragment
                // subclasses.
                fragment = (AbsAddDownloadFragment) mPagerAdapter.getFragment(i);
                if (fragment != null) {
                    fragment.refreshDownloadState();
                }
            }
        }
    }

    /**
     * Both messages re-post themselves every 2000 ms, so each one runs as a repeating poll until
     * it is removed. MSG_DOWNLOADING_VIDEO checks the queue; MSG_DOWNLOADED_VIDEO refreshes the
     * fragments and stops once the queue is found finished.
     */
    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        switch (msg.what) {
            case MSG_DOWNLOADING_VIDEO:
                // Only starts the asynchronous check; the flag and badge update once its result
                // arrives.
                isCurrentHaveDownloading();
                // Re-posted every time; only the removal in isCurrentHaveDownloading or in
                // onDestroy stops this chain.
                mUIHandler.sendEmptyMessageDelayed(MSG_DOWNLOADING_VIDEO, 2000);
                break;
            case MSG_DOWNLOADED_VIDEO:
                refreshAdapterList();
                // Trace: the queue empties, then a queue check sets the flag to true, and the next
                // run here refreshes the fragments once more, removes pending messages and does
                // not post again.
                if (!isAllDownloadListFinished) {
                    mUIHandler.sendEmptyMessageDelayed(MSG_DOWNLOADED_VIDEO, 2000);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUIHandler != null) {
            // A null token removes every pending message and callback, so neither poll touches
            // views after the activity is destroyed.
            mUIHandler.removeCallbacksAndMessages(null);
        }
    }

}
