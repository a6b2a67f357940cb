/*
 * Wraps an assist kit's resource list. The getter returns the list itself, which is null if it was
 * never set.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProAssistKitInfo implements Serializable {
    public List<CSProResource> resourceList;

    public List<CSProResource> getResourceList() {
        return resourceList;
    }
}
