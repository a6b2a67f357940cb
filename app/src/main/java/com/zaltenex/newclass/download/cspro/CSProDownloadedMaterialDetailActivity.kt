/*
 * Shows downloaded CSPro material as a two-level tree of folder nodes with file children, once
 * onGetTreeNodes receives a non-empty node list. From then on, isSecondList makes the overridden
 * list operations (edit mode, selection, bean lists and download refresh) walk mNodes instead of
 * deferring to the base class. A folder click copies its selection to its files. A file click
 * either recomputes the folder's selection in edit mode or hands the file to mStrategy. initView
 * must run before onGetTreeNodes so that mSecondAdapter exists; until then every mSecondAdapter
 * call is skipped.
 */
package com.zaltenex.newclass.download.cspro

import android.content.Context
import android.content.Intent
import android.os.Message
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.download.BaseDownloadedMaterialDetailActivity
import com.zaltenex.newclass.download.adapter.DownloadedFirstBean
import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.download.adapter.DownloadedParentNodeBinder
import com.zaltenex.newclass.download.adapter.DownloadedSecondNodeBinder
import com.zaltenex.newclass.download.adapter.ITreeItemClick
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter

class CSProDownloadedMaterialDetailActivity: BaseDownloadedMaterialDetailActivity() {
  /**
   * Built in initView with the parent and child binders, and installed on rvFileList only when
   * tree nodes arrive.
   */
  private var mSecondAdapter: TreeViewAdapter? = null
  private var mNodes: MutableList<TreeNode<*>> = mutableListOf()
  /**
   * Set to true only in onGetTreeNodes after a non-empty result, and never cleared here, so later
   * calls stay in tree mode.
   */
  private var isSecondList = false

  override fun initView() {
    super.initView()
    // 第一级列表
    val dataBinder = DownloadedParentNodeBinder()
    dataBinder.setItemClickListener(mFirstClick)
    // 第二级列表
    val secondBinder = DownloadedSecondNodeBinder()
    secondBinder.setItemClickListener(mSecondClick)
    mSecondAdapter = TreeViewAdapter(mNodes, listOf(dataBinder, secondBinder))
  }

  override fun onGetTreeNodes(
    treeNodes: List<TreeNode<*>>,
    needOpenFirst: Boolean,
    isDownload: Boolean
  ) {
    if (treeNodes.isEmpty()) {
      showEmptyView()
      return
    }
    // 二级列表
    isSecondList = true
    showContentView()
    mBinding.rvFileList.adapter = mSecondAdapter
    // The unchecked cast assumes the caller hands over a mutable list; the adapter was built with
    // the old list, so the new one is passed to refresh.
    mNodes = treeNodes as MutableList<TreeNode<*>>
    mSecondAdapter?.refresh(mNodes)
    // Counts files across all folders, so folders holding 3 and 2 files show "5个文件".
    mBinding.tvFolderFileCount.text = "${getAllBeans().size.toString()}个文件"
    if (needOpenFirst) {
      openFirst()
    }
    if (isDownload) {
      setEditModel(true)
      showDownloadingCount(getAllBeans())
    }
  }

  override fun onRefreshDownloading(fileList: List<DownloadedNewFileBean<*>>) {
    if (!isSecondList) {
      super.onRefreshDownloading(fileList)
      return
    }
    // Swaps each file's bean for the freshly reported bean with the same downloadId. Ids of zero
    // or below never match, so those files keep their previous bean.
    mNodes.forEach { pitem ->
      pitem.childList?.forEach { item ->
        val downloadedBean = item.content as? DownloadedNewSecondBean<Any?> ?: return@forEach
        val indexBean = (downloadedBean.downloadBean as? CSProMaterialDownloadBean)
          ?: return@forEach
        fileList.forEach { flist ->
          val arr = flist.downloadBean as? CSProMaterialDownloadBean ?: return@forEach
          if (indexBean.downloadId > 0 && arr.downloadId > 0 && indexBean.downloadId == arr.downloadId) {
            downloadedBean.downloadBean = arr
          }
        }
      }
    }
    mSecondAdapter?.refresh(mNodes)
    showDownloadingCount(fileList)
    // An empty message is posted to mUiHandler two seconds later, after the counts above are
    // shown.
    mUiHandler?.sendMessageDelayed(Message.obtain(), 2 * 1000L)
  }

  override fun refreshDownloadList() {
    if (!isSecondList) {
      super.refreshDownloadList()
      return
    }
    mStrategy?.refreshDownloadList(getAllBeans())
  }

  private val mFirstClick = object : ITreeItemClick {
    override fun itemClick(node: TreeNode<*>?, isEdit: Boolean, isEnable: Boolean) {
      // Only top-level nodes can match, so a click that reports a child node does nothing.
      val firstNode = mNodes.firstOrNull { it == node } ?: return
      firstNode.childList?.forEach {
        val second = it.content as? DownloadedNewSecondBean<Any?> ?: return@forEach
        val parent = (firstNode.content as? DownloadedFirstBean)
        // Children follow the folder's current flag; if the folder content is not a
        // DownloadedFirstBean, every child is deselected.
        second.isSelectStatus = parent?.isSelectStatus ?: false
      }
      mSecondAdapter?.notifyDataSetChanged()
      changBottomBar()
    }
  }

