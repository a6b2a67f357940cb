/*
 * Binds a list of CourseDownloadShowBean rows, each holding a lesson bean and/or a material bean,
 * into one shared row layout. onCreateViewHolder inflates that layout for every row.
 * onBindViewHolder picks the icon from the isVideo flag, then passes the row to initVideo and/or
 * initMaterial. Both map a numeric state to group visibility, size or progress text, status colour
 * and whether the checkbox is enabled. The checkbox state then decides whether the bean's
 * isSelected is shown or forced to false, so binding also writes back into the data. Row clicks go
 * to the listener set through setOnDownloadItemClickListener.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

/**
 * isVideo is read only while binding, so changing it affects visible rows only after they are
 * rebound.
 */
class CourseDownloadListAdapter(context: Context?, var isVideo: Boolean) :
    AbstractBaseRecycleViewAdapter<CourseDownloadShowBean>(context) {
    /**
     * attachToRoot is false so RecyclerView can add the view itself, while parent still supplies
     * the layout params.
     */
    private fun initItemLayoutInflater(parent: ViewGroup, resourse: Int): View {
        return LayoutInflater.from(parent.context)
            .inflate(resourse, parent, false)
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = initItemLayoutInflater(parent, R.layout.item_course_download_list_layout)
        return CourseDownloadViewHolder(view)
    }

    /**
     * When a row carries both beans, initMaterial runs second, and its title, text and checkbox
     * settings replace those from initVideo.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseDownloadViewHolder) {
            if (isVideo) {
                holder.mDownloadIcon?.setImageResource(R.mipmap.course_ic_downloading_video_icon)
            } else {
                holder.mDownloadIcon?.setImageResource(R.mipmap.course_downloaded_ic_file)
            }
            // The item may be null, as the safe-call chain allows. In that case only the icon and
            // click listener are set, and a click passes null to the listener.
            val itemBean = getItem(position)
            itemBean?.mLessonDownloadBean?.let { initVideo(holder, it) }
            itemBean?.mMaterialDetailDownloadBean?.let { initMaterial(holder, it) }
            // The listener field is read when the click happens, so a listener set after binding
            // still receives clicks from rows that are already shown.
            holder.itemView.setOnClickListener {
                mDownloadItemClickListener?.onCourseDownloadItemClick(itemBean)
            }
        }
    }

    private fun initVideo(holder: CourseDownloadViewHolder, bean: LessonDownloadBean) {
        // A missing lesson or size falls back to 0, which is formatted as a zero-byte size.
        val videoSize = Formatter.formatFileSize(mContext, bean.mDBLesson?.safeVideoSize ?: 0)
        holder.mTitleView?.text = bean.mDBLesson?.title
        // Blue is reset on every bind because a recycled holder may still have the gray colour set
        // for state 1 or 5. States 2, 3, 4, 6 and the default case keep blue.
        holder.mDownloadingStatusView?.setTextColor(
            mContext.resources
                .getColor(R.color.cspro_theme_primary_blue_color)
        )
        // Items that are waiting, downloading or cached cannot be selected
        when (bean.state) {
            // State 1 shows the full video size rather than progress.
            1 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "等待中"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(
                    mContext.resources.getColor(
                        R.color.downloading_gray
                    )
                )
            }
            // Progress text joins the three formatted values. For example, current 500000, total
            // 1000000 and speed 2000 give roughly "500 kB/1.00 MB  2.00 kB/s", although the exact
            // units depend on the device's formatter. A missing downloadInfo shows zeros.
            2,
            3,
            4,
            6 -> {
                val downloadSize = Formatter.formatFileSize(
                    mContext,
                    (bean.downloadInfo?.mCurrentBytes ?: 0).toLong()
                )
                val totalSize = Formatter.formatFileSize(
                    mContext,
                    (bean.downloadInfo?.mTotalBytes ?: 0).toLong()
                )
                val speed = Formatter.formatFileSize(mContext, bean.downloadInfo?.mSpeed ?: 0)
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = "$downloadSize/$totalSize  $speed/s"
                holder.mDownloadingStatusView?.text = "下载中"
                holder.mSelectCheckBox?.isEnabled = false
            }
            // State 5 shows the full size and uses the gray status colour.
            5 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "已缓存"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(
                    mContext.resources.getColor(
                        R.color.downloading_gray
                    )
                )
            }
            else -> {
                // Every other state, including 0 or any unknown value, hides the progress group
                // and is the only case that makes the row selectable. The status text keeps
                // whatever a previous bind set, but it sits in the hidden group.
                holder.mDownloadGroup?.visibility = View.GONE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mSelectCheckBox?.isEnabled = true
            }
        }
        // Disabled rows have isSelected cleared in the bean itself. A selection made before an
        // item entered a locked state is therefore lost once its row is rebound.
        if (holder.mSelectCheckBox?.isEnabled == true) {
            holder.mSelectCheckBox?.isChecked = bean.isSelected
        } else {
            holder.mSelectCheckBox?.isChecked = false
            bean.isSelected = false
        }
    }

    /**
     * Uses the same state mapping as initVideo, but takes its title and size from fileName and
     * fileSize. Any change to the state rules must be made in both methods.
     */
    private fun initMaterial(holder: CourseDownloadViewHolder, bean: MaterialDetailDownloadBean) {
        val videoSize = Formatter.formatFileSize(mContext, bean.fileSize)
        holder.mTitleView?.text = bean.fileName
        holder.mDownloadingStatusView?.setTextColor(
            mContext.resources
                .getColor(R.color.cspro_theme_primary_blue_color)
        )
        // Items that are waiting, downloading or cached cannot be selected
        when (bean.state) {
            1 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "等待中"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(
                    mContext.resources.getColor(
                        R.color.downloading_gray
                    )
                )
            }
            2,
            3,
            4,
            6 -> {
                val downloadSize = Formatter.formatFileSize(
                    mContext,
                    (bean.downloadInfo?.mCurrentBytes ?: 0).toLong()
                )
                val totalSize = Formatter.formatFileSize(
                    mContext,
                    (bean.downloadInfo?.mTotalBytes ?: 0).toLong()
                )
                val speed = Formatter.formatFileSize(mContext, bean.downloadInfo?.mSpeed ?: 0)
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = "$downloadSize/$totalSize  $speed/s"
                holder.mDownloadingStatusView?.text = "下载中"
                holder.mSelectCheckBox?.isEnabled = false
            }
            5 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.text = "已缓存"
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(
                    mContext.resources.getColor(
                        R.color.downloading_gray
                    )
                )
            }
            else -> {
                holder.mDownloadGroup?.visibility = View.GONE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mSelectCheckBox?.isEnabled = true
            }
        }
        if (holder.mSelectCheckBox?.isEnabled == true) {
            holder.mSelectCheckBox?.isChecked = bean.isSelected
        } else {
            holder.mSelectCheckBox?.isChecked = false
            bean.isSelected = false
        }
    }

    /**
     * Views are looked up once per holder. Each is nullable and every use goes through a safe
     * call, so an id absent from the layout only skips that update.
     */
    class CourseDownloadViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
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

    /**
     * Only one listener is kept; null turns off click forwarding.
     */
    private var mDownloadItemClickListener: OnCourseDownloadItemClickListener? = null
    fun setOnDownloadItemClickListener(onDownloadItemClickListener: OnCourseDownloadItemClickListener?) {
        mDownloadItemClickListener = onDownloadItemClickListener
    }

    interface OnCourseDownloadItemClickListener {
        fun onCourseDownloadItemClick(downloadBean: CourseDownloadShowBean?)
    }
}
