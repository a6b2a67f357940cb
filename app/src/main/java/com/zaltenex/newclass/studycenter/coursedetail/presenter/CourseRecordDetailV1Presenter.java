/*
 * Loads the lesson list of one recorded course for a goods item and prepares it for the on-demand
 * study screen. getLessonAllList asks the server for the lessons and splits them into a new group
 * (type 1) and an old group (type 0). It caches them in the local database, refreshes the stored
 * course, starts a separate sync of cloud play logs, and then runs getPlayRecordList.
 * getPlayRecordList builds a detail bean per lesson and tells the view which group and index were
 * last played. If the request chain fails, getDBLessonList rebuilds the same model from the cached
 * tables through getDBObservable and runs it through getPlayRecordList too. The ids given to the
 * constructor and mEnterPlayLessonId scope every database query, and view callbacks that end a
 * request are checked with isActive() before use.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import android.content.Context;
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
import com.zaltenex.newclass.studycenter.coursedetail.utils.ModelChangeUtils;
import com.zaltenex.newclass.utils.DownloadUtils;
import com.zaltenex.newclass.utils.FileUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.utils.HtmlParserUtils;
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate;
import com.lorlanex.android.studycenter.model.ProductLessonListWithLogModel;
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo;
import com.lorlanex.android.studycenter.model.ProductRecordLessonListModel;
import com.lorlanex.android.studycenter.repo.StudyCenterRepository;
import com.lorlanex.android.studycenter.response.ProductRecordCourseRes;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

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
 * 点播业务逻辑层
 */

