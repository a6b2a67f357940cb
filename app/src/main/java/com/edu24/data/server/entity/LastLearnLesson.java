/*
 * Wraps the last lesson learned: its lesson id, its title and a watch time.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class LastLearnLesson implements Serializable {

    public LastLesson lastLesson;

    public static class LastLesson implements Serializable {
        public int lesson_id;
        public String title;
        public long watchTime;
    }
}
