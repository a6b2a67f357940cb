// Stand-in for the DLNA casting host's DLNADeviceConnectListener (not rebuilt here): told of a
// connect (error code 100000 is success) or a disconnect.
package com.lorlanex.android.dlna.listener;

import com.lorlanex.android.dlna.bean.DeviceInfo;

public interface DLNADeviceConnectListener {
    int CONNECT_SUCCESS = 100000;

    void onConnect(DeviceInfo deviceInfo, int errorCode);

    void onDisconnect(DeviceInfo deviceInfo, int type, int errorCode);
}
