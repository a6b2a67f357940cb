/*
 * A remote-control screen that casts a video URL to a DLNA device. onCreate starts DLNAManager;
 * its onConnected builds a DLNAPlayer and reconnects to any device DLNAManager still holds, while
 * autoPlay opens device search when none is connected. A successful connect picks a definition,
 * streams its URL, and mirrors player events into the buttons and into open hooks. Clicks drive
 * seeking, volume, definition and rate, and long-presses repeat through uiHandler until the finger
 * lifts. Shut-down, back, a cancelled search or a remote stop each tear down the player and the
 * DLNA state.
 */
package com.zaltenex.newclass.cast

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.zaltenex.newclass.base.AppBaseActivity
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.dlna.DLNAManager
import com.lorlanex.android.dlna.DLNAPlayer
import com.lorlanex.android.dlna.bean.DeviceInfo
import com.lorlanex.android.dlna.listener.DLNADeviceConnectListener
import com.lorlanex.android.dlna.listener.DLNARegistryListener
import com.lorlanex.android.dlna.listener.DLNAStateCallback
import com.lorlanex.android.dlna.listener.IDLNAPlayerListener
import com.lorlanex.android.dlna.log.AndroidLoggingHandler
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.UIUtil
import com.lorlanex.android.player.PlayerUriToken
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CastActivityPlayControlBinding
import com.yy.android.educommon.log.YLog
import org.fourthline.cling.android.AndroidUpnpService

/**
 * Request code for CastSearchDeviceActivity; onActivityResult treats the result as a search result
 * only when the code matches.
 */
const val REQUEST_CODE = 1
const val STATE_PLAY = 1
const val STATE_PAUSE = 2
/**
 * The `what` values of the self-repeating long-press messages handled in onHandleMessage.
 */
const val MSG_PREV = 1
const val MSG_NEXT = 2
const val MSG_VOLUME_ADD = 3
const val MSG_VOLUME_MINUS = 4

/**
 * Open so that subclasses can supply their own definitions through onPreparePlayInfo and react to
 * playback through the empty onPlay hooks.
 */
open class CastPlayControlActivity : AppBaseActivity(), View.OnClickListener, View.OnLongClickListener {

