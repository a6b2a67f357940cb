/*
 * Holds only the nested PhaseUnitTask, a task record. Its classes and second_category fields are
 * Integer, so they can be null where the int fields cannot.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class CheckPointPhaseUnitList implements Serializable {

    public static class PhaseUnitTask implements Serializable {
        public int task_id;
        public Integer classes;
        public long start_time;
        public long end_time;
        public int status;
        public Integer second_category;
        public int category_id;
        public String title;
        public int type;
        public String pak_url;
        public int lesson_id;
    }
}
