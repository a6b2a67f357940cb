package com.edu24.data.server.wechatsale.entity;

import java.io.Serializable;

public class WechatSaleModule implements Serializable {
    public static WechatSaleModule.MODULEHQKSPDYBean MODULE_HQ_KSPDY;

    public static class MODULEHQKSPDYBean implements Serializable {
        public String wechatModule;

        public String getWechatModule() {
            return wechatModule;
        }
    }
}
