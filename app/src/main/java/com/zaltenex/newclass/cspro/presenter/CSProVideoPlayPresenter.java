/*
 * Assembles everything the player needs for one course resource and hands it to the view.
 * getPlayInfo fetches the resource detail, then, on the same background chain, fetches its
 * paragraph list synchronously and checks for a finished local download. It copies definitions,
 * homework fields, name, teacher and start position into a CSProPlayListItem. When the request
 * errors, the presenter still reports success with a bare item if a local file for the resource
 * exists. getDownloadPathByResourceId joins the local video table with the download manager's
 * records to find that file.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.content.Context;
import android.text.TextUtils;

import base.VideoDefinition;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProVideo;
import com.edu24.data.db.entity.DBCSProVideoDao;
import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.edu24.data.server.cspro.response.CSProParagraphListRes;
import com.edu24.data.server.cspro.response.CSProResourceDetailRes;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CSProVideoPlayPresenter extends BaseMvpPresenter<CSProVideoPlayConstract.ICSProVideoPlayMvpView>
        implements CSProVideoPlayConstract.ICSProVideoPresenter<CSProVideoPlayConstract.ICSProVideoPlayMvpView> {

    /**
     * Used only to reach the DownloadManager instance when looking up local files.
     */
    private Context mContext;

    public CSProVideoPlayPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getPlayInfo(String passport,final String courseName,
                            final long categoryId, final long resourceId,
                            final int type, final long kpId) {
        // The detail request runs on the io scheduler. doOnSubscribe sits before the mainThread
        // subscribeOn, so it shows loading on the main thread. Results also arrive on the main
        // thread.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .getKnowledgeResourceByIdAndType(passport, categoryId, resourceId, type, kpId)
                .flatMap(new Func1<CSProResourceDetailRes, Observable<CSProPlayListItem>>() {
                    @Override
                    public Observable<CSProPlayListItem> call(CSProResourceDetailRes knowledgeResourceRes) {
                        // A null or unsuccessful response skips all assembly and emits null, which
                        // onNext then passes to onGetPlayInfoSuccess as the play item.
                        if(knowledgeResourceRes != null && knowledgeResourceRes.isSuccessful()) {
                            CSProParagraphListRes paragraphList = null;
                            // The paragraph call blocks and is made inside the flatMap, downstream
                            // of the io subscription. If it throws IOException, the item is still
                            // built, only without paragraph data.
                            try {
                                paragraphList = DataApiFactory.getInstance().getCSProApi()
                                        .getResourceParagraphs(passport, categoryId, kpId, resourceId)
                                        .execute()
                                        .body();
                            } catch (IOException e) {
                                YLog.error("", "getResourceParagraphs error");
                                YLog.error("", e);
                            }

                            CSProResourceDetailBean knowledgeResourceBean = knowledgeResourceRes.getData();

                            CSProPlayListItem csproPlayData = new CSProPlayListItem();
                            if (paragraphList != null) {
                                csproPlayData.setParagraphInfoList(paragraphList.getData());
                            }

                            // 查询是否有下载内容
                            String downloadFilePath = getDownloadPathByResourceId(knowledgeResourceBean.getResourceId());
                            if (!TextUtils.isEmpty(downloadFilePath)) {
                                csproPlayData.setDownloadedFilePath(downloadFilePath);
                            }

                            // Each non-empty URL among sd, md and hd adds one definition, in that
                            // order, with the values 3, 2 and 1. If all three are empty, the
                            // generic URL is added under 2, so the item always carries at least
                            // one definition entry.
                            boolean hasVideoDefinitionUrl = false;
                            if (!TextUtils.isEmpty(knowledgeResourceBean.getSdurl())) {
                                VideoDefinition videoDefinition = new VideoDefinition(3, knowledgeResourceBean.getSdurl());
                                csproPlayData.addSupportVideoDefinition(videoDefinition);
                                hasVideoDefinitionUrl = true;
                            }

                            if (!TextUtils.isEmpty(knowledgeResourceBean.getMdurl())) {
                                VideoDefinition videoDefinition = new VideoDefinition(2, knowledgeResourceBean.getMdurl());
                                csproPlayData.addSupportVideoDefinition(videoDefinition);
                                hasVideoDefinitionUrl = true;
                            }

                            if (!TextUtils.isEmpty(knowledgeResourceBean.getHdurl())) {
                                VideoDefinition videoDefinition = new VideoDefinition(1, knowledgeResourceBean.getHdurl());
                                csproPlayData.addSupportVideoDefinition(videoDefinition);
                                hasVideoDefinitionUrl = true;
                            }

                            if (!hasVideoDefinitionUrl) {
                                VideoDefinition videoDefinition = new VideoDefinition(2, knowledgeResourceBean.getUrl());
                                csproPlayData.addSupportVideoDefinition(videoDefinition);

                            }

                            // Homework ids are copied only when the list exists; type, status and
                            // custom id are copied as they are.
                            if (knowledgeResourceBean.getQuestionList() != null) {
                                csproPlayData.setHomeworkIds(knowledgeResourceBean.getQuestionList());
                            }
                            csproPlayData.setHomeworkType(knowledgeResourceBean.getHomeworkType());
                            csproPlayData.setCustomHomeworkStatus(knowledgeResourceBean.getHomeworkStatus());
                            csproPlayData.setCustomHomeworkId(knowledgeResourceBean.getHomeworkId());

                            // A caller-supplied course name takes precedence; an empty or null one
                            // falls back to the resource name from the server.
                            if (!TextUtils.isEmpty(courseName)) {
                                csproPlayData.setName(courseName);
                            }else {
                                csproPlayData.setName(knowledgeResourceBean.getResourceName());
                            }
                            csproPlayData.setResourceId(knowledgeResourceBean.getResourceId());
                            // The server position is multiplied by 1000 in long arithmetic because
                            // of the long literal, so 90 becomes 90000.
                            csproPlayData.setStartPlayPosition(knowledgeResourceBean.getPosition()*1000L);
                            csproPlayData.setTeacherId(knowledgeResourceBean.getTeacherId());
                            csproPlayData.setTeacherName(knowledgeResourceBean.getTeacherName());
                            return Observable.just(csproPlayData);
                        }
                        return Observable.just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProPlayListItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including one thrown while assembling, falls back to the
                        // local download for the requested resourceId. The view gets the error
                        // only when no file is found.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            YLog.error("", e);
                            // 获取下载
                            String downloadFilePath = getDownloadPathByResourceId(resourceId);
                            if (!TextUtils.isEmpty(downloadFilePath)) {
                                // The fallback item carries just the file path; name, definitions
                                // and homework fields stay unset.
                                CSProPlayListItem csproPlayData = new CSProPlayListItem();
                                csproPlayData.setDownloadedFilePath(downloadFilePath);
                                getMvpView().onGetPlayInfoSuccess(csproPlayData);
                            }else {
                                getMvpView().onGetInfoFailure(e);
                            }

                        }
                    }

                    @Override
                    public void onNext(CSProPlayListItem csproPlayInfo) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetPlayInfoSuccess(csproPlayInfo);
                        }
                    }
                }));
    }

    /**
     * Returns the path of the first downloaded file for this resource that exists on disk, or
     * null. Rows with a downloadId of zero or less are skipped. A row counts only when its
     * download record has status 200 or 201 and the file is present. Any exception from the query
     * or the lookup is logged and yields null.
     */
    private String getDownloadPathByResourceId(long resourceId) {
        String downloadPath = null;

        try {
            List<DBCSProVideo> dbCSProVideos = DaoFactory.getInstance().getDBCSProVideoDao().queryBuilder()
                    .where(DBCSProVideoDao.Properties.ResourceId.eq(resourceId)).list();

            if (dbCSProVideos != null && dbCSProVideos.size() > 0) {
                for (DBCSProVideo dbCsProVideo : dbCSProVideos) {
                    if (dbCsProVideo.getDownloadId() > 0) {
                        MyDownloadInfo myDownloadInfo = DownloadManager.getInstance(mContext)
                                .getDownloadInfoById(dbCsProVideo.getDownloadId());
                        if (myDownloadInfo != null) {
                            if (myDownloadInfo.mStatus == 200
                                    || myDownloadInfo.mStatus == 201) {
                                downloadPath = myDownloadInfo.mFileName;
                                File file = new File(downloadPath);
                                // A finished record whose file is missing does not end the search;
                                // later rows are still tried.
                                if (file.exists()) {
                                    downloadPath = myDownloadInfo.mFileName;
                                    return downloadPath;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            YLog.error("cspro", e);
        }
        return null;
    }
}
