/*
 * Specializes the study-center video log delegate for the course-schedule screen. It passes its
 * constructor arguments straight to the base class and overrides setVideoLog only to call the base
 * version unchanged.
 */
package com.zaltenex.newclass.studycenter.courseschedule.video;

import android.content.Context;

import com.edu24.data.server.entity.VideoDPLog;
import com.zaltenex.newclass.studycenter.CourseVideoLogDelegate;

import rx.subscriptions.CompositeSubscription;

public class CourseScheduleVideoLogDelegate extends CourseVideoLogDelegate {

    public CourseScheduleVideoLogDelegate(Context context, CompositeSubscription compositeSubscription, VideoLogParamValueGetter videoLogParamValueGetter) {
        super(context, compositeSubscription, videoLogParamValueGetter);
    }

    @Override
    protected void setVideoLog(VideoDPLog videoLog) {
        super.setVideoLog(videoLog);
    }

    /**
     * Declares nothing new, so a getter for this screen satisfies exactly the base getter
     * contract.
     */
    public interface VideoLogParamValueGetter extends CourseVideoLogParamValueGetter {
    }
}
