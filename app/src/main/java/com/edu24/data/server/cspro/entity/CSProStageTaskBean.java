package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProStageTaskBean implements Serializable {

    public static class ResultDTO implements Serializable {
    }
}
