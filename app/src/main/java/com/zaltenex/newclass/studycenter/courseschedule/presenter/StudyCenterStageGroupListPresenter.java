/*
 * Loads the stage groups of a schedule and flattens them into a node list for a tree adapter: each
 * named group is followed by one product node per stage it contains. The network response falls
 * back, through concat and first(), to a locally built OK response with no data, so a failed
 * request shows an empty list rather than an error. A second request loads the lessons of one
 * stage on demand. It tags each lesson with its position, the parent node and the last-played
 * lesson and video ids read from the local lesson record. Both calls show loading on the main
 * thread, run their work on the io scheduler, deliver results on the main thread and register
 * their subscriptions with the presenter.
 */
package com.zaltenex.newclass.studycenter.courseschedule.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.AdminApiFactory;
import com.edu24.data.courseschedule.ApiResponseCode;
import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.edu24.data.courseschedule.response.CourseScheduleLessonListRes;
import com.edu24.data.courseschedule.response.CourseScheduleStageGroupListRes;
import com.edu24.data.db.entity.DBLessonRecord;
import com.edu24.data.server.entity.ProductGroupBean;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeCourseScheduleLesson;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeProduct;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeStage;
import com.zaltenex.newclass.studycenter.coursedetail.bean.NodeLessonModel;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.LessonRecordDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StudyCenterStageGroupListModel;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 我的课程 - 子科目（阶段）列表Presenter
 */
public class StudyCenterStageGroupListPresenter extends BaseMvpPresenter<IStudyCenterStageGroupListContract.View> implements IStudyCenterStageGroupListContract.Presenter {

    public StudyCenterStageGroupListPresenter() {
    }


    /**
     * Despite its name, this source reads no storage and ignores courseScheduleId. It only emits a
     * response coded OK with no data, which serves as the empty fallback.
     */
    private Observable<CourseScheduleStageGroupListRes> getCacheCourseScheduleListObservable(final int courseScheduleId) {
        return Observable.create(new Observable.OnSubscribe<CourseScheduleStageGroupListRes>() {
            @Override
            public void call(Subscriber<? super CourseScheduleStageGroupListRes> subscriber) {
                CourseScheduleStageGroupListRes courseScheduleListRes = new CourseScheduleStageGroupListRes();
                try {
                    courseScheduleListRes.setCode(ApiResponseCode.OK);
                    subscriber.onNext(courseScheduleListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    YLog.error("", e);
                    subscriber.onError(e);
                }
            }
        });
    }


    @Override
    public void getStageGroupListByScheduleId(int courseScheduleId,int goodsId, int goodsType) {
        Observable<CourseScheduleStageGroupListRes> netCourseScheduleListObservable = AdminApiFactory.getInstance().getAdminApi().getStageGroupListByScheduleId(courseScheduleId, goodsId, StudyCenterUserHelper.getAuthorization())
                .map(new Func1<CourseScheduleStageGroupListRes, CourseScheduleStageGroupListRes>() {
                    @Override
                    public CourseScheduleStageGroupListRes call(CourseScheduleStageGroupListRes courseScheduleStageListRes) {
                        if(courseScheduleStageListRes != null && courseScheduleStageListRes.getData() != null && courseScheduleStageListRes.getData().size() > 0) {
                        }
                        return courseScheduleStageListRes;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CourseScheduleStageGroupListRes>>() {
                    @Override
                    public Observable<? extends CourseScheduleStageGroupListRes> call(Throwable throwable) {
                        // Any request or mapping failure becomes a -1 response, which the first()
                        // predicate skips so the fallback is used.
                        CourseScheduleStageGroupListRes courseScheduleListRes = new CourseScheduleStageGroupListRes();
                        courseScheduleListRes.setCode(-1);
                        return Observable.just(courseScheduleListRes);
                    }
                });

        // concat 是前一个发送完后再发送下一个，也就是说第二个是当第一个发送完毕调用onComplete后才进行发射
        // first取出这条数据流的第一条
        // 优先取net数据，如果net数据失败返回空（实际不会为空，数据状态为异常），再取本地返回的正常但数据为空的数据
        Observable<CourseScheduleStageGroupListRes> courseScheduleListObservable = Observable.concat(netCourseScheduleListObservable, getCacheCourseScheduleListObservable(courseScheduleId))
                .first(new Func1<CourseScheduleStageGroupListRes, Boolean>() {
                    // Only a successful response passes; if none does, the onErrorResumeNext below
                    // substitutes a default response.
                    @Override
                    public Boolean call(CourseScheduleStageGroupListRes result) {
                        // 只取成功的返回
                        return result != null && result.isSuccessful();
                    }
                }).onErrorResumeNext(throwable -> Observable.just(new CourseScheduleStageGroupListRes()));

        // Builds the model and its flat node list in one pass. For example, group A with two
        // stages and group B with an empty name and one stage give NodeStage(A), two product
        // nodes, then one product node for B's stage with no header before it.
        Subscription subscription = courseScheduleListObservable
                .flatMap(courseScheduleStageGroupListRes -> {
                    StudyCenterStageGroupListModel model = new StudyCenterStageGroupListModel();
                    model.setStageGroupList(courseScheduleStageGroupListRes.getData());

                    List<BaseNode> nodeList = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(courseScheduleStageGroupListRes.getData())) {
                        for (StageGroupInfo bean : courseScheduleStageGroupListRes.getData()) {
                            if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                                nodeList.add(new NodeStage(bean.getId(), bean.getName()));
                            }
                            if(!CollectionUtils.isEmpty(bean.getStages())) {
                                for (StageDetailInfo item : bean.getStages()) {
                                    NodeProduct nodeProduct = new NodeProduct();
                                    // setStageId receives the group's id, while the stage's own id
                                    // is carried in the product bean's id set by
                                    // toProductTypeBean.
                                    nodeProduct.setStageId(bean.getId());
                                    // Product nodes start collapsed and have no lesson children
                                    // yet.
                                    nodeProduct.setExpanded(false);
                                    nodeProduct.setProductBean(toProductTypeBean(item, goodsType, bean));
                                    nodeList.add(nodeProduct);
                                }
                            }
                        }
                    }
                    model.setNodeList(nodeList);

                    return Observable.just(model);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // The subscribeOn(mainThread) after this doOnSubscribe runs this callback on
                    // the main thread, while the request itself runs on the io scheduler.
                    if (isActive()) {
                        getMvpView().showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyCenterStageGroupListModel>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().onGetStageGroupListFailure(e);
                        }
                    }

                    @Override
                    public void onNext(StudyCenterStageGroupListModel model) {
                        if (isActive()) {
                            getMvpView().onGetStageGroupList(model);
                        }
                    }
                });

        getCompositeSubscription().add(subscription);
    }



