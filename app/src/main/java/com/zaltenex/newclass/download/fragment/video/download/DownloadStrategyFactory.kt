/*
 * Maps a resource type to a strategy instance. The map and its six instances are built once with
 * the companion object, so every lookup for a type returns the same shared object and its state.
 */
package com.zaltenex.newclass.download.fragment.video.download

import com.zaltenex.newclass.download.bean.DownloadConstantParams

class DownloadStrategyFactory {
    companion object {
        private val map: MutableMap<Int, IDownloadStrategy<*>?> =
            mutableMapOf(
                // 网络列表，有分类
                DownloadConstantParams.TYPE_RESOURCE_SERVICE_COURSE to DownloadVideoStrategy(),
                DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO to DownloadVideoStrategy(),
                DownloadConstantParams.TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE to DownloadVideoStrategy(),
                // 本地已下载，无分类
                DownloadConstantParams.TYPE_RESOURCE_DEFAULT to SCLocalDownloadVideoStrategy(),
                DownloadConstantParams.TYPE_RESOURCE_CSPRO to CSProLocalDownloadVideoStrategy(),
                // 本地已下载，课表课程下载，按课表分类
                DownloadConstantParams.TYPE_RESOURCE_COURSE_SCHEDULE to CourseScheduleVideoStrategy(),
            )

        /**
         * Returns null for a type that is not in the map.
         */
        fun getDownloadStrategy(resourceType: Int) = map[resourceType]
    }
}