public class CourseRecordDetailV1Presenter<V extends CourseRecordContractV1.ICourseRecordDetailView>
        extends BaseCourseRecordDetailPresenter<V> implements CourseRecordContractV1.ICourseRecordDetailPresenter<V> {

    /**
     * Category id used when writing course relations and when querying cached lesson relations, so
     * cache reads and writes line up for the same screen.
     */
    private int mCategoryId;
    private Context mContext;
    private int mGoodsId;
    /**
     * -1 means no lesson id was handed in. Any other value replaces the stored play record as the
     * last-played lesson in both the network and the database paths.
     */
    private long mEnterPlayLessonId = -1;//传递的上次播放课程id

    /**
     * Only takes effect if called before getLessonAllList or the database fallback reads the
     * field.
     */
    public void setEnterPlayLessonId(long playLessonId) {
        mEnterPlayLessonId = playLessonId;
    }

    /**
     * The ids are kept for the life of the presenter. Every relation row written or queried here
     * is keyed on categoryId and goodsId together with a class id.
     */
    public CourseRecordDetailV1Presenter(Context context, IServerApi serverApi, int categoryId, int goodsId) {
        super(serverApi);
        this.mContext = context;
        this.mCategoryId = categoryId;
        this.mGoodsId = goodsId;
    }

    /**
     * @param netCourseInfo
     * @param classId
     * @description 更新课程底部信息网络数据
     */
    private Course refreshLessonCourse(LessonListHeaderCourseInfo netCourseInfo, final int classId) {
        // Starts from a locally stored Course, using the first relation row for this class and
        // goods, else the course storage, else a blank Course carrying only the class id. It then
        // overwrites the name, resource, second_category and category_id fields with the server
        // values and saves the result. It also writes a fresh relation row. netCourseInfo must not
        // be null, since its fields are read without a check.
        DBCourseRelation dbCourseRelationLocal = null;
        // Only the first matching row is used if several exist for the same class and goods.
        List<DBCourseRelation> mDBCourseRelationList = DaoFactory.getInstance().getDBCourseRelationDao().queryBuilder()
                .where(DBCourseRelationDao.Properties.CourseId.eq(classId)
                        , DBCourseRelationDao.Properties.GoodsId.eq(mGoodsId)).list();
        Course mCourseLocal = null;
        if (mDBCourseRelationList != null && mDBCourseRelationList.size() > 0) {
            dbCourseRelationLocal = mDBCourseRelationList.get(0);
            // If the row's category is not in category storage, mCourseLocal stays null and a
            // blank Course is created below; course storage is not consulted in that case.
            Category category = DbStore.g().getCategoryStorage().getCategoryById(dbCourseRelationLocal.getCategoryId());
            if (category != null) {
                Category parent = DbStore.g().getCategoryStorage().getCategoryById(category.parent_id);
                // The parent category name falls back to an empty string when the parent is not
                // stored.
                String categoryName = "";

                if (parent != null) {
                    categoryName = parent.name;
                }
                mCourseLocal = dbCourseRelationLocal.convertDBCourseToCourse(category, categoryName);
            }
        } else {
            mCourseLocal = DbStore.g().getCourseStorage().getCourseByClassId(classId, StudyCenterUserHelper.getUserId());
        }
        // The new Course carries only the class id, and the server fields below fill in the rest
        // before it is saved.
        if (mCourseLocal == null) {
            mCourseLocal = new Course();
            mCourseLocal.course_id = classId;
        }
        //更新课程信息，断网
        mCourseLocal.name = netCourseInfo.name;
        mCourseLocal.resource = netCourseInfo.resource;//流量下载
        mCourseLocal.second_category = netCourseInfo.second_category;
        mCourseLocal.category_id = netCourseInfo.category_id;
        // The course is saved under the current user, so another signed-in user does not see it.
        DbStore.g().getCourseStorage().save(mCourseLocal, StudyCenterUserHelper.getUserId());
        // The relation row uses the presenter's mCategoryId, not the category of any row found
        // above, and stores the server course name and download resource so the offline path can
        // show them later.
        DBCourseRelation dbCourseRelation = new DBCourseRelation();
        dbCourseRelation.setCategoryId(this.mCategoryId);
        dbCourseRelation.setGoodsId(this.mGoodsId);
        dbCourseRelation.setCourseId(classId);
        dbCourseRelation.setCourseName(netCourseInfo.name);
        dbCourseRelation.setCourseDownloadType(netCourseInfo.resource);
        IDBApi idbApi = DataApiFactory.getInstance().getDBApi();
        idbApi.saveDBCourseRelation(dbCourseRelation, StudyCenterUserHelper.getUserId());
        return mCourseLocal;
    }

    /**
     * @param classId 班级或课程id
     * @description 获取上次播放的记录id
     */
    private int getLastPlayLessonId(int classId) {
        // Looks up the stored play record keyed on class, goods and user; the lesson id it holds
        // is the last-played lesson.
        DBPlayRecord mPlayRecord = CourseVideoPlayRecordDelegate
                .getRecordByCourseIdWithGoodsId(classId, mGoodsId, StudyCenterUserHelper.getUserId());
        if (mPlayRecord != null) {
            return mPlayRecord.getLid();
        }
        // -1 when there is no record. No lesson id matches it, so getPlayRecordList falls back to
        // the first non-empty group.
        return -1;
    }

    /**
     * @param classId           课程id
     * @param lastPlayLessonId 上次播放id
     * @description 获取播放记录列表数据
     */
    private void getPlayRecordList(ProductLessonListWithLogModel lessonListWithLogModel, int classId, long lastPlayLessonId) {
        // playRecordIndex stays -1 unless the last-played lesson is found; playRecordType defaults
        // to the new group (1) and is replaced by the matching group's type.
        int playRecordIndex = -1;
        int playRecordType = 1;
        DBLessonRelation dbLessonRelation;
        List<RecordDetailListModel> mRecordDetailListModels = new ArrayList<>();
        // The definition preference is read once and applied to every bean, so a change made while
        // the loop runs is not picked up.
        int definitionModifyCache = PrefStore.getInstance().getVideoDefinition();
        // lessonListModels must not be null here. Each group yields one RecordDetailListModel, so
        // the bean groups keep the same order and types as the lesson groups.
        for (ProductRecordLessonListModel courseRecordLessonListModel : lessonListWithLogModel.lessonListModels) {
            List<CourseRecordDetailBean> recordDetailBeanList = new ArrayList<>();
            List<ProductRecordLessonInfo> courseRecordLessonList = courseRecordLessonListModel.getLessons();
            if (courseRecordLessonList != null && courseRecordLessonList.size() > 0) {
                for (int i = 0; i < courseRecordLessonList.size(); i++) {
                    ProductRecordLessonInfo productRecordLessonModel = courseRecordLessonList.get(i);
                    // Called for its effect: the relation loaded for this class, category and
                    // goods is then read back through getmDBLessonRelation on the next line.
                    productRecordLessonModel.getRelationDBLesson(classId, mCategoryId, mGoodsId);
                    dbLessonRelation = productRecordLessonModel.getmDBLessonRelation();
                    // Each lesson's package URL is looked up in the download manager, and the
                    // state set on the lesson is what the list shows as its download status.
                    DownloadManager downloadManager = getMvpView().getDownloadManager();
                    // Null when the lesson has no package URL; the DownloadUtils calls below are
                    // handed that null.
                    final MyDownloadInfo myDownloadInfo = getMyDownloadInfo(downloadManager, productRecordLessonModel.getPak_url());
                    int downloadState = DownloadUtils.INSTANCE.getDownloadStatus(myDownloadInfo);
                    productRecordLessonModel.setDownloadState(downloadState);
                    CourseRecordDetailBean courseRecordDetailBean = new CourseRecordDetailBean();
                    courseRecordDetailBean.mGoodsId = this.mGoodsId;
                    courseRecordDetailBean.mCourseId = classId;
                    courseRecordDetailBean.mLessonId = productRecordLessonModel.getSafeLesson_id();
                    courseRecordDetailBean.mVideoName = productRecordLessonModel.getTitle();
                    courseRecordDetailBean.mParagraphHomeworkIds = productRecordLessonModel.getQuestionIds();
                    courseRecordDetailBean.mHasHomeworkFinished = productRecordLessonModel.getSafeHasDoHomework();
                    // The draft is parsed only when present; otherwise mDraftUrl keeps its
                    // default.
                    if (!TextUtils.isEmpty(productRecordLessonModel.getCurrentDraft())) {
                        String draftUrl = HtmlParserUtils.parseJsHtml(productRecordLessonModel.getCurrentDraft());
                        courseRecordDetailBean.mDraftUrl = draftUrl;
                    }
                    courseRecordDetailBean.mHighUrl = productRecordLessonModel.getHd_url();
                    courseRecordDetailBean.mMiddleUrl = productRecordLessonModel.getMd_url();
                    courseRecordDetailBean.mStandUrl = productRecordLessonModel.getSd_url();
                    courseRecordDetailBean.isDownloaded = DownloadUtils.INSTANCE.isDownloadComplete(myDownloadInfo);

                    String localFilePath = DownloadUtils.INSTANCE.getFilePath(myDownloadInfo);
                    // A local file URL is set only when the relation holds a positive download id
                    // and the file exists. Example: a file on disk but a download id of 0 gives no
                    // local URL, so playback stays on the network URLs.
                    if (getDownloadId(dbLessonRelation) > 0 && FileUtils.isFileExist(localFilePath)) {
                        courseRecordDetailBean.mLocalVideoUrl = "file://" + localFilePath;
                    }

                    // Picks the playback URL from the fields set above according to the cached
                    // definition preference, so the URLs must be assigned before this call.
                    courseRecordDetailBean.setVideoUrlByType(definitionModifyCache);
                    courseRecordDetailBean.study_progress = productRecordLessonModel.getSafeStudyProgress();
                    courseRecordDetailBean.mResourceId = productRecordLessonModel.getResource_id();

                    recordDetailBeanList.add(courseRecordDetailBean);
                    // Records the lesson's position inside its own group plus that group's type.
                    // Example: last-played id 42 as the third lesson of the old group gives index
                    // 2 and type 0. If the id appears in both groups, the later group wins.
                    if (lastPlayLessonId == productRecordLessonModel.getSafeLesson_id()) {
                        playRecordIndex = i;
                        playRecordType = courseRecordLessonListModel.getType();
                    }
                    // A homework record counts only if the first stored question record for this
                    // user, source 1 and lesson has the same lesson id.
                    boolean hasHomeworkRecord = false;
                    DBQuestionRecord queryQuestion = new DBQuestionRecord();
                    queryQuestion.setUserId(StudyCenterUserHelper.getUserId());
                    queryQuestion.setSource(1);
                    queryQuestion.setLessonId(productRecordLessonModel.getSafeLesson_id());
                    List<DBQuestionRecord> localRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecord(queryQuestion);
                    DBQuestionRecord record = null;
                    if (localRecord != null && localRecord.size() > 0) {
                        record = localRecord.get(0);
                    }
                    if (record != null) {
                        hasHomeworkRecord = productRecordLessonModel.getSafeLesson_id() == record.getSafeLessonId();
                    }
                    productRecordLessonModel.setHasHomeworkRecord(hasHomeworkRecord);
                }
            }
            // A group is added even when it has no lessons, keeping the bean groups aligned with
            // the lesson groups by type.
            mRecordDetailListModels.add(new RecordDetailListModel(courseRecordLessonListModel.getType(), recordDetailBeanList));
        }

        // Nothing is sent to the view when there are no groups, but the homework check below still
        // runs.
        if (mRecordDetailListModels.size() > 0) {
            // Used when no last-played id was given (0) or it matched no lesson. The network path
            // passes 0 when nothing is stored and the database path passes -1, and both reach this
            // branch. The index sent to the view is then -1.
            if (lastPlayLessonId == 0 || playRecordIndex == -1) {
                /** 播放记录:默认播放第一节课 */
                for (RecordDetailListModel recordDetailListModel : mRecordDetailListModels) {
                    if (recordDetailListModel.getRecordDetailBeanList() != null
                            && recordDetailListModel.getRecordDetailBeanList().size() > 0) {
                        // The type of the first group that has beans becomes the group to show;
                        // empty groups are skipped.
                        playRecordType = recordDetailListModel.getType();
                        getMvpView().setLastPlayIndex(playRecordIndex);
                        getMvpView().setRecordDetailListModels(mRecordDetailListModels,
                                recordDetailListModel.getRecordDetailBeanList());
                        // Finds the lesson group of the same type so the view gets the raw lessons
                        // next to the beans and the new-lesson flags are copied onto them.
                        for (ProductRecordLessonListModel courseRecordLessonListModel : lessonListWithLogModel.lessonListModels) {
                            if (courseRecordLessonListModel.getType() == playRecordType) {
                                getMvpView().setLastPlayType(courseRecordLessonListModel.getType());
                                getMvpView().setCurrentLessonList(courseRecordLessonListModel.getLessons(),
                                        lessonListWithLogModel.lessonListModels);
                                setUpdateLessonTip(courseRecordLessonListModel.getLessons(),
                                        recordDetailListModel.getRecordDetailBeanList());
                                break;
                            }
                        }
                        // Stops after the first non-empty group, so only one group is selected.
                        break;
                    }
                }

            } else {
                /** 播放记录:二次进入界面 */
                for (RecordDetailListModel recordDetailListModel : mRecordDetailListModels) {
                    // Second entry: the group whose type matched the last-played lesson is shown,
                    // with the index found in the loop above.
                    if (recordDetailListModel.getType() == playRecordType) {
                        getMvpView().setLastPlayIndex(playRecordIndex);
                        getMvpView().setRecordDetailListModels(mRecordDetailListModels,
                                recordDetailListModel.getRecordDetailBeanList());
                        for (ProductRecordLessonListModel courseRecordLessonListModel : lessonListWithLogModel.lessonListModels) {
                            if (courseRecordLessonListModel.getType() == playRecordType) {
                                getMvpView().setLastPlayType(courseRecordLessonListModel.getType());
                                getMvpView().setCurrentLessonList(courseRecordLessonListModel.getLessons(),
                                        lessonListWithLogModel.lessonListModels);
                                setUpdateLessonTip(courseRecordLessonListModel.getLessons(),
                                        recordDetailListModel.getRecordDetailBeanList());
                                break;
                            }
                        }
                        break;
                    }
                }
            }

        }

        // Runs asynchronously on every call, whichever branch was taken.
        getIsCourseHaveHomework(lessonListWithLogModel.lessonListModels);
    }

    /**
     * @param lessonList
     * @param recordDetailBeanList
     * @description 更新课程是否上新课标记
     */
    private void setUpdateLessonTip(List<ProductRecordLessonInfo> lessonList, List<CourseRecordDetailBean> recordDetailBeanList) {
        // Copies each lesson's isUpdateLesson flag onto the bean with the same lesson id by a
        // nested scan over both lists. A bean with no matching lesson keeps its current flag.
        for (CourseRecordDetailBean courseRecordDetailBean : recordDetailBeanList) {
            for (ProductRecordLessonInfo productRecordLessonModel : lessonList) {
                if (productRecordLessonModel.getSafeLesson_id() == courseRecordDetailBean.mLessonId) {
                    courseRecordDetailBean.updateLesson = productRecordLessonModel.isUpdateLesson();
                }
            }
        }
    }

    /**
     * @param classId           班级id
     * @param isShowDialog      是否显示进度条
     * @description 获取课程列表数据
     */
    @Override
    public void getLessonAllList(final int classId, final boolean isShowDialog) {
        final IServerApi mApi = DataApiFactory.getInstance().getServerApi();
        // The request, parsing, caching and doOnNext work run on the io scheduler. The second
        // subscribeOn makes the doOnSubscribe loading action run on the main thread, and results
        // arrive on the main thread.
        getCompositeSubscription().add(StudyCenterRepository.getInstance()
                .getIStudycenterApi()
                .getLessonAllListByProductId(StudyCenterUserHelper.getAuthorization(),
                        classId,
                        null,
                        mGoodsId)
                .flatMap(new Func1<ProductRecordCourseRes, Observable<ProductLessonListWithLogModel>>() {
                    @Override
                    public Observable<ProductLessonListWithLogModel> call(ProductRecordCourseRes productRecordCourseRes) {
                        // A response with no status or status code 0 counts as success. Anything
                        // else emits null, which the subscriber turns into
                        // onLoadLessonListFailure.
                        if (productRecordCourseRes != null && (productRecordCourseRes.mStatus == null || productRecordCourseRes.mStatus.code == 0)) {
                            ProductLessonListWithLogModel lessonListWithLogModel = new ProductLessonListWithLogModel();
                            List<ProductRecordLessonListModel> lessonListModels = new ArrayList<>(2);

                            // lastLesson and course are taken first, so they are set even when
                            // both lesson groups turn out empty.
                            if (productRecordCourseRes.getData() != null) {
                                if (productRecordCourseRes.getData().getLastLearnLesson() != null) {
                                    lessonListWithLogModel.lastLesson = productRecordCourseRes.getData().getLastLearnLesson().lastLesson;
                                }
                                if (productRecordCourseRes.getData().getCourse() != null) {
                                    lessonListWithLogModel.course = productRecordCourseRes.getData().getCourse();
                                }
                            }
                            // The new group is added before the old one, so the list order is new
                            // (1) then old (0), which the offline path reproduces.
                            if (productRecordCourseRes.hasNewLesson()) {
                                ProductRecordLessonListModel typeNewLesson = new ProductRecordLessonListModel();
                                typeNewLesson.setType(1);
                                typeNewLesson.setLessons(productRecordCourseRes.getData().getNewLessons());
                                lessonListModels.add(typeNewLesson);
                            }

                            if (productRecordCourseRes.hasOldLesson()) {
                                ProductRecordLessonListModel typeOldLesson = new ProductRecordLessonListModel();
                                typeOldLesson.setType(0);
                                typeOldLesson.setLessons(productRecordCourseRes.getData().getOldLessons());
                                lessonListModels.add(typeOldLesson);
                            }
                            // With no lessons, nothing is cached and the empty model goes on.
                            // doOnNext still refreshes the course and starts the log sync when
                            // course is present.
                            if (lessonListModels.isEmpty()) {
                                lessonListWithLogModel.lessonListModels = lessonListModels;
                                return Observable.just(lessonListWithLogModel);
                            }
                            // Each group is saved together with its type. Afterwards all lessons
                            // are combined to update the per-class relation info for this category
                            // and goods.
                            IDBApi idbApi = DataApiFactory.getInstance().getDBApi();
                            //缓存课程列表
                            for (ProductRecordLessonListModel courseRecordLessonListModel : lessonListModels) {
                                List<DBLesson> dbLesson = ModelChangeUtils.INSTANCE.productRecordLessonModelToDbLesson(courseRecordLessonListModel.getLessons());
                                idbApi.saveLessons(dbLesson, classId, StudyCenterUserHelper.getUserId(), courseRecordLessonListModel.getType());
                                courseRecordLessonListModel.setLessons(courseRecordLessonListModel.getLessons());
                            }
                            // Flattens both groups so one updateAllCourseLessonInfo call covers
                            // every lesson of the class.
                            List<ProductRecordLessonInfo> lessonList = new ArrayList<>();
                            for (ProductRecordLessonListModel courseRecordLessonListModel : lessonListModels) {
                                lessonList.addAll(courseRecordLessonListModel.getLessons());
                            }
                            List<DBLesson> dbLesson = ModelChangeUtils.INSTANCE.productRecordLessonModelToDbLesson(lessonList);
                            idbApi.updateAllCourseLessonInfo(
                                    dbLesson, classId, mCategoryId, mGoodsId, StudyCenterUserHelper.getUserId());

                            lessonListWithLogModel.lessonListModels = lessonListModels;
                            return Observable.just(lessonListWithLogModel);

                        } else {
                            // Emitted as a value rather than as an error, so failure reaches
                            // onNext and does not trigger the database fallback.
                            return Observable.just(null);
                        }
                    }
                }).doOnNext(new Action1<ProductLessonListWithLogModel>() {
                    @Override
                    public void call(ProductLessonListWithLogModel lessonListWithLogModel) {
                        // Runs on the io thread. It is skipped entirely when the response had no
                        // course, and then the view still gets onLoadLessonListSuccess but no play
                        // record or group selection.
                        if (lessonListWithLogModel != null && lessonListWithLogModel.course != null) {
                            LessonListHeaderCourseInfo netCourseInfo = lessonListWithLogModel.course;
                            refreshLessonCourse(netCourseInfo, classId);
                            // Starts its own subscription and does not wait for it; its result
                            // reaches the view separately through onLoadSynVideoLogSuccess.
                            getLessonAllSynRecordLog(classId, mGoodsId, lessonListWithLogModel);
                            if (lessonListWithLogModel.lessonListModels != null) {
                                // Defaults to 0 when no lesson id was passed in and no play record
                                // is stored, which sends getPlayRecordList into its first-lesson
                                // branch.
                                long lastPlayId = 0;
                                if (mEnterPlayLessonId != -1) {
                                    lastPlayId = mEnterPlayLessonId;
                                } else {
                                    DBPlayRecord mPlayRecord = CourseVideoPlayRecordDelegate
                                            .getRecordByCourseIdWithGoodsId(classId, mGoodsId, StudyCenterUserHelper.getUserId());
                                    LastLearnLesson.LastLesson lastLesson = lessonListWithLogModel.lastLesson;
                                    if (mPlayRecord != null) {
                                        lastPlayId = mPlayRecord.getLid();
                                    }
                                }
                                getPlayRecordList(lessonListWithLogModel, classId, lastPlayId);
                            }
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading indicator is shown only when the view is active and the
                        // caller asked for it.
                        if (isActive() && isShowDialog) {
                            getMvpView().showLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductLessonListWithLogModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, from the request or thrown inside flatMap or doOnNext, falls
                        // back to the cached lessons. That path hides the loading indicator and
                        // reports to the view.
                        YLog.error(this, e);
                        getDBLessonList(classId);
                    }

                    @Override
                    public void onNext(ProductLessonListWithLogModel lessonListWithLogModel) {
                        // Loading is hidden and the result reported only while the view is active.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (lessonListWithLogModel != null) {
                                getMvpView().onLoadLessonListSuccess(lessonListWithLogModel);
                            } else {
                                getMvpView().onLoadLessonListFailure();
                            }
                        }
                    }
                }));
    }

    /**
     * @param classId 课程id
     * @description 获取本地课程列表数据
     */
    private void getDBLessonList(final int classId) {
        // Offline counterpart of getLessonAllList: the same play-record and view steps run on
        // cached data, without refreshing the course or syncing logs.
        getDBObservable(classId).doOnNext(new Action1<ProductLessonListWithLogModel>() {
            @Override
            public void call(ProductLessonListWithLogModel productLessonListWithLogModel) {
                // Uses the handed-in lesson id if set, else the stored play record, which gives -1
                // when there is none.
                long lastPlayId = -1;
                if (mEnterPlayLessonId != -1) {
                    lastPlayId = mEnterPlayLessonId;
                } else
                    lastPlayId = getLastPlayLessonId(classId);
                getPlayRecordList(productLessonListWithLogModel, classId, lastPlayId);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductLessonListWithLogModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reading the cache end loading with onLoadLessonListFailure,
                        // because there is no further fallback.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onLoadLessonListFailure();
                        }
                    }

                    @Override
                    public void onNext(ProductLessonListWithLogModel lessonListWithLogModel) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onLoadLessonListSuccess(lessonListWithLogModel);
                        }
                    }

                });
    }

    /**
     * @param classId 课程id
     * @description 获取本地课程列表被观察者
     */
    private Observable<ProductLessonListWithLogModel> getDBObservable(final int classId) {
        // Builds the same model shape the server path produces, from the course relation, lesson
        // relation and lesson tables, and emits it exactly once followed by onCompleted.
        return Observable.create(new Observable.OnSubscribe<ProductLessonListWithLogModel>() {
            @Override
            public void call(Subscriber<? super ProductLessonListWithLogModel> subscriber) {
                LessonListHeaderCourseInfo lessonCourse = new LessonListHeaderCourseInfo();
                Course course = null;
                List<DBCourseRelation> mDBCourseRelationList =
                        DaoFactory.getInstance().getDBCourseRelationDao().queryBuilder().where(
                                DBCourseRelationDao.Properties.CourseId.eq(classId)
                                , DBCourseRelationDao.Properties.GoodsId.eq(mGoodsId)).list();
                // Header info comes from the first relation row when one exists; only this branch
                // fills in the download resource.
                if (mDBCourseRelationList != null && mDBCourseRelationList.size() > 0) {
                    DBCourseRelation dbCourseRelationLocal = mDBCourseRelationList.get(0);
                    Category category = DbStore.g().getCategoryStorage().getCategoryById(dbCourseRelationLocal.getCategoryId());
                    if (category != null) {
                        Category parent = DbStore.g().getCategoryStorage().getCategoryById(category.parent_id);
                        String categoryName = "";
                        if (parent != null) {
                            categoryName = parent.name;
                        }
                        course = dbCourseRelationLocal.convertDBCourseToCourse(category, categoryName);
                    }
                    // When the relation's category is missing, a blank Course with only the class
                    // id is used, so the header name may be null.
                    if (course == null) {
                        course = new Course();
                        course.course_id = classId;
                    }
                    lessonCourse.name = course.name;
                    lessonCourse.category_id = course.category_id;
                    //下载流量
                    lessonCourse.resource = dbCourseRelationLocal.getCourseDownloadType();
                } else {
                    course = DbStore.g().getCourseStorage().getCourseByClassId(classId, StudyCenterUserHelper.getUserId());
                    if (course == null) {
                        course = new Course();
                        course.course_id = classId;
                    }
                    lessonCourse.name = course.name;
                    lessonCourse.category_id = mCategoryId;
                }
                // Lesson relations are scoped by class, category and goods. Their lesson ids feed
                // the IN query that loads the cached lessons.
                List<DBLessonRelation> dbLessonRelationList = DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder()
                        .where(DBLessonRelationDao.Properties.CourseId.eq(classId)
                                , DBLessonRelationDao.Properties.CategoryId.eq(mCategoryId)
                                , DBLessonRelationDao.Properties.GoodsId.eq(mGoodsId)).list();
                List<Integer> newLessonIds = new ArrayList<>();
                for (DBLessonRelation dbLessonRelation : dbLessonRelationList) {
                    newLessonIds.add(dbLessonRelation.getLessonId());
                }
                YLog.warn(this, "Query dblesson from database!");
                List<DBLesson> lessons = DaoFactory.getInstance().getLessonDao().queryBuilder()
                        .where(DBLessonDao.Properties.Lesson_id.in(newLessonIds)).list();
                ProductLessonListWithLogModel lessonListWithLogModel = new ProductLessonListWithLogModel();
                List<ProductRecordLessonListModel> lessonListModels = new ArrayList<>(2);
                // With no cached lessons, the model is emitted with its lists and course left
                // unset.
                if (lessons.size() > 0) {
                    List<ProductRecordLessonInfo> newLessons = new ArrayList<>(0);
                    List<ProductRecordLessonInfo> oldLessons = new ArrayList<>(0);
                    for (DBLesson dbLesson : lessons) {
                        // Copies the per-relation download permission, watch status and learn
                        // state onto each cached lesson before it is converted.
                        for (DBLessonRelation dbLessonRelation : dbLessonRelationList) {
                            if (dbLesson.getLesson_id().equals(dbLessonRelation.getLessonId())) {
                                dbLesson.setCan_download(dbLessonRelation.getLessonCanDownload());
                                dbLesson.setStatus(dbLessonRelation.getLessonWatchStatus());
                                dbLesson.setStudy_progress(dbLessonRelation.getLessonLearnState());
                            }
                        }
                        // Type 1 goes to the new group and any other type goes to the old group,
                        // matching the types the server path assigned.
                        if (dbLesson.getLessonType().intValue() == 1) {
                            ProductRecordLessonInfo productRecordLessonModel = ModelChangeUtils.INSTANCE
                                    .dbLessonToProductRecordLessonModel(dbLesson);
                            newLessons.add(productRecordLessonModel);
                        } else {
                            ProductRecordLessonInfo productRecordLessonModel = ModelChangeUtils.INSTANCE
                                    .dbLessonToProductRecordLessonModel(dbLesson);
                            oldLessons.add(productRecordLessonModel);
                        }
                    }
                    // Groups are added new first, then old, and only when non-empty, the same as
                    // the server path.
                    if (newLessons.size() > 0) {
                        lessonListModels.add(new ProductRecordLessonListModel(1, newLessons));
                    }
                    if (oldLessons.size() > 0) {
                        lessonListModels.add(new ProductRecordLessonListModel(0, oldLessons));
                    }
                    // No last-lesson data is available offline, so it is cleared explicitly.
                    lessonListWithLogModel.lastLesson = null;
                    lessonListWithLogModel.lessonListModels = lessonListModels;
                    lessonListWithLogModel.course = lessonCourse;
                    subscriber.onNext(lessonListWithLogModel);
                } else {
                    subscriber.onNext(lessonListWithLogModel);
                }
                subscriber.onCompleted();
            }

        });
    }

    /**
     * @param classId
     * @param goodsId
     * @description 获取课程云播放记录数据
     */
    public void getLessonAllSynRecordLog(final int classId, final int goodsId, final ProductLessonListWithLogModel lessonListWithLogModel) {
        // Fetches the cloud play logs for the class and goods and stores them as local learn-state
        // rows for the current user. It emits true only when a non-empty list was saved. The view
        // hears onLoadSynVideoLogSuccess only for true; failures are just logged.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .getProductRecordSynPlayLogList(classId, goodsId, StudyCenterUserHelper.getAuthorization())
                .flatMap(new Func1<RecordSynPlayLogListRes, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(RecordSynPlayLogListRes recordSynPlayLogListRes) {
                        if (recordSynPlayLogListRes != null && recordSynPlayLogListRes.isSuccessful()) {
                            List<RecordSynPlayLogBean> recordSynPlayLogBeans = recordSynPlayLogListRes.data;
                            if (recordSynPlayLogBeans != null && recordSynPlayLogBeans.size() > 0) {
                                List<DBSynVideoLearnState> dbSynVideoLearnStates = new ArrayList<>();

                                List<ProductRecordLessonListModel> lessonListModelList = lessonListWithLogModel.lessonListModels;

                                // Each log entry maps one to one onto a row: length becomes total
                                // learn time, status becomes learn state and videoDuration becomes
                                // lesson length.
                                for (RecordSynPlayLogBean recordSynPlayLogBean : recordSynPlayLogBeans) {
                                    DBSynVideoLearnState dbSynVideoLearnState = new DBSynVideoLearnState();
                                    dbSynVideoLearnState.setLessonId(recordSynPlayLogBean.lessonId);
                                    dbSynVideoLearnState.setProductId(recordSynPlayLogBean.productId);
                                    dbSynVideoLearnState.setGoodsId(recordSynPlayLogBean.goodsId);
                                    dbSynVideoLearnState.setTotalLearnTime(recordSynPlayLogBean.length);
                                    dbSynVideoLearnState.setLessonLearnState(recordSynPlayLogBean.status);
                                    dbSynVideoLearnState.setLessonLength(recordSynPlayLogBean.videoDuration);
                                    dbSynVideoLearnStates.add(dbSynVideoLearnState);
                                }
                                IDBApi idbApi = DataApiFactory.getInstance().getDBApi();
                                idbApi.saveDBSynVideoLearnStateList(dbSynVideoLearnStates, StudyCenterUserHelper.getUserId());

                                return Observable.just(true);

                            }
                            // Also false for a successful response with no entries, so the view is
                            // not notified.
                            return Observable.just(false);
                        }
                        return Observable.just(false);
                    }
                }).subscribeOn(Schedulers.io())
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
                        if (isActive() && aBoolean) {
                            getMvpView().onLoadSynVideoLogSuccess();
                        }
                    }
                }));

    }

    /**
     * @param lessonListModels 课程所有列表数据
     * @description 获取课程否包含作业
     */
    private void getIsCourseHaveHomework(final List<ProductRecordLessonListModel> lessonListModels) {
        // Emits true as soon as any lesson in any group has at least one question id; the labelled
        // break leaves both loops at the first hit. A null list gives false.
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean isCourseHaveHomework = false;
                if (lessonListModels != null) {
                    outLoop:
                    for (ProductRecordLessonListModel lessonListModel : lessonListModels) {
                        List<ProductRecordLessonInfo> dbLessonList = lessonListModel.getLessons();
                        if (dbLessonList != null && dbLessonList.size() > 0) {
                            for (ProductRecordLessonInfo dbLesson : dbLessonList) {
                                if (dbLesson.getQuestionIds() != null && dbLesson.getQuestionIds().size() > 0) {
                                    isCourseHaveHomework = true;
                                    break outLoop;
                                }
                            }
                        }
                    }
                    subscriber.onNext(isCourseHaveHomework);
                } else {
                    subscriber.onNext(false);
                }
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
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(Boolean isHaveHomework) {
                        if (isActive()) {
                            getMvpView().setIsCourseHaveHomework(isHaveHomework);
                        }
                    }
                }));
    }

    /**
     * @param lessonList 课程列表数据
     * @description 刷新做题情况
     */
    @Override
    public void refreshHomeWork(final List<ProductRecordLessonInfo> lessonList) {
        // Works on the io thread and changes the given lesson objects in place, so the view must
        // redraw from the same list once onRefreshHomeWork arrives.
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Recomputes each lesson's homework flags in place. A lesson without question ids
                // counts as having none. Any exception makes the view get
                // onRefreshHomeWork(false), while success always reports true.
                int finishedCount = 0;
                for (ProductRecordLessonInfo productRecordLessonModel : lessonList) {
                    boolean hasHomeworkRecord = false;
                    DBQuestionRecord queryQuestion = new DBQuestionRecord();
                    queryQuestion.setUserId(StudyCenterUserHelper.getUserId());
                    queryQuestion.setSource(1);
                    queryQuestion.setLessonId(productRecordLessonModel.getSafeLesson_id());
                    List<DBQuestionRecord> localRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecord(queryQuestion);
                    DBQuestionRecord dbQuestionRecord = null;
                    if (localRecord != null && localRecord.size() > 0) {
                        dbQuestionRecord = localRecord.get(0);
                    }
                    hasHomeworkRecord = dbQuestionRecord != null;
                    if (dbQuestionRecord != null) {
                        hasHomeworkRecord = (productRecordLessonModel.getSafeLesson_id() == dbQuestionRecord.getSafeLessonId());
                    }
                    // The record flag is set before the progress query, so it is already stored
                    // even if that query fails.
                    productRecordLessonModel.setHasHomeworkRecord(hasHomeworkRecord);
                    IDBApi api = DataApiFactory.getInstance().getDBApi();
                    // Example: a lesson with 3 question ids and 3 finished questions is marked
                    // done. With 2 finished it is not, and with no question ids a count of 0 marks
                    // it done.
                    finishedCount = api.getHomeworkProgress(productRecordLessonModel.getSafeLesson_id(), StudyCenterUserHelper.getUserId());
                    productRecordLessonModel.setHasDoHomework(finishedCount ==
                            (productRecordLessonModel.getQuestionIds() != null ? productRecordLessonModel.getQuestionIds().size() : 0));
                }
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
                        if (isActive()) {
                            getMvpView().onRefreshHomeWork(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (isActive()) {
                            getMvpView().onRefreshHomeWork(result);
                        }
                    }
                }));
    }

    /**
     * @param goodsId   商品id
     * @param productId 云平台id
     * @param lessonId  课程id
     * @description 提交用户对课程的点击
     */
    @Override
    public void submitUserGoodsLastClickLog(int goodsId, int productId, int lessonId) {
        // Sends the clicked lesson to the server. Whatever the response holds, REFRESH_NEW_LESSON
        // is posted afterwards, and errors are ignored without notice.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi().
                submitUserGoodsLastClickLog(StudyCenterUserHelper.getAuthorization(),
                        goodsId, productId, lessonId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCBaseResponseRes<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SCBaseResponseRes<Boolean> booleanSCBaseResponseRes) {
                        // Posted on the main thread, because the subscriber observes there.
                        LogicMessage message = LogicMessage.newMessage(LogicType.REFRESH_NEW_LESSON);
                        EventBus.getDefault().post(message);
                    }
                }));
    }

    /**
     * @param context
     * @param courseId                课程id
     * @param recordDetailListModelList 播放记录列表数据
     * @param mLessonListModelsList     课程列表数据
     * @description 刷新数据
     */
    @Override
    public void refreshLessonInfo(final Context context, final int courseId, final List<RecordDetailListModel> recordDetailListModelList,
                                  final List<ProductRecordLessonListModel> mLessonListModelsList) {
        // Does nothing when there are no bean groups to update.
        if (recordDetailListModelList != null && recordDetailListModelList.size() > 0) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // For every lesson, re-reads its relation and download state. Lessons whose
                    // download has completed get the matching bean marked downloaded, with a file
                    // URL.
                    for (ProductRecordLessonListModel last_lessonListModel : mLessonListModelsList) {
                        final List<ProductRecordLessonInfo> lessonListModels = last_lessonListModel.getLessons();
                        if (lessonListModels != null && lessonListModels.size() > 0) {
                            List<CourseRecordDetailBean> mRecordDetailBeanList = null;
                            for (int i = 0; i < lessonListModels.size(); i++) {
                                ProductRecordLessonInfo productRecordLessonModel = lessonListModels.get(i);
                                productRecordLessonModel.getRelationDBLesson(courseId, mCategoryId, mGoodsId);
                                final DBLessonRelation dbLessonRelation = productRecordLessonModel.getmDBLessonRelation();
                                // Uses the DownloadManager instance for the given context rather
                                // than the view's manager used in getPlayRecordList.
                                MyDownloadInfo myDownloadInfo = getMyDownloadInfo(DownloadManager.getInstance(context), productRecordLessonModel.getPak_url());
                                productRecordLessonModel.setDownloadState(DownloadUtils.INSTANCE.getDownloadStatus(myDownloadInfo));
                                // The relation is used without a null check, so each lesson must
                                // have a stored relation for this course, category and goods.
                                productRecordLessonModel.setStudy_progress(dbLessonRelation.getLessonLearnState());
                                // 5: 已下载完成
                                if (productRecordLessonModel.getSafeDownloadState() == 5) {
                                    // The matching bean group is found by type. The variable is
                                    // declared per lesson group, so once found it is reused for
                                    // later lessons of the same group.
                                    for (RecordDetailListModel recordDetailListModel : recordDetailListModelList) {
                                        if (last_lessonListModel.getType() == recordDetailListModel.getType()) {
                                            mRecordDetailBeanList = recordDetailListModel.getRecordDetailBeanList();
                                            break;
                                        }
                                    }
                                    if (mRecordDetailBeanList != null) {
                                        for (CourseRecordDetailBean courseRecordDetailBean : mRecordDetailBeanList) {
                                            // Only the first bean with this lesson id is updated;
                                            // the inner break stops the scan there.
                                            if (courseRecordDetailBean.mLessonId == productRecordLessonModel.getSafeLesson_id()) {
                                                courseRecordDetailBean.isDownloaded = true;
                                                courseRecordDetailBean.mLocalVideoUrl = "file://" + DownloadUtils.INSTANCE.getFilePath(myDownloadInfo);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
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
                            YLog.error(this, e);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // True is always emitted after the loop, so every run that finishes
                            // without an error notifies the view.
                            if (aBoolean) {
                                getMvpView().onLoadSynVideoLogSuccess();
                            }
                        }
                    });
        }
    }

    /**
     * @param downloadManager 下载器
     * @param downloadUrl     下载资源地址
     * @description 获取下载任务
     */
    private MyDownloadInfo getMyDownloadInfo(DownloadManager downloadManager, final String downloadUrl) {
        // Null for an empty URL; otherwise whatever the manager returns for a URL it has already
        // downloaded.
        MyDownloadInfo myDownloadInfo = null;
        if (!TextUtils.isEmpty(downloadUrl)) {
            myDownloadInfo = downloadManager.getAlreadyDownloadInfoByUrl(downloadUrl);
        }
        return myDownloadInfo;
    }

    /**
     * @param dbLessonRelation 课程播放关联信息
     * @description 获取课程下载id
     */
    public long getDownloadId(final DBLessonRelation dbLessonRelation) {
        // Returns the stored download id only when it is positive. A null relation or an id of 0
        // or below both give 0, so callers can test with greater than 0.
        if (dbLessonRelation != null) {
            if (dbLessonRelation.getSafeLessonDownloadId() > 0) {
                return dbLessonRelation.getSafeLessonDownloadId();
            }
        }
        return 0;
    }
}
