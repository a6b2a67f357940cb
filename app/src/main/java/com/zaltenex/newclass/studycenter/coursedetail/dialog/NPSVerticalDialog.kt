/*
 * Shows a recommendation-score dialog with a horizontal row of eleven score dots. It is either
 * centred at five eighths of the screen width or docked full width at the bottom. onCreate
 * inflates the binding, then sets up the window and list and wires the close button, so setBrand
 * must be called before the dialog is first shown for the title to change. Tapping a dot makes it
 * the only selected one and reports its score through mScoreClick. Every dismissal, including the
 * close button, first invokes dismissDialog.
 */
package com.zaltenex.newclass.studycenter.coursedetail.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NPSDialogAdapter
import com.zaltenex.newclass.studycenter.coursedetail.bean.NPSDotBean
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ScNpsVerticalDialogBinding

/**
 * isHorizontal is read only in initView, so changing it after the dialog is created does not
 * change the layout.
 */
class NPSVerticalDialog(context: Context, var isHorizontal: Boolean) :
    Dialog(context, R.style.common_dialog) {

    private var mNpsTitle: String = "您多大可能会推荐周围朋友使用示例学堂？"

    var mAdapter: NPSDialogAdapter? = null

    var mScoreClick: IScoreClick? = null

    var dismissDialog: ((Dialog) -> Unit)? = null

    private lateinit var binding: ScNpsVerticalDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScNpsVerticalDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        initView()
        initListener()
    }

    override fun dismiss() {
        // Runs before the window closes, so the callback still sees the dialog showing.
        dismissDialog?.invoke(this)
        super.dismiss()
    }

    private val mItemClick: NPSDialogAdapter.ItemClickListener =
        object : NPSDialogAdapter.ItemClickListener {
            // The selection is redrawn before the score is reported.
            override fun click(bean: NPSDotBean) {
                setClickDotColor(bean)
                mScoreClick?.clickSore(bean.score)
            }
        }

    fun setBrand(brandName: String?) {
        // A null or blank brand falls back to the default name.
        mNpsTitle = "您多大可能会推荐周围朋友使用${brandName.takeIf { !it.isNullOrBlank() } ?: "示例学堂"}？"
    }


    private fun initView() {
        if (isHorizontal) {
            // The window background is transparent, so horizontal mode draws its own rounded white
            // background and adds 30dp of bottom padding.
            binding.clNpsRootView.setPadding(0, 0, 0, DisplayUtils.dip2px(context, 30f))
            binding.clNpsRootView.setBackgroundResource(R.drawable.sc_shape_white_round_8)
            initHorizontalWindow()
        } else {
            initWindow()
        }

        mAdapter = NPSDialogAdapter(context)
        mAdapter?.mClickListener = mItemClick
        binding.rvNpsContent.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }


        val list = ArrayList<NPSDotBean>()
        // The range 0..10 is inclusive, giving eleven dots scored 0 to 10.
        for (i in 0..10) {
            val bean = NPSDotBean()
            bean.score = i
            bean.isSelect = false
            list.add(bean)
        }

        mAdapter?.setData(list)
        mAdapter?.notifyDataSetChanged()
        binding.tvScNpsTitle.text = mNpsTitle
    }

    private fun initListener() {
        binding.llScNpsDelete.setOnClickListener {
            dismiss()
            // clickClose fires after dismiss, so dismissDialog has already run by then.
            mScoreClick?.clickClose()
        }
    }

    private fun setClickDotColor(bean: NPSDotBean) {
        // Clearing every item before marking the tapped one keeps at most one dot selected; the
        // bean must be one of the adapter's items for the mark to show.
        mAdapter?.datas?.forEach {
            it.isSelect = false
        }

        bean.isSelect = true
        mAdapter?.notifyDataSetChanged()
    }


    private  fun initWindow() {
        window?.apply {
            setBackgroundDrawable((ColorDrawable(context.resources.getColor(R.color.transparent))))
            val layoutParams = attributes
            setGravity(Gravity.BOTTOM)
            layoutParams.width = DisplayUtils.getScreenWidth(context)
            attributes = layoutParams
            setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim)
        }
    }

    private fun initHorizontalWindow() {
        window?.apply {
            setBackgroundDrawable((ColorDrawable(context.resources.getColor(R.color.transparent))))
            val layoutParams = attributes
            setGravity(Gravity.CENTER)
            // Integer math truncates: a 1080px-wide screen gives 675px.
            layoutParams.width = DisplayUtils.getScreenWidth(context) * 5 / 8
            attributes = layoutParams
            setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim)
        }
    }

    interface IScoreClick {
        fun clickSore(score: Int)

        fun clickClose()
    }
}
