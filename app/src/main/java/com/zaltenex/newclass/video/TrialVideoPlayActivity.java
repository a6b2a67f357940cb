/*
 * Plays one lesson video in a VideoMediaController that fills the whole content view. onCreate
 * reads the intent extras. A non-empty url plays at once as a single medium definition. Otherwise
 * the product's recorded lessons are fetched off the main thread, and the matching lesson's HD, MD
 * and SD addresses become its definitions. A missing lesson, a lesson without a valid video, or a
 * failed request all end in the controller's load error.
 */
package com.zaltenex.newclass.video;

import android.os.Bundle;
import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo;
import com.lorlanex.android.studycenter.response.ProductRecordCourseRes;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import base.BasePlayListItem;
import base.VideoDefinition;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The trial player (route /trialVideoPlay): one lesson's video in the players' controller
 * (VideoMediaController over CommonVideoView), from the position given. It plays the address given
 * (a link, or a downloaded lesson's local file); without one, the lesson's video found by its id
 * (lid) among its product's (cid) recorded lessons, or it says the video did not load.
 */
public class TrialVideoPlayActivity extends BaseActivity {

    private VideoMediaController mMediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMediaController = new VideoMediaController(this);
        mMediaController.hidePipView();
        setContentView(mMediaController);
        // Set before either play path, so the first play starts from this position in ms, or 0
        // when the extra is absent.
        mMediaController.setStartPosition(getIntent().getLongExtra("position", 0));
        String name = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            play(name, Collections.singletonList(new VideoDefinition(VideoDefinition.TYPE_MD, url)));
        } else {
            loadLessonVideo(getIntent().getIntExtra("lid", 0), getIntent().getIntExtra("cid", 0), name);
        }
    }

    private void loadLessonVideo(int lessonId, int productId, String name) {
        // The request joins the activity's composite subscription. It runs on the io scheduler and
        // is handled on the main thread, where the controller's views are touched.
        mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi()
                .getLessonAllListByProductId(ServiceFactory.getAccountService().getHqToken(), productId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    ProductRecordLessonInfo lesson = findLesson(res, lessonId);
                    // A missing lesson and a lesson the model marks as having no valid video both
                    // end in the error view.
                    if (lesson == null || !lesson.isValidVideo()) {
                        mMediaController.showLoadingVideoError();
                        return;
                    }
                    // A non-empty name from the intent wins over the lesson's title.
                    play(TextUtils.isEmpty(name) ? lesson.getTitle() : name, Arrays.asList(
                            new VideoDefinition(VideoDefinition.TYPE_HD, lesson.getHd_url()),
                            new VideoDefinition(VideoDefinition.TYPE_MD, lesson.getMd_url()),
                            new VideoDefinition(VideoDefinition.TYPE_SD, lesson.getSd_url())));
                }, throwable -> {
                    YLog.error(this, "trial lesson " + lessonId, throwable);
                    mMediaController.showLoadingVideoError();
                }));
    }

    private static ProductRecordLessonInfo findLesson(ProductRecordCourseRes res, int lessonId) {
        // New lessons are searched before old ones, and the first lesson whose id matches is
        // returned.
        if (res == null || res.getData() == null) {
            return null;
        }
        List<ProductRecordLessonInfo> lessons = new ArrayList<>();
        if (res.getData().getNewLessons() != null) {
            lessons.addAll(res.getData().getNewLessons());
        }
        if (res.getData().getOldLessons() != null) {
            lessons.addAll(res.getData().getOldLessons());
        }
        for (ProductRecordLessonInfo lesson : lessons) {
            if (lesson.getSafeLesson_id() == lessonId) {
                return lesson;
            }
        }
        return null;
    }

    private void play(String name, List<VideoDefinition> definitions) {
        BasePlayListItem item = new BasePlayListItem();
        item.setName(name);
        item.setSupportVideoDefinitions(new ArrayList<>(definitions));
        // A one-item list, so VideoMediaController hides its next button.
        mMediaController.setPlayList(Collections.singletonList(item));
        mMediaController.setPlayVideoPath(true);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaController.pause();
    }

    @Override
    protected void onDestroy() {
        // The controller is released before the activity's own teardown runs.
        mMediaController.onDestroy();
        super.onDestroy();
    }
}
