/*
 * Shows a list of tappable options in a RecyclerView, with a separate button under it whose title
 * defaults to 取消. onCreate sets up the window, binds the list adapter and the bottom button, and
 * adds a divider between rows. Callers open it through showAtCenter or showAtBottom, which set the
 * window gravity, call show() and return the dialog for chaining. Tapping a row or the bottom
 * button dismisses the dialog first and then invokes that item's callback with the clicked view
 * and the item.
 */
package com.zaltenex.newclass.studycenter.customhomework.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterCommonOptionItemListDialogBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterCommonOptionListDialogBinding
import com.lorlanex.android.platform.widget.R as WidgetR

/**
 *  选项列表弹窗
 */
open class CommonOptionListDialog(
    context: Context,
    val dataList:List<OptionListItemBean>,
    val bottom:OptionListItemBean =OptionListItemBean("取消")) : Dialog(context, WidgetR.style.bottom_dialog) {

    /**
     * Inflated at construction, so binding.root and the RecyclerView already exist when onCreate
     * and addItemDecoration use them.
     */
    val binding = StudyCenterCommonOptionListDialogBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window!!
        // navigationBarColor needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.TRANSPARENT
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decor, which goes with the
        // transparent navigation bar set above.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawableResource(R.color.transparent)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val mAdapter = MyAdapter(context, dataList)

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = linearLayoutManager

        binding.textCancel.text = bottom.title
        // The dialog is dismissed before bottom's callback runs; with no callback the button only
        // dismisses.
        binding.textCancel.setOnClickListener {
            dismiss()
            bottom.onClickCallback?.invoke(it,bottom)
        }
        // Full width with content height, applied after setContentView.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        addItemDecoration()
    }

    private fun hideNavigationBar() {
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        val decorView = window!!.decorView
        decorView.systemUiVisibility = uiOptions
    }

    private fun adjustFullScreen(window: Window?) {
        if (window == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) //布局内容延伸到刘海区, 内容非全屏
        }
    }
    /**
     * Protected so subclasses can call it; each call adds another divider decoration, and onCreate
     * already adds one.
     */
    protected fun addItemDecoration() {
        binding.recyclerView.addItemDecoration(
            MyDividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )
    }

    /**
     * 竖刮居中对齐
     */
    fun showAtCenter():CommonOptionListDialog{
        val window = window
        if (window != null) {
            val wlp = window.attributes
            // Gravity is written to the window attributes before show(), so the dialog first
            // appears in that position.
            wlp.gravity = Gravity.CENTER
            window.attributes = wlp
        }
        show()
        return this
    }
    /**
     * 底部对齐
     */
    fun showAtBottom():CommonOptionListDialog{
        val window = window
        if (window != null) {
            val wlp = window.attributes
            // Same as showAtCenter but pinned to the bottom edge; both return this so calls can be
            // chained.
            wlp.gravity = Gravity.BOTTOM
            window.attributes = wlp
        }
        show()
        return this
    }
    inner class MyAdapter(context: Context, list:List<OptionListItemBean>) :
        AbstractBaseRecycleViewAdapter<OptionListItemBean>(context, list) {
        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = StudyCenterCommonOptionItemListDialogBinding.inflate(LayoutInflater.from(this@CommonOptionListDialog.context),viewGroup,false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // A null item leaves the holder unchanged, including any text and click listener left
            // from an earlier bind.
            if (item != null) {
                if (viewHolder is ItemViewHolder) {
                    // Bold is set on every bind so a recycled row does not keep the previous
                    // item's weight.
                    viewHolder.binding.tvName.paint.isFakeBoldText=item.isBold
                    viewHolder.binding.tvName.text = item.title
                    // Each bind replaces the listener, so the captured item always matches the
                    // current position.
                    viewHolder.binding.tvName.setOnClickListener {
                        dismiss()
                        item.onClickCallback?.invoke(it,item)
                    }
                }
            }
        }

        inner class ItemViewHolder(val binding: StudyCenterCommonOptionItemListDialogBinding) : RecyclerView.ViewHolder(binding.root)
    }

    class OptionListItemBean @JvmOverloads constructor(val title: CharSequence,val isBold:Boolean=false,var onClickCallback:((view: View, OptionListItemBean)->Unit)?=null){
    }
}
