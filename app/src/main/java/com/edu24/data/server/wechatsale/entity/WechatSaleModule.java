package com.edu24.data.server.wechatsale.entity;

/**
 * The page module a WeChat sales card is asked for; the server picks the card by this name.
 */
public enum WechatSaleModule {
    /** The exam channel page. */
    MODULE_HQ_KSPDY("hq_kspdy");

    private final String wechatModule;

    WechatSaleModule(String wechatModule) {
        this.wechatModule = wechatModule;
    }

    public String getWechatModule() {
        return wechatModule;
    }
}
