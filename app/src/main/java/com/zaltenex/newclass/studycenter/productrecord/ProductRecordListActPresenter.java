/*
 * Loads the lesson list of one course for a fixed category and goods pair, trying the server first
 * and falling back to the local database. getLessonAllList fetches from the server and, on the io
 * thread, caches the course and its course relation and then starts getLessonAllSynRecordLog with
 * the same model instance. That method saves the synced play logs and writes learn state into the
 * model's lessons and into stored lesson relations. On a server error, getDBLessonList rebuilds
 * the model from the relation and lesson tables through getDBObservable. Every subscription is
 * added to the view's composite subscription.
 */
package com.zaltenex.newclass.studycenter.productrecord;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.IDBApi;
import com.edu24.data.db.entity.DBCourseRelation;
import com.edu24.data.db.entity.DBCourseRelationDao;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonDao;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DBSynVideoLearnState;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.LessonListHeaderCourseInfo;
import com.edu24.data.server.entity.RecordSynPlayLogBean;
import com.edu24.data.server.response.RecordSynPlayLogListRes;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter bound to one category and goods pair given at construction, while the class id is
 * passed per call; queries and writes below filter or tag rows with these ids.
 */
public class ProductRecordListActPresenter implements IProductRecordListActPresenter {
    /**
     * Receives results and loading dialog calls, and owns the composite subscription that each
     * request here is added to.
     */
    private IProductRecordListActView mProductRecordListView;
    /**
     * Used as the category of saved course relations and as a filter on lesson relations in the
     * offline path.
     */
    private int mCategoryId;
    /**
     * Scopes course relation lookups, lesson relation queries and the synced play log request.
     */
    private int mGoodsId;

    public ProductRecordListActPresenter(IProductRecordListActView mProductRecordListView, int categoryId, int goodsId) {
        this.mProductRecordListView = mProductRecordListView;
        this.mCategoryId = categoryId;
        this.mGoodsId = goodsId;
    }

    /**
     * Requests the full lesson list for classId with the user's authorization. In RxJava 1 the
     * first subscribeOn(io) decides where the request and doOnNext run, so the database writes
     * stay off the main thread, while the later subscribeOn(mainThread) makes the doOnSubscribe
     * dialog call run on the main thread. Results are delivered on the main thread.
     */
    @Override
    public void getLessonAllList(final int classId, final boolean isShowDialog) {
        IServerApi iServerApi =
                DataApiFactory.getInstance().getServerApi();
        Subscription subscription = iServerApi.getLessonAllListByProductId(classId, mCategoryId, mGoodsId, StudyCenterUserHelper.getAuthorization(), StudyCenterUserHelper.getUserId())
                .doOnNext(new Action1<LessonListWithLogModel>() {
                    @Override
                    public void call(LessonListWithLogModel lessonListWithLogModel) {
                        // A null model or a missing course header skips local caching and the sync
                        // request, but the model still reaches onNext below.
                        if (lessonListWithLogModel == null || lessonListWithLogModel.course == null) {
                            return ;
                        }
                        LessonListHeaderCourseInfo netCourseInfo = lessonListWithLogModel.course;
                        // 更新课程详情
                        Course dbCourse = null;
                        // Looks up a relation for this course within the current goods; when one
                        // exists, its first row plus the category and parent category are
                        // converted into a Course, otherwise the per-user course table is tried.
                        List<DBCourseRelation> dbCourseList = DaoFactory.getInstance().getDBCourseRelationDao().queryBuilder().where(DBCourseRelationDao.Properties.CourseId.eq(classId),DBCourseRelationDao.Properties.GoodsId.eq(mGoodsId)).list();
                        if (dbCourseList != null && dbCourseList.size() > 0) {
                            DBCourseRelation dbCourseRelation = dbCourseList.get(0);
                            com.edu24.data.server.entity.Category category = DbStore.g().getCategoryStorage().getCategoryById(dbCourseRelation.getCategoryId());
                            String parentCategoryName = "";
                            if (category != null) {
                                // The parent category name stays empty when the parent is not
                                // stored; if the category itself is missing, no conversion happens
                                // and dbCourse stays null.
                                com.edu24.data.server.entity.Category parentCategory = DbStore.g().getCategoryStorage().getCategoryById(category.parent_id);
                                if (parentCategory != null) {
                                    parentCategoryName = parentCategory.name;
                                }
                                dbCourse = dbCourseRelation.convertDBCourseToCourse(category, parentCategoryName);
                            }
                        } else {
                            dbCourse = DbStore.g().getCourseStorage().getCourseByClassId(classId, StudyCenterUserHelper.getUserId());
                        }
                        // Neither source had the course, so a fresh Course keyed by classId
                        // receives the server fields.
                        if (dbCourse == null) {
                            dbCourse = new Course();
                            dbCourse.course_id = classId;
                        }
                        // 更新课程信息
                        dbCourse.name = netCourseInfo.name;
                        // Server values overwrite the cached name, resource, second category and
                        // category id before the per-user save.
                        dbCourse.resource = netCourseInfo.resource;
                        dbCourse.second_category = netCourseInfo.second_category;
                        dbCourse.category_id = netCourseInfo.category_id;
                        DbStore.g().getCourseStorage().save(dbCourse, StudyCenterUserHelper.getUserId());

                        // 保存到课程关联表
                        DBCourseRelation dbCourseRelation = new DBCourseRelation();
                        // The new relation is keyed by the presenter's category and goods ids
                        // rather than by the server's category_id.
                        dbCourseRelation.setCategoryId(mCategoryId);
                        dbCourseRelation.setGoodsId(mGoodsId);
                        dbCourseRelation.setCourseId(classId);
                        dbCourseRelation.setCourseName(netCourseInfo.name);
                        // The server's resource is stored as the download type; getDBObservable
                        // reads it back as the header's resource.
                        dbCourseRelation.setCourseDownloadType(netCourseInfo.resource);
                        IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
                        // After this save the sync request is started with the same model instance
                        // and runs as its own subscription, so it may update the model's lessons
                        // before or after the view receives the model.
                        dbApi.saveDBCourseRelation(dbCourseRelation, StudyCenterUserHelper.getUserId());

                        // 获取课程同步接口已学习数据
                        getLessonAllSynRecordLog(classId, mGoodsId, lessonListWithLogModel);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The dialog is shown only on request, but disLoadingDialog is still
                        // called on completion either way.
                        if (isShowDialog)
                        mProductRecordListView.showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonListWithLogModel>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the dialog after a successful stream; on error the dialog is
                        // left for getDBLessonList to close.
                        mProductRecordListView.disLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both a network failure and an exception thrown by the database writes in
                        // doOnNext land here and fall back to local data.
                        YLog.error(this, e);
                        // 网络失败，进行本地数据库读取
                        getDBLessonList(classId);
                    }

                    @Override
                    public void onNext(LessonListWithLogModel lessonListWithLogModel) {
                        // Null counts as failure; a model without a course header still counts as
                        // success, even though nothing was cached for it.
                        if (lessonListWithLogModel != null) {
                            mProductRecordListView.onLoadLessonListSuccess(lessonListWithLogModel);
                        } else {
                            mProductRecordListView.onLoadLessonListFailure();
                        }
                    }
                });

        mProductRecordListView.getCompositeSubscription().add(subscription);
    }

