/*
 * Serializable pair of refund and study-again states plus an int serviceType.
 */
package com.edu24.data.server.refund;

import java.io.Serializable;

public class RefundRestudyStatusBean implements Serializable {
    public ReFundStatusBean reFund;
    public ReStudyStatusBean reStudy;
    public int serviceType;
}
