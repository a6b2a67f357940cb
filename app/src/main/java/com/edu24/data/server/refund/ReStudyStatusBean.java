package com.edu24.data.server.refund;

import java.io.Serializable;

public class ReStudyStatusBean implements Serializable {

    public static class ReStudyApplyBean implements Serializable {
    }
}
