/*
 * Describes one study-state report: a user id, an event type, a report time and a platform, plus
 * an Attrs block for the goods, product, teacher and resource being watched.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProStudyStateRequestEntity implements Serializable {
    public long uid;
    public String type;
    public long reportTime;
    public CSProStudyStateRequestEntity.Attrs attrs;
    public String platform;

    /**
     * Unset Attrs fields stay at 0 or null, and both speeds are carried as strings.
     */
    public static class Attrs implements Serializable {
        public int goodsId;
        public long productId;
        public int teacherId;
        public int videoPosition;
        public int watchType;
        public int resourceType;
        public long resourceId;
        public String actionType;
        public String oldSpeed;
        public String newSpeed;
    }
}
