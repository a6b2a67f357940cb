/*
 * Shows a right-aligned, full-height side dialog where the user picks one reason to report a
 * barrage message, then hands the chosen title to the caller. onCreate builds the window and a
 * two-column grid filled with built-in reasons, then requests the server's reason list, which
 * replaces the grid when it arrives. Clicking an item clears every other selection so at most one
 * is checked. Submitting reads that selection, invokes submitReport, and dismisses; a pending
 * request is cleared when the window detaches.
 */
package com.zaltenex.newclass.video.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.DataApiFactory
import com.zaltenex.newclass.utils.DensityUtil
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.DialogBarrageReportHorizontalBinding
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 *
 * @description 弹幕举报提交弹窗
 */
class BarrageReportHorizontalSubmitDialog(context: Context) :
    Dialog(context, R.style.common_dialog) {

    /**
     * Invoked from dismiss() before the window is removed, so it also fires after a successful
     * submit.
     */
    var dismissDialog: ((Dialog) -> Unit)? = null
    /**
     * Receives only the selected reason's title; it is never called without a selection.
     */
    var submitReport: ((reportContent: String) -> Unit)? = null
    /**
     * Read once in initView during onCreate, so it must be set before the dialog is first shown;
     * later changes are not displayed.
     */
    var barrageContent: String? = null

    private var mBinding: DialogBarrageReportHorizontalBinding? = null
    private var mAdapter: BarrageReportAdapter? = null
    private var mCompositeSubscription: CompositeSubscription? = null

    /**
     * onStart runs after onCreate, so this animation overrides the one set in
     * initHorizontalWindow.
     */
    override fun onStart() {
        super.onStart()
        val window = window
        window?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogBarrageReportHorizontalBinding.inflate(LayoutInflater.from(context))
        mBinding?.run { setContentView(root) }
        // Must be created before initView, because getReportReason adds to it through a safe call
        // and would silently skip the request if it were still null.
        mCompositeSubscription = CompositeSubscription()
        initHorizontalWindow()
        initView()
    }

    private fun initView() {
        mAdapter = BarrageReportAdapter(context)

        mAdapter?.setBaseOnItemClickListener(object :
            AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<BarrageReportBean> {
            override fun onItemClick(t: BarrageReportBean?, position: Int) {
                // Throws if the adapter ever passes a null item.
                itemClick(t!!)
            }
        })

        mBinding?.rvReportContent?.run {
            // Two columns; onBindViewHolder relies on this when it indents even positions as the
            // left column.
            layoutManager = GridLayoutManager(this@BarrageReportHorizontalSubmitDialog.context, 2)
            adapter = mAdapter
        }

        mAdapter?.run {
            // Built-in reasons shown until the server response arrives; they stay if the request
            // fails.
            val list = arrayListOf<BarrageReportBean>()
            list.add(BarrageReportBean("引战谩骂", false))
            list.add(BarrageReportBean("敏感色情", false))
            list.add(BarrageReportBean("广告", false))
            list.add(BarrageReportBean("无意义", false))
            list.add(BarrageReportBean("与当前视频无关", false))
            list.add(BarrageReportBean("涉嫌欺诈", false))
            list.add(BarrageReportBean("其它", false))
            setData(list)
            notifyDataSetChanged()
        }

        // 获取举报理由列表
        getReportReason()

        mBinding?.tvBarrageContent?.text = barrageContent
        mBinding?.tvSubmitReport?.setOnClickListener {
            handlerSubmitReport()
        }
    }

    override fun dismiss() {
        dismissDialog?.invoke(this)
        super.dismiss()
    }

    private fun handlerSubmitReport() {
        // run yields Unit even if submitReport is null, so the toast appears only when nothing is
        // selected.
        getSelect()?.run {
            submitReport?.invoke(this.title)
            dismiss()
        } ?: ToastUtil.showMessage(context, "请选择举报理由")
    }

    /**
     * Returns the first selected item; itemClick ensures at most one is selected.
     */
    private fun getSelect(): BarrageReportBean? {
        mAdapter?.datas?.forEach {
            if (it.isSelect) return it
        }
        return null
    }

    /**
     * Clearing every item before marking the clicked one keeps the selection single-choice; the
     * full refresh redraws all checkboxes.
     */
    private fun itemClick(item: BarrageReportBean) {
        mAdapter?.datas?.forEach {
            it?.isSelect = false
        }
        item.isSelect = true
        mAdapter?.notifyDataSetChanged()
    }

    private fun initHorizontalWindow() {
        val dialogWindow = window
        if (dialogWindow != null) {
            // 全屏
            dialogWindow.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // 设置透明背景
            dialogWindow.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
            // 水平居右
            dialogWindow.setGravity(Gravity.RIGHT)
            val decorView = dialogWindow.decorView
            decorView.setPadding(0, 0, 0, 0)

            val lp = dialogWindow.attributes
            // 设置宽度
            lp.width = DisplayUtils.getScreenWidth(context) * 7 / 12
            // 设置高度
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp

            val decor = dialogWindow.decorView
            decor.setBackgroundColor(context.resources.getColor(R.color.transparent))
            // Overwritten by the animation set in onStart.
            dialogWindow.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsubscribes a pending reason request so its callback does not update a detached dialog;
        // clear keeps the container usable if the dialog is shown again.
        mCompositeSubscription?.clear()
    }

    /**
     * 获取举报理由列表
     */
    private fun getReportReason() {
        // Errors are ignored, leaving the built-in reasons in place.
        mCompositeSubscription?.add(
            DataApiFactory.getInstance().studyCenterApi.getBulletChatReportReason(StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bulletChatReportResponse ->
                    initReportReason(bulletChatReportResponse.data)
                }, { throwable ->
                }, { })
        )
    }

    /**
     * An empty response leaves the grid with no reasons to choose.
     */
    private fun initReportReason(data: List<String>) {
        val list = arrayListOf<BarrageReportBean>()

        data.forEach {
            list.add(
                BarrageReportBean(
                    title = it, isSelect = false
                )
            )
        }

        mAdapter?.run {
            setData(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Inside this dialog, references to BarrageReportBean resolve to this nested class, not the
     * top-level one in the same package.
     */
    data class BarrageReportBean(
        var title: String,
        var isSelect: Boolean
    )

    class BarrageReportAdapter(context: Context?) :
        AbstractBaseRecycleViewAdapter<BarrageReportBean>(context) {

        var context: Context? = context

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var mCheckBox: CheckBox? = null
            var mTitle: TextView? = null

            init {
                mCheckBox = itemView.findViewById(R.id.cb_report_status)
                mTitle = itemView.findViewById(R.id.tv_report_title)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_barrage_report, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                // Skips binding if the adapter has no item at this position.
                val item: BarrageReportBean = getItem(position) as BarrageReportBean? ?: return
                holder.mCheckBox?.isChecked = item.isSelect
                holder.mTitle?.text = item.title
                holder.mTitle?.setTextColor(Color.parseColor("#FFFFFF"))
                val layoutParams: ConstraintLayout.LayoutParams? =
                    holder.mCheckBox?.layoutParams as? ConstraintLayout.LayoutParams
                // Even positions (0, 2, 4…) sit in the left column and get a 23dp left margin; odd
                // positions get none.
                layoutParams?.leftMargin =
                    if (position % 2 == 0) DensityUtil.dip2px(23f) else 0
                holder.mCheckBox?.layoutParams = layoutParams

                // The listener is re-set on each bind and captures the item and position bound at
                // that time.
                holder.itemView.setOnClickListener {
                    mOnItemClickListener?.onItemClick(item, position)
                }
            }
        }
    }
}
