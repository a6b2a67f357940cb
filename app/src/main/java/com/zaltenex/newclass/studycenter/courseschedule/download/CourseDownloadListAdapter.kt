/*
 * Displays a list of CourseScheduleLessonDownloadBean items in a RecyclerView, one row per item,
 * with a lesson name, a size or progress text, a status label and a selection checkbox.
 * onCreateViewHolder inflates the row layout into a CourseDownloadViewHolder, which looks up its
 * views once. onBindViewHolder then hands each item to initVideo and attaches a row click handler.
 * initVideo uses the item's numeric state to choose the texts, the colour and whether the checkbox
 * is enabled. It also writes back to the item, clearing isSelected whenever the checkbox ends up
 * disabled.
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

import com.edu24.data.db.entity.DBScheduleLesson
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

class CourseDownloadListAdapter(context: Context?) : AbstractBaseRecycleViewAdapter<CourseScheduleLessonDownloadBean>(context) {
    /**
     * Stays null until setOnDownloadItemClickListener is called, and until then row clicks do
     * nothing.
     */
    private var mDownloadItemClickListener: OnCourseDownloadItemClickListener? = null

    /**
     * Passing attachToRoot false lets RecyclerView add the row itself, while parent still supplies
     * the layout params.
     */
    private fun initItemLayoutInflater(parent: ViewGroup, resourse: Int): View {
        val inflater = LayoutInflater.from(parent.getContext())
        return inflater.inflate(resourse, parent, false)
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseDownloadViewHolder(initItemLayoutInflater(parent, R.layout.item_course_download_list_layout))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseDownloadViewHolder) {
            // This is set on every bind, so a recycled row always shows the downloading icon.
            holder.mDownloadIcon?.setImageResource(R.mipmap.course_ic_downloading_video_icon)
            // If getItem returns null, initVideo is skipped and a click on the row passes null to
            // the callback.
            val element: CourseScheduleLessonDownloadBean? = getItem(position)
            if (element != null) {
                initVideo(holder, element)
            }
            // The listener is replaced on each bind and captures this position's element. It reads
            // mDownloadItemClickListener at click time, so a listener set after binding still
            // receives clicks.
            holder.itemView.setOnClickListener(View.OnClickListener {
                mDownloadItemClickListener?.onCourseDownloadItemClick(element)
            })
        }
    }

    private fun initVideo(holder: CourseDownloadListAdapter.CourseDownloadViewHolder, bean: CourseScheduleLessonDownloadBean) {
        val mDBLesson: DBScheduleLesson? = bean.lesson
        // Without a lesson the size falls back to 0 bytes; formatFileSize turns the byte count
        // into a readable size with units.
        val videoSize: String = Formatter.formatFileSize(mContext, if (mDBLesson != null) mDBLesson.videoSize else 0L)
        holder.mTitleView?.setText(mDBLesson?.name)
        // Blue is the default status colour. States 1 and 5 override it with gray, and the
        // downloading states keep it.
        holder.mDownloadingStatusView?.setTextColor(mContext.getResources().getColor(R.color.cspro_theme_primary_blue_color))
        // The labels are: 1 waiting, 2, 3, 4 and 6 downloading, 5 cached.
        when (bean.state) {
            1 -> {
                holder.mDownloadGroup?.setVisibility(View.VISIBLE)
                holder.mFileSizeAndSpeed?.setText(videoSize)
                holder.mDownloadingStatusView?.setText("等待中")
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.getResources().getColor(R.color.downloading_gray))
            }
            // Shows "current/total  speed/s". If downloadInfo is null, each of the three values is
            // formatted as 0 bytes.
            2, 3, 4, 6 -> {
                val current: String = Formatter.formatFileSize(mContext, (bean.downloadInfo?.mCurrentBytes ?: 0).toLong())
                val count: String = Formatter.formatFileSize(mContext, (bean.downloadInfo?.mTotalBytes ?: 0).toLong())
                val speed: String = Formatter.formatFileSize(mContext, bean.downloadInfo?.mSpeed ?: 0L)
                holder.mDownloadGroup?.setVisibility(View.VISIBLE)
                holder.mFileSizeAndSpeed?.setText(current + "/" + count + "  " + speed + "/s")
                holder.mDownloadingStatusView?.setText("下载中")
                holder.mSelectCheckBox?.isEnabled = false
            }
            5 -> {
                holder.mDownloadGroup?.setVisibility(View.VISIBLE)
                holder.mFileSizeAndSpeed?.setText(videoSize)
                holder.mDownloadingStatusView?.setText("已缓存")
                holder.mSelectCheckBox?.isEnabled = false
                holder.mDownloadingStatusView?.setTextColor(mContext.getResources().getColor(R.color.downloading_gray))
            }
            else -> {
                holder.mDownloadGroup?.setVisibility(View.GONE)
                holder.mFileSizeAndSpeed?.setText(videoSize)
                holder.mSelectCheckBox?.isEnabled = true
            }
        }
        // When the checkbox is disabled or missing, the item's isSelected is forced to false. A
        // waiting, downloading or cached item therefore never stays selected, and binding changes
        // the item itself.
        if (holder.mSelectCheckBox != null && holder.mSelectCheckBox!!.isEnabled) {
            holder.mSelectCheckBox?.isChecked = bean.isSelected
        } else {
            holder.mSelectCheckBox?.isChecked = false
            bean.isSelected = false
        }
    }

    fun setOnDownloadItemClickListener(onDownloadItemClickListener: OnCourseDownloadItemClickListener?) {
        mDownloadItemClickListener = onDownloadItemClickListener
    }

    /**
     * Receives the bound item, or null when getItem returned null.
     */
    interface OnCourseDownloadItemClickListener {
        fun onCourseDownloadItemClick(downloadBean: CourseScheduleLessonDownloadBean?)
    }

    /**
     * If an id is missing from the inflated layout, its field stays null and the bind code skips
     * it through safe calls.
     */
    class CourseDownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mSelectCheckBox: CheckBox?
        var mTitleView: TextView?
        var mFileSizeAndSpeed: TextView?
        var mDownloadIcon: ImageView?
        var mDownloadingStatusView: TextView?
        var mDownloadGroup: Group?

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
