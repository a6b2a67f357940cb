/*
 * Lists in-progress downloads in a RecyclerView, drawing each row from a DownloadingShowBean that
 * carries either a video entry or a material entry, chosen by the isVideo flag. Binding picks the
 * filled bean and sets the name and category. It then passes that bean's MyDownloadInfo through
 * setProgress, initListener and setDownloadingStatus, which set the bar, the byte count, the state
 * text and its colours. Clicks on the row or the delete icon go to an IDownloadingItemClick
 * registered through setClickListener.
 */
package com.zaltenex.newclass.download.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.halzhang.android.download.MyDownloadInfo
import com.lorlanex.android.platform.utils.Formatter
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

class DownloadingAdapter(context: Context, var isVideo: Boolean) : AbstractBaseRecycleViewAdapter<DownloadingShowBean>(context) {
    fun setClickListener(clickListener: IDownloadingItemClick) {
        mClickListener = clickListener
    }

    /**
     * Stays null until setClickListener is called; the click handlers read it at click time, so a
     * listener set after binding still receives clicks.
     */
    private var mClickListener: IDownloadingItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DownloadingHolder(initItemLayoutInflater(parent, R.layout.item_downloading_new))
    }

    private fun initItemLayoutInflater(parent: ViewGroup, resourse: Int): View {
        return LayoutInflater.from(parent.context).inflate(resourse, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DownloadingHolder) {
            // The icon follows the adapter-wide isVideo flag, not the item, so every row in one
            // adapter shows the same icon.
            if (isVideo) {
                holder.icon?.setImageResource(R.mipmap.ic_downloading_video_icon)
            } else {
                holder.icon?.setImageResource(R.mipmap.ic_downloading_material_icon)
            }
            val item = getItem(position)
            if (isVideo) {
                // Each bean that is present is applied in turn, so when both mLessonDownload and
                // mMyDownloadInfo are set, the latter's title and download state win, and
                // mCsprovideo only replaces the category text.
                item?.mLessonDownload?.let { bean ->
                    holder.name?.text = bean.lesson?.title
                    holder.categoryName?.text = bean.lesson?.categoryName
                    refreshCommonView(holder, bean.downloadInfo)
                }
                item?.mMyDownloadInfo?.let { myDownloadInfo ->
                    holder.name?.text = myDownloadInfo.mTitle
                    refreshCommonView(holder, myDownloadInfo)
                }
                item?.mCsprovideo?.let {
                    holder.categoryName?.text = it.categoryName
                }
            } else {
                // Material rows apply mMaterialDetailDownloadBean first and
                // mCSProMaterialDownloadBean second, so the later bean's texts and state replace
                // the earlier ones.
                item?.mMaterialDetailDownloadBean?.let { bean ->
                    refreshMaterialView(holder, bean)
                }
                item?.mCSProMaterialDownloadBean?.let { bean ->
                    refreshCsProMaterialView(holder, bean)
                }
            }
        }
    }

    private fun refreshCsProMaterialView(holder: DownloadingHolder, bean: CSProMaterialDownloadBean) {
        // Without b, the name and category keep whatever the reused row last showed.
        bean.b?.let {
            holder.name?.text = it.resourceName
            holder.categoryName?.text = it.categoryName
        }
        bean.downloadInfo?.let {
            setProgress(holder, it)
            initListener(holder, it)
            setDownloadingStatus(holder, it)
        }
    }

    private fun refreshMaterialView(holder: DownloadingHolder, bean: MaterialDetailDownloadBean) {
        val detailInfo = bean.mDBMaterialDetailInfo
        // The name is set only when detail info exists; the category is set either way.
        if (detailInfo != null) {
            holder.categoryName?.text = bean.categoryName
            detailInfo.let { holder.name?.text = it.materialName }
        } else {
            holder.categoryName?.text = bean.categoryName
        }
        bean.downloadInfo?.let {
            setProgress(holder, it)
            initListener(holder, it!!)
            setDownloadingStatus(holder, it!!)
        }
    }

    /**
     * Percent is current over total times 100, truncated. For example, 512000 of 1024000 bytes
     * gives 500 KiB * 100 / 1000 KiB = 50. A total of 0 or less blanks the bar and the byte text,
     * which avoids dividing by a zero total and clears values left from a reused row.
     */
    private fun setProgress(holder: DownloadingHolder, downloadInfo: MyDownloadInfo) {
        var progressInt = 0
        if (downloadInfo.mTotalBytes > 0) {
            progressInt = (downloadInfo.mCurrentBytes / 1024f * 100 / (downloadInfo.mTotalBytes / 1024f)).toInt()
            holder.proDownloading?.progress = progressInt
            holder.downloadCount?.text = Formatter.formatFileSize(downloadInfo.mCurrentBytes) + "/" + Formatter.formatFileSize(downloadInfo.mTotalBytes)
        } else {
            holder.proDownloading?.progress = 0
            holder.downloadCount?.text = ""
        }
    }

    private fun refreshCommonView(holder: DownloadingHolder, downloadInfo: MyDownloadInfo?) {
        if (downloadInfo == null) return
        setProgress(holder, downloadInfo)
        initListener(holder, downloadInfo)
        setDownloadingStatus(holder, downloadInfo)
    }

    private fun setDownloadingStatus(holder: DownloadingHolder, downloadInfo: MyDownloadInfo) {
        var status = ""
        val context = holder.icon?.context
        // The grey drawable and colour are reset before the state branch because rows are reused;
        // only the loading branch switches to the downloading look.
        holder.proDownloading?.progressDrawable = ContextCompat.getDrawable(context!!, R.drawable.already_download_progressbar)
        holder.status?.setTextColor(context!!.resources.getColor(R.color.downloading_gray))
        when (AbsDownloadBean.getState(downloadInfo.mStatus, downloadInfo.mControl)) {
            AbsDownloadBean.STATE_WAITING -> {
                status = "等待中"
                holder.status?.text = status
            }
            AbsDownloadBean.STATE_STARTED -> {
                status = "开始"
                holder.status?.text = status
            }
            AbsDownloadBean.STATE_STOPPED -> {
                status = "暂停中"
                holder.status?.text = status
            }
            AbsDownloadBean.STATE_LOADING -> {
                status = "下载中"
                // Loading shows the formatted speed followed by /s instead of a state word; of the
                // three setTextColor calls, the last one, downloading_blue, is the colour that
                // stays.
                val speeds = Formatter.formatFileSize(downloadInfo.mSpeed)
                holder.status?.text = "$speeds/s"
                holder.status?.setTextColor(context!!.resources.getColor(R.color.primary_gray))
                holder.proDownloading?.progressDrawable = ContextCompat.getDrawable(context!!, R.drawable.downloading_progressbar)
                holder.status?.setTextColor(context!!.resources.getColor(R.color.downloading_blue))
            }
            AbsDownloadBean.STATE_SUCCESS -> {
                status = "下载完成"
                holder.status?.text = status
            }
            AbsDownloadBean.STATE_FAILURE -> {
                status = "下载失败(" + getDownloadFailureReason(downloadInfo.mStatus, downloadInfo.mReason) + ")"
                holder.status?.text = status
            }
        }
    }

    /**
     * Listeners are reassigned on every bind, so a reused row never fires for its previous item.
     * isDownloading is computed on click from the mStatus and mControl that the captured info
     * holds at that moment.
     */
    private fun initListener(holder: DownloadingHolder, downloadInfo: MyDownloadInfo) {
        holder.delete?.setOnClickListener {
            if (mClickListener != null) {
                mClickListener!!.clickDelete(downloadInfo)
            }
        }
        holder.itemView.setOnClickListener {
            if (mClickListener != null) {
                val isDownloading = AbsDownloadBean.getState(downloadInfo.mStatus, downloadInfo.mControl) == AbsDownloadBean.STATE_LOADING
                mClickListener?.itemClick(downloadInfo, isDownloading)
            }
        }
    }

    private fun getDownloadFailureReason(status: Int, reason: Int): String {
        // Only the pair 492 and 101 maps to a fixed message; any other pair is shown raw as
        // status-reason, so 495 and 3 give "495-3".
        return if (status == 492 && reason == 101) {
            "磁盘空间不足"
        } else "$status-$reason"
    }

    /**
     * Every view is looked up as nullable, so the bind code skips any view the layout lacks.
     */
    class DownloadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView? = itemView.findViewById(R.id.tv_downloading_name)
        var categoryName: TextView? = itemView.findViewById(R.id.tv_downloading_category_name)
        var status: TextView? = itemView.findViewById(R.id.tv_downloading_status)
        var downloadCount: TextView? = itemView.findViewById(R.id.tv_downloading_speed)
        var icon: ImageView? = itemView.findViewById(R.id.iv_downloading_icon)
        var delete: ImageView? = itemView.findViewById(R.id.iv_downloading_delete)
        var proDownloading: ProgressBar? = itemView.findViewById(R.id.pro_downloading)
    }

    /**
     * isDownloading is true only when the state is STATE_LOADING.
     */
    interface IDownloadingItemClick {
        fun clickDelete(downloadInfo: MyDownloadInfo)

        /**
         * @param isDownloading true 表示当前正在下载
         */
        fun itemClick(downloadInfo: MyDownloadInfo, isDownloading: Boolean)
    }
}
