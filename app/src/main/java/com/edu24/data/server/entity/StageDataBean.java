package com.edu24.data.server.entity;

import java.io.Serializable;

public class StageDataBean implements Serializable {

    public static class ProAuthInfo implements Serializable {
    }

    public static class StageTypeData implements Serializable {
    }
}