    /**
     * 获取本地数据库课程表列表
     * @param classId
     */
    private void getDBLessonList(int classId) {
        // Reads local data on the io thread; completion and error both dismiss the dialog left
        // open by getLessonAllList, and an error also reports failure.
        Subscription subscription = getDBObservable(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonListWithLogModel>() {

                    @Override
                    public void onCompleted() {
                        mProductRecordListView.disLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProductRecordListView.disLoadingDialog();
                        mProductRecordListView.onLoadLessonListFailure();
                    }

                    @Override
                    public void onNext(LessonListWithLogModel lessonListWithLogModel) {
                        // May receive a model with no course header or lesson lists set when the
                        // tables hold no lessons for this course.
                        mProductRecordListView.onLoadLessonListSuccess(lessonListWithLogModel);
                    }
                });
        mProductRecordListView.getCompositeSubscription().add(subscription);
    }

    /**
     * Builds the model anew on each subscription: a header from the course relation or the course
     * table, lesson ids from lesson relations filtered by class, category and goods, then the
     * lessons by id with per-goods state copied from the relations. Lessons are split by lesson
     * type into at most two groups, with type 1 first.
     */
    private Observable<LessonListWithLogModel> getDBObservable(final int classId) {
        return Observable.create(new Observable.OnSubscribe<LessonListWithLogModel>() {
            @Override
            public void call(Subscriber<? super LessonListWithLogModel> subscriber) {
                // 获取课程头部信息
                LessonListHeaderCourseInfo lessonCourse = new LessonListHeaderCourseInfo();
                Course dbCourse = null;
                List<DBCourseRelation> dbCourseList = DaoFactory.getInstance().getDBCourseRelationDao().queryBuilder().where(DBCourseRelationDao.Properties.CourseId.eq(classId),DBCourseRelationDao.Properties.GoodsId.eq(mGoodsId)).list();
                // With a relation row, the name and category come from the converted course and
                // the resource from the stored download type; if the category was missing, a bare
                // Course holding only the id leaves the name unset.
                if (dbCourseList != null && dbCourseList.size() > 0) {
                    DBCourseRelation dbCourseRelation = dbCourseList.get(0);
                    com.edu24.data.server.entity.Category category = DbStore.g().getCategoryStorage().getCategoryById(dbCourseRelation.getCategoryId());
                    String parentCategoryName = "";
                    if (category != null) {
                        com.edu24.data.server.entity.Category parentCategory = DbStore.g().getCategoryStorage().getCategoryById(category.parent_id);
                        if (parentCategory != null) {
                            parentCategoryName = parentCategory.name;
                        }
                        dbCourse = dbCourseRelation.convertDBCourseToCourse(category, parentCategoryName);
                    }
                    if (dbCourse == null) {
                        dbCourse = new Course();
                        dbCourse.course_id = classId;
                    }
                    lessonCourse.name = dbCourse.name;
                    lessonCourse.category_id = dbCourse.category_id;
                    lessonCourse.resource = dbCourseRelation.getCourseDownloadType();
                } else {
                    // Without a relation row, the name comes from the user's course table when
                    // present and the category from the presenter; resource stays unset.
                    dbCourse = DbStore.g().getCourseStorage().getCourseByClassId(classId, StudyCenterUserHelper.getUserId());
                    if (dbCourse != null) {
                        lessonCourse.name = dbCourse.name;
                    }
                    lessonCourse.category_id = mCategoryId;
                }
                // 查询课程关联表
                List<DBLessonRelation> dbLessonRelationList = DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder()
                        .where(DBLessonRelationDao.Properties.CourseId.eq(classId),
                                DBLessonRelationDao.Properties.CategoryId.eq(mCategoryId),
                                DBLessonRelationDao.Properties.GoodsId.eq(mGoodsId))
                        .list();
                // 根据课程关联表获取对应的课程表的ID
                List<Integer> newLessonIds = new ArrayList<>();
                // Relations carry the per-goods lesson state, while the lesson rows are looked up
                // next by these ids.
                for (DBLessonRelation dbLessonRelation : dbLessonRelationList) {
                    newLessonIds.add(dbLessonRelation.getLessonId());
                }
                // 使用 in() 去构建一个查询
                YLog.warn(this, "Query dblesson from database!");
                List<DBLesson> lessons = DaoFactory.getInstance().getLessonDao().queryBuilder()
                        .where(DBLessonDao.Properties.Lesson_id.in(newLessonIds))
                        .list();
                // 构建视图层所需数据
                LessonListWithLogModel lessonListWithLogModel = new LessonListWithLogModel();
                List<LessonListModel> models = new ArrayList<>(2);
                if (lessons.size() > 0) {
                    List<DBLesson> newLessons = new ArrayList<>(0);
                    List<DBLesson> oldLessons = new ArrayList<>(0);
                    // 循环更新数据
                    for (DBLesson dbLesson : lessons) {
                        // Each lesson is compared with every relation, so cost grows as lessons
                        // times relations; when several relations match, the last one's download,
                        // watch and progress values win.
                        for (DBLessonRelation dbLessonRelation : dbLessonRelationList) {
                            if (dbLesson.getLesson_id().equals(dbLessonRelation.getLessonId())) {
                                dbLesson.setCan_download(dbLessonRelation.getLessonCanDownload());
                                dbLesson.setStatus(dbLessonRelation.getLessonWatchStatus());
                                dbLesson.setStudy_progress(dbLessonRelation.getLessonLearnState());
                            }
                        }
                        // 构建多布局视图
                        if (dbLesson.getLessonType() == 1) {// 新版0x01
                            newLessons.add(dbLesson);
                        } else {// 旧版0x00
                            oldLessons.add(dbLesson);
                        }
                    }
                    // 构建多布局视图
                    if (newLessons.size() > 0) {
                        models.add(new LessonListModel(1, newLessons));
                    }
                    if (oldLessons.size() > 0) {
                        models.add(new LessonListModel(0, oldLessons));
                    }
                    // lastLesson is left null on this path, and the header built above is attached
                    // only when lessons exist.
                    lessonListWithLogModel.lastLesson = null;
                    lessonListWithLogModel.lessonListModels = models;
                    lessonListWithLogModel.course = lessonCourse;
                    subscriber.onNext(lessonListWithLogModel);
                } else {// 无数据
                    // With no lessons, the model is emitted without setting course, lastLesson or
                    // the lesson lists.
                    subscriber.onNext(lessonListWithLogModel);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取课程表同步播放记录
     *
     * @param classId
     * @param lessonListWithLogModel
     */
    public void getLessonAllSynRecordLog(final int classId, final int goodsId, final LessonListWithLogModel lessonListWithLogModel) {
        // Fetches the synced play logs for the course and goods, saves them for the user, then
        // writes their learn state into the model's in-memory lessons and into the stored lesson
        // relations. Emits true only after all of this, and false for a null, unsuccessful or
        // empty response.
        Subscription subscription = DataApiFactory.getInstance().getStudyCenterApi().getProductRecordSynPlayLogList(classId, goodsId, StudyCenterUserHelper.getAuthorization())
                .flatMap(new Func1<RecordSynPlayLogListRes, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(RecordSynPlayLogListRes recordSynPlayLogListRes) {
                        // A false result triggers no view callback, so the lesson list stays as
                        // already shown.
                        if (recordSynPlayLogListRes == null || !recordSynPlayLogListRes.isSuccessful()) {
                            return Observable.just(false);
                        }
                        List<RecordSynPlayLogBean> recordSynPlayLogBeans = recordSynPlayLogListRes.data;
                        if (recordSynPlayLogBeans == null || recordSynPlayLogBeans.size() <= 0) {
                            return Observable.just(false);
                        }
                        // 存入数据库
                        List<DBSynVideoLearnState> dbSynVideoLearnStates = new ArrayList<>();
                        // Read once; when it is null or empty, only the database updates happen
                        // and the in-memory lessons stay unchanged.
                        List<LessonListModel> lessonListModelList = lessonListWithLogModel.lessonListModels;
                        for (RecordSynPlayLogBean logBean : recordSynPlayLogBeans) {
                            DBSynVideoLearnState dbSynVideoLearnState = new DBSynVideoLearnState();
                            dbSynVideoLearnState.setLessonId(logBean.lessonId);
                            dbSynVideoLearnState.setProductId(logBean.productId);
                            dbSynVideoLearnState.setGoodsId(logBean.goodsId);
                            // length becomes the total learn time, status the learn state and
                            // videoDuration the lesson length.
                            dbSynVideoLearnState.setTotalLearnTime(logBean.length);
                            dbSynVideoLearnState.setLessonLearnState(logBean.status);
                            dbSynVideoLearnState.setLessonLength(logBean.videoDuration);
                            dbSynVideoLearnStates.add(dbSynVideoLearnState);
                        }
                        IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
                        // 批量保存到数据库
                        dbApi.saveDBSynVideoLearnStateList(dbSynVideoLearnStates, StudyCenterUserHelper.getUserId());
                        // 更新课程表
                        if (dbSynVideoLearnStates.size() > 0 && lessonListModelList != null && lessonListModelList.size() > 0) {
                            for (DBSynVideoLearnState dbSynVideoLearnState : dbSynVideoLearnStates) {
                                for (LessonListModel lessonListModel : lessonListModelList) {
                                    List<DBLesson> dbLessonList = lessonListModel.getLessons();
                                    if (dbLessonList != null && dbLessonList.size() > 0) {
                                        for (DBLesson dbLesson : dbLessonList) {
                                            // Matches on getSafeLesson_id of both sides and copies
                                            // only the learn state into study progress; the
                                            // download and watch status are left as they are.
                                            if (dbLesson.getSafeLesson_id() == dbSynVideoLearnState.getSafeLesson_id()) {
                                                // 更新已学完状态
                                                dbLesson.setStudy_progress(dbSynVideoLearnState.getLessonLearnState());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // 更新课程关联表
                        List<DBLessonRelation> dbLessonList = DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder()
                                .where(DBLessonRelationDao.Properties.GoodsId.eq(mGoodsId), DBLessonRelationDao.Properties.CourseId.eq(classId))
                                .list();
                        // Relations for this goods and course across every category receive the
                        // synced learn state, so a later offline load shows it.
                        if (dbLessonList != null && dbLessonList.size() > 0) {
                            for (DBSynVideoLearnState dbSynVideoLearnState : dbSynVideoLearnStates) {
                                for (DBLessonRelation dbLessonRelation : dbLessonList) {
                                    if (dbLessonRelation.getSafeLesson_id() == dbSynVideoLearnState.getSafeLesson_id()) {
                                        dbLessonRelation.setLessonLearnState(dbSynVideoLearnState.getLessonLearnState());
                                    }
                                }
                            }
                        }
                        // Writes the whole relation list in one transaction, including rows that
                        // had no matching log and so are saved unchanged.
                        DaoFactory.getInstance().getDBLessonRelationDao().updateInTx(dbLessonList);
                        // 执行成功
                        return Observable.just(true);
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
                        // Sync failures are only logged; the lesson list already shown is not
                        // replaced or marked as failed.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // True means the model's lessons may carry new study progress, so the view
                        // is told it can refresh them.
                        if (aBoolean) {
                            mProductRecordListView.onLoadSynVideoLogSuccess();
                        }
                    }
                });
        mProductRecordListView.getCompositeSubscription().add(subscription);
    }
}
