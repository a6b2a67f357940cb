/*
 * Records one evaluation entry: a type code and name, whether it still needs doing, whether it is
 * complete, the answer id as a string, and a recommendation int.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProEvaluateRecordBean implements Serializable {
    public int type;
    public boolean needToDo;
    /**
     * Java serialization keys on field names, so renaming evalateComplete or any other field
     * changes what older serialized forms map to.
     */
    public boolean evalateComplete;
    public String userAnswerId;
    public String typeName;
    public int recommendation;

    public int getType() {
        return type;
    }

    public boolean isNeedToDo() {
        return needToDo;
    }

    public boolean isEvalateComplete() {
        return evalateComplete;
    }

    public String getUserAnswerId() {
        return userAnswerId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getRecommendation() {
        return recommendation;
    }
}
