/*
 * Mutable serializable record of a lesson's playback point: the lesson id, the position and the
 * duration, each filled through its setter.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class VideoRecord implements Serializable {
    public int lessonId;
    public int position;
    public int duration;

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