  private val mSecondClick = object : ITreeItemClick {
    override fun itemClick(node: TreeNode<*>?, isEdit: Boolean, isEnable: Boolean) {
      if (isEdit) {
        // Finds the folder whose children contain the clicked file; null if none does, and then
        // nothing is updated.
        val firstNode = mNodes.firstOrNull { pit ->
          pit.childList?.firstOrNull { cit -> cit == node } != null
        }
        // Looks for any unselected file. With 3 files all selected this is null and the folder
        // turns selected; with one unselected the folder turns unselected.
        val selected = firstNode?.childList?.firstOrNull {
          val content = it.content as? DownloadedNewSecondBean<Any?>
          content != null && !content.isSelectStatus
        }
        (firstNode?.content as? DownloadedFirstBean)?.isSelectStatus = selected == null
        mSecondAdapter?.notifyDataSetChanged()
        changBottomBar()
      } else {
        val content = node?.content as? DownloadedNewSecondBean<Any?> ?: return
        mStrategy?.clickMaterialFile(
          DownloadedNewFileBean<Any>().apply {
            this.downloadBean = content.downloadBean
          }, this@CSProDownloadedMaterialDetailActivity)
      }
    }
  }

  private fun openFirst() {
    // Deferred with post so the RecyclerView has taken the refreshed nodes before the first folder
    // at position 0 is expanded.
    mBinding.rvFileList.post {
      if (mNodes.size > 0) {
        mSecondAdapter?.handleClickSelectNodeWithChildren(mNodes[0], 0)
      }
    }
  }

  override fun setEditModel(isEdit: Boolean) {
    if (!isSecondList) {
      super.setEditModel(isEdit)
      return
    }
    // Keeps the base class's mEditStatus in step with the flags pushed into every folder and file
    // below.
    mEditStatus = isEdit
    mNodes.forEach {
      val first = it.content as? DownloadedFirstBean
      first?.editMode = isEdit
      it.childList?.forEach { pitem ->
        val second = pitem.content as? DownloadedNewSecondBean<Any?> ?: return@forEach
        second.isEditMode = isEdit
      }
    }
    mSecondAdapter?.refresh(mNodes)
  }

  override fun getSelect(): List<DownloadedNewFileBean<*>> {
    if (!isSecondList) {
      return super.getSelect()
    }
    // Each call builds fresh wrapper objects, so results from separate calls share no instances.
    val list = mutableListOf<DownloadedNewFileBean<*>>()
    mNodes.forEach {
      it.childList?.forEach { pitem ->
        val second = pitem.content as? DownloadedNewSecondBean<Any?> ?: return@forEach
        if (second.isSelectStatus) {
          list.add(DownloadedNewFileBean<Any>().apply {
            downloadBean = second.downloadBean
          })
        }
      }
    }
    return list
  }

  override fun getAllBeans(): List<DownloadedNewFileBean<*>> {
    if (!isSecondList) {
      return super.getAllBeans()
    }
    // Lists every file whatever its selection state; onGetTreeNodes uses its size for the file
    // count and refreshDownloadList passes it to mStrategy.
    val list = mutableListOf<DownloadedNewFileBean<*>>()
    mNodes.forEach {
      it.childList?.forEach { pitem ->
        val second = pitem.content as? DownloadedNewSecondBean<Any?> ?: return@forEach
        list.add(DownloadedNewFileBean<Any>().apply {
          downloadBean = second.downloadBean
        })
      }
    }
    return list
  }

  override fun setSelectAll(isSelectAll: Boolean) {
    if (!isSecondList) {
      super.setSelectAll(isSelectAll)
      return
    }
    // Sets folders and files alike, so later file clicks start from a consistent folder state.
    mNodes.forEach {
      val first = it.content as? DownloadedFirstBean
      first?.isSelectStatus = isSelectAll
      it.childList?.forEach { pitem ->
        val second = pitem.content as? DownloadedNewSecondBean<Any?> ?: return@forEach
        second.isSelectStatus = isSelectAll
      }
    }
    mSecondAdapter?.notifyDataSetChanged()
  }

  companion object {
    fun start(context: Context, folderName: String, folderId: Int,
              categoryName: String, resourceType: Int,
                  downloadGood: DownloadGood?, downloadCategoryBean: DownloadCategoryBean? = null) {
      val starter = Intent(context, CSProDownloadedMaterialDetailActivity::class.java)
      starter.putExtra("extra_folder_name", folderName)
      starter.putExtra("extra_category_name", categoryName)
      starter.putExtra("extra_folder_id", folderId)
      starter.putExtra("extra_resource_type", resourceType)
      starter.putExtra("extra_download_good", downloadGood)
      // The category bean is added only when given and is cast to Parcelable for putExtra.
      if (downloadCategoryBean != null) {
        starter.putExtra("extra_cspro_category_beans", downloadCategoryBean as android.os.Parcelable)
      }
      context.startActivity(starter)
    }
  }
}
