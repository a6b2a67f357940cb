package com.edu24.data.server.entity;

import java.io.Serializable;

public class PrivateSchoolTask implements Serializable {

    public static class TaskDetail implements Serializable {
    }
}
