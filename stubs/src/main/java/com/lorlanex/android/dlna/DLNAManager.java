// Stand-in for the DLNA casting host's DLNAManager (not rebuilt here). There is no UPnP network
// here: init reports the service connected, a search finds one stand-in TV (listeners are told of
// the device list, and a listener registered later hears the devices already found), and no
// device is connected until one is chosen.
package com.lorlanex.android.dlna;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorlanex.android.dlna.bean.DeviceInfo;
import com.lorlanex.android.dlna.listener.DLNARegistryListener;
import com.lorlanex.android.dlna.listener.DLNAStateCallback;
import com.lorlanex.android.dlna.log.AndroidLoggingHandler;

import org.fourthline.cling.android.AndroidUpnpService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DLNAManager {

    /** The name of the one TV a search finds (a stand-in TV). */
    private static final String STAND_IN_TV = "客厅的电视（模拟）";

    private static DLNAManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<DLNARegistryListener> mListeners = new ArrayList<>();
    private final List<DeviceInfo> mDevices = new ArrayList<>();
    private DeviceInfo mConnectDeviceInfo;
    private AndroidLoggingHandler.LogCallback mLogCallback;
    private boolean mInited;

    public static synchronized DLNAManager getInstance() {
        if (sInstance == null) {
            sInstance = new DLNAManager();
        }
        return sInstance;
    }

    /** Brings up the (absent) UPnP service: the callback hears it is connected. */
    public void init(Context context, DLNAStateCallback callback) {
        mInited = true;
        mHandler.post(() -> {
            if (callback != null && mInited) {
                callback.onConnected(new AndroidUpnpService() {
                });
            }
        });
    }

    public void setLogCallback(AndroidLoggingHandler.LogCallback logCallback) {
        mLogCallback = logCallback;
    }

    /** Searches for renderers: the one stand-in TV is found, and the listeners get the list. */
    public void startBrowser() {
        if (mDevices.isEmpty()) {
            mDevices.add(new DeviceInfo(STAND_IN_TV));
        }
        if (mLogCallback != null) {
            mLogCallback.i("DLNAManager", "search: found " + STAND_IN_TV);
        }
        mHandler.post(() -> {
            for (DLNARegistryListener listener : new ArrayList<>(mListeners)) {
                tellDevices(listener);
            }
        });
    }

    /** A listener registered after a search hears the devices already found. */
    public void registerListener(DLNARegistryListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
            if (!mDevices.isEmpty()) {
                mHandler.post(() -> tellDevices(listener));
            }
        }
    }

    private void tellDevices(DLNARegistryListener listener) {
        if (mListeners.contains(listener)) {
            listener.onDeviceChanged(Collections.unmodifiableList(new ArrayList<>(mDevices)));
        }
    }

    public void unregisterListener(DLNARegistryListener listener) {
        mListeners.remove(listener);
    }

    public DeviceInfo getConnectDeviceInfo() {
        return mConnectDeviceInfo;
    }

    public void setConnectDeviceInfo(DeviceInfo deviceInfo) {
        mConnectDeviceInfo = deviceInfo;
    }

    /** The whole casting is over: the device is let go. */
    public void destroy() {
        mInited = false;
        mListeners.clear();
        if (mConnectDeviceInfo != null) {
            mConnectDeviceInfo.setConnected(false);
        }
        mConnectDeviceInfo = null;
        mDevices.clear();
    }
}
