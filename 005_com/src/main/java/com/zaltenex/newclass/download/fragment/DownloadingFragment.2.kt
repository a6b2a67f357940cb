package com.zaltenex.newclass.download.fragment

import android.app.Activity
import com.zaltenex.newclass.storage.SPProxy
import com.zaltenex.newclass.utils.DialogUtil
import com.zaltenex.newclass.utils.NetUtils
import com.zaltenex.newclass.utils.Network
import com.lorlanex.android.platform.utils.ToastUtil

/**
 * 检查当前网络是否允许下载
 */
fun downloadCheckNet(context: Activity?): Boolean {
    // Anything other than NO_NET or a 2G–5G type passes without a prompt.
    val currentNetType = NetUtils.getConnectedNetworkType(context)
    if (currentNetType == Network.Type.NO_NET) {
        ToastUtil.showMessage(context?.applicationContext, "当前无网络...")
        return false
    } else {
        val is3G = SPProxy.g().isAllowMobileNetworkDownload
        // Mobile networks (2G to 5G) block the download and show a warning dialog unless
        // mobile-network download is enabled in settings.
        if (!is3G && (currentNetType == Network.Type.G3 || currentNetType == Network.Type.G2
                    || currentNetType == Network.Type.G4 || currentNetType == Network.Type.G5)
        ) {
            DialogUtil.showNetworkWarnDialog(context)
            return false
        }
        return true
    }
}
