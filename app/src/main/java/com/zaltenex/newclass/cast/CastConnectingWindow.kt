/*
 * A popup shown while a cast device connects. It inflates its layout, loads the connecting image
 * with Glide, and shows the device name given to setDevice. showSuccess swaps in a success icon
 * and text. Showing the popup first dims the background to half alpha, and the close button
 * dismisses it.
 */
package com.zaltenex.newclass.cast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.lorlanex.android.dlna.bean.DeviceInfo
import com.lorlanex.android.platform.widgets.HqPopupWindow
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CastConnectingWindowBinding

class CastConnectingWindow(val context: Context) : HqPopupWindow(context) {
    private lateinit var binding: CastConnectingWindowBinding
    private var lelinkServiceInfo: DeviceInfo? = null

    override fun onSetupAnimationStyle(): Int = R.style.BookBuyWindowAnimStyle

    init {
        binding = CastConnectingWindowBinding.inflate(LayoutInflater.from(mContext))
        configWindow(binding.root)

        binding.ivClose.setOnClickListener {
            lelinkServiceInfo?.apply {
            }
            this@CastConnectingWindow.dismiss()
        }


        Glide.with(mContext).load(R.mipmap.cast_connecting).into(binding.ivConnecting)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        setBackgroundAlpha(0.5f)
        super.showAtLocation(parent, gravity, x, y)
    }

    fun setDevice(lelinkServiceInfo: DeviceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo
        binding.tvDeviceName.text = lelinkServiceInfo.name
    }

    fun showSuccess() {
        binding.ivConnecting.setImageResource(R.mipmap.cast_ic_connect_success)
        binding.tvConnecting.text = "连接成功"
        // Relayouts the popup, which is already showing, after its image and text have changed.
        update()
    }

}
