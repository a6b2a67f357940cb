package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProAssistKitInfo implements Serializable {
    public List<Object> resourceList;

    public List<Object> getResourceList() {
        return resourceList;
    }
}
