package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProStudyStateRequestEntity implements Serializable {

    public static class Attrs implements Serializable {
    }
}
