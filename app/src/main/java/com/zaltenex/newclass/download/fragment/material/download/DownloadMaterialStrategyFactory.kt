/*
 * Maps each resource type constant to the strategy that loads its material tabs. The three service
 * types each get a DownloadMaterialStrategy, and the three local types each get their own
 * database-backed strategy.
 */
package com.zaltenex.newclass.download.fragment.material.download

import com.zaltenex.newclass.download.bean.DownloadConstantParams
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy

class DownloadMaterialStrategyFactory {
    companion object {
        /**
         * The map is built once in the companion object, so every caller asking for the same type
         * gets the same instance, along with any state that instance keeps.
         */
        private val map = mutableMapOf<Int, IDownloadStrategy<*>>().apply {
            this[DownloadConstantParams.TYPE_RESOURCE_SERVICE_COURSE] = DownloadMaterialStrategy()
            this[DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO] = DownloadMaterialStrategy()
            this[DownloadConstantParams.TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE] = DownloadMaterialStrategy()
            this[DownloadConstantParams.TYPE_RESOURCE_DEFAULT] = SCLocalDownloadMaterialStrategy()
            this[DownloadConstantParams.TYPE_RESOURCE_CSPRO] = CSProLocalDownloadMaterialStrategy()
            this[DownloadConstantParams.TYPE_RESOURCE_COURSE_SCHEDULE] = CourseScheduleLocalMaterialStrategy()
        }

        /**
         * Returns null for a type that has no entry.
         */
        fun getDownloadStrategy(resourceType: Int): IDownloadStrategy<*>? {
            return map[resourceType]
        }
    }
}
