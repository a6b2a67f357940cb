/*
 * Pairs a stage number with its display name.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProStagesBean implements Serializable {
    public int stage;
    public String stageName;
}
