/*
 * Describes one self-task tab: an integer task type and the tab's display name.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProSelfTabsBean implements Serializable {
    public int selfTaskType;
    public String tabName;

    public int getSelfTaskType() {
        return selfTaskType;
    }

    public String getTabName() {
        return tabName;
    }
}
