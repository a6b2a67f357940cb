/*
 * Loads a course's lesson list for one goods and category and pushes it to an MVP view as groups
 * of player-ready entries. getLessonAllList fetches the list from the server. On a background
 * thread it refreshes the local course records, syncs play logs and builds the entries in
 * getPlayRecordList; if the request fails, getDBLessonList rebuilds the same model from the local
 * database instead. Both paths choose which group and index to open from an explicit entry lesson
 * or the last play record. They then run an async check for whether any lesson has homework. The
 * other public methods refresh homework flags for a lesson list and report the user's last clicked
 * lesson to the server.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.IDBApi;
import com.edu24.data.db.entity.DBCourseRelation;
import com.edu24.data.db.entity.DBCourseRelationDao;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonDao;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBSynVideoLearnState;
import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.models.RecordDetailListModel;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.LastLearnLesson;
import com.edu24.data.server.entity.LessonListHeaderCourseInfo;
import com.edu24.data.server.entity.RecordSynPlayLogBean;
import com.edu24.data.server.response.RecordSynPlayLogListRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.utils.FileUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.HtmlParserUtils;
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every query and request in this presenter is scoped by the goods and category ids given at
 * construction, together with the current user id from StudyCenterUserHelper.
 */
public class CourseRecordDetailPresenter<V extends CourseRecordContract.ICourseRecordDetailView>
        extends BaseCourseRecordDetailPresenter<V> implements CourseRecordContract.ICourseRecordDetailPresenter<V> {

    /**
     * Goods filter used in every course-relation, lesson-relation and play-record lookup, and sent
     * with the lesson-list and play-log requests.
     */
    private int mGoodsId; //某个商品ID
    /**
     * Category filter for lesson relations; it is also written into each DBCourseRelation saved by
     * refreshLessonCourse.
     */
    private int mCategoryId; //某个分类Id
    /**
     * -1 means no lesson was chosen on entry; any other value overrides the stored play record
     * when picking the lesson to open.
     */
    private long mEnterPlayLessonId = -1; // 进入播放的lessonId

    /**
     * Only read inside the loaders, so it must be set before getLessonAllList is called to affect
     * the opening position.
     */
    public void setEnterPlayLessonId(long enterPlayLessonId) {
        this.mEnterPlayLessonId = enterPlayLessonId;
    }

    /**
     * The server api goes to the base presenter; getLessonAllList itself obtains its api from
     * DataApiFactory.
     */
    public CourseRecordDetailPresenter(IServerApi serverApi, int categoryId, int goodsId) {
        super(serverApi);
        this.mCategoryId = categoryId;
        this.mGoodsId = goodsId;
    }

    /**
     * 更新本地数据库跟服务器端一致,刷新Course信息
     *
     * @param netCourseInfo api获取的课程信息
     * @param classId       classId
     */
    private Course refreshLessonCourse(LessonListHeaderCourseInfo netCourseInfo, int classId) {
        // Rebuilds the local Course from the stored course relation if one exists, otherwise from
        // course storage, then overwrites four fields with the server values and saves both the
        // course and a new relation row.
        Course course = null;
        List<DBCourseRelation> dbCourseRelationList = DaoFactory.getInstance().getDBCourseRelationDao().queryBuilder()
                .where(DBCourseRelationDao.Properties.CourseId.eq(classId)
                        , DBCourseRelationDao.Properties.GoodsId.eq(mGoodsId))
                .list();

        // Only the first relation matching this course and goods is used; duplicates are ignored.
        if (dbCourseRelationList != null && dbCourseRelationList.size() > 0) {
            DBCourseRelation dbCourseRelation = dbCourseRelationList.get(0);
            Category category = DbStore.g().getCategoryStorage()
                    .getCategoryById(dbCourseRelation.getCategoryId());
            if (category != null) {
                String name = "";
                // The parent category's name is handed to the conversion, with an empty string
                // when the parent is not stored.
                Category parentCategory = DbStore.g().getCategoryStorage().getCategoryById(category.parent_id);
                if (parentCategory != null) {
                    name = parentCategory.name;
                }
                course = dbCourseRelation.convertDBCourseToCourse(category, name);
            }
        } else {
            // Without a relation row, the course is looked up by class id for the current user.
            course = DbStore.g().getCourseStorage()
                    .getCourseByClassId(classId, StudyCenterUserHelper.getUserId());
        }

        // Either lookup can yield nothing (no stored category, or no stored course), so a bare
        // Course carrying only the id is created so the server values can still be saved.
        if (course == null) {
            course = new Course();
            course.course_id = classId;
        }
        // Server data wins for name, resource, second category and category id, even when a local
        // course was found.
        course.name = netCourseInfo.name;
        course.resource = netCourseInfo.resource;
        course.second_category =  netCourseInfo.second_category;
        course.category_id = netCourseInfo.category_id;

        DbStore.g().getCourseStorage().save(course, StudyCenterUserHelper.getUserId());

        // 更新DBCourseRelation
        DBCourseRelation dbCourseRelation = new DBCourseRelation();
        // The saved relation uses this presenter's category id, not the category id read from an
        // existing relation.
        dbCourseRelation.setCategoryId(mCategoryId);
        dbCourseRelation.setGoodsId(mGoodsId);
        dbCourseRelation.setCourseId(classId);
        dbCourseRelation.setCourseName(netCourseInfo.name);
        dbCourseRelation.setCourseDownloadType(netCourseInfo.resource);
        IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
        // Saving here keeps the offline path in getDBObservable able to find this course by course
        // and goods id.
        dbApi.saveDBCourseRelation(dbCourseRelation, StudyCenterUserHelper.getUserId());

        return course;
    }

    /**
     * 获取最后播放lessonId
     *
     * @param classId
     */
    private int getLastPlayLessonId(int classId) {
        // Returns the lesson id of the stored play record for this course, goods and user, or -1
        // when there is none.
        DBPlayRecord mPlayRecord = CourseVideoPlayRecordDelegate.getRecordByCourseIdWithGoodsId(classId, mGoodsId,
                StudyCenterUserHelper.getUserId());
        if (mPlayRecord != null) {
            return mPlayRecord.getLid();
        } else {
            return -1;
        }
    }


    /**
     * 获取播放列表
     *
     * @param lessonListWithLogModel
     * @param classId
     */
    private void getPlayRecordList(LessonListWithLogModel lessonListWithLogModel, int classId, long lastPlayLessonId) {
        // Index of the last-played lesson inside its own group, not across all groups; it stays -1
        // when no lesson matches.
        int lastPlayIndex = -1;
        // Group type of the last-played lesson. The default of 1 only matters if no match is
        // found, and in that case the fallback branch replaces it.
        int lastPlayType = 1;
        // 获取CourseRecordDetailBean列表(最近播放进入UI显示)
        List<RecordDetailListModel> recordDetailListModelList = new ArrayList<>();

        //获取用户设置画质状态
        int videoDefinition = PrefStore.getInstance().getVideoDefinition();

        // Each server or DB group becomes one RecordDetailListModel of the same type, in the same
        // order. A group without lessons still yields an entry with an empty bean list.
        for (LessonListModel lessonListModel : lessonListWithLogModel.lessonListModels) {
            List<CourseRecordDetailBean> recordDetailBeanList = new ArrayList<>();
            List<DBLesson> lessons = lessonListModel.getLessons();
            if (lessons != null && lessons.size() > 0) {
                for (int i = 0; i < lessons.size(); i++) {
                    // 刷新设置DBLesson的内存成员变量
                    DBLesson dbLesson = lessons.get(i);
                    // Loads this lesson's relation for the course, category and goods into the
                    // DBLesson, so that getmDBLessonRelation on the next line returns it.
                    dbLesson.getRelationDBLesson(classId, mCategoryId, mGoodsId);

                    DBLessonRelation dbLessonRelation = dbLesson.getmDBLessonRelation();

                    // Download state comes from the view's download manager, so the view must be
                    // attached while this runs.
                    LessonDownloadBean lessonDownloadBean = new LessonDownloadBean(
                            dbLesson, getMvpView().getDownloadManager(), dbLessonRelation);

                    // Writes the download state back onto the DBLesson so the lesson list handed
                    // to the view shows it too.
                    dbLesson.setDownloadState(lessonDownloadBean.getState());

                    //解析数据库数据填充播放器Bean
                    CourseRecordDetailBean courseRecordDetailBean = new CourseRecordDetailBean();
                    courseRecordDetailBean.mGoodsId = mGoodsId;
                    courseRecordDetailBean.mCourseId = classId;
                    courseRecordDetailBean.mLessonId = dbLesson.getSafeLesson_id();
                    courseRecordDetailBean.mVideoName = dbLesson.getTitle();
                    courseRecordDetailBean.mParagraphHomeworkIds = dbLesson.questionIds;// 获取段落练习ids
                    courseRecordDetailBean.mHasHomeworkFinished = dbLesson.getSafeHasDoHomework();

                    // A draft is only parsed when present; otherwise mDraftUrl is left unset.
                    if (!TextUtils.isEmpty(dbLesson.getCurrentDraft())) {
                        courseRecordDetailBean.mDraftUrl = HtmlParserUtils.parseJsHtml(dbLesson.getCurrentDraft());
                    }

                    //store of all video url,replaced at nexttime of play
                    courseRecordDetailBean.mHighUrl = dbLesson.getHd_url();
                    // All three quality URLs are stored so that setVideoUrlByType below, and later
                    // plays, can switch quality without reloading the lesson.
                    courseRecordDetailBean.mMiddleUrl = dbLesson.getMd_url();
                    courseRecordDetailBean.mStandUrl = dbLesson.getSd_url();

                    //判断是否下载完毕
                    boolean isDownloaded = lessonDownloadBean.isDownloadComplete();
                    // isDownloaded reflects the download record only; the local URL below
                    // additionally requires the file to exist on disk.
                    courseRecordDetailBean.isDownloaded = isDownloaded;

                    //检查如果已下载并文件存在，则使用缓存文件
                    if (lessonDownloadBean.hasDownloaded() && FileUtils.isFileExist(lessonDownloadBean.getFilePath())) {
                        // Set before setVideoUrlByType runs below, so the quality selection can
                        // take a local file into account.
                        courseRecordDetailBean.mLocalVideoUrl = "file://" + lessonDownloadBean.getFilePath();
                    }

                    // 设置视频画质播放路径
                    courseRecordDetailBean.setVideoUrlByType(videoDefinition);

                    // The progress and resource id come from the DBLesson, which in the DB path
                    // getDBObservable has already overlaid from the lesson relation.
                    courseRecordDetailBean.study_progress = dbLesson.getSafeStudyProgress();
                    courseRecordDetailBean.mResourceId = dbLesson.getResource_id();

                    recordDetailBeanList.add(courseRecordDetailBean);

                    //匹配上次学习取得上次学习index
                    if (lastPlayLessonId == dbLesson.getSafeLesson_id()) {
                        // No break here, so if the same lesson id appears in several groups the
                        // last match wins. For example, with groups [type 1: 11, 12] and [type 0:
                        // 21, 22, 23] and lastPlayLessonId 22, this gives index 1 and type 0.
                        lastPlayIndex = i;
                        lastPlayType = lessonListModel.getType();
                    }

                    //取得做题情况
                    boolean isHasHomeworkRecord = false;
                    // Looks up question records with source 1 for this user and lesson; only the
                    // first returned record is checked.
                    DBQuestionRecord queryQuestionRecord = new DBQuestionRecord();
                    queryQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
                    queryQuestionRecord.setSource(1);
                    queryQuestionRecord.setLessonId(dbLesson.getSafeLesson_id());
                    IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
                    List<DBQuestionRecord> queryQuestionRecordList = dbApi.getQuestionRecord(queryQuestionRecord);
                    DBQuestionRecord questionRecord = null;
                    if (queryQuestionRecordList != null && queryQuestionRecordList.size() > 0) {
                        questionRecord = queryQuestionRecordList.get(0);
                    }

                    // The lesson id is compared again so that a returned record belonging to
                    // another lesson does not set the flag.
                    if (questionRecord != null && dbLesson.getSafeLesson_id() == questionRecord.getSafeLessonId()) {
                        isHasHomeworkRecord = true;
                    }
                    dbLesson.setHasHomeworkRecord(isHasHomeworkRecord);
                }
            }

            // The type is copied from the source group; later steps match view groups back to
            // lesson groups by this type.
            RecordDetailListModel recordDetailListModel = new RecordDetailListModel(lessonListModel.getType()
                    , recordDetailBeanList);
            recordDetailListModelList.add(recordDetailListModel);
        }

        // The view is only updated when at least one group exists. With no groups, only the
        // homework check at the end runs.
        if (recordDetailListModelList.size() > 0) {
            // A lastPlayLessonId of 0 (server path with no record) or -1 (DB path with no record)
            // never matches a lesson, so the fallback branch runs in either case.
            if (lastPlayLessonId != 0 && lastPlayIndex != -1) {
                RecordDetailListModel targetDetailListModel = null;
                // The first group whose type equals the last-played type is opened, and its beans
                // become the current playlist.
                for (RecordDetailListModel detailListModel : recordDetailListModelList) {
                    if (detailListModel.getType() == lastPlayType) {
                        targetDetailListModel = detailListModel;
                        break;
                    }
                }

                // The view receives all groups plus the selected group's beans, and then the
                // matching DBLesson list so that both stay aligned by type.
                if (targetDetailListModel != null) {
                    getMvpView().setLastPlayIndex(lastPlayIndex);
                    getMvpView().setRecordDetailListModels(recordDetailListModelList, targetDetailListModel.getRecordDetailBeanList());

                    // The lesson group is found by the same type, so the DBLesson list and the
                    // bean list refer to the same group.
                    for (LessonListModel lessonListModel : lessonListWithLogModel.lessonListModels) {
                        if (lessonListModel.getType() == lastPlayType) {
                            getMvpView().setLastPlayType(lastPlayType);
                            getMvpView().setCurrentLessonList(lessonListModel.getLessons(), lessonListWithLogModel.lessonListModels);
                            // 添加更新标示
                            setUpdateLessonTip(lessonListModel.getLessons(), targetDetailListModel.getRecordDetailBeanList());
                            break;
                        }
                    }
                }
            } else {
                // With no last-played match, the first group that has any beans is opened and
                // lastPlayIndex stays -1.
                RecordDetailListModel targetDetailListModel = null;
                for (RecordDetailListModel detailListModel : recordDetailListModelList) {
                    if (detailListModel.getRecordDetailBeanList() != null && detailListModel.getRecordDetailBeanList().size() > 0) {
                        lastPlayType = detailListModel.getType();
                        targetDetailListModel = detailListModel;
                        break;
                    }
                }

                if (targetDetailListModel != null) {
                    // Passes -1 here, which tells the view that no lesson in the opened group was
                    // played last.
                    getMvpView().setLastPlayIndex(lastPlayIndex);
                    getMvpView().setRecordDetailListModels(recordDetailListModelList, targetDetailListModel.getRecordDetailBeanList());

                    for (LessonListModel lessonListModel : lessonListWithLogModel.lessonListModels) {
                        if (lessonListModel.getType() == lastPlayType) {
                            getMvpView().setLastPlayType(lessonListModel.getType());
                            getMvpView().setCurrentLessonList(lessonListModel.getLessons(), lessonListWithLogModel.lessonListModels);
                            // 添加更新标示
                            setUpdateLessonTip(lessonListModel.getLessons(), targetDetailListModel.getRecordDetailBeanList());
                            break;
                        }
                    }
                }
            }
        }
        // Runs after the view update in both branches, and also when no groups exist.
        getIsCourseHaveHomework(lessonListWithLogModel.lessonListModels);
    }

    /**
     * 设置是否有更新
     */
    private void setUpdateLessonTip(List<DBLesson> lessonList, List<CourseRecordDetailBean> list) {
        // Copies each lesson's update flag onto the bean with the same lesson id; beans without a
        // matching lesson keep their current value.
        for (CourseRecordDetailBean detailBean : list) {
            for (DBLesson lesson : lessonList) {
                if (lesson.getSafeLesson_id() == detailBean.mLessonId) {
                    detailBean.updateLesson = lesson.isUpdateLesson();
                }
            }
        }
    }

    /**
     * 获取课程的所有章节
     *
     * @param classId
     * @param isShowDialog
     */
    @Override
    public void getLessonAllList(final int classId, final boolean isShowDialog) {
        // On the io thread, doOnNext performs all local database work and builds the view model
        // before onNext reaches the main thread.
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        Subscription apiSubscription = serverApi.getLessonAllListByProductId(classId, mCategoryId, mGoodsId
                , StudyCenterUserHelper.getAuthorization(), StudyCenterUserHelper.getUserId())
                .doOnNext(new Action1<LessonListWithLogModel>() {
                    @Override
                    public void call(LessonListWithLogModel lessonListWithLogModel) {
                        // When the response or its course info is null, no local work is done, but
                        // onNext still receives the model.
                        if (lessonListWithLogModel != null && lessonListWithLogModel.course != null) {

                            LessonListHeaderCourseInfo netCourseInfo = lessonListWithLogModel.course;

                            // The course records are refreshed first, so the local data matches
                            // the server before the lists are built.
                            refreshLessonCourse(netCourseInfo, classId);

                            // 添加学习记录到本地，服务计算学习时间
                            getLessonAllSynRecordLog(classId, mGoodsId, lessonListWithLogModel);

                            // Null lesson groups skip list building, so the view gets
                            // onLoadLessonListSuccess without any groups set.
                            if (lessonListWithLogModel.lessonListModels != null) {
                                // 获取最后更新的播放Id
                                long lastPlayLessonId = 0;
                                // Priority for the lesson to open: the entry lesson id, then the
                                // stored play record's lesson id, then 0 when neither exists.
                                if (mEnterPlayLessonId != -1) {
                                    lastPlayLessonId = mEnterPlayLessonId;
                                } else {
                                    DBPlayRecord mPlayRecord = CourseVideoPlayRecordDelegate.getRecordByCourseIdWithGoodsId(classId, mGoodsId,
                                            StudyCenterUserHelper.getUserId());
                                    LastLearnLesson.LastLesson lastLesson = lessonListWithLogModel.lastLesson;
                                    // Only the local play record is used here; the lastLesson from
                                    // the response is read but not applied.
                                    if (mPlayRecord != null) {
                                        lastPlayLessonId = mPlayRecord.getLid();
                                    }
                                }

                                //获取播放课程列表
                                getPlayRecordList(lessonListWithLogModel, classId, lastPlayLessonId);
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // In RxJava 1 the first subscribeOn (io) decides where the request runs.
                        // The later main-thread subscribeOn makes this loading call run on the
                        // main thread.
                        if (isActive() && isShowDialog) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonListWithLogModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //请求失败时从本地数据库加载
                        YLog.error(this, e);
                        // Any failure, whether in the request or in the doOnNext work, falls back
                        // to the local database. The loading indicator is then hidden by that
                        // path's subscriber.
                        getDBLessonList(classId);
                    }

                    @Override
                    public void onNext(LessonListWithLogModel model) {
                        // The result is dropped when the view is no longer attached.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (model != null) {
                                getMvpView().onLoadLessonListSuccess(model);
                            } else {
                                getMvpView().onLoadLessonListFailure();
                            }
                        }
                    }
                });

        // Added to the composite subscription so that it is released together with the presenter's
        // other subscriptions.
        getCompositeSubscription().add(apiSubscription);
    }

    /* 查询数据库 */
    private void getDBLessonList(final int classId) {
        // The fallback path: the same list building as the network path, fed by the local model.
        Observable<LessonListWithLogModel> dbObservable = getDBObservable(classId);

        dbObservable.doOnNext(new Action1<LessonListWithLogModel>() {
            @Override
            public void call(LessonListWithLogModel lessonListWithLogModel) {
                // Without an entry lesson, the stored play record decides; with no record this
                // stays -1, so the first non-empty group is opened.
                long lastPlayLessonId = -1;
                if (mEnterPlayLessonId != -1) {
                    lastPlayLessonId = mEnterPlayLessonId;
                } else {
                    // The stored play record is the only source of the last lesson here; the DB
                    // model always has lastLesson set to null.
                    lastPlayLessonId = getLastPlayLessonId(classId);
                }
                getPlayRecordList(lessonListWithLogModel, classId, lastPlayLessonId);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonListWithLogModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the local load also fails, the view gets a failure and the loading
                        // indicator is hidden.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onLoadLessonListFailure();
                        }
                    }

                    @Override
                    public void onNext(LessonListWithLogModel model) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // Unlike the network path, there is no null check here;
                            // getDBObservable always emits a non-null model.
                            getMvpView().onLoadLessonListSuccess(model);
                        }
                    }
                });

    }


    private Observable<LessonListWithLogModel> getDBObservable(final int classId) {
        // Rebuilds a LessonListWithLogModel offline. Course info comes from the course relation or
        // course storage, and lessons come from the lesson relations for this course, category and
        // goods.
        return Observable.create(new Observable.OnSubscribe<LessonListWithLogModel>() {
            @Override
            public void call(Subscriber<? super LessonListWithLogModel> subscriber) {
                // Header info is filled from local data. Resource is only set when a relation row
                // exists.
                LessonListHeaderCourseInfo course = new LessonListHeaderCourseInfo();
                Course dbCourse = null;
                List<DBCourseRelation> dbCourseRelationList = DaoFactory.getInstance().getDBCourseRelationDao().queryBuilder()
                        .where(DBCourseRelationDao.Properties.CourseId.eq(classId)
                                , DBCourseRelationDao.Properties.GoodsId.eq(mGoodsId))
                        .list();

                // Same relation lookup as refreshLessonCourse, so a course saved online is found
                // here by course and goods id.
                if (dbCourseRelationList != null && dbCourseRelationList.size() > 0) {
                    DBCourseRelation dbCourseRelation = dbCourseRelationList.get(0);
                    Category category = DbStore.g().getCategoryStorage()
                            .getCategoryById(dbCourseRelation.getCategoryId());
                    if (category != null) {
                        String name = "";
                        Category parentCategory = DbStore.g().getCategoryStorage().getCategoryById(category.parent_id);
                        if (parentCategory != null) {
                            name = parentCategory.name;
                        }
                        dbCourse = dbCourseRelation.convertDBCourseToCourse(category, name);
                    }
                    // The conversion yields nothing when the relation's category is not stored; a
                    // bare Course with the id keeps the name lookup from failing.
                    if (dbCourse == null) {
                        dbCourse = new Course();
                        dbCourse.course_id = classId;
                    }
                    course.name = dbCourse.name;
                    course.category_id = dbCourse.category_id;
                    // Resource comes from the download type stored on the relation, which
                    // refreshLessonCourse sets to the server's resource value.
                    course.resource = dbCourseRelation.getCourseDownloadType();
                } else {
                    dbCourse = DbStore.g().getCourseStorage()
                            .getCourseByClassId(classId, StudyCenterUserHelper.getUserId());
                    if (dbCourse == null) {
                        dbCourse = new Course();
                        dbCourse.course_id = classId;
                    }
                    course.name = dbCourse.name;
                    // Without a relation row, the header uses this presenter's category id rather
                    // than the stored course's.
                    course.category_id = mCategoryId;
                }

                // These relations define which lessons belong to the course and carry the
                // per-course lesson state.
                List<DBLessonRelation> dbLessonRelationList = DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder()
                        .where(DBLessonRelationDao.Properties.CourseId.eq(classId), DBLessonRelationDao.Properties.CategoryId.eq(mCategoryId),
                                DBLessonRelationDao.Properties.GoodsId.eq(mGoodsId))
                        .list();

                // The lesson ids are collected so that all lessons can be loaded in a single IN
                // query.
                List<Integer> newLessonIds = new ArrayList<>();
                for (DBLessonRelation dbLessonRelation : dbLessonRelationList) {
                    newLessonIds.add(dbLessonRelation.getLessonId());
                }

                YLog.warn(this, "Query dblesson from database!");
                //查询指定课程列表
                List<DBLesson> dbLessonList = DaoFactory.getInstance().getLessonDao().queryBuilder()
                        .where(DBLessonDao.Properties.Lesson_id.in(newLessonIds)).list();


                LessonListWithLogModel lessonListWithLogModel = new LessonListWithLogModel();
                List<LessonListModel> lessonListModels = new ArrayList<>(2);
                // If no lessons are found, an empty model is emitted, without course or lesson
                // groups filled in.
                if (dbLessonList.size() > 0) {
                    List<DBLesson> vipLessons = new ArrayList<>(0);
                    List<DBLesson> normalLessons = new ArrayList<>(0);

                    for (DBLesson dbLesson : dbLessonList) {
                        for (DBLessonRelation dbLessonRelation : dbLessonRelationList) {
                            // Copies download permission, watch status and learn state from the
                            // relation onto each lesson, because these values are stored per
                            // course relation.
                            if (dbLesson.getLesson_id().equals(dbLessonRelation.getLessonId())) {
                                dbLesson.setCan_download(dbLessonRelation.getLessonCanDownload());
                                dbLesson.setStatus(dbLessonRelation.getLessonWatchStatus());
                                dbLesson.setStudy_progress(dbLessonRelation.getLessonLearnState());
                            }
                        }
                        // Lesson type 1 goes into the group of type 1; every other type goes into
                        // the group of type 0.
                        if (dbLesson.getLessonType().intValue() == 1) {
                            vipLessons.add(dbLesson);
                        } else {
                            normalLessons.add(dbLesson);
                        }
                    }

                    // The type-1 group is added first, so it comes before the type-0 group in the
                    // list, and empty groups are left out.
                    if (vipLessons.size() > 0) {
                        LessonListModel vipLessonListModel = new LessonListModel(1, vipLessons);
                        lessonListModels.add(vipLessonListModel);
                    }

                    if (normalLessons.size() > 0) {
                        LessonListModel normalLessonListModel = new LessonListModel(0, normalLessons);
                        lessonListModels.add(normalLessonListModel);
                    }
                    // lastLesson is cleared, so getDBLessonList relies only on the entry lesson or
                    // the stored play record.
                    lessonListWithLogModel.lastLesson = null;
                    lessonListWithLogModel.lessonListModels = lessonListModels;
                    lessonListWithLogModel.course = course;
                    subscriber.onNext(lessonListWithLogModel);
                } else {
                    // Emits once in both branches, then completes.
                    subscriber.onNext(lessonListWithLogModel);
                }
                subscriber.onCompleted();
            }
        });
    }

    public void getLessonAllSynRecordLog(int classId, int goodsId
            , final LessonListWithLogModel lessonListWithLogModel) {
        // Fetches the server's play logs for this course and goods and stores them locally as
        // DBSynVideoLearnState rows.
        Subscription subscription = DataApiFactory.getInstance().getStudyCenterApi()
                .getProductRecordSynPlayLogList(classId, goodsId, StudyCenterUserHelper.getAuthorization())
                .flatMap(new Func1<RecordSynPlayLogListRes, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(RecordSynPlayLogListRes recordSynPlayLogListRes) {
                        // A missing or unsuccessful response emits false, so the view is not
                        // notified.
                        if (recordSynPlayLogListRes != null && recordSynPlayLogListRes.isSuccessful()) {

                            List<RecordSynPlayLogBean> recordSynPlayLogBeanList = recordSynPlayLogListRes.data;
                            if (recordSynPlayLogBeanList != null && recordSynPlayLogBeanList.size() > 0) {
                                List<DBSynVideoLearnState> dbSynVideoLearnStates = new ArrayList<>();
                                List<LessonListModel> lessonListModelList = lessonListWithLogModel.lessonListModels;
                                for (RecordSynPlayLogBean logBean : recordSynPlayLogBeanList) {
                                    // One local row per log entry: log length becomes total learn
                                    // time, status becomes learn state, and video duration becomes
                                    // lesson length.
                                    DBSynVideoLearnState dbSynVideoLearnState = new DBSynVideoLearnState();
                                    dbSynVideoLearnState.setLessonId(logBean.lessonId);
                                    dbSynVideoLearnState.setProductId(logBean.productId);
                                    dbSynVideoLearnState.setGoodsId(logBean.goodsId);
                                    dbSynVideoLearnState.setTotalLearnTime(logBean.length);
                                    dbSynVideoLearnState.setLessonLearnState(logBean.status);
                                    dbSynVideoLearnState.setLessonLength(logBean.videoDuration);
                                    dbSynVideoLearnStates.add(dbSynVideoLearnState);
                                }
                                IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
                                // All rows are saved in one call for the current user before true
                                // is emitted.
                                dbApi.saveDBSynVideoLearnStateList(dbSynVideoLearnStates, StudyCenterUserHelper.getUserId());
                                return Observable.just(true);
                            }
                            // A successful response with an empty list also emits false.
                            return Observable.just(false);
                        }
                        return Observable.just(false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The view is only told about a sync that actually saved rows, and only
                        // while it is attached.
                        if (isActive()) {
                            if (aBoolean) {
                                getMvpView().onLoadSynVideoLogSuccess();
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * 抽离课程是否有课后作业的逻辑
     *
     * @param lessonListModels 课程列表
     */
    private void getIsCourseHaveHomework(final List<LessonListModel> lessonListModels) {
        // Emits whether any lesson in any group has at least one question id, and false when the
        // group list is null.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (lessonListModels != null) {
                    boolean isCourseHaveHomework = false;
                    // The label lets the first lesson with question ids end both loops at once.
                    outLoop:
                    for (LessonListModel listModel : lessonListModels) {
                        List<DBLesson> lessonList = listModel.getLessons();
                        if (lessonList != null && lessonList.size() > 0) {
                            for (DBLesson dbLesson : lessonList) {
                                if (dbLesson.questionIds != null && dbLesson.questionIds.size() > 0) {
                                    isCourseHaveHomework = true;
                                    break outLoop;
                                }
                            }
                        }
                    }
                    // Exactly one value is emitted before completion, so the view gets a single
                    // answer.
                    subscriber.onNext(isCourseHaveHomework);
                } else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(Boolean isCourseHaveHomework) {
                        // The result is applied on the main thread, and only while the view is
                        // attached.
                        if (isActive()) {
                            getMvpView().setIsCourseHaveHomework(isCourseHaveHomework);
                        }

                    }
                });
        // Registered like the other calls, so it is released with the presenter.
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void refreshHomeWork(final List<DBLesson> lessonList) {
        // Recomputes two flags on each given DBLesson in place on the io thread, then emits true
        // once to signal completion.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                for (DBLesson dbLesson : lessonList) {
                    //取得做题情况
                    boolean isHasHomeworkRecord = false;
                    // Same question-record lookup as in getPlayRecordList: source 1, current user,
                    // this lesson, first record only.
                    DBQuestionRecord queryQuestionRecord = new DBQuestionRecord();
                    queryQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
                    queryQuestionRecord.setSource(1);
                    queryQuestionRecord.setLessonId(dbLesson.getSafeLesson_id());
                    IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
                    List<DBQuestionRecord> queryQuestionRecordList = dbApi.getQuestionRecord(queryQuestionRecord);
                    DBQuestionRecord questionRecord = null;
                    if (queryQuestionRecordList != null && queryQuestionRecordList.size() > 0) {
                        questionRecord = queryQuestionRecordList.get(0);
                    }

                    //判断是否做题记录
                    if (questionRecord != null && dbLesson.getSafeLesson_id() == questionRecord.getSafeLessonId()) {
                        // The lesson id is checked again so that a record for another lesson does
                        // not count.
                        isHasHomeworkRecord = true;
                    }
                    dbLesson.setHasHomeworkRecord(isHasHomeworkRecord);

                    //判断课后作业是否已经全部完成
                    IDBApi api = DataApiFactory.getInstance().getDBApi();
                    // The stored homework progress count for this lesson and user, compared below
                    // with the lesson's question count.
                    int homeworkProgress = api.getHomeworkProgress(dbLesson.getSafeLesson_id(), StudyCenterUserHelper.getUserId());
                    // Marks homework done only when the stored progress equals the number of
                    // question ids. For example, 3 of 3 gives true and 2 of 3 gives false. A
                    // lesson without questionIds counts as having none.
                    dbLesson.setHasDoHomework(homeworkProgress == (dbLesson.questionIds != null ? dbLesson.questionIds.size() : 0));
                }
                // Emitted only after every lesson is updated; an exception in the loop reaches
                // onError instead.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error is reported to the view as an unsuccessful refresh.
                        if (isActive()) {
                            getMvpView().onRefreshHomeWork(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean isRefreshHomeWorkSuccess) {
                        if (isActive()) {
                            getMvpView().onRefreshHomeWork(isRefreshHomeWorkSuccess);
                        }

                    }
                });
        getCompositeSubscription().add(subscription);
    }


    @Override
    public void submitUserGoodsLastClickLog(int goodsId, int productId, int lessonId) {
        // Reports the last clicked lesson for a goods and product to the study center server.
        Subscription subscription = DataApiFactory.getInstance().getStudyCenterApi()
                .submitUserGoodsLastClickLog(StudyCenterUserHelper.getAuthorization(), goodsId, productId, lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCBaseResponseRes<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SCBaseResponseRes<Boolean> booleanSCBaseResponseRes) {
                        //通知刷新
                        LogicMessage message = LogicMessage.newMessage(LogicType.REFRESH_NEW_LESSON);
                        // Posted for every response, whatever its content, so that listeners
                        // reload their new-lesson state; errors post nothing.
                        EventBus.getDefault().post(message);
                    }
                });

        // Registered with the composite subscription so that it is released with the presenter.
        getCompositeSubscription().add(subscription);
    }
}
