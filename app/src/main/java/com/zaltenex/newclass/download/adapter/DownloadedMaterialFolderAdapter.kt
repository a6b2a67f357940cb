/*
 * Shows downloaded material folders as a RecyclerView list, one row per DownloadedFolderBean taken
 * from the base adapter's getItem. onCreateViewHolder inflates the folder row into a Holder.
 * onBindViewHolder fills the category, folder name and file count. Each row's click goes to
 * whatever listener setFolderClickListener registered.
 */
package com.zaltenex.newclass.download.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

/**
 * 文件夹适配器
 */
class DownloadedMaterialFolderAdapter(context: Context) : AbstractBaseRecycleViewAdapter<DownloadedFolderBean>(context) {

    /**
     * Stays null until setFolderClickListener is called. The click handler reads it at click time,
     * not at bind time, so a listener set after binding still gets clicks from rows already on
     * screen.
     */
    private var mClickListener: IFolderClickListener? = null

    fun setFolderClickListener(folderClick: IFolderClickListener) {
        mClickListener = folderClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(initItemLayoutInflater(parent, R.layout.item_downloaded_material_folder))
    }

    private fun initItemLayoutInflater(parent: ViewGroup, resourse: Int): View {
        return LayoutInflater.from(parent.context).inflate(resourse, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItem(position)
        if (holder is Holder) {
            holder.categoryName?.text = bean?.categoryName
            holder.folderName?.text = bean?.folderName
            // The count is the raw number plus a suffix, so a fileCount of 3 shows as 3个文件.
            holder.fileCount?.text = "${bean?.fileCount}个文件"
        }
        // This is set outside the Holder check, so every bound row gets it, and the bean is passed
        // on as fetched, null included.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                mClickListener?.folderClick(bean)
            }
        })
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var folderName: TextView? = itemView.findViewById(R.id.tv_folder_name)
        var categoryName: TextView? = itemView.findViewById(R.id.tv_folder_category)
        var fileCount: TextView? = itemView.findViewById(R.id.tv_folder_file_count)
    }


    interface IFolderClickListener {
        fun folderClick(bean: DownloadedFolderBean?)
    }

}
