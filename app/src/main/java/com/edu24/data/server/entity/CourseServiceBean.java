/*
 * Holds two int fields, examStartTime and examInfo, and a string field qq.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class CourseServiceBean implements Serializable {
    public int examStartTime;
    public String qq;
    public int examInfo;
}
