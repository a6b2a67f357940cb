/*
 * Maps a resource type constant to the download-list strategy that handles it, returning a new
 * strategy instance on each call.
 */
package com.zaltenex.newclass.download.fragment.video.downloadlist

import com.zaltenex.newclass.download.bean.DownloadConstantParams

class DownloadListStrategyFactory {
    companion object {
        /**
         * Local and service variants are paired for each resource family; any unrecognised
         * resourceType yields null, so callers must handle a missing strategy.
         */
        fun getDownloadStrategy(resourceType: Int): IDownloadListStrategy? {
            return when (resourceType) {
                DownloadConstantParams.TYPE_RESOURCE_DEFAULT -> SCLocalDownloadListVideoStrategy()
                DownloadConstantParams.TYPE_RESOURCE_SERVICE_COURSE -> SCDownloadListVideoStrategy()
                DownloadConstantParams.TYPE_RESOURCE_CSPRO -> CSProLocalDownloadListVideoStrategy()
                DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO -> CSProDownloadListVideoStrategy()
                DownloadConstantParams.TYPE_RESOURCE_COURSE_SCHEDULE -> CourseScheduleLocalListVideoStrategy()
                DownloadConstantParams.TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE -> CourseScheduleDownLoadingListVideoStrategy()
                else -> null
            }
        }
    }
}
