/*
 * Builds the data for two download screens: a summary of unfinished downloads, and finished
 * downloads grouped by goods id. Each public query does its database and download-manager reads on
 * an RxJava io thread. It delivers the result on the main thread, and only while the view reports
 * itself active. getDownloadFinish fills one SparseArray keyed by goods id from lesson videos,
 * course-schedule videos (added in place by getCourseScheduleGoods) and materials, then fills a
 * second array from cspro videos and materials. Along the way it writes missing goods ids and
 * schedule or stage names back into material rows.
 */
package com.zaltenex.newclass.download;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.db.entity.DBCSProVideo;
import com.edu24.data.db.entity.DBCSProVideoDao;
import com.edu24.data.db.entity.DBCourseSchedule;
import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBMaterialDetailInfoDao;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.db.entity.DaoSession;
import com.zaltenex.newclass.download.bean.DownloadConstantParams;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleStageDBDelegate;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Keeps no mutable state of its own, so each query rebuilds its whole result from the download
 * manager and the database on every call.
 */
public class AlreadyDownloadPresenter implements AlreadyDownloadContract.Presenter {

    /**
     * Download records are looked up by mime type, and each record's mId is the key joined against
     * the lesson relation, schedule lesson, material and cspro tables.
     */
    private final DownloadManager mDownloadManager;
    /**
     * Used for user goods and lesson relation lookups; the material and cspro tables are read
     * through DaoFactory instead of this session.
     */
    private final DaoSession mDaoSession;
    private final AlreadyDownloadContract.View mView;

    public AlreadyDownloadPresenter(DownloadManager manager, DaoSession daoSession, AlreadyDownloadContract.View view) {
        mDownloadManager = manager;
        mDaoSession = daoSession;
        mView = view;
        // Registers itself with the view during construction, so the view can call the queries as
        // soon as this object exists.
        mView.setPresenter(this);
    }

    /**
     * Does nothing; queries run only when the view calls them.
     */
    public void start() {
    }

    /**
     * Does nothing; subscriptions are not kept, so there is nothing to cancel here.
     */
    public void stop() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDownloading() {
        // Emits exactly one Pair, then completes: first is how many unfinished records exist,
        // second is the one record chosen for display, or null when there are none.
        Observable.create(new Observable.OnSubscribe<Pair<Integer, MyDownloadInfo>>() {
            @Override
            public void call(Subscriber<? super Pair<Integer, MyDownloadInfo>> subscriber) {
                // A null or empty list leads to the else branch below and yields the pair (0,
                // null).
                List<MyDownloadInfo> list = mDownloadManager.getDownloadingInfoListByType(DownloadConstantParams.DOWNLOADING_MIME_TYPES);

                Pair<Integer, MyDownloadInfo> result = null;
                if (list != null && list.size() > 0) {
                    // Starts from the first record, so a list with no later status-192 entry still
                    // reports a record.
                    MyDownloadInfo info = list.get(0);

                    // 循环找出第一条下载中的数据
                    for (int i = 1; i < list.size(); i++) {
                        // The scan begins at index 1 because index 0 is already the default, and
                        // it stops at the first later record whose status is 192. Example:
                        // statuses [190, 193, 192, 192] select index 2, and a list with no 192
                        // after index 0 keeps index 0.
                        int status = list.get(i).mStatus;
                        if (status == 192) {
                            info = list.get(i);
                            break;
                        }
                    }

                    // The count is the size of the whole list, not the number of status-192
                    // records.
                    result = new Pair<>(list.size(), info);
                } else {
                    result = new Pair<>(0, null);
                }
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<Integer, MyDownloadInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view receives no callback, so it keeps
                        // whatever it showed before.
                        YLog.error(this, "onError: ", e);
                    }

                    @Override
                    public void onNext(Pair<Integer, MyDownloadInfo> result) {
                        // The result arrives asynchronously, so delivery is skipped once the view
                        // is no longer active.
                        if (mView.isActive()) {
                            mView.onGetDownloading(result);
                        }
                    }
                });
    }

