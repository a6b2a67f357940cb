/*
 * Fetches the course schedules attached to a goods item and passes them to the attached view.
 * getCourseScheduleListByGoodsId reads the account token and requests the schedule list from the
 * admin API. It follows the same loading-then-result flow as the course-group presenter:
 * showLoading on subscribe, then a success callback with the response's schedule list. A failure
 * callback follows on error or on a response without data, and hideLoading runs on completion or
 * error. View calls happen only while isActive() holds, and the subscription lives in the
 * presenter's composite subscription.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.edu24.data.courseschedule.AdminApiFactory;
import com.edu24.data.courseschedule.IAdminApi;
import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.response.CourseScheduleListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GoodsDetailGoodsCourseSchedulePresenter extends BaseMvpPresenter<IGoodsDetailGoodsCourseScheduleContract.CourseScheduleMvpView>
    implements IGoodsDetailGoodsCourseScheduleContract.Presenter {
    @Override
    public void getCourseScheduleListByGoodsId(int goodsId) {
        final IAdminApi serverApi = AdminApiFactory.getInstance().getAdminApi();
        // The token is read once, when the request is built, so a sign-in or sign-out after this
        // point does not change the token sent with this call.
        String hqToken = ServiceFactory.getAccountService().getHqToken();
        // The first subscribeOn puts the API call on an IO thread. The second only moves
        // doOnSubscribe, and with it showLoading, onto the main thread. observeOn then brings
        // onNext, onError and onCompleted back to the main thread so the view can be touched
        // directly.
        Subscription subscription =  serverApi.getCourseScheduleListByGoodsId(goodsId, hqToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseScheduleListRes>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the isActive() check, so failures that arrive
                        // after the view is no longer active are still recorded.
                        YLog.error("", e);
                        if (isActive()) {
                            // hideLoading runs before onGetGoodsListFailed, so the view's failure
                            // handler sees the indicator already removed.
                            getMvpView().hideLoading();
                            getMvpView().onGetGoodsListFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CourseScheduleListRes courseScheduleListRes) {
                        if (isActive()) {
                            // Only a non-null response with non-null data counts as success.
                            // Either null becomes a fixed-message HqException sent through the
                            // same failure callback used for network errors, and onCompleted then
                            // hides loading.
                            if (courseScheduleListRes != null && courseScheduleListRes.getData() != null) {
                                getMvpView().onGetGoodsListSuccess(courseScheduleListRes.getData());
                            } else {
                                getMvpView().onGetGoodsListFailed(new HqException("加载课程表失败"));
                            }
                        }
                    }
                });
        // Adding the subscription here ties the in-flight request to the presenter's composite
        // subscription instead of leaving it unreferenced.
        getCompositeSubscription().add(subscription);
    }

    private CourseScheduleInfo getCourseSchedule(){
        CourseScheduleInfo courseScheduleInfo = new CourseScheduleInfo();
        courseScheduleInfo.setScheduleId(1);
        courseScheduleInfo.setAlias("测试课表");
        courseScheduleInfo.setName("测试课表");
        courseScheduleInfo.setCategoryId(1163);
        courseScheduleInfo.setCategoryName(ServiceFactory.getAppService().getCategoryName(1163));
        courseScheduleInfo.setDisplayState(1);

        List<StageDetailInfo> stageDetailInfos = new ArrayList<>();
        for (int i=0;i<4;++i){
            StageDetailInfo stage = new StageDetailInfo();
            stage.setStageId(i);
            stage.setAlias("预习阶段");
            stage.setName("预习阶段");
            List<ScheduleLesson> lessons = new ArrayList<>();
            for (int j=0;j<4;++j){
                ScheduleLesson lesson = new ScheduleLesson();
                lesson.setId(314092);
                lesson.setDuration(455);
                lesson.setAudioUrl("http://vod.example/hls//" +
                        "3ae1fd2e74bd3dd37c2bce628dabdeeb7d835d6e52554076334359435m3usame.m3u8");
                lesson.setFreeStudyFlag(1);
                lesson.setHqLessonId(314092);
                lesson.setHqProductId(51410);
                lesson.setRelationType("video_ware");
                lesson.setRelationId(1);
                lesson.setSortNum(j);
                lesson.setName("01 镜像原理");
                lessons.add(lesson);
                lesson.setHdUrl("http://hdvideo.example" +
                        "/merge_Ax38rjxI6ROWxkP7RmDaS9L5m5XcSSOcqax824FfjfW8SmD52o7B0PmKRnvp6719371832685672m3usame.m3u8");
            }
            stage.setLessons(lessons);
            stageDetailInfos.add(stage);
        }
        courseScheduleInfo.setStages(stageDetailInfos);
        return courseScheduleInfo;
    }

}
