/*
 * Lets the user pick a DLNA cast target by listing the devices reported through a DLNAManager
 * listener and showing the current network. Tapping a device closes the screen with RESULT_OK. A
 * search phase begins on create, on refresh and whenever remote discovery starts. Each start sets
 * isSearching and rearms a 20-second message 0 on SearchHandler. That message, or an immediate one
 * sent from beforeShutdown, ends the phase. The adapter builds its rows from deviceList and
 * isSearching, adding a trailing searching row or showing a single empty row.
 */
package com.zaltenex.newclass.cast

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zaltenex.newclass.base.AppBaseActivity
import com.lorlanex.android.dlna.DLNAManager
import com.lorlanex.android.dlna.bean.DeviceInfo
import com.lorlanex.android.dlna.listener.DLNARegistryListener
import com.lorlanex.android.platform.utils.NetworkUtils
import com.lorlanex.android.platform.utils.SignalHandler
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration
import com.lorlanex.android.platform.widgets.TitleBar
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CastActivitySearchDeviceBinding
import com.lorlanex.android.studycenter.databinding.CastItemDeviceBinding
import com.lorlanex.android.studycenter.databinding.CastItemDeviceEmptyBinding
import com.lorlanex.android.studycenter.databinding.CastItemSearchBinding
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.registry.Registry

class CastSearchDeviceActivity : AppBaseActivity() {
    /**
     * Replaced in full on each onDeviceChanged call and read directly by the adapter, so every
     * change here is followed by notifyDataSetChanged.
     */
    private val deviceList = mutableListOf<DeviceInfo>()
    private lateinit var adapter: DeviceAdapter
    /**
     * Adds the trailing searching row in the adapter; startSearch sets it and stopSearch clears
     * it.
     */
    private var isSearching = false
    private lateinit var mBinding: CastActivitySearchDeviceBinding

    private var searchHandler = SearchHandler(this)

    /**
     * Any message it receives ends the search phase, whatever its what code; a null activity
     * argument skips the stop.
     */
    private class SearchHandler(activity: CastSearchDeviceActivity) :
        SignalHandler<CastSearchDeviceActivity>(activity) {
        override fun handleMessage(activity: CastSearchDeviceActivity?, msg: Message?) {
            activity?.apply {
                stopSearch()
            }
        }
    }