    @Override
    public void getDownloadFinish() {
        // Emits one list of up to two SparseArrays keyed by goods id, each value a DownloadGood
        // that counts downloaded items and sums their byte sizes.
        Observable.create(new Observable.OnSubscribe<List<SparseArray<DownloadGood>>>() {
            @Override
            public void call(Subscriber<? super List<SparseArray<DownloadGood>>> subscribe) {

                // Holds the merged array and the cspro array, each added only under its own
                // condition. If the merged array is empty and cspro downloads exist, the cspro
                // array ends up at index 0.
                List<SparseArray<DownloadGood>> downloadBeanList = new ArrayList<>(2);
                SparseArray<DownloadGood> goodSparseArray;
                DBUserGoodsDao goodsDao = mDaoSession.getDBUserGoodsDao();

                //课程回放
                List<MyDownloadInfo> listLA = mDownloadManager.getSuccessDownloadInfoByType("video/edu5");
                // Created before the check so that getCourseScheduleGoods and the material pass
                // can add to it even when there are no lesson videos.
                goodSparseArray = new SparseArray<>();
                if (listLA.size() > 0) {
                    MyDownloadInfo info;
                    DBLessonRelation lessonItem;
                    List<DBUserGoods> goods;
                    DownloadGood downloadGood;

                    List<DBLessonRelation> lessonList;
                    DBLessonRelationDao lessonRelationDao = mDaoSession.getDBLessonRelationDao();

                    for (int i = 0; i < listLA.size(); i++) {
                        info = listLA.get(i);

                        // One download can be linked to several lesson relations. Each relation
                        // counts toward its own goods id, so the same bytes may be summed under
                        // more than one goods.
                        lessonList = lessonRelationDao.queryBuilder()
                                .where(DBLessonRelationDao.Properties.LessonDownloadId.eq(info.mId))
                                .list();

                        for (int j = 0; j < lessonList.size(); j++) {
                            lessonItem = lessonList.get(j);
                            // A goods id already seen gets one more item and this download's size.
                            // Example: two lessons of goods 7 with 100 and 250 bytes give count 2
                            // and size 350.
                            if (goodSparseArray.indexOfKey(lessonItem.getGoodsId()) > -1) {
                                downloadGood = goodSparseArray.get(lessonItem.getGoodsId());
                                downloadGood.mLessonCount++;
                                downloadGood.addSize(info.mTotalBytes);
                            } else {
                                downloadGood = new DownloadGood();
                                downloadGood.setType(1);
                                downloadGood.mLessonCount = 1;
                                downloadGood.setTotalSize(info.mTotalBytes);
                                downloadGood.mGoodId = lessonItem.getGoodsId();

                                // Looks up the purchased goods row to fill in name, category,
                                // expiry and order fields.
                                goods = goodsDao.queryBuilder()
                                        .where(DBUserGoodsDao.Properties.GoodsId.eq(lessonItem.getGoodsId())).list();

                                // The new entry is stored only when a user goods row exists.
                                // Without one, this relation adds nothing, and a later relation
                                // with the same goods id starts a fresh entry and queries again.
                                if (goods.size() > 0) {
                                    DBUserGoods goodItem = goods.get(0);
                                    downloadGood.mGoodName = goodItem.getGoodsName();
                                    downloadGood.mSecondCategoryId = goodItem.getSecondCategory();
                                    downloadGood.mSecondCategoryName = EntityConvertUtils
                                            .getCategoryName(goodItem.getSecondCategory());
                                    downloadGood.mExpiredTime = goodItem.getSafeEndTime();
                                    downloadGood.buyType = goodItem.getSafeBuyType();
                                    downloadGood.buyOrderId = goodItem.getSafeBuyOrderId();
                                    goodSparseArray.put(downloadGood.mGoodId, downloadGood);
                                }
                            }
                        }
                    }
                }
                // Adds course-schedule video downloads into goodSparseArray in place before the
                // material pass, so materials of the same goods id extend those entries.
                getCourseScheduleGoods(goodSparseArray);


                //讲义
                List<MyDownloadInfo> listMa = mDownloadManager.getSuccessDownloadInfoByType("material/pdfepub");
                if (listMa != null && listMa.size() > 0) {
                    MyDownloadInfo info;
                    for (int i = 0; i < listMa.size(); i++) {
                        info = listMa.get(i);
                        // Material rows are matched by both download id and the current user id,
                        // so rows saved for other users on the device are not joined.
                        List<DBMaterialDetailInfo> list = DaoFactory.getInstance().getDBMaterialDetailInfoDao()
                                .queryBuilder()
                                .where(DBMaterialDetailInfoDao.Properties.DownloadID.eq(info.mId),
                                        DBMaterialDetailInfoDao.Properties.UserID.eq(StudyCenterUserHelper.getUserId()))
                                .list();
                        // Set when the row gets a goods id or schedule and stage names filled in
                        // below; the row is then written back once, at the end of this record.
                        boolean isNeedToUpdateDbMaterialDetailInfo = false;
                        if (list != null && list.size() > 0) {
                            DBMaterialDetailInfo materialDetailInfo = list.get(0);
                            DownloadGood downloadGood;
                            // When no entry exists yet, the key used for the new entry is read
                            // again after the schedule lookup below, which may have changed the
                            // row's goods id.
                            if (goodSparseArray.indexOfKey(materialDetailInfo.getSafeGoodsId()) > -1) {
                                downloadGood = goodSparseArray.get(materialDetailInfo.getSafeGoodsId());
                                downloadGood.mLessonCount++;
                                downloadGood.addSize(info.mTotalBytes);
                            } else {
                                downloadGood = new DownloadGood();
                                // A schedule id above zero makes the entry type 3; otherwise it is
                                // type 1. If such a row has no positive goods id, its course
                                // schedule's goods id is copied into the row. Example: a row with
                                // schedule 42 and goods id 0, whose schedule has goods 9, is
                                // grouped under 9.
                                if (materialDetailInfo.getSafeScheduleId() > 0) {
                                    downloadGood.setType(3);
                                    if (materialDetailInfo.getSafeGoodsId() <= 0) {
                                        DBCourseSchedule course = CourseScheduleDBDelegate.getCourseScheduleByScheduleId(
                                                materialDetailInfo.getSafeScheduleId());
                                        if (course != null) {
                                            isNeedToUpdateDbMaterialDetailInfo = true;
                                            materialDetailInfo.setGoodsId(course.getGoodsId());
                                        }
                                    }
                                } else {
                                    downloadGood.setType(1);
                                }
                                downloadGood.mLessonCount = 1;
                                downloadGood.setTotalSize(info.mTotalBytes);
                                downloadGood.mGoodId = materialDetailInfo.getSafeGoodsId();
                                List<DBUserGoods> goods = goodsDao.queryBuilder()
                                        .where(DBUserGoodsDao.Properties.GoodsId.eq(materialDetailInfo.getSafeGoodsId())).list();
                                // Unlike lesson videos, materials are always grouped, even without
                                // a user goods row, using fixed fallback name and group labels and
                                // category id 0.
                                if (goods.size() > 0) {
                                    DBUserGoods goodItem = goods.get(0);
                                    downloadGood.mGoodName = goodItem.getGoodsName();
                                    downloadGood.mSecondCategoryId = goodItem.getSecondCategory();
                                    downloadGood.mSecondCategoryName = EntityConvertUtils
                                            .getCategoryName(goodItem.getSecondCategory());
                                    downloadGood.mExpiredTime = goodItem.getSafeEndTime();
                                    downloadGood.buyType = goodItem.getSafeBuyType();
                                    downloadGood.buyOrderId = goodItem.getSafeBuyOrderId();
                                } else {
                                    downloadGood.mGoodName = "资料";
                                    downloadGood.mSecondCategoryId = 0;
                                    downloadGood.mSecondCategoryName = "未分组";
                                }
                                goodSparseArray.put(materialDetailInfo.getSafeGoodsId(), downloadGood);
                            }
                            // Backfill runs only when both schedule id and stage id are positive
                            // and either the schedule name and alias are both empty or the stage
                            // name is empty. It runs whether the entry was new or already existed.
                            if (materialDetailInfo.getSafeScheduleId() > 0
                                    && materialDetailInfo.geSafetStageId() > 0
                                    && ( materialDetailInfo.isScheduleNameAndAliasEmpty() || TextUtils.isEmpty(materialDetailInfo.getStageName()))) {
                                YLog.info(this, "keepon call getDownloadFinish 课表名或者阶段名缺失---------"+ materialDetailInfo.getMaterialName() + "  materialId=" + materialDetailInfo.getSafeMaterialID() + " id=" + materialDetailInfo.getSafeID());
                                // Looks up the stage row by schedule id and stage id, which
                                // supplies both stage and schedule names.
                                DBCourseScheduleStage stageBySchedule = CourseScheduleStageDBDelegate.getStageBySchedule(
                                        materialDetailInfo.getSafeScheduleId(),
                                        materialDetailInfo.getStageId());
                                // Any stage row found marks the material for saving, even if all
                                // its names are empty; only non-empty values overwrite the row's
                                // fields.
                                if (stageBySchedule != null) {
                                    YLog.warn(this, "keepon call getDownloadFinish 从DBCourseScheduleStage 获取信息 getStageName= " + stageBySchedule.getStageName() + " getScheduleName=" + stageBySchedule.getScheduleName());
                                    isNeedToUpdateDbMaterialDetailInfo = true;
                                    if (!TextUtils.isEmpty(stageBySchedule.getStageName())) {
                                        materialDetailInfo.setStageName(stageBySchedule.getStageName());
                                    }
                                    if (!TextUtils.isEmpty(stageBySchedule.getScheduleName())) {
                                        materialDetailInfo.setScheduleName(stageBySchedule.getScheduleName());
                                    }
                                    if (!TextUtils.isEmpty(stageBySchedule.getAlias())) {
                                        materialDetailInfo.setScheduleAlia(stageBySchedule.getAlias());
                                    }
                                    // Falls back to the course schedule table only when the stage
                                    // row supplied neither a schedule name nor an alias.
                                    if (materialDetailInfo.isScheduleNameAndAliasEmpty()) {
                                        DBCourseSchedule courseSchedule = CourseScheduleDBDelegate.getCourseScheduleById(
                                                materialDetailInfo.getSafeScheduleId(),
                                                materialDetailInfo.getSafeGoodsId());
                                        if (courseSchedule != null) {
                                            if (!TextUtils.isEmpty(courseSchedule.getScheduleName())) {
                                                materialDetailInfo.setScheduleName(courseSchedule.getScheduleName());
                                            }
                                            if (!TextUtils.isEmpty(courseSchedule.getAlias())) {
                                                materialDetailInfo.setScheduleAlia(courseSchedule.getAlias());
                                            }
                                            YLog.info(this, "keepon call getDownloadFinish 从DBCourseSchedule获取课程表名 getAlias= " + courseSchedule.getAlias() + " getScheduleName=" + courseSchedule.getScheduleName());
                                        }
                                    }
                                }

                            }
                            if (isNeedToUpdateDbMaterialDetailInfo) {
                                YLog.info(this, "keepon call update dbMaterialDetailInfo------------- " + materialDetailInfo);
                                // insertOrReplace writes the whole row back, so later calls find
                                // the goods id and names already present and skip these lookups.
                                DaoFactory.getInstance().getDBMaterialDetailInfoDao().insertOrReplace(materialDetailInfo);
                            }
                        }
                    }
                }

                // An empty merged array is left out of the result rather than added as an empty
                // entry.
                if (goodSparseArray.size() > 0) {
                    downloadBeanList.add(goodSparseArray);
                }

                //直播听课证资料
                SparseArray<DownloadGood> csProGoodSparseArray = null;
                List<MyDownloadInfo> listOp = mDownloadManager.getSuccessDownloadInfoByType("video/cspro");
                if (listOp.size() > 0) {
                    if (csProGoodSparseArray == null) {
                        csProGoodSparseArray = new SparseArray<>();
                    }
                    for (int i = 0; i < listOp.size(); i++) {
                        MyDownloadInfo info = listOp.get(i);
                        List<DBCSProVideo> list = DaoFactory.getInstance().getDBCSProVideoDao()
                                .queryBuilder()
                                .where(DBCSProVideoDao.Properties.DownloadId.eq(info.mId))
                                .list();
                        // Downloads with no matching cspro video row are skipped and count toward
                        // nothing.
                        if (list.size() > 0) {
                            DownloadGood downloadGood = null;
                            DBCSProVideo dbcsProVideo = list.get(0);
                            if (csProGoodSparseArray.indexOfKey(dbcsProVideo.getGoodsId()) > -1) {
                                downloadGood = csProGoodSparseArray.get(dbcsProVideo.getGoodsId());
                                downloadGood.mLessonCount++;
                                downloadGood.addSize(info.mTotalBytes);
                            } else {
                                // Only goods rows with a nonzero status are used, ordered by
                                // latest end time first, so the expiry copied below comes from the
                                // row with the greatest end time.
                                List<DBUserGoods> goods = goodsDao.queryBuilder()
                                        .where(DBUserGoodsDao.Properties.GoodsId.eq(dbcsProVideo.getGoodsId()),
                                                DBUserGoodsDao.Properties.Status.notEq(0))
                                        .orderDesc(DBUserGoodsDao.Properties.EndTime)
                                        .list();
                                downloadGood = new DownloadGood();
                                downloadGood.setType(2);
                                downloadGood.mLessonCount = 1;
                                downloadGood.setTotalSize(info.mTotalBytes);
                                downloadGood.mGoodId = dbcsProVideo.getGoodsId();
                                // Name and category come from the cspro row itself. The user goods
                                // query only supplies the expiry, which keeps the DownloadGood
                                // default when nothing matches.
                                downloadGood.mGoodName = dbcsProVideo.getGoodsName();
                                downloadGood.mSecondCategoryId = dbcsProVideo.getSecondCategoryId();
                                downloadGood.mSecondCategoryName = dbcsProVideo.getSecondCategoryName();
                                if (goods.size() > 0) {
                                    downloadGood.mExpiredTime = (goods.get(0)).getSafeEndTime();
                                }
                                csProGoodSparseArray.put(downloadGood.mGoodId, downloadGood);
                            }
                        }
                    }
                }
                //直播听课证讲义
                List<MyDownloadInfo> listMaO = mDownloadManager.getSuccessDownloadInfoByType("material/cspro");
                // Materials share one array with cspro videos, so a video and a material of the
                // same goods id are counted in a single entry.
                if (listMaO.size() > 0) {
                    if (csProGoodSparseArray == null) {
                        csProGoodSparseArray = new SparseArray<>();
                    }
                    for (int i = 0; i < listMaO.size(); i++) {
                        MyDownloadInfo info = listMaO.get(i);
                        List<DBCSProMaterial> list = DaoFactory.getInstance().getDBCSProMaterialDao()
                                .queryBuilder()
                                .where(DBCSProMaterialDao.Properties.DownloadId.eq(info.mId))
                                .list();
                        // Downloads with no matching cspro material row are skipped.
                        if (list.size() > 0) {
                            DownloadGood downloadGood = null;
                            DBCSProMaterial dbcsProMaterial = list.get(0);
                            if (csProGoodSparseArray.indexOfKey(dbcsProMaterial.getGoodsId()) > -1) {
                                downloadGood = csProGoodSparseArray.get(dbcsProMaterial.getGoodsId());
                                downloadGood.mLessonCount++;
                                downloadGood.addSize(info.mTotalBytes);
                            } else {
                                // The same status filter and end-time ordering as for cspro
                                // videos, used only for the expiry.
                                List<DBUserGoods> goods = goodsDao.queryBuilder()
                                        .where(DBUserGoodsDao.Properties.GoodsId.eq(dbcsProMaterial.getGoodsId()),
                                                DBUserGoodsDao.Properties.Status.notEq(0))
                                        .orderDesc(DBUserGoodsDao.Properties.EndTime)
                                        .list();
                                downloadGood = new DownloadGood();
                                downloadGood.setType(2);
                                downloadGood.mLessonCount = 1;
                                downloadGood.setTotalSize(info.mTotalBytes);
                                downloadGood.mGoodId = dbcsProMaterial.getGoodsId();
                                downloadGood.mGoodName = dbcsProMaterial.getGoodsName();
                                downloadGood.mSecondCategoryId = dbcsProMaterial.getSecondCategoryId();
                                downloadGood.mSecondCategoryName = dbcsProMaterial.getSecondCategoryName();
                                if (goods.size() > 0) {
                                    downloadGood.mExpiredTime = (goods.get(0)).getSafeEndTime();
                                }
                                csProGoodSparseArray.put(downloadGood.mGoodId, downloadGood);
                            }
                        }
                    }
                }
                if (csProGoodSparseArray != null) {
                    downloadBeanList.add(csProGoodSparseArray);
                }
                // The list is emitted once, then the stream completes; the subscriber below has no
                // completion handler.
                subscribe.onNext(downloadBeanList);

                subscribe.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SparseArray<DownloadGood>>>() {
                    @Override
                    public void call(List<SparseArray<DownloadGood>> downloadBeanList) {
                        // The view receives the list only while it is active, because the result
                        // comes back asynchronously on the main thread.
                        if (mView.isActive()) {
                            mView.onGetDownloadFinish(downloadBeanList);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged only while the view is active, and the view gets no
                        // callback either way.
                        if (mView.isActive()) {
                            YLog.error(this, "call: ", throwable);
                        }
                    }
                });
    }

    // Adds course schedule lesson downloads to the given array; returns null when there are none
    private SparseArray<DownloadGood> getCourseScheduleGoods(SparseArray<DownloadGood> goodSparseArray) {
        // Each completed download of this mime type is resolved through its schedule lessons to a
        // course schedule, whose goods id decides the group.
        List<MyDownloadInfo> courseScheduleDownloadInfos = mDownloadManager.getSuccessDownloadInfoByType("video/course_schedule");
        if (courseScheduleDownloadInfos.size() > 0) {
            for (int j = 0; j < courseScheduleDownloadInfos.size(); j++) {
                MyDownloadInfo info = courseScheduleDownloadInfos.get(j);
                // A single download can map to several schedule lessons, and each lesson's
                // schedule adds this download's size to its goods entry.
                List<DBScheduleLesson> dbScheduleLessonList = CourseScheduleLessonDBDelegate.getDBScheduleLessonListByDownloadId(info.mId);
                if(dbScheduleLessonList != null && dbScheduleLessonList.size() > 0) {
                    for (DBScheduleLesson item : dbScheduleLessonList) {
                        // Lessons whose schedule is not found locally are skipped.
                        DBCourseSchedule dbCourseSchedule = CourseScheduleDBDelegate.getCourseScheduleByScheduleId(item.getScheduleId());
                        if(dbCourseSchedule != null) {
                            int goodsId = dbCourseSchedule.getGoodsId();
                            // Existing entries, whether from lesson videos or earlier schedule
                            // lessons, gain one item and this download's size. Example: goods 5
                            // holding 2 items of 300 bytes plus a 200-byte schedule video becomes
                            // 3 items and 500 bytes.
                            if (goodSparseArray.indexOfKey(goodsId) > -1) {
                                DownloadGood downloadGood = goodSparseArray.get(goodsId);
                                downloadGood.mLessonCount++;
                                downloadGood.addSize(info.mTotalBytes);
                            } else {
                                DownloadGood downloadGood = new DownloadGood();
                                downloadGood.setType(3);
                                downloadGood.mLessonCount = 1;
                                downloadGood.setTotalSize(info.mTotalBytes);
                                downloadGood.mGoodId = goodsId;
                                List<DBUserGoods> goods = mDaoSession.getDBUserGoodsDao().queryBuilder()
                                        .where(DBUserGoodsDao.Properties.GoodsId.eq(goodsId)).list();
                                // As with lesson videos, a new entry is stored only when a user
                                // goods row exists for the goods id.
                                if (goods.size() > 0) {
                                    DBUserGoods goodItem = goods.get(0);
                                    downloadGood.mGoodName = goodItem.getGoodsName();
                                    downloadGood.mSecondCategoryId = goodItem.getSecondCategory();
                                    downloadGood.mSecondCategoryName = EntityConvertUtils
                                            .getCategoryName(goodItem.getSecondCategory());
                                    downloadGood.mExpiredTime = goodItem.getSafeEndTime();
                                    downloadGood.buyOrderId = goodItem.getSafeBuyOrderId();
                                    downloadGood.buyType = goodItem.getSafeBuyType();
                                    goodSparseArray.put(downloadGood.mGoodId, downloadGood);
                                }
                            }
                        }
                    }
                }
            }

            // Returns the same array instance it received, now holding the added schedule entries.
            return goodSparseArray;
        }

        return null;
    }
}
