/*
 * Binds each download row to a title, a size or progress line, a status label and a selection
 * checkbox, driven by numeric download states. onBindViewHolder takes one of two paths depending
 * on isCSProDownload. The CSPro path hides the icon, recolours the text and hands CSPro beans to
 * initDownloadStatus. The other path picks the icon from isVideo and dispatches LessonDownloadBean
 * to initVideo and MaterialDetailDownloadBean to initMaterial. All three status routines apply the
 * same state mapping, and afterwards the checkbox is synced with the row's selection flag, which
 * is cleared wherever the checkbox ended up disabled.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

import android.content.Context
import android.graphics.Color
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.cspro.entity.CSProVideoDownloadBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

/**
 * isVideo only chooses the icon in the non-CSPro path; the bean's runtime type, not this flag,
 * decides whether initVideo or initMaterial runs.
 */
class BaseDownloadListAdapter(context: Context?, var isVideo: Boolean) : AbstractBaseRecycleViewAdapter<BaseDownloadShowBean<*, *>>(context) {
    /**
     * While this is null, row clicks do nothing.
     */
    private var mDownloadItemClickListener: OnCourseDownloadItemClickListener? = null
    /**
     * Read on every bind, so rows already on screen keep their old look after a change until they
     * are rebound.
     */
    var isCSProDownload = false
    /**
     * Passing parent with attachToRoot false lets the inflated root take layout params from the
     * RecyclerView without being added to it here.
     */
    private fun initItemLayoutInflater(parent: ViewGroup, resourse: Int): View {
        return LayoutInflater.from(parent.context).inflate(resourse, parent, false)
    }

    /**
     * Every row uses the same layout and holder, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseDownloadViewHolder(initItemLayoutInflater(parent,
                R.layout.item_course_download_list_layout))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseDownloadViewHolder) {
            // The item may be null; the code below then sets no title, size or status text, and
            // the row keeps what the recycled view last showed.
            val itemBean = getItem(position)
            // isCSProDownload must be set before binding. It decides whether initDownloadStatus
            // runs or initVideo/initMaterial runs with the icon following isVideo.
            if (isCSProDownload) {
                initCSPropDownload(holder, itemBean)
            } else {
                if (isVideo) {
                    holder.mDownloadIcon?.setImageResource(R.mipmap.course_ic_downloading_video_icon)
                } else {
                    holder.mDownloadIcon?.setImageResource(R.mipmap.course_downloaded_ic_file)
                }
                // Beans of any other type match neither check, so title, size and status stay as
                // the recycled view left them.
                val downloadBean = itemBean?.downloadBean
                if (downloadBean is LessonDownloadBean) {
                    initVideo(holder, downloadBean)
                }
                if (downloadBean is MaterialDetailDownloadBean) {
                    initMaterial(holder, downloadBean)
                }
            }
            // isEnabled is set during this bind only when downloadBean is one of the known types.
            // Otherwise the checkbox keeps whatever enabled state the recycled view already had.
            if (holder.mSelectCheckBox?.isEnabled == true) {
                holder.mSelectCheckBox?.isChecked = itemBean?.isSelected ?: false
            } else {
                holder.mSelectCheckBox?.isChecked = false
                // Writing back to the item clears selection in the data too. For example, an item
                // selected while idle that moves to state 1 is deselected on its next bind.
                itemBean?.isSelected = false
            }
            // The listener is looked up at click time, so one set after binding still applies; it
            // receives the item captured at bind time, possibly null.
            holder.itemView.setOnClickListener { v: View? ->
                mDownloadItemClickListener?.onCourseDownloadItemClick(itemBean)
            }
        }
    }

    /**
     * GONE collapses the icon's space rather than just hiding it. For the two CSPro bean types,
     * the translucent white status colour set here is immediately replaced in initDownloadStatus;
     * it only remains for other bean types.
     */
    private fun initCSPropDownload(holder: CourseDownloadViewHolder, itemBean: BaseDownloadShowBean<*, *>?) {
        holder.mDownloadIcon?.visibility = View.GONE
        holder.mTitleView?.setTextColor(Color.parseColor("#FFFFFF"))
        holder.mDownloadingStatusView?.setTextColor(Color.parseColor("#80FFFFFF"))
        val downloadBean = itemBean?.downloadBean
        if (downloadBean is CSProVideoDownloadBean) {
            holder.mTitleView?.text = downloadBean.fileName
            // formatFileSize turns the byte count into a short readable string with a unit, such
            // as 1.5 MB, which is used for every state except in-progress.
            val videoSize = Formatter.formatFileSize(mContext, downloadBean.fileSize)
            initDownloadStatus(holder, videoSize, downloadBean)
        }
        if (downloadBean is CSProMaterialDownloadBean) {
            holder.mTitleView?.text = downloadBean.fileName
            val videoSize = Formatter.formatFileSize(mContext, downloadBean.fileSize)
            initDownloadStatus(holder, videoSize, downloadBean)
        }
    }