    @Override
    public void getLessonListByStageId(int pos, BaseNode node, int goodsId, int scheduleId, ProductGroupBean.ProductTypeBean data) {
        // data.id, which toProductTypeBean fills with the stage id, is narrowed to int for the
        // request. This request has no fallback, so its errors reach onError, which reports them
        // through the same view callback used for stage group failures.
        Subscription subscription = AdminApiFactory.getInstance().getAdminApi().getLessonListByStageId(goodsId, scheduleId, (int) data.id, StudyCenterUserHelper.getAuthorization())
                .flatMap(res -> {
                    NodeLessonModel nodeLessonModel = new NodeLessonModel();
                    //最后观看课节信息
                    long LastPlayLessonId = 0;
                    long LastPlayResourceVideoId = 0;
                    // The last record for this goods and schedule is read on the io thread.
                    // Without one, both last-played ids stay 0, and the model's last-played lesson
                    // id is left unset.
                    DBLessonRecord dbLessonRecord = LessonRecordDBDelegate.getLastLessonRecordByGoodsAndCourseSchedule(goodsId, scheduleId);
                    if (null != dbLessonRecord) {
                        LastPlayLessonId = dbLessonRecord.getHqLessonId();
                        LastPlayResourceVideoId = dbLessonRecord.getResourceVideoId();
                        nodeLessonModel.setLastPlayLessonId(LastPlayLessonId);
                    }
                    List<BaseNode> childNodeList = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(res.getData())) {
                        int index = 0;
                        for (ScheduleLesson scheduleLesson : res.getData()) {
                            NodeCourseScheduleLesson node1 = new NodeCourseScheduleLesson(scheduleLesson);
                            // Indexes follow response order from zero; three lessons get 0, 1 and
                            // 2.
                            node1.setIndex(index);
                            node1.setLastPlayResourceVideoId(LastPlayResourceVideoId);
                            node1.setLastPlayLessonId(LastPlayLessonId);
                            node1.setProductBean(data);
                            // Each child links back to the node that was passed in, so the view
                            // can attach the list beneath that row.
                            node1.setParentNode(node);
                            childNodeList.add(node1);
                            index ++;
                        }
                    }

                    // Child nodes are built whatever the result, but onNext uses this flag to
                    // choose between the success and failure callbacks.
                    nodeLessonModel.success = res.isSuccessful();
                    nodeLessonModel.setNodeList(childNodeList);
                    return Observable.just(nodeLessonModel);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()->{
                    if(isActive()){
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NodeLessonModel>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().onGetStageGroupListFailure(e);
                        }
                    }

                    @Override
                    public void onNext(NodeLessonModel nodeLessonModel) {
                        if (isActive()) {
                            if (nodeLessonModel.success) {
                                // pos and node are returned unchanged, so the view can find the
                                // row that asked for these lessons.
                                getMvpView().onGetLessonListByStageIdSuccess(pos, node, nodeLessonModel.getNodeList(), nodeLessonModel.getLastPlayLessonId(), data);
                            } else {
                                // The failure carries the message from the response's base result, when one is set.
                                getMvpView().onGetLessonListByStageIdFailure(new HqException(nodeLessonModel.getBaseRes() != null ? nodeLessonModel.getBaseRes().getMessage() : null));
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * Copies one stage's lesson counts, id, name and unlock time into a product bean. It adds the
     * goods type and the enclosing group's id and name, which the view receives as the bean of
     * each product node.
     */
    private ProductGroupBean.ProductTypeBean toProductTypeBean(StageDetailInfo item, int goodsType, StageGroupInfo groupInfo) {
        ProductGroupBean.ProductTypeBean typeBean = new ProductGroupBean.ProductTypeBean();
        typeBean.lessonCount = item.getLessonNum();
        // 完成课程数
        typeBean.finishLessonCount = item.getLearnedLessonNum();
        // This stage id is the value later narrowed to int and sent by getLessonListByStageId.
        typeBean.id = item.getStageId();
        typeBean.name = item.getName();
        typeBean.goodsType = goodsType;
        typeBean.unlockTime = item.getUnlockTime();
        typeBean.groupId = groupInfo.getId();
        typeBean.innerGroupName = groupInfo.getName();
        return typeBean;
    }
}