    companion object {
        const val TAG = "DLNAPLAY"

        @JvmStatic
        fun start(context: Context, url: String) {
            Intent(context, CastPlayControlActivity::class.java).apply {
                putExtra("extra_url", url)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let {
                context.startActivity(it)
            }
        }
    }

    private lateinit var binding: CastActivityPlayControlBinding

    private lateinit var uiHandler: ModuleBaseActivity.UIHandler
    private var url: String? = null
    /**
     * The last position reported by onPositionUpdate, in the player's own unit. Seek buttons shift
     * it by 5, and completion resets it to 0.
     */
    var currentPlayPosition: Long = 0

    /**
     * The start offset passed to startPlayMedia. It changes only when the definition button copies
     * currentPlayPosition into it.
     */
    var startPlayPosition: Int = 0

    /**
     * Parallel to rateDrawableResList and indexed by rateIndex.
     */
    private val rateList = listOf(1.0f, 1.25f, 1.5f, 2.0f, 0.75f)
    private val rateDrawableResList = listOf(
        R.mipmap.cast_ic_play_rate_1_0,
        R.mipmap.cast_ic_play_rate_1_2,
        R.mipmap.cast_ic_play_rate_1_5,
        R.mipmap.cast_ic_play_rate_2_0,
        R.mipmap.cast_ic_play_rate_0_8
    )
    private var rateIndex = 0
    /**
     * These three lists are parallel: index i holds a URL, its label and its icon.
     * onPreparePlayInfo rebuilds all three before each playCurrentVideo.
     */
    val definitionUrlList = mutableListOf<String>()
    val definitionTextList = mutableListOf<String>()
    val definitionResList = mutableListOf<Int>()

    /**
     * -1 means no definition has been chosen yet. The first successful connect replaces it with
     * the last index.
     */
    private var currentDefinitionIndex = -1

    /**
     * Starts true, so a player onStop that this screen did not cause ends the cast and the screen.
     * Every local exit sets it to false first, so its own stop does not run disconnet and finish a
     * second time.
     */
    private var isStopByRemote = true

    // 需要的权限
    private var requestPermissions = arrayOf(
        Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
        Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CHANGE_NETWORK_STATE
    )
    private var mDeviceInfo: DeviceInfo? = null
    private var mDLNAPlayer: DLNAPlayer? = null

    private val mDLNARegistryListener: DLNARegistryListener = object : DLNARegistryListener() {
        override fun onDeviceChanged(deviceInfoList: List<DeviceInfo>) {
        }
    }
    private val dlnaDeviceConnectListener: DLNADeviceConnectListener =
        object : DLNADeviceConnectListener {
            override fun onConnect(deviceInfo: DeviceInfo, errorCode: Int) {
                // Only errorCode 100000 is acted on. Any other code leaves the screen unchanged.
                if (errorCode == 100000) {
                    mDeviceInfo = deviceInfo
                    //显示 已连接设备
                    ToastUtil.showMessage(this@CastPlayControlActivity, "连接设备成功")
                    // View.post runs these window and title updates on the main thread.
                    binding.root.post {
                        connectingWindow?.showSuccess()
                        binding.titleBar.title = deviceInfo.name
                    }
                    // Dismissed 2000 ms later, so the success state stays visible for that long.
                    binding.root.postDelayed({ connectingWindow?.dismiss() }, 2000)
                    // With three definitions the index becomes 2, the last one. With one
                    // definition it becomes 0.
                    if (currentDefinitionIndex < 0) {
                        currentDefinitionIndex = definitionUrlList.size - 1
                    }
                    playCurrentVideo(currentDefinitionIndex)
                    // Each connect hides the rate button and resets it to 1.0, the first entry of
                    // rateList.
                    binding.btnRate.post {
                        val isSupportRate = false
                        binding.btnRate.visibility = View.GONE
                        rateIndex = 0
                        binding.btnRate.setCompoundDrawablesWithIntrinsicBounds(
                            0, rateDrawableResList[rateIndex], 0, 0
                        )
                    }
                }
            }

            override fun onDisconnect(deviceInfo: DeviceInfo?, type: Int, errorCode: Int) {
                onCastDisconnect()
            }
        }
    private val mDLNAPlayerListener: IDLNAPlayerListener = object : IDLNAPlayerListener {
        override fun onLoading() {
            onPlayLoading()
        }

        override fun onStart() {
            binding.btnPlay.post {
                binding.btnPlay.setBackgroundResource(R.mipmap.cast_ic_pause)
            }
            onPlayStart()
        }

        override fun onPause() {
            binding.btnPlay.post {
                binding.btnPlay.setBackgroundResource(R.mipmap.cast_ic_play)
            }
            onPlayPause()
        }

        override fun onCompletion() {
            Log.i(TAG, "onCompletion: ")
            onPlayCompletion()
            // Reset after the hook, so onPlayCompletion still sees the last reported position.
            currentPlayPosition = 0
        }

        override fun onStop() {
            onPlayStop()
            if (isStopByRemote) {
                isStopByRemote = false
                binding.root.post {
                    ToastUtil.showMessage(application, "结束投屏")
                }
                // This branch runs at most once, because the flag is cleared before the screen is
                // torn down.
                disconnet()
                finish()
            }
        }

        override fun onSeekComplete(msec: Int) {
            onPlaySeekComplete(msec)
        }

        override fun onInfo(what: Int, extra: Int) {}
        override fun onInfo(what: Int, info: String) {}
        override fun onError(what: Int, extra: Int) {}
        override fun onVolumeChanged(value: Float) {
            Log.i(TAG, "onVolumeChanged: $value")
        }

        override fun onPositionUpdate(duration: Long, position: Long) {
            // Stored before the hook runs, so seeks and definition switches start from the latest
            // reported position.
            currentPlayPosition = position
            onPlayPositionUpdate(duration, position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CastActivityPlayControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so subclasses overriding onCreatePost can already use
        // binding.
        onCreatePost()
    }

    open fun onCreatePost() {
        initDLNA()
        initView()
        // A missing extra leaves url null. onPreparePlayInfo then adds no definition, and
        // playCurrentVideo returns without playing.
        intent.getStringExtra("extra_url")?.let { url = it }
        // autoPlay runs after initView because its branches use binding and may open device
        // search.
        autoPlay()
    }

    /**
     * 初始化dlna投屏
     */
    fun initDLNA() {
        DLNAManager.getInstance().init(this, object : DLNAStateCallback {
            override fun onConnected(upnpService: AndroidUpnpService) {
                Log.i(TAG, "DLNAManager ,onConnected")
                // The player must exist before connectDevice, because connectDevice does nothing
                // while mDLNAPlayer is null.
                initDLNAPlayer(upnpService)
                DLNAManager.getInstance().startBrowser()
                if (DLNAManager.getInstance().getConnectDeviceInfo() != null) {
                    connectDevice(DLNAManager.getInstance().getConnectDeviceInfo())
                }
            }

            override fun onDisconnected() {
                Log.d(TAG, "DLNAManager ,onDisconnected")
                onCastDisconnect()
            }
        })
        DLNAManager.getInstance().setLogCallback(object : AndroidLoggingHandler.LogCallback {
            override fun e(tag: String?, msg: String?) {
                // Each library log line goes to YLog under this screen's tag, with the library's
                // tag and message on separate lines.
                YLog.error(TAG, "$tag\n$msg")
            }

            override fun i(tag: String?, msg: String?) {
                YLog.info(TAG, "$tag\n$msg")
            }

            override fun w(tag: String?, msg: String?) {
                YLog.warn(TAG, "$tag\n$msg")
            }

            override fun d(tag: String?, msg: String?) {
                YLog.debug(TAG, "$tag\n$msg")
            }
        })
        // 注册回调，这里是监听投屏设备变化的回调。
        DLNAManager.getInstance().registerListener(mDLNARegistryListener)
    }

    /**
     * 初始化视图
     */
    fun initView() {
        UIUtil.addTopViewStatusBarHeightPaddingTop(this, binding.titleBar)
        uiHandler = ModuleBaseActivity.UIHandler(this)
        binding.btnDefinition.setOnClickListener(this)
        binding.btnDevice.setOnClickListener(this)
        binding.btnRate.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnPrev.setOnClickListener(this)
        binding.btnVolumeAdd.setOnClickListener(this)
        binding.btnVolumeMinus.setOnClickListener(this)
        binding.btnPlay.setOnClickListener(this)
        binding.ivTipClose.setOnClickListener(this)
        binding.ivTipInfo.setOnClickListener(this)
        binding.btnPrev.setOnLongClickListener(this)
        binding.btnNext.setOnLongClickListener(this)
        binding.btnVolumeAdd.setOnLongClickListener(this)
        binding.btnVolumeMinus.setOnLongClickListener(this)
        // The touch listener returns false, so clicks and long-clicks still fire. It only stops
        // the repeats when the finger lifts or the gesture is cancelled.
        binding.btnPrev.setOnTouchListener(onTouchListener)
        binding.btnNext.setOnTouchListener(onTouchListener)
        binding.btnVolumeAdd.setOnTouchListener(onTouchListener)
        binding.btnVolumeMinus.setOnTouchListener(onTouchListener)
        //右侧添加 结束投屏的按钮
        val shutDownIv = ImageView(this)
        shutDownIv.setImageResource(R.mipmap.cast_ic_shut_down)
        shutDownIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Cleared before stop, so the player's onStop does not also disconnect and finish.
                isStopByRemote = false
                mDLNAPlayer?.stop(null)
                ToastUtil.showMessage(this@CastPlayControlActivity, "结束投屏")
                disconnet()
                finish()
            }
        })
        binding.titleBar.setRightCustomView(shutDownIv)
        // The title bar's left action reopens device search instead of leaving the screen.
        binding.titleBar.setOnLeftClickListener { v, titleBar -> startBrowseDevice() }
    }

