// Stand-in for the DLNA casting host's DLNARegistryListener (not rebuilt here): told of the devices
// found by a search (here the one stand-in TV).
package com.lorlanex.android.dlna.listener;

import com.lorlanex.android.dlna.bean.DeviceInfo;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;

import java.util.List;

public abstract class DLNARegistryListener {

    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
    }

    public void beforeShutdown(Registry registry) {
    }

    public abstract void onDeviceChanged(List<DeviceInfo> deviceInfoList);
}
