/*
 * Presents the option and report dialogs for an article and builds its shareable view.
 * handleMoreClick opens an option list whose report entry, when picked, opens a report dialog for
 * the article id. generateShareView shows a progress dialog, builds a share view from the article
 * and passes it to the listener once loading its QR code finishes.
 */
package com.zaltenex.newclass.discover.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.edu24.data.server.discover.entity.ArticleInfo
import com.zaltenex.newclass.discover.widget.DetailOptionListDialog
import com.zaltenex.newclass.discover.widget.DiscoverReportDialog
import com.zaltenex.newclass.discover.widget.article.ShareDiscoverArticleView
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.service.discover.IDiscoverService

object DiscoverActionUtil {
    @JvmStatic
    fun handleMoreClick(context: Context?, articleInfo: ArticleInfo) {
        // Any other context, including null, makes this call do nothing.
        if (context is Activity) {
            // The last flag is true only while the article has not yet been reported.
            val dialog = DetailOptionListDialog(context, DetailOptionListDialog.OPTION_REPORT, !articleInfo.isArticleReported)
            dialog.setEventListener(object : DetailOptionListDialog.EventListener {
                override fun onReport(view: View) {
                    val reportDialog = DiscoverReportDialog(context, articleInfo.id)
                    reportDialog.showAtBottom()
                }

                // Deleting has no effect from this dialog.
                override fun onDelete(view: View) {}
            })
            dialog.showAtBottom()
        }
    }

    @JvmStatic
    fun generateShareView(context: Context?, articleInfo: ArticleInfo?, onGenerateShareViewListener: IDiscoverService.GenerateShareViewListener) {
        ProgressDialogUtil.show(context)
        // A null context throws here, after the progress dialog has already been asked to show.
        val shareDiscoverArticleView = ShareDiscoverArticleView(context!!)
        // The share view is handed on whether or not its QR code could be loaded
        shareDiscoverArticleView.setArticleData(articleInfo, object : ShareDiscoverArticleView.OnLoadQRCodeListener {
            override fun onLoadSuccess() {
                onGenerateShareViewListener.onGenerateShareView(shareDiscoverArticleView)
            }

            override fun onLoadFailed() {
                onGenerateShareViewListener.onGenerateShareView(shareDiscoverArticleView)
            }
        })
    }
}
