// Stand-in for Cling's org.fourthline.cling.android.AndroidUpnpService (Cling is not served): the
// UPnP service handle the DLNA player is built on (types only; no network here).
package org.fourthline.cling.android;

public interface AndroidUpnpService {
}
