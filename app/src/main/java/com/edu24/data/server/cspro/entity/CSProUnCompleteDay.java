/*
 * Describes a day whose plan is not complete: its date string, its plan check state as a
 * CSProCutTaskMsg, a type, and an int needUpdate flag.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProUnCompleteDay implements Serializable {
    public String date;
    public CSProCutTaskMsg planCheckState;
    public int type;
    public int needUpdate;

    public String getDate() {
        return date;
    }

    public CSProCutTaskMsg getPlanCheckState() {
        return planCheckState;
    }

    public int getType() {
        return type;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }
}
