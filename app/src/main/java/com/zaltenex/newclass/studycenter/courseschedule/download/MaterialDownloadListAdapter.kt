/*
 * Binds material download beans to rows of a RecyclerView. Each row shows the file name, a size or
 * progress line, a status label and a selection checkbox. The bean's numeric state picks the row's
 * look. Any row whose checkbox is disabled also gets its bean's isSelected flag cleared, so
 * binding changes the model. Row taps go to a listener that can be set or replaced at any time.
 * initVideo applies the same state rules to a lesson bean's database record.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download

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

class MaterialDownloadListAdapter(context: Context?) : AbstractBaseRecycleViewAdapter<MaterialDetailDownloadBean>(context) {
    // 下载列表项点击回调监听器
    private var mDownloadItemClickListener: OnCourseDownloadItemClickListener? = null

    /**
     * Inflates with attachToRoot false, so the parent's layout params apply but the RecyclerView
     * itself adds the view.
     */
    private fun initItemLayoutInflater(parent: ViewGroup, resourse: Int): View {
        return LayoutInflater.from(parent.context).inflate(resourse, parent, false)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseDownloadViewHolder(initItemLayoutInflater(parent, R.layout.item_course_download_list_layout))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseDownloadViewHolder) {
            // Every row gets the file icon, whatever its state.
            holder.mDownloadIcon?.setImageResource(R.mipmap.course_downloaded_ic_file)
            val itemBean = getItem(position)
            // A null item leaves the previous binding on the recycled holder, and the click below
            // still fires, passing null.
            itemBean?.let {
                initMaterial(holder, it)
            }
            holder.itemView.setOnClickListener {
                mDownloadItemClickListener?.onCourseDownloadItemClick(itemBean)
            }
        }
    }

    private fun initVideo(holder: CourseDownloadViewHolder, bean: LessonDownloadBean) {
        val dbLesson = bean.mDBLesson
        // The size text falls back to 0 bytes when there is no database lesson.
        var videoSize = Formatter.formatFileSize(mContext, dbLesson?.safeVideoSize ?: 0)

        holder.mTitleView?.text = dbLesson?.title
        // The colour is reset to blue on each bind because a recycled holder may still carry the
        // grey set for states 1 and 5.
        holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.cspro_theme_primary_blue_color))
        when (bean.state) {
            1 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.setText("等待中")
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))

            }
            // In these states the fixed size is replaced by current/total bytes and speed. For
            // example, 1,000,000 of 2,000,000 bytes at 500,000 bytes/s reads roughly "1.0 MB/2.0
            // MB  500 kB/s", with units as the platform Formatter chooses.
            2, 3, 4, 6 -> {
                videoSize = mContext.let { context ->
                    Formatter.formatFileSize(context, (bean.downloadInfo?.mCurrentBytes ?: 0).toLong()) + "/" + Formatter.formatFileSize(context, (bean.downloadInfo?.mTotalBytes ?: 0).toLong()) + "  " +
                            Formatter.formatFileSize(context, bean.downloadInfo?.mSpeed ?: 0) + "/s"
                }
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.setText("下载中")
                holder.mSelectCheckBox?.isEnabled = false
            }
            5 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.setText("已缓存")
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))
            }
            else -> {
                // Any other state hides the status group and is the only case that leaves the
                // checkbox enabled.
                holder.mDownloadGroup?.visibility = View.GONE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mSelectCheckBox?.isEnabled = true
            }
        }
        // Disabled rows are unchecked and their bean is deselected, so beans in states 1 to 6 can
        // never stay selected.
        if (holder.mSelectCheckBox?.isEnabled == true) {
            holder.mSelectCheckBox?.isChecked = bean.isSelected
        } else {
            holder.mSelectCheckBox?.isChecked = false
            bean.isSelected = false
        }
    }

    private fun initMaterial(holder: CourseDownloadViewHolder, bean: MaterialDetailDownloadBean) {
        // The bean's own fileSize is shown for every state except 2, 3, 4 and 6, where the
        // progress text replaces it.
        var videoSize = Formatter.formatFileSize(mContext, bean.fileSize)
        holder.mTitleView?.text = bean.fileName
        // This is reset on each bind because recycled holders may keep the grey colour from an
        // earlier state 1 or 5 bean.
        holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.cspro_theme_primary_blue_color))
        when (bean.state) {
            1 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.setText("等待中")
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))

            }
            2, 3, 4, 6 -> {
                // Missing download info counts as 0 bytes, so the line reads as zero progress
                // instead of failing.
                videoSize = mContext.let { context ->
                    Formatter.formatFileSize(context, (bean.downloadInfo?.mCurrentBytes ?: 0).toLong()) + "/" + Formatter.formatFileSize(context, (bean.downloadInfo?.mTotalBytes ?: 0).toLong()) + "  " +
                            Formatter.formatFileSize(context, bean.downloadInfo?.mSpeed ?: 0) + "/s"
                }
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.setText("下载中")
                holder.mSelectCheckBox?.isEnabled = false
            }
            5 -> {
                holder.mDownloadGroup?.visibility = View.VISIBLE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mDownloadingStatusView?.setText("已缓存")
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.resources.getColor(R.color.downloading_gray))
            }
            else -> {
                holder.mDownloadGroup?.visibility = View.GONE
                holder.mFileSizeAndSpeed?.text = videoSize
                holder.mSelectCheckBox?.isEnabled = true
            }
        }
        // This clears isSelected on the shared bean, so anything reading selections after binding
        // will not see rows that are waiting, downloading or cached.
        if (holder.mSelectCheckBox?.isEnabled == true) {
            holder.mSelectCheckBox?.isChecked = bean.isSelected
        } else {
            holder.mSelectCheckBox?.isChecked = false
            bean.isSelected = false
        }
    }

    /**
     * Views are looked up once per holder, and each stays null if its id is absent from the
     * inflated layout.
     */
    class CourseDownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mSelectCheckBox: CheckBox? = null
        var mFileSizeAndSpeed: TextView? = null
        var mTitleView: TextView? = null
        var mDownloadingStatusView: TextView? = null
        var mDownloadGroup: Group? = null
        var mDownloadIcon: ImageView? = null

        init {
            mSelectCheckBox = itemView.findViewById(R.id.cb_select)
            mTitleView = itemView.findViewById(R.id.tv_downloaded_name)
            mFileSizeAndSpeed = itemView.findViewById(R.id.tv_downloaded_count)
            mDownloadGroup = itemView.findViewById(R.id.g_downloading)
            mDownloadingStatusView = itemView.findViewById(R.id.tv_downloaded_downloading)
            mDownloadIcon = itemView.findViewById(R.id.iv_downloaded_icon)
        }
    }


    /**
     * Passing null stops taps from being reported; rows bound earlier read the field at tap time,
     * so they pick up the new listener.
     */
    fun setOnDownloadItemClickListener(onDownloadItemClickListener: OnCourseDownloadItemClickListener?) {
        mDownloadItemClickListener = onDownloadItemClickListener
    }

    /**
     * 下载列表项点击回调监听器
     */
    interface OnCourseDownloadItemClickListener {
        /**
         * downloadBean is null when the tapped position had no item.
         */
        fun onCourseDownloadItemClick(downloadBean: MaterialDetailDownloadBean?)
    }
}
