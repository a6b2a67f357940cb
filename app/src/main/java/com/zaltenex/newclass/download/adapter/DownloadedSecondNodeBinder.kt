/*
 * Binds second-level rows of a tree list of downloads to their views. bindView takes only nodes
 * whose content is a DownloadedNewSecondBean, and setNewBindView first resets the recycled row. It
 * then fills the name, size, icon and status according to the runtime type of
 * content.downloadBean. Some bean types fill their text directly, while the AbsDownloadBean
 * subtypes go through initDownloading, which also enables or disables the checkbox. That enabled
 * flag then decides the selection state, and a row click toggles selection in edit mode before
 * notifying the ITreeItemClick listener.
 */
package com.zaltenex.newclass.download.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.zaltenex.newclass.cspro.entity.CSProDownloadResource
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.cspro.entity.CSProVideoDownloadBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.download.presenter.DownloadedCourseBean
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.studycenter.courseschedule.download.CSProMaterialLocalBean
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonLocalBean
import com.lorlanex.android.platform.utils.Formatter
import com.lorlanex.android.platform.utils.TimeFormatConst
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R

import java.util.Date

class DownloadedSecondNodeBinder : TreeViewBinder<DownloadedSecondNodeBinder.SecondHolder>() {
    /**
     * Set through setItemClickListener; while it is null, row clicks still toggle selection but
     * nobody is notified.
     */
    private var mClickListener: ITreeItemClick? = null

    fun setItemClickListener(clickListener: ITreeItemClick) {
        mClickListener = clickListener
    }

    /**
     * Nodes with null content or any other content type are not bound at all, so a recycled row
     * keeps whatever its previous bind set.
     */
    override fun bindView(holder: SecondHolder, position: Int, node: TreeNode<*>?) {
        val content = node?.content
        if (content is DownloadedNewSecondBean<*>) {
            setNewBindView(node, content, holder)
        }
    }

