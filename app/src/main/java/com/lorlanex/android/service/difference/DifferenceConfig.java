package com.lorlanex.android.service.difference;

import android.content.Context;

import com.yy.android.educommon.log.YLog;

/**
 * This app's choices where the apps built on the same parts differ: the study center offers going
 * to buy courses, report sharing, free-course sharing, mock papers, path adverts and several
 * intentions, and checks the schedule token; discover offers video posts and topic sharing.
 */
public final class DifferenceConfig {

    public static IStudentCenterDifferentService studentCenterDifferentService = new IStudentCenterDifferentService() {
        @Override
        public boolean isShowGoToBuyCourse() {
            return true;
        }

        @Override
        public boolean isNotSupportStudyReportShare() {
            return false;
        }

        @Override
        public boolean isHideShareFreeCourse() {
            return false;
        }

        @Override
        public boolean isSupportMockPaper() {
            return true;
        }

        @Override
        public boolean isCheckScheduleCourseTokenInvalid() {
            return true;
        }

        @Override
        public boolean isHidePathAdvertisement() {
            return false;
        }

        @Override
        public boolean isOnlySaveOneUserIntention() {
            return false;
        }
    };

    public static IDiscoverDifferenceService discoverDifferenceService = new IDiscoverDifferenceService() {
        @Override
        public boolean isSupportPublishVideo() {
            return true;
        }

        @Override
        public boolean isSupportTopicShare() {
            return true;
        }

        @Override
        public boolean fixHeightVideoShow() {
            return false;
        }

        @Override
        public void editPersonalData(Context context) {
            YLog.warn("DifferenceConfig", "editPersonalData: the account host's profile screen is not in this build");
        }
    };

    private DifferenceConfig() {
    }
}
