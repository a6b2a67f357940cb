package com.edu24.data.server.wechatsale.entity;

import java.io.Serializable;

public class WechatSaleModule implements Serializable {
    public static String MODULE_HQ_KSPDY;
}
