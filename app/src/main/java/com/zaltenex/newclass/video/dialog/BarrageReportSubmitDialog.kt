/*
 * Shows a bottom-anchored dialog with the text of a barrage and a two-column grid of report
 * reasons. The chosen reason's title is passed to the submitReport callback. onCreate inflates the
 * binding, creates the subscription container, sets up the window and then builds the list. A
 * fixed set of reasons appears first and is replaced by the list the study-center API returns if
 * that request succeeds. Each bean's isSelect flag holds the selection: an item click clears all
 * flags and sets one, and submit reads the first flagged bean. Any pending request is cleared when
 * the dialog detaches from its window.
 */
package com.zaltenex.newclass.video.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.lorlanex.android.studycenter.databinding.DialogBarrageReportBinding
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * 弹幕举报对话框
 */
class BarrageReportSubmitDialog(context: Context) : Dialog(context, R.style.common_dialog) {

    /**
     * Copied into the text view only once, in initView during onCreate, so it must be set before
     * the dialog is first shown.
     */
    var barrageContent: String? = null
    /**
     * Receives the selected reason's title and is invoked just before the dialog dismisses itself.
     */
    var submitReport: ((String) -> Unit)? = null
    /**
     * Invoked from the dismiss override before the base dismiss, so the close button and a
     * successful submit both trigger it.
     */
    var dismissDialog: ((dialog: Dialog) -> Unit)? = null

    private var mBinding: DialogBarrageReportBinding? = null
    private var mAdapter: BarrageReportAdapter? = null

    /**
     * Holds the reason request so that onDetachedFromWindow can unsubscribe it.
     */
    private var mCompositeSubscription: CompositeSubscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DialogBarrageReportBinding.inflate(LayoutInflater.from(context))
        mBinding?.let {
            setContentView(it.root)
        }

        mCompositeSubscription = CompositeSubscription()

        initWindow()
        initView()
    }

    private fun initView() {

        mAdapter = BarrageReportAdapter(context)
        // Forwards row clicks to itemClick, which enforces the single-selection rule.
        mAdapter?.setBaseOnItemClickListener(object : AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<BarrageReportBean> {
            override fun onItemClick(t: BarrageReportBean, position: Int) {
                itemClick(t)
            }
        })

        mBinding?.rvReportContent?.let {
            // Two columns; the adapter treats even positions as the left column.
            it.layoutManager = GridLayoutManager(context, 2)
            it.adapter = mAdapter
        }

        // Default reasons are shown until the request in getReportReason succeeds. All start
        // unselected, so submitting is blocked until the user taps one.
        val reportContentList = arrayListOf<BarrageReportBean>()
        reportContentList.add(BarrageReportBean("引战谩骂", false))
        reportContentList.add(BarrageReportBean("敏感色情", false))
        reportContentList.add(BarrageReportBean("广告", false))
        reportContentList.add(BarrageReportBean("无意义", false))
        reportContentList.add(BarrageReportBean("与当前视频无关", false))
        reportContentList.add(BarrageReportBean("涉嫌欺诈", false))
        reportContentList.add(BarrageReportBean("其它", false))

        mBinding?.llReportDelete?.setOnClickListener {
            dismiss()
        }

        mAdapter?.setData(reportContentList)
        mAdapter?.notifyDataSetChanged()

        // Started after the defaults are set, so a successful response overwrites them; on failure
        // the defaults stay.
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

    /**
     * 处理弹幕的举报
     */
    private fun handlerSubmitReport() {
        val select = getSelect()
        // With nothing selected, a toast is shown and the dialog stays open without calling
        // submitReport.
        select ?: let {
            ToastUtil.showMessage(context, "请选择举报理由")
            return
        }

        submitReport?.invoke(select.title)

        dismiss()
    }

    /**
     * 获取当前被选中的举报理由
     */
    private fun getSelect(): BarrageReportBean? {
        // Returns the first flagged bean; because itemClick leaves at most one flag set, this is
        // the user's choice.
        mAdapter?.datas?.forEach {
            if (it.isSelect)
                return it
        }

        return null
    }

    private fun itemClick(barrageReportBean: BarrageReportBean) {
        // Every flag is cleared before one is set, so exactly one reason is selected after each
        // tap, whichever was selected before.
        mAdapter?.datas?.forEach {
            it?.isSelect = false
        }

        barrageReportBean.isSelect = true

        // A full refresh is used because the previously selected row can be anywhere in the list.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * dialog窗体设置
     */
    private fun initWindow() {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
            it.setGravity(Gravity.BOTTOM)
            val layoutParams = it.attributes
            // Full screen width makes the bottom-anchored window span edge to edge.
            layoutParams.width = DisplayUtils.getScreenWidth(context)
            it.attributes = layoutParams
            it.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim)
        }
    }

    /**
     * 获取弹幕举报的理由
     */
    private fun getReportReason() {
        mCompositeSubscription?.add(DataApiFactory.getInstance().studyCenterApi
                .getBulletChatReportReason(StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread because of observeOn, so the adapter can be updated
                    // directly here.
                    initReportReason(it.data)
                }, {

                }, {

                }))
    }

    /**
     * Each returned string becomes an unselected bean, so a selection made on the default list is
     * dropped when the response arrives.
     */
    private fun initReportReason(reasonList: List<String>) {
        val reportReasonList = arrayListOf<BarrageReportBean>()
        reasonList.forEach {
            reportReasonList.add(BarrageReportBean(it, false))
        }

        mAdapter?.setData(reportReasonList)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsubscribes a pending request so its result no longer reaches the adapter after the
        // window is gone.
        mCompositeSubscription?.clear()
    }

    /**
     * 举报理由的Adapter
     */
    class BarrageReportAdapter(var context: Context?) : AbstractBaseRecycleViewAdapter<BarrageReportBean>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_barrage_report, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                val item: BarrageReportBean = getItem(position) ?: return
                holder.mCheckBox?.isChecked = item.isSelect
                // Only the checked box is enabled; clicks are handled on the whole row through
                // itemView instead.
                holder.mCheckBox?.isEnabled = item.isSelect
                holder.mTitle?.text = item.title

                val layoutParams = holder.mCheckBox?.layoutParams as? ConstraintLayout.LayoutParams
                // In the 2-span grid, even positions are the left column and get a 16dp left
                // margin. For example, position 4 gets the margin and position 5 gets 0.
                layoutParams?.leftMargin = if (position % 2 == 0) DensityUtil.dip2px(16f) else 0
                holder.mCheckBox?.layoutParams = layoutParams

                holder.itemView.setOnClickListener {
                    // Passes the bean and position captured at bind time.
                    mOnItemClickListener?.onItemClick(item, position)
                }
            }
        }

        /**
         * Looks up the checkbox and title once per inflated row and reuses them on every rebind.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var mCheckBox: CheckBox? = null
            var mTitle: TextView? = null

            init {
                mCheckBox = itemView.findViewById(R.id.cb_report_status)
                mTitle = itemView.findViewById(R.id.tv_report_title)
            }
        }
    }
}
