package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class MessageLessonIntentInfo implements Serializable {
    public int objId;
    public int goodsId;
    public int productId;
    public int obJType;
    public String objName;

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setObJType(int obJType) {
        this.obJType = obJType;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public MessageLessonIntentInfo() {
    }
    
    public MessageLessonIntentInfo(int obJType, int objId, String objName) {
        this.obJType = obJType;
        this.objId = objId;
        this.objName = objName;
    }
}
