// Stand-in for Cling's org.fourthline.cling.model.meta.RemoteDevice (Cling is not served): a device
// found on the network (types only; the stand-in search reports its TV as a DeviceInfo).
package org.fourthline.cling.model.meta;

public class RemoteDevice {
}
