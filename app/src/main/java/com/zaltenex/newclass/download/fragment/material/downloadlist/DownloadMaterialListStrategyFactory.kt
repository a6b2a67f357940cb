/*
 * Maps a resource type to a strategy: each of six resource types gets its own strategy class, and
 * any other type yields null.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import com.zaltenex.newclass.download.bean.DownloadConstantParams

/**
 *
 * 找不到对应的资源类型，不用展示学习资料
 */
class DownloadMaterialListStrategyFactory {

    companion object {
        /**
         * Each call creates a new instance with its own arguments and subscriptions.
         */
        fun getDownloadStrategy(resourceType: Int): IMaterialListStrategy? {
            return when (resourceType){
                DownloadConstantParams.TYPE_RESOURCE_DEFAULT -> SCLocalMaterialListStrategy()
                DownloadConstantParams.TYPE_RESOURCE_SERVICE_COURSE -> SCMaterialListStrategy()
                DownloadConstantParams.TYPE_RESOURCE_CSPRO -> CSProLocalMaterialListStrategy()
                DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO -> CSProMaterialListStrategy()
                DownloadConstantParams.TYPE_RESOURCE_COURSE_SCHEDULE -> CourseScheduleLocalMaterialListStrategy()
                DownloadConstantParams.TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE -> CourseScheduleMaterialListStrategy()
                else -> {
                    // Callers must check for null before using the result.
                    null
                }
            }
        }
    }
}
