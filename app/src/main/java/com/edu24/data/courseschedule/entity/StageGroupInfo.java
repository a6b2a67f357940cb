/*
 * Serializable group of course schedule stages, with an id, a name and an int isGroup flag.
 */
package com.edu24.data.courseschedule.entity;

import java.io.Serializable;
import java.util.List;

public class StageGroupInfo implements Serializable {
    public List<StageDetailInfo> stages;
    public int id;
    public String name;
    public int isGroup;

    public List<StageDetailInfo> getStages() {
        return stages;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The local table keeps the flag as a Boolean; the server sends 0 or 1. */
    public void setIsGroup(Boolean group) {
        // Maps null and false to 0 and true to 1; for example, setIsGroup(null) leaves
        // getIsGroup() at 0.
        isGroup = group != null && group ? 1 : 0;
    }
}