    private var mDLNARegistryListener: DLNARegistryListener = object : DLNARegistryListener() {
        override fun remoteDeviceDiscoveryStarted(registry: Registry?, device: RemoteDevice?) {
            super.remoteDeviceDiscoveryStarted(registry, device)
            // Restarting the search here rearms the 20-second timeout, so the searching row stays
            // while discovery keeps starting.
            startSearch()
        }

        override fun onDeviceChanged(deviceInfoList: List<DeviceInfo>) {
            deviceList.clear()
            deviceList.addAll(deviceInfoList)
            adapter.notifyDataSetChanged()
        }

        override fun beforeShutdown(registry: Registry?) {
            super.beforeShutdown(registry)
            // Message 0 is sent with no delay, so the searching row goes away as soon as the
            // registry shuts down rather than after the timeout.
            searchHandler.sendSignalMessage(searchHandler.obtainMessage(0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = CastActivitySearchDeviceBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        adapter = DeviceAdapter()
        mBinding.recycleView.adapter = adapter
        mBinding.recycleView.addItemDecoration(
                MyDividerItemDecoration(
                        this,
                        LinearLayoutManager.VERTICAL
                )
        )

        val ivRefresh = ImageView(this)
        ivRefresh.setImageResource(R.mipmap.cast_ic_refresh)

        ivRefresh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Asks the manager to browse again, then shows the searching row again with a
                // fresh timeout.
                DLNAManager.getInstance().startBrowser()
                startSearch()
            }
        })

        mBinding.titleBar.setRightCustomView(ivRefresh)
        mBinding.titleBar.setOnLeftClickListener(object : TitleBar.OnLeftClickListener {
            override fun onLeftClick(view: View?, titleBar: TitleBar?) {
                setResult(RESULT_CANCELED)
                finish()
            }
        })

        // Mobile is checked before Wi-Fi, so the mobile message wins if both checks report true.
        if (NetworkUtils.isMobileNetwork(applicationContext)) {
            mBinding.tvWifiInfo.text = "当前连接移动网络"
        } else if (NetworkUtils.isWifiActive(applicationContext)) {
            val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            val ssid = info.ssid
            // The placeholder SSID is mapped to an "unknown" label instead of being shown raw.
            if (ssid == "<unknown ssid>") {
                mBinding.tvWifiInfo.text = "当前WiFi：未知"
            } else {
                mBinding.tvWifiInfo.text = "当前WiFi：$ssid"
            }
        } else {
            mBinding.tvWifiInfo.text = "当前无网络连接"
        }

        // The adapter was assigned above, and startSearch needs it for notifyDataSetChanged; the
        // listener is registered only after setup because onDeviceChanged also uses the adapter.
        startSearch()
        DLNAManager.getInstance().registerListener(mDLNARegistryListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        DLNAManager.getInstance().unregisterListener(mDLNARegistryListener)
        searchHandler.stop()
    }

    private fun startSearch() {
        isSearching = true
        adapter.notifyDataSetChanged()
        // Clearing any pending message 0 first keeps a single timeout alive, so repeated calls
        // extend the search to 20 seconds after the latest call instead of ending it early.
        searchHandler.removeMessages(0)
        searchHandler.sendSignalMessageDelayed(
                searchHandler.obtainMessage(0), 20000L
        )
    }

    private fun stopSearch() {
        isSearching = false
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    inner class DeviceAdapter : RecyclerView.Adapter<ViewHolder>() {

        /**
         * The type comes from getItemViewType; the else branch covers VT_DEVICE.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
            VT_SEARCH -> {
                val binding = CastItemSearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SearchingViewHolder(binding)
            }
            VT_EMPTY -> {
                val binding = CastItemDeviceEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DeviceEmptyViewHolder(binding)
            }
            else -> { // VT_DEVICE
                val binding = CastItemDeviceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DeviceViewHolder(binding)
            }
        }

        inner class SearchingViewHolder(private val binding: CastItemSearchBinding)
            : ViewHolder(binding.root)

        inner class DeviceEmptyViewHolder(private val binding: CastItemDeviceEmptyBinding)
            : ViewHolder(binding.root)

        inner class DeviceViewHolder(private val binding: CastItemDeviceBinding) : ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // The tag is the DeviceInfo stored by bind, so a click acts on whichever
                    // device is bound to this recycled row at that moment.
                    val device = it.tag as DeviceInfo
                    DLNAManager.getInstance().setConnectDeviceInfo(device)
                    // The chosen device is handed to DLNAManager before finishing; the result
                    // Intent carries no extras.
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }

            fun bind(device: DeviceInfo) {
                binding.tvDeviceName.text = device.name
                binding.root.tag = device
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is DeviceViewHolder) {
                // A device holder at a position past the end of the list is left unbound instead
                // of throwing IndexOutOfBoundsException.
                if (deviceList.isEmpty() || position > deviceList.size - 1) return
                val deviceInfo = deviceList[position]
                holder.bind(deviceInfo)
            }
        }

        override fun getItemCount(): Int {
            // With 3 devices during a search there are 4 rows, the last being the searching row;
            // with 3 devices and no search there are 3 rows; with no devices there is always
            // exactly 1 row.
            return if (deviceList.size > 0) {
                if (isSearching) {
                    deviceList.size + 1
                } else {
                    deviceList.size
                }
            } else {
                1
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only the last row can be a non-device type. An empty list during a search gives one
            // row at position 0, which equals itemCount - 1, so it is VT_SEARCH. An empty idle
            // list gives VT_EMPTY, and with devices and no search the last row is still a device.
            return if (position == itemCount - 1) {
                when {
                    isSearching -> VT_SEARCH
                    deviceList.isEmpty() -> VT_EMPTY
                    else -> VT_DEVICE
                }
            } else {
                VT_DEVICE
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CastSearchDeviceActivity::class.java)
            context.startActivity(intent)
        }
    }
}
