/*
 * Maps the download library's status codes onto the app's own state numbers and reads file info.
 * Null input yields 0, false or an empty string.
 */
package com.zaltenex.newclass.utils

import com.halzhang.android.download.MyDownloadInfo
import com.halzhang.android.download.MyDownloads

object DownloadUtils {
    // 将下载库的状态码映射为应用内的下载状态
    fun getState(status: Int?): Int {
        // Several codes collapse to 1, so 190 and 194 both give 1. 192 gives 3, and 201 gives 5. A
        // null or unlisted code, such as 196, gives 6.
        return when {
            status == 190 || status == 197 || status == 195 || status == 194 -> {
                1
            }
            status == 191 -> {
                2
            }
            status == 193 -> {
                4
            }
            status == 192 -> {
                3
            }
            status == 200 || status == 201 -> {
                5
            }
            else -> {
                6
            }
        }
    }

    fun getDownloadStatus(downloadInfo: MyDownloadInfo?): Int {
        // Null info or a null status gives 0, a value getState never returns.
        return downloadInfo?.mStatus?.let { getState(it) }  ?: 0
    }

    fun isDownloadComplete(downloadInfo: MyDownloadInfo?): Boolean {
        return downloadInfo?.mStatus?.let { MyDownloads.isStatusSuccess(it) } ?: false
    }

    fun getFilePath(downloadInfo: MyDownloadInfo?): String {
        // Empty string when there is no info or no file name.
        return if (downloadInfo == null || downloadInfo.mFileName == null) "" else downloadInfo.mFileName
    }
}
