// Stand-in for Cling's org.fourthline.cling.model.meta.RemoteDevice (Cling is not served): a device
// found on the network (types only; none is found here).
package org.fourthline.cling.model.meta;

public class RemoteDevice {
}
