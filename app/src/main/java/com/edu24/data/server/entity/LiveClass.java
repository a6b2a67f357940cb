/*
 * Describes a live class: category ids, name, goods start and end times, video and sign-status
 * codes, and availableIntId with its getter.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class LiveClass implements Serializable {
    public int category_id;
    public int availableIntId;
    public String cname;
    public int second_category;
    public long goods_start_time;
    public long goods_end_time;
    public int video;
    public int first_category;
    public int sign_status;

    public int getAvailableIntId() {
        return availableIntId;
    }
}
