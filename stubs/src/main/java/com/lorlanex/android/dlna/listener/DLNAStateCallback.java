// Stand-in for the DLNA casting host's DLNAStateCallback (not rebuilt here): told when the UPnP
// service is up or gone.
package com.lorlanex.android.dlna.listener;

import org.fourthline.cling.android.AndroidUpnpService;

public interface DLNAStateCallback {
    void onConnected(AndroidUpnpService upnpService);

    void onDisconnected();
}
