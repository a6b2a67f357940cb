/*
 * Shows a centered, cancelable dialog that lists member goods as wrapped text chips. The list
 * given to the constructor is handed to a private flow adapter in onCreate, which lays the items
 * out with a flow layout manager and 12dp spacing. Each chip shows the item's alias, or, when that
 * is empty, its name cut to ten characters. The OK button, the close button, a back press and a
 * touch outside all dismiss the dialog.
 */
package com.zaltenex.newclass.order.widget

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.order.R
import com.zaltenex.newclass.order.databinding.OrderMemberGoodsWindowLayoutBinding
import com.lorlanex.android.base.module.widget.FlowListItemBean
import com.lorlanex.android.base.module.widget.FlowTextAdapter
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayoutManager
import com.lorlanex.android.platform.widgets.flowlayout.SpaceItemDecoration

class OrderMemberGoodsWindow : Dialog {
    private lateinit var binding: OrderMemberGoodsWindowLayoutBinding
    val mContext: Context
    val data: List<MemberGoodsInfo>
    private lateinit var mGoodsFlowAdapter: GoodsFlowAdapter

    /**
     * The list is stored by reference and only bound in onCreate, so it should be filled before
     * the dialog is first shown.
     */
    constructor(mContext: Context, data: List<MemberGoodsInfo>) : super(mContext, R.style.def_dialog) {
        this.mContext = mContext
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  OrderMemberGoodsWindowLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // On Android P and newer this lets the dialog lay out edge to edge, into the display
        // cutout; the window size and gravity are set right after.
        adjustFullScreen(window)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Wrap-content size plus center gravity make the dialog shrink to its content and sit
            // in the middle of the screen.
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        binding.okBtn.setOnClickListener {
            dismiss()
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        mGoodsFlowAdapter = GoodsFlowAdapter(context)
        mGoodsFlowAdapter.setData(data)
        binding.goodsFlowlayout.layoutManager = FlowLayoutManager()
        binding.goodsFlowlayout.adapter = mGoodsFlowAdapter
        binding.goodsFlowlayout.addItemDecoration(
            SpaceItemDecoration(
                DisplayUtils.dip2px(
                    context,
                    12f
                )
            )
        )
    }

    /**
     * Does nothing for a null window or below API 28; otherwise it sets short-edges cutout mode
     * and asks the decor view for a stable full-screen layout.
     */
    private fun adjustFullScreen(window: Window?) {
        if (window == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Holds the data for one chip and extends FlowListItemBean so that FlowTextAdapter can hold
     * it; goodsId is carried but never shown here.
     */
    data class MemberGoodsInfo(
        var goodsId: Int,
        var goodsName: String?,
        var goodsAlia: String?
    ): FlowListItemBean()

    private class GoodsFlowAdapter(
        val context: Context?
    ) : FlowTextAdapter<MemberGoodsInfo>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.order_item_member_goods,
                parent, false
            )
            return GoodsViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // The cast holds because onCreateViewHolder only ever creates GoodsViewHolder.
            val goodsViewHolder = holder as GoodsViewHolder
            onRefresh(goodsViewHolder, position)
        }

        private fun onRefresh(holder: GoodsViewHolder, position: Int) {
            val goodsInfo: MemberGoodsInfo? = getItem(position)
            // If there is no item at this position, the recycled view keeps its previous text.
            if (goodsInfo != null) {
                // Prefer the alias; otherwise show the name cut to 10 characters
                val goodsName =
                    if (!TextUtils.isEmpty(goodsInfo.goodsAlia)) goodsInfo.goodsAlia else {
                        goodsInfo.goodsName?.let {
                            // Example: the name "ABCDEFGHIJKL" (12 chars) shows as "ABCDEFGHIJ",
                            // while a name of 10 or fewer characters shows whole; a null name with
                            // an empty alias sets null text.
                            if (it.length > 10) it.substring(0, 10) else it
                        }
                    }
                holder.mGoodsName.text = goodsName
            }
        }

        private inner class GoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var mGoodsName: TextView = itemView.findViewById(R.id.text_name)
        }
    }
}
