/*
 * Holds an evaluation report's conclusion text.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProEvaluateReportBean implements Serializable {
    public String conclusion;

    public String getConclusion() {
        return conclusion;
    }
}