    private fun setNewBindView(node: TreeNode<*>?, content: DownloadedNewSecondBean<*>, holder: SecondHolder) {
        if (content.isEditMode) {
            holder.checkBox?.visibility = View.VISIBLE
        } else {
            holder.checkBox?.visibility = View.GONE
        }
        val downloadBean = content.downloadBean
        // Reset enabled state, status group and icon before the type checks because holders are
        // reused; otherwise a row could keep a file icon or status label from another bean.
        holder.checkBox?.isEnabled = true
        holder.groupDownloading?.visibility = View.GONE
        holder.downloadIcon?.setImageDrawable(holder.defaultIcon)
        // These are separate ifs, not an else chain, so a bean matching more than one type gets
        // every matching block in order, with later blocks overwriting the text.
        if (downloadBean is DownloadedCourseBean) {
            if (downloadBean.dbLesson != null) {
                holder.name?.text = downloadBean.dbLesson?.title
            } else {
                holder.name?.text = downloadBean.info?.mLessonRelation?.lessonTitle
            }

            // Missing download info counts as 0 bytes, so the row shows the formatter's zero size
            // rather than staying blank.
            holder.count?.text = Formatter.formatFileSize((downloadBean.info?.downloadInfo?.mTotalBytes
                    ?: 0).toLong()).toString()
        }
        if (downloadBean is LessonDownloadBean) {
            initRecordDownload(downloadBean, holder)
        }
        if (downloadBean is CSProDownloadResource) {
            holder.name?.text = downloadBean.objName
            holder.count?.text = Formatter.formatFileSize(downloadBean.size).toString()
        }
        if (downloadBean is CSProVideoDownloadBean) {
            initCSProDownloadingSelect(downloadBean, holder)
        }
        if (downloadBean is CourseScheduleLessonLocalBean) {
            if (downloadBean.courseScheduleLessonDownloadBean != null) {
                holder.name?.text = downloadBean.courseScheduleLessonDownloadBean.lesson?.name
            } else {
                holder.name?.text = ""
            }
            holder.count?.text = Formatter.formatFileSize((downloadBean.courseScheduleLessonDownloadBean?.downloadInfo?.mTotalBytes
                    ?: 0).toLong()).toString()
        }
        if (downloadBean is CourseScheduleLessonDownloadBean) {
            initScheduleLessonDownload(downloadBean, holder)
        }
        if (downloadBean is CSProMaterialLocalBean) {
            holder.name?.text = downloadBean.resource.objName
            holder.count?.text = Formatter.formatFileSize(downloadBean.resource.size).toString()
            // Material entries swap in the file icon; every other type keeps defaultIcon restored
            // above.
            holder.downloadIcon?.setImageResource(R.mipmap.downloaded_ic_file)
        }
        if (downloadBean is CSProMaterialDownloadBean) {
            holder.downloadIcon?.setImageResource(R.mipmap.downloaded_ic_file)
            initCSProMaterialDownload(downloadBean, holder)
        }


        // Only initDownloading can disable the checkbox, when state is not 0. A disabled row is
        // forced unchecked and its content deselected so model and view agree. Enabled rows show
        // the stored selection.
        if (holder.checkBox?.isEnabled == false) {
            holder.checkBox?.isChecked = false
            content.isSelectStatus = false
        } else {
            holder.checkBox?.isEnabled = true
            holder.checkBox?.isChecked = content.isSelectStatus
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A locked schedule lesson only shows a toast with its unlockTime formatted as
                // month and day, and returns before any selection change or listener call.
                if (content.isLock && downloadBean is CourseScheduleLessonDownloadBean) {
                    ToastUtil.showMessage(view!!.context, "该阶段将于${TimeFormatConst.MM_DD_CHINESE.format(Date(downloadBean.lesson.unlockTime))}开启")
                    return
                }
                if (content.isEditMode) {
                    content.isSelectStatus = !content.isSelectStatus
                    holder.checkBox?.isChecked = content.isSelectStatus
                }
                // The listener gets the checkbox's enabled flag, or true when the layout has no
                // checkbox.
                mClickListener?.itemClick(node, content.isEditMode, holder.checkBox?.isEnabled ?: true)
            }
        })
    }



    private fun initRecordDownload(bean: LessonDownloadBean, holder: SecondHolder) {
        initDownloading(bean, holder)
    }

    private fun initScheduleLessonDownload(bean: CourseScheduleLessonDownloadBean, holder: SecondHolder) {
        initDownloading(bean, holder)
    }

    private fun initCSProDownloadingSelect(bean: CSProVideoDownloadBean, holder: SecondHolder) {
        initDownloading(bean, holder)
    }

    private fun initCSProMaterialDownload(bean: CSProMaterialDownloadBean, holder: SecondHolder) {
        initDownloading(bean, holder)
    }

    /**
     * Shared by all four download bean paths. For example, STATE_WAITING disables the checkbox and
     * shows the group with the waiting label. A state not listed in the when leaves the group
     * hidden from the reset and the status text from the previous bind.
     */
    private fun initDownloading(bean: AbsDownloadBean<*>, holder: SecondHolder) {
        holder.name?.text = bean.fileName
        holder.count?.text = Formatter.formatFileSize(bean.fileSize).toString()
        holder.checkBox?.isEnabled = (bean.state == 0)
        when (bean.state) {
            0 -> {
                holder.groupDownloading?.visibility = View.GONE
            }
            AbsDownloadBean.STATE_WAITING -> {
                holder.groupDownloading?.visibility = View.VISIBLE
                holder.downloadingStatus?.text = "等待中"
            }
            // These four states share one status label, so a stopped or failed download reads the
            // same as a running one.
            AbsDownloadBean.STATE_STARTED, AbsDownloadBean.STATE_LOADING, AbsDownloadBean.STATE_STOPPED, AbsDownloadBean.STATE_FAILURE -> {
                holder.groupDownloading?.visibility = View.VISIBLE
                holder.downloadingStatus?.text = "下载中"
            }
            AbsDownloadBean.STATE_SUCCESS -> {
                holder.groupDownloading?.visibility = View.VISIBLE
                holder.downloadingStatus?.text = "已缓存"
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.downloaded_item_second_node
    }

    override fun getItemType(): Int {
        return 1
    }

    override fun provideViewHolder(itemView: View): SecondHolder {
        return SecondHolder(itemView)
    }

    /**
     * Each view is looked up once per holder and may be null if the layout lacks that id, which is
     * why every use goes through a safe call.
     */
    class SecondHolder(rootView: View) : TreeViewBinder.ViewHolder(rootView) {
        var checkBox: CheckBox? = rootView.findViewById(R.id.cb_select)
        var name: TextView? = rootView.findViewById(R.id.tv_downloaded_name)
        var count: TextView? = rootView.findViewById(R.id.tv_downloaded_count)
        var groupDownloading: Group? = rootView.findViewById(R.id.g_downloading)
        var downloadingStatus: TextView? = rootView.findViewById(R.id.tv_downloaded_downloading)
        var downloadIcon: ImageView? = rootView.findViewById(R.id.iv_downloaded_icon)
        val defaultIcon = downloadIcon?.drawable
    }

}
