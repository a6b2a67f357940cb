package com.edu24.data.server.refund;

import java.io.Serializable;

public class ReFundStatusBean implements Serializable {

    public static class ReFundApplyBean implements Serializable {
    }
}
