/*
 * Data for an official account dialog: id, type, success tips and objId, which setters can fill,
 * plus a stored jsonString that getJsonString returns unchanged and that those setters do not
 * affect.
 */
package com.edu24.data.server.wechatsale.entity;

import java.io.Serializable;

public class OfficialAccountDialogBean implements Serializable {
    public long id;
    public int type;
    public String successTips;
    public long objId;
    public String jsonString;

    public String getJsonString() {
        return jsonString;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSuccessTips(String successTips) {
        this.successTips = successTips;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }
}
