/*
 * Picks the material-detail strategy for a download resource type. Each call builds a new
 * instance, and any type not matched returns null, so callers must handle a missing strategy. The
 * local and service variants for plain courses and CSPro get separate classes. The course schedule
 * has two: one for local caching and one for selective downloading.
 */
package com.zaltenex.newclass.download.materialdetail

import com.zaltenex.newclass.download.bean.DownloadConstantParams

/**
 *
 * 下载-资料详情 数据获取策略工厂
 */
class MaterialDetailStrategyFactory {

    companion object {
        /**
         * For example, TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE yields a
         * CourseScheduleMaterialDetailStrategy, while TYPE_RESOURCE_COURSE_SCHEDULE yields the
         * local course schedule variant.
         */
        fun getDownloadStrategy(resourceType: Int):IMaterialDetailStrategy? {
            return when (resourceType) {
                /**
                 * -----下载------
                 * 个人离线下载（普通的用户的已购课）
                 *
                 * -----跳转-----
                 * 普通用户买的课
                 */
                DownloadConstantParams.TYPE_RESOURCE_DEFAULT -> {
                    SCLocalMaterialDetailStrategy()
                }
                /**
                 * -----下载------
                 * 云校下载
                 *
                 * -----跳转-----
                 * 云校课资料列表
                 */
                DownloadConstantParams.TYPE_RESOURCE_SERVICE_COURSE -> {
                    SCMaterialDetailStrategy()
                }
                /**
                 * -----下载------
                 * 个人离线下载（CSPro）
                 *
                 * -----跳转-----
                 * 普通用户买的CSPro课
                 */
                DownloadConstantParams.TYPE_RESOURCE_CSPRO -> {
                    CSProLocalMaterialDetailStrategy()
                }
                /**
                 * -----下载------
                 * csPro年级组下载
                 *
                 * -----跳转-----
                 * 或者CSPro服务版  资料列表
                 */
                DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO-> {
                    CSProMaterialDetailStrategy()
                }
                /**
                 * -----下载------
                 * 个人离线下载（普通的用户的已购课/选课课程缓存到本地）
                 *
                 * -----跳转-----
                 * 课程表
                 */
                DownloadConstantParams.TYPE_RESOURCE_COURSE_SCHEDULE -> {
                    CourseScheduleLocalMaterialDetailStrategy()
                }
                /**
                 * -----下载------
                 * 课程表的选择性下载
                 *
                 * -----跳转-----
                 * 课程表
                 */
                DownloadConstantParams.TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE -> {
                    // This strategy builds its list from stage lessons rather than the goods or
                    // CSPro DTOs.
                    CourseScheduleMaterialDetailStrategy()
                }
                else -> null
            }
        }
    }

}