    private fun initDLNAPlayer(service: AndroidUpnpService) {
        mDLNAPlayer = DLNAPlayer(this, service).apply {
            setConnectListener(dlnaDeviceConnectListener)
            setDlnaPlayerListener(mDLNAPlayerListener)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //连接成功
                if (data != null) {
                    val deviceInfo = DLNAManager.getInstance().getConnectDeviceInfo()
                    if (deviceInfo != null) {
                        connectDevice(deviceInfo)
                    }
                }
            } else {
                // Any result other than RESULT_OK, such as backing out of search, ends the cast
                // and closes this screen.
                isStopByRemote = false
                ToastUtil.showMessage(this@CastPlayControlActivity, "结束投屏")
                disconnet()
                finish()
            }
        } else {
            //没有连接设备，直接finish
            if (DLNAManager.getInstance().getConnectDeviceInfo() == null) {
                finish()
            }
        }
    }

    private fun connectDevice(deviceInfo: DeviceInfo) {
        mDLNAPlayer?.apply {
            // This only prepares the popup. onWindowFocusChanged shows it, and the
            // dlnaDeviceConnectListener starts playback once the connect succeeds.
            connect(deviceInfo)
            //将连接设备窗口弹出
            showConnectingWindow(deviceInfo)
        }
    }

    /**
     * 断开连接
     */
    fun disconnet() {
        // Unlike onDestroy, this also destroys DLNAManager, so it ends the whole cast session.
        mDLNAPlayer?.destroy()
        DLNAManager.getInstance().unregisterListener(mDLNARegistryListener)
        // 仅需要在投屏整流程都结束的时候，执行一次销毁操作
        DLNAManager.getInstance().destroy()
    }

    override fun onClick(v: View?) {
        if (v == binding.btnDefinition) {
            if (definitionUrlList.isNotEmpty()) {
                // The index wraps around. With three definitions, index 2 becomes 0, and playback
                // of the new URL restarts from the current position.
                currentDefinitionIndex++
                currentDefinitionIndex %= definitionUrlList.size
                binding.btnDefinition.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    definitionResList[currentDefinitionIndex],
                    0,
                    0
                )
                binding.btnDefinition.text = definitionTextList[currentDefinitionIndex]
                startPlayPosition = currentPlayPosition.toInt()
                playVideo(definitionUrlList[currentDefinitionIndex], startPlayPosition)
            }
        } else if (v == binding.btnDevice) {
            startBrowseDevice()
        } else if (v == binding.btnNext) {
            // The new position is sent to seekTo as it is. The +5 and -5 steps use the same unit
            // as currentPlayPosition.
            currentPlayPosition += 5
            mDLNAPlayer?.seekTo(currentPlayPosition, null)
        } else if (v == binding.btnPrev) {
            currentPlayPosition -= 5
            mDLNAPlayer?.seekTo(currentPlayPosition, null)
        } else if (v == binding.btnPlay) {
            // 1：播放中，2：暂停
            if (mDLNAPlayer?.deviceState == 1) {
                mDLNAPlayer?.pause(null)
            } else if (mDLNAPlayer?.deviceState == 2) {
                mDLNAPlayer?.play(null)
            }
        } else if (v == binding.btnVolumeAdd) {
            mDLNAPlayer?.apply {
                // Volume is checked against 100 before each step. At 100 or above, only the toast
                // is shown.
                if (currentVolume >= 100) {
                    ToastUtil.showMessage(this@CastPlayControlActivity, "已到达最大音量")
                } else {
                    addVolume()
                }
            }
        } else if (v == binding.btnVolumeMinus) {
            mDLNAPlayer?.apply {
                when (currentVolume) {
                    0 -> {
                        ToastUtil.showMessage(this@CastPlayControlActivity, "已到达最小音量")
                    }
                    else -> subVolume()
                }
            }
        } else if (v == binding.ivTipInfo) {
            binding.tipLayout.visibility = View.VISIBLE
        } else if (v == binding.ivTipClose) {
            binding.tipLayout.visibility = View.GONE
        } else if (v == binding.btnRate) {
            // The rate wraps around: from index 4 (0.75), the next click gives index 0 (1.0). The
            // rate is sent to play as a string such as "1.25".
            rateIndex++
            rateIndex %= rateList.size
            binding.btnRate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                rateDrawableResList[rateIndex],
                0,
                0
            )
            mDLNAPlayer?.play(rateList[rateIndex].toString(), null)
            onPlayRateChange(rateList[rateIndex])
        }
    }

    private fun startBrowseDevice() {
        // The result comes back to onActivityResult with REQUEST_CODE.
        startActivityForResult(
            Intent(this, CastSearchDeviceActivity::class.java),
            REQUEST_CODE
        )
    }

    /**
     * Each flag is set by onLongClick and cleared on ACTION_UP or ACTION_CANCEL, together with the
     * pending repeat message for that button.
     */
    private var isOnPrevLongClick = false
    private var isOnNextLongClick = false
    private var isOnVolumeAddLongClick = false
    private var isOnVolumeMinusLongClick = false
    private var quickSeek = 0
    /**
     * Returning true marks the long press as consumed, so the button's click does not also fire
     * when it is released.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v == binding.btnPrev) {
            isOnPrevLongClick = true
            uiHandler.sendEmptyMessage(MSG_PREV)
        } else if (v == binding.btnNext) {
            isOnNextLongClick = true
            uiHandler.sendEmptyMessage(MSG_NEXT)
        } else if (v == binding.btnVolumeAdd) {
            isOnVolumeAddLongClick = true
            uiHandler.sendEmptyMessage(MSG_VOLUME_ADD)
        } else if (v == binding.btnVolumeMinus) {
            isOnVolumeMinusLongClick = true
            uiHandler.sendEmptyMessage(MSG_VOLUME_MINUS)
        }
        return true
    }

    private val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event != null) {
                // Every flag is checked, so lifting any one of the four buttons stops whichever
                // repeat is running.
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    if (isOnNextLongClick) {
                        uiHandler.removeMessages(MSG_NEXT)
                        isOnNextLongClick = false
                    }
                    if (isOnPrevLongClick) {
                        uiHandler.removeMessages(MSG_PREV)
                        isOnPrevLongClick = false
                    }
                    if (isOnVolumeAddLongClick) {
                        uiHandler.removeMessages(MSG_VOLUME_ADD)
                        isOnVolumeAddLongClick = false
                    }
                    if (isOnVolumeMinusLongClick) {
                        uiHandler.removeMessages(MSG_VOLUME_MINUS)
                        isOnVolumeMinusLongClick = false
                    }
                }
            }
            return false
        }
    }

    /**
     * Each long-press message posts itself again after 500 ms, and only ACTION_UP or
     * ACTION_CANCEL in onTouchListener removes it. Holding next for about 2 s sends roughly 5
     * seeks of +5 each.
     */
    override fun onHandleMessage(activity: Activity?, msg: Message?) {
        super.onHandleMessage(activity, msg)
        if (msg != null) {
            when (msg.what) {
                MSG_PREV -> {
                    //后退
                    currentPlayPosition -= 5
                    // Each repeat applies one step at once and then schedules the next one 500 ms
                    // later.
                    mDLNAPlayer?.seekTo(currentPlayPosition, null)
                    uiHandler.sendEmptyMessageDelayed(MSG_PREV, 500)
                }
                MSG_NEXT -> {
                    //快进
                    currentPlayPosition += 5
                    mDLNAPlayer?.seekTo(currentPlayPosition, null)
                    uiHandler.sendEmptyMessageDelayed(MSG_NEXT, 500)
                }
                MSG_VOLUME_ADD -> {
                    //增加音量
                    mDLNAPlayer?.apply {
                        if (currentVolume >= 100) {
                            ToastUtil.showMessage(this@CastPlayControlActivity, "已到达最大音量")
                        } else {
                            addVolume()
                        }
                    }

                    uiHandler.sendEmptyMessageDelayed(MSG_VOLUME_ADD, 500)
                }
                MSG_VOLUME_MINUS -> {
                    //减小音量
                    mDLNAPlayer?.apply {
                        if (currentVolume == 0) {
                            ToastUtil.showMessage(this@CastPlayControlActivity, "已到达最小音量")
                        } else {
                            subVolume()
                        }
                    }
                    uiHandler.sendEmptyMessageDelayed(MSG_VOLUME_MINUS, 500)
                }
                else -> {}
            }
        }
    }

    /**
     * Rebuilds the definition lists through onPreparePlayInfo, then plays the requested index,
     * clamped into range. For example, with two URLs, index -1 or 5 becomes 1. With no URLs, it
     * returns before touching the button.
     */
    fun playCurrentVideo(definitionIndex: Int) {
        onPreparePlayInfo()
        if (definitionUrlList.isEmpty()) return
        var definitionCurrentIndex: Int
        definitionCurrentIndex = definitionIndex
        if (definitionIndex < 0 || definitionIndex >= definitionUrlList.size) {
            // The lists are not empty at this point, so this always gives size - 1, the last
            // index.
            definitionCurrentIndex = 0.coerceAtLeast(definitionUrlList.size - 1)
        }
        val definitionIndex = definitionCurrentIndex
        // The button is enabled only when there is more than one definition to cycle through.
        binding.btnDefinition.post {
            binding.btnDefinition.setCompoundDrawablesWithIntrinsicBounds(
                0,
                definitionResList[definitionIndex],
                0,
                0
            )
            binding.btnDefinition.text = definitionTextList[definitionIndex]
            binding.btnDefinition.isEnabled = definitionUrlList.size > 1
        }
        val sourceUrl = definitionUrlList[definitionIndex]
        playVideo(sourceUrl, startPlayPosition)
    }

    /**
     * With no device, or a device that is not connected, this opens search. Otherwise, after 500
     * ms, it shows the device name and plays, if the player has been built by then. If it has not,
     * playback starts from the connect callback instead.
     */
    protected fun autoPlay() {
        if (DLNAManager.getInstance().getConnectDeviceInfo() == null) {
            startBrowseDevice()
            return
        }
        val lelinkServiceInfo = DLNAManager.getInstance().getConnectDeviceInfo()
        if (lelinkServiceInfo.isConnected) {
            binding.root.postDelayed({
                binding.titleBar.title = lelinkServiceInfo.name
                if (mDLNAPlayer != null) {
                    playCurrentVideo(currentDefinitionIndex)
                }
            }, 500)
        } else {
            startBrowseDevice()
        }
    }

    fun playVideo(sourceUrl: String, startPosition: Int) {
        YLog.info(TAG, "playVideo: $sourceUrl")
        // Playback also needs a connected device and a non-empty URL. getMtsHlsUriToken's result
        // is used when it is not null; otherwise the raw URL is sent.
        if (mDLNAPlayer == null) {
            return
        }
        mDLNAPlayer?.apply {
            if (connectDevice != null && !TextUtils.isEmpty(sourceUrl)) {
                val url = PlayerUriToken.getMtsHlsUriToken(sourceUrl) ?: sourceUrl
                startPlayMedia(url, startPosition)
            }
        }
    }

    /**
     * The empty hooks below are called from the player and connect listeners so that subclasses
     * can react.
     */
    open fun onPlayLoading() {}
    open fun onPlayStart() {}
    open fun onPlayPause() {}

    open fun onPlayStop() {}

    open fun onPlayCompletion() {}

    open fun onCastDisconnect() {}
    open fun onPlaySeekComplete(msec: Int) {}
    /**
     * By default there is one definition, the extra URL, with the "标清" label and icon. If the URL
     * is missing or empty, the lists are left empty.
     */
    open fun onPreparePlayInfo() { //添加视频地址
        definitionUrlList.clear()
        definitionResList.clear()
        definitionTextList.clear()
        if (!url.isNullOrEmpty()) {
            definitionUrlList.add(url!!)
            definitionResList.add(R.mipmap.cast_ic_definition_sd)
            definitionTextList.add("标清")
        }
    }

    open fun onPlayRateChange(playRate: Float) {}

    open fun onPlayPositionUpdate(duration: Long, position: Long) {}

    override fun onBackPressed() {
        // The flag is cleared before teardown so that the player's onStop does not also call
        // finish.
        isStopByRemote = false
        ToastUtil.showMessage(this@CastPlayControlActivity, "结束投屏")
        disconnet()
        super.onBackPressed()
    }

    private var connectingWindow: CastConnectingWindow? = null
    private var isShowConnectionWindow = false
    /**
     * The popup is created once and reused. This only sets the device and marks the popup as
     * pending display.
     */
    private fun showConnectingWindow(lelinkServiceInfo: DeviceInfo) {
        if (connectingWindow == null) {
            connectingWindow = CastConnectingWindow(this)
        }
        connectingWindow?.setDevice(lelinkServiceInfo)
        isShowConnectionWindow = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The pending popup is shown the next time this window gains focus, for example after
        // returning from device search, and only once per showConnectingWindow call.
        if (hasFocus && isShowConnectionWindow) {
            connectingWindow?.showAtLocation(
                binding.root,
                Gravity.BOTTOM,
                0,
                DisplayUtils.dip2px(this@CastPlayControlActivity, 6f)
            )
            isShowConnectionWindow = false
        }
    }

    override fun onDestroy() {
        if (::uiHandler.isInitialized) {
            uiHandler.removeCallbacksAndMessages(null)
        }
        // The flag is cleared so that a late onStop does not call finish again. Unlike disconnet,
        // this leaves DLNAManager alive.
        isStopByRemote = false
        mDLNAPlayer?.destroy()
        DLNAManager.getInstance().unregisterListener(mDLNARegistryListener)
        super.onDestroy()
    }
}