    /**
     * The status colour starts blue. Waiting (1) and cached (5) switch it to gray, and in-progress
     * (2, 3, 4, 6) keeps blue. Only states outside 1 to 6 leave the checkbox enabled, so only
     * those rows can be selected.
     */
    private fun initDownloadStatus(holder: CourseDownloadViewHolder, videoSize: String, bean: AbsDownloadBean<*>) {
        holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.cspro_theme_primary_blue_color))
        // download states: 1 waiting, 2/3/4/6 in progress, 5 cached
        when (bean.state) {
            1 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "等待中"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))
            }
            2, 3, 4, 6 -> {
                // A null downloadInfo counts as 0, so the line reads 0 B/0 B  0 B/s. With 5.2 MB
                // done of 20 MB at 210 kB per second it reads 5.2 MB/20 MB  210 kB/s.
                val current = Formatter.formatFileSize(mContext, (bean.downloadInfo?.mCurrentBytes ?: 0).toLong())
                val total = Formatter.formatFileSize(mContext, (bean.downloadInfo?.mTotalBytes ?: 0).toLong())
                val curSpeed = Formatter.formatFileSize(mContext, bean.downloadInfo?.mSpeed ?: 0L)
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = "$current/$total  ${curSpeed}/s"
                holder.mDownloadingStatusView?.text = "下载中"
                holder.mSelectCheckBox?.isEnabled = false
            }
            5 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "已缓存"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))
            }
            else -> {
                // The status text is not reset here, so a recycled row can keep an earlier label;
                // only the group's visibility hides it.
                holder.mDownloadGroup?.visibility = View.GONE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mSelectCheckBox?.isEnabled = true
            }
        }
    }

    /**
     * With a null lesson, the size formats as 0 bytes and the title becomes empty. The state
     * mapping matches initDownloadStatus, and the checkbox sync that follows uses the lesson
     * bean's own isSelected flag.
     */
    private fun initVideo(holder: CourseDownloadViewHolder, bean: LessonDownloadBean) {
        val lesson = bean.mDBLesson
        val videoSize = Formatter.formatFileSize(mContext, lesson?.safeVideoSize ?: 0)
        holder.mTitleView?.text = lesson?.title
        holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.cspro_theme_primary_blue_color))
        when (bean.state) {
            1 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "等待中"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))
            }
            2, 3, 4, 6 -> {
                val current = Formatter.formatFileSize(mContext, (bean.downloadInfo?.mCurrentBytes ?: 0).toLong())
                val total = Formatter.formatFileSize(mContext, (bean.downloadInfo?.mTotalBytes ?: 0).toLong())
                val curSpeed = Formatter.formatFileSize(mContext, bean.downloadInfo?.mSpeed ?: 0L)
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = "$current/$total  ${curSpeed}/s"
                holder.mDownloadingStatusView?.text = "下载中"
                holder.mSelectCheckBox?.isEnabled = false
            }
            5 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "已缓存"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))
            }
            else -> {
                holder.mDownloadGroup?.visibility = View.GONE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mSelectCheckBox?.isEnabled = true
            }
        }
        // Disabled rows have their lesson bean's selection cleared, so a row that is waiting,
        // downloading or cached is never left marked as selected.
        if (holder.mSelectCheckBox?.isEnabled == true) {
            holder.mSelectCheckBox?.isChecked = bean.isSelected
        } else {
            holder.mSelectCheckBox?.isChecked = false
            bean.isSelected = false
        }
    }

    /**
     * Title and size come straight from the material bean's fileName and fileSize. The state
     * handling and selection sync are the same as in initVideo.
     */
    private fun initMaterial(holder: CourseDownloadViewHolder, bean: MaterialDetailDownloadBean) {
        val videoSize = Formatter.formatFileSize(mContext, bean.fileSize)
        holder.mTitleView?.text = bean.fileName
        holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.cspro_theme_primary_blue_color))
        when (bean.state) {
            1 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "等待中"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))
            }
            2, 3, 4, 6 -> {
                val current = Formatter.formatFileSize(mContext, (bean.downloadInfo?.mCurrentBytes ?: 0).toLong())
                val total = Formatter.formatFileSize(mContext, (bean.downloadInfo?.mTotalBytes ?: 0).toLong())
                val curSpeed = Formatter.formatFileSize(mContext, bean.downloadInfo?.mSpeed ?: 0L)
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = "$current/$total  ${curSpeed}/s"
                holder.mDownloadingStatusView?.text = "下载中"
                holder.mSelectCheckBox?.isEnabled = false
            }
            5 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "已缓存"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))
            }
            else -> {
                holder.mDownloadGroup?.visibility = View.GONE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mSelectCheckBox?.isEnabled = true
            }
        }
        // Selection is mirrored from the material bean, and cleared on it whenever the state
        // disabled the checkbox.
        if (holder.mSelectCheckBox?.isEnabled == true) {
            holder.mSelectCheckBox?.isChecked = bean.isSelected
        } else {
            holder.mSelectCheckBox?.isChecked = false
            bean.isSelected = false
        }
    }

    /**
     * The callback receives the whole display item rather than the inner download bean, and it may
     * be null.
     */
    interface OnCourseDownloadItemClickListener {
        fun onCourseDownloadItemClick(downloadBean: BaseDownloadShowBean<*, *>?)
    }

    /**
     * Passing null stops click dispatch for every row.
     */
    fun setOnDownloadItemClickListener(onDownloadItemClickListener: OnCourseDownloadItemClickListener?) {
        mDownloadItemClickListener = onDownloadItemClickListener
    }

    /**
     * Looks up each child view once per inflated row so later binds reuse the references. The
     * fields are nullable and accessed with ?., so a missing id leaves that part of the row
     * unbound. mDownloadGroup is a ConstraintLayout Group, so changing its visibility shows or
     * hides every view it references together.
     */
    class CourseDownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mSelectCheckBox: CheckBox?
        var mFileSizeAndSpeed: TextView?
        var mTitleView: TextView?
        var mDownloadingStatusView: TextView?
        var mDownloadGroup: Group?
        var mDownloadIcon: ImageView?

        init {
            mSelectCheckBox = itemView.findViewById(R.id.cb_select)
            mFileSizeAndSpeed = itemView.findViewById(R.id.tv_downloaded_count)
            mTitleView = itemView.findViewById(R.id.tv_downloaded_name)
            mDownloadingStatusView = itemView.findViewById(R.id.tv_downloaded_downloading)
            mDownloadGroup = itemView.findViewById(R.id.g_downloading)
            mDownloadIcon = itemView.findViewById(R.id.iv_downloaded_icon)
        }
    }
}
