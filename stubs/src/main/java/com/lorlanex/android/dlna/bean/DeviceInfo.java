// Stand-in for the DLNA casting host's com.lorlanex.android.dlna.bean.DeviceInfo (not rebuilt here):
// a TV renderer by name and whether it is connected.
package com.lorlanex.android.dlna.bean;

public class DeviceInfo {

    private final String name;
    private boolean connected;

    public DeviceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
