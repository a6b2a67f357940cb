/*
 * Play log of a lesson: lesson id, boxed product and goods ids that may be null, length, status
 * and video duration.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class RecordSynPlayLogBean implements Serializable {
    public int lessonId;
    public Integer productId;
    public Integer goodsId;
    public int length;
    public int status;
    public int videoDuration;
}
