package com.lorlanex.android.service.difference;

/** How this app's study center differs from the other apps built on the same parts. */
public interface IStudentCenterDifferentService {

    boolean isShowGoToBuyCourse();

    boolean isNotSupportStudyReportShare();

    boolean isHideShareFreeCourse();

    boolean isSupportMockPaper();

    boolean isCheckScheduleCourseTokenInvalid();

    boolean isHidePathAdvertisement();

    boolean isOnlySaveOneUserIntention();
}
