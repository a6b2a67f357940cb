/*
 * Holds a report's knowledge item: a name and an int resource type. Only the type has a setter.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProReportKnowledge implements Serializable {
    public int resourceType;
    public String name;

    public int getResourceType() {
        return resourceType;
    }

    public String getName() {
        return name;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }
}
