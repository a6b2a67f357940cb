/*
 * Bottom dialog for reporting a content item. The user picks one of six fixed reasons in a
 * three-column grid, may type a note, and submits through the presenter. The presenter reports
 * back through onSubmitSuccess, onSubmitFailure, isActive and the loading methods. Those methods
 * act on the host only when the dialog's context is a BaseActivity. The presenter is created in
 * onCreate, attached when the window attaches and detached when it detaches. A tipsType of -1
 * means no reason has been picked yet.
 */
package com.zaltenex.newclass.discover.widget

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.edu24.data.DataApiFactory
import com.zaltenex.newclass.discover.adapter.ReportArticleAdapter
import com.zaltenex.newclass.discover.model.DiscoverReportItemModel
import com.zaltenex.newclass.discover.model.DiscoverReportType
import com.zaltenex.newclass.discover.report.ReportActivityContract
import com.zaltenex.newclass.discover.report.ReportPresenter
import com.zaltenex.newclass.discover.util.DiscoverUserHelper
import com.zaltenex.newclass.widget.photopicker.GridPhotoView.GridItemDecoration
import com.lorlanex.android.discover.common.databinding.DiscoverCommonReportDialogBinding
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.BaseBottomDialog
import com.lorlanex.android.platform.widgets.RadioGroupAdapter.OnCheckedChangeListener

/**
 * 发现 自定义dialog
 */
class DiscoverReportDialog(context: Context, contentId: Long) :
    BaseBottomDialog(context), ReportActivityContract.IReportMvpView {
    private lateinit var mAdapter: ReportArticleAdapter
    private var mContentId: Long = 0
    /**
     * Holds the picked reason's number, 1 to 6, and is sent as the report type; -1 blocks
     * submission.
     */
    private var tipsType: Int = -1
    /**
     * Assigned in onCreate, so it must be set before onAttachedToWindow calls onAttach on it.
     */
    lateinit var presenter: ReportActivityContract.IReportPresenter<ReportActivityContract.IReportMvpView>
    private lateinit var mBinding: DiscoverCommonReportDialogBinding

    init {
        mContentId = contentId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DiscoverCommonReportDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        // Full width, height wrapping the content; window!! throws if the dialog has no window.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mAdapter = ReportArticleAdapter(getContext())
        // The numbers 1 to 6 given here are the report types the server receives.
        mAdapter.addData(DiscoverReportItemModel(DiscoverReportType(1, "低俗色情")))
        mAdapter.addData(DiscoverReportItemModel(DiscoverReportType(2, "垃圾广告")))
        mAdapter.addData(DiscoverReportItemModel(DiscoverReportType(3, "涉嫌违法犯罪")))
        mAdapter.addData(DiscoverReportItemModel(DiscoverReportType(4, "内容不实")))
        mAdapter.addData(DiscoverReportItemModel(DiscoverReportType(5, "人身攻击")))
        mAdapter.addData(DiscoverReportItemModel(DiscoverReportType(6, "侵权投诉")))
        // Any check records the chosen type and enables submit, so a reason stays selected until
        // another one is checked.
        mAdapter.setOnCheckedChangeListener(object: OnCheckedChangeListener<DiscoverReportType> {
            override fun onCheckedChanged(reportType: DiscoverReportType) {
                tipsType = reportType.type
                mBinding.submit.isEnabled = true
            }
        })

        mBinding.run {
            // With 3 columns the six reasons fill two rows, with 18dp spacing from the decoration.
            recycleView.layoutManager = GridLayoutManager(context, 3)
            recycleView.addItemDecoration(
                GridItemDecoration(
                    context, 3,
                    DisplayUtils.dip2px(context, 18f)
                )
            )
            recycleView.adapter = mAdapter
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // For example, 15 typed characters show "15/200"; this only displays the
                        // count and sets no limit itself.
                        textCount.text = "${it.length}/200"
                    }
                }
            })
            submit.setOnClickListener {
                val text = editText.text.toString()
                // Guards the case where submit is tapped before any reason is checked; an empty
                // note is still sent.
                if (tipsType == -1) {
                    ToastUtil.showMessage(it.context, "请选择举报类型")
                } else {
                    presenter.submitReport(
                        DiscoverUserHelper.getAuthorization(), mContentId, text,
                        tipsType
                    )
                }
            }
        }
        // Built after the listeners are set; that is fine because they reach the presenter only
        // when clicked.
        presenter =  ReportPresenter(DataApiFactory.getInstance().getDiscoverjApi())
        // Touching outside or pressing back won't close it, so the close icon or a successful
        // submit are the only ways out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mBinding.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onAttach(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.onDetach()
    }

    override fun onSubmitSuccess() {
        ToastUtil.showMessageWithSuccess(mContext, "举报成功")
        // Dismissing detaches the window, which in turn detaches the presenter.
        dismiss()
    }

    override fun onSubmitFailure(t: Throwable) {
        // Shows the error's message, which may be null.
        ToastUtil.showMessage(mContext, t.message)
    }

    /**
     * A context that is not a BaseActivity is always reported as inactive.
     */
    override fun isActive(): Boolean {
        return if (mContext is BaseActivity) {
            (mContext as BaseActivity).isActive
        } else {
            false
        }
    }

    /**
     * Each loading method does nothing unless the context is a BaseActivity.
     */
    override fun showLoading() {
        if (mContext is BaseActivity) {
            (mContext as BaseActivity).showLoading()
        }
    }

    override fun hideLoading() {
        if (mContext is BaseActivity) {
            (mContext as BaseActivity).hideLoading()
        }
    }

    override fun showLoadingView() {
        if (mContext is BaseActivity) {
            (mContext as BaseActivity).showLoadingView()
        }
    }

    override fun hideLoadingView() {
        if (mContext is BaseActivity) {
            (mContext as BaseActivity).hideLoadingView()
        }
    }
}
