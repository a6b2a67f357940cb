/*
 * Holds a knowledge point's name with its mastery rate before and after a change.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProMasteryChangeInfo implements Serializable {
    public int masteryRateChangeBefore;
    public int masteryRateChangeAfter;
    public String kName;
}
