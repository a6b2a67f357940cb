/*
 * Lists material files in download management, one row per DownloadedNewFileBean. Each bean wraps
 * one of three download types, and its runtime type picks the setter that fills the row.
 * onBindViewHolder resets the checkbox. Setters for tracked downloads may then disable it by
 * download state. The bind then clears selection on disabled rows. Clicks report the bean, edit
 * mode and whether the row is selectable to the listener set through setFileClick.
 */
package com.zaltenex.newclass.download.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.lorlanex.android.platform.utils.Formatter
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

/**
 * 下载管理-文件
 */
class DownloadedNewMaterialFileAdapter(context: Context) : AbstractBaseRecycleViewAdapter<DownloadedNewFileBean<*>>(context) {


    /**
     * Read when a row is clicked, so it may be set after rows are bound.
     */
    private var mClick: IFileClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(initItemLayoutInflater(parent, R.layout.item_downloaded_material_file))
    }

    private fun initItemLayoutInflater(parent: ViewGroup, resourse: Int): View {
        return LayoutInflater.from(parent.context).inflate(resourse, parent, false)
    }

    fun setFileClick(fileClick: IFileClickListener) {
        mClick = fileClick
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItem(position)
        if (holder is Holder) {
            val any = bean?.downloadBean
            // The checkbox is shown only in edit mode. Its enabled flag is reset to true on every
            // bind because holders are recycled, and the previous row may have been disabled by
            // its download state.
            holder.checkBox?.visibility = if (bean?.isEditMode == true) View.VISIBLE else View.GONE
            holder.checkBox?.isEnabled = true
            // A MaterialDetailDownloadBean marked isLocal only shows name and size. Otherwise its
            // download state decides the status label and selectability. The type checks are
            // separate ifs, and one bean matches at most one setter.
            if (any is MaterialDetailDownloadBean) {
                if (bean?.isLocal == true) {
                    setRecordLocal(holder, any)
                } else {
                    setRecordMaterialDownload(holder, any)
                }
            }
            if (any is CSProDownloadResource) {
                setCSProShow(holder, any)
            }
            if (any is CSProMaterialDownloadBean) {
                setCSProDownloadShow(holder, any)
            }

            // A disabled row is unchecked and its bean's isSelectStatus is cleared. An item that
            // was selected and then started downloading drops out of the selection on its next
            // bind.
            if (holder.checkBox?.isEnabled == false) {
                holder.checkBox?.isChecked = false
                bean?.isSelectStatus = false
            } else {
                holder.checkBox?.isEnabled = true
                holder.checkBox?.isChecked = bean?.isSelectStatus ?: false
            }

            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View?) {
                    // The third argument is false for rows disabled by state. It falls back to
                    // true only when the checkbox view is absent.
                    mClick?.fileClick(bean, bean?.isEditMode ?: false, holder.checkBox?.isEnabled ?: true)
                }
            })
        }
    }


    /**
     * Local records hide the status group and leave the checkbox enabled. A null fileSize is
     * formatted as 0.
     */
    private fun setRecordLocal(holder: Holder, dbMaterialDetailInfo: MaterialDetailDownloadBean) {
        holder.name?.text = dbMaterialDetailInfo.fileName
        holder.downloadingGroup?.visibility = View.GONE
        holder.count?.text = Formatter.formatFileSize(dbMaterialDetailInfo.fileSize ?: 0)
    }

    /**
     * Sets only the name and size. The checkbox keeps the enabled state reset in onBindViewHolder,
     * and the status group is left untouched.
     */
    private fun setCSProShow(holder: Holder, csProDownloadResource: CSProDownloadResource) {
        holder.name?.text = csProDownloadResource.objName
        holder.count?.text = Formatter.formatFileSize(csProDownloadResource.size ?: 0)
    }

    /**
     * Both tracked download types go through initDownloading, which reads them as AbsDownloadBean.
     */
    private fun setRecordMaterialDownload(holder: Holder, bean: MaterialDetailDownloadBean) {
        initDownloading(holder, bean)
    }

    private fun setCSProDownloadShow(holder: Holder, bean: CSProMaterialDownloadBean) {
        initDownloading(holder, bean)
    }

    // 下载状态
    private fun initDownloading(holder: Holder, bean: AbsDownloadBean<*>) {
        // A null fileSize is formatted as 0, as in the other setters.
        holder.name?.text = bean.fileName
        holder.count?.text = Formatter.formatFileSize(bean.fileSize ?: 0)

        // 仅未下载时可选
        holder.checkBox?.isEnabled = when (bean.state) {
            0 -> true
            else -> false
        }
        // State 0 hides the status label. Started, loading, stopped and failed all show the same
        // 下载中 text. Values not listed leave the group as the recycled holder had it.
        when (bean.state) {
            0 ->
                holder.downloadingGroup?.visibility = View.GONE
            AbsDownloadBean.STATE_WAITING -> {
                holder.downloadingGroup?.visibility = View.VISIBLE
                holder.downloadingText?.text = "等待中"
            }
            AbsDownloadBean.STATE_STARTED,
            AbsDownloadBean.STATE_LOADING,
            AbsDownloadBean.STATE_STOPPED,
            AbsDownloadBean.STATE_FAILURE -> {
                holder.downloadingGroup?.visibility = View.VISIBLE
                holder.downloadingText?.text = "下载中"
            }
            AbsDownloadBean.STATE_SUCCESS -> {
                holder.downloadingGroup?.visibility = View.VISIBLE
                holder.downloadingText?.text = "已下载"
            }
            else -> {

            }
        }
    }

    /**
     * Each view is looked up once by id when the holder is created. Each one is null if the row
     * layout lacks that id.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox? = itemView.findViewById(R.id.cb_select)
        var name: TextView? = itemView.findViewById(R.id.tv_downloaded_name)

        var count: TextView? = itemView.findViewById(R.id.tv_downloaded_count)

        var downloadingGroup: Group? = itemView.findViewById(R.id.g_downloading)
        var downloadingText: TextView? = itemView.findViewById(R.id.tv_downloaded_downloading)
    }


    /**
     * isEdit mirrors the bean's edit mode, and isEnable mirrors the row's checkbox enabled state
     * at click time.
     */
    interface IFileClickListener {
        fun fileClick(bean: DownloadedNewFileBean<*>?, isEdit: Boolean, isEnable: Boolean)
    }

}
