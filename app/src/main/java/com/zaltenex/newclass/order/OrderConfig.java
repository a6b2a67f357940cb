/*
 * Holds one process-wide ModuleConfig for the order module in a static field. Callers build it
 * with ModuleConfig.Builder, hand it to setConfig, then read it anywhere through getConfig.
 * getConfig returns null until setConfig has run, so setup must come before any read. On create
 * the builder copies its four values into a new ModuleConfig, so later builder changes do not
 * alter configs already made.
 */
package com.zaltenex.newclass.order;

import android.content.Context;

public class OrderConfig {
    private static ModuleConfig sConfig;

    public static ModuleConfig getConfig() {
        return sConfig;
    }

    public static void setConfig(ModuleConfig config) {
        OrderConfig.sConfig = config;
    }

    /**
     * Plain mutable holder: fields that are never set stay null or false, and the goods-tag flag
     * is off by default.
     */
    public static class ModuleConfig {
        private String mAppId;
        private String mWxShareAppId;
        private boolean isDebug;
        /**
         * 是否需要显示订单商品标签
         */
        private boolean isShowOrderGoodsTag = false;

        public boolean isDebug() {
            return isDebug;
        }

        public void setDebug(boolean debug) {
            isDebug = debug;
        }

        public String getAppId() {
            return mAppId;
        }

        public void setAppId(String appId) {
            mAppId = appId;
        }

        public String getWxShareAppId() {
            return mWxShareAppId;
        }

        public void setWxShareAppId(String wxShareAppId) {
            this.mWxShareAppId = wxShareAppId;
        }

        public boolean isShowOrderGoodsTag() {
            return isShowOrderGoodsTag;
        }

        public void setShowOrderGoodsTag(boolean showOrderGoodsTag) {
            isShowOrderGoodsTag = showOrderGoodsTag;
        }

        /**
         * Each setter returns the builder itself, so calls can be chained before create.
         */
        public static class Builder {
            private final Context mContext;
            private boolean isDebug;
            private String mAppId;
            private String mWxShareAppId;
            /**
             * 是否需要显示订单商品标签
             */
            private boolean isShowOrderGoodsTag = false;

            public Builder(Context context) {
                mContext = context;
            }

            public Builder setAppId(String appId) {
                mAppId = appId;
                return this;
            }

            public Builder setWxShareAppId(String wxShareAppId) {
                this.mWxShareAppId = wxShareAppId;
                return this;
            }

            public Builder setDebug(boolean debug) {
                isDebug = debug;
                return this;
            }

            public Builder setShowOrderGoodsTag(boolean showOrderGoodsTag) {
                isShowOrderGoodsTag = showOrderGoodsTag;
                return this;
            }

            /**
             * Every call returns a fresh ModuleConfig, so one builder can produce several
             * independent configs.
             */
            public ModuleConfig create() {
                ModuleConfig config = new ModuleConfig();
                config.setDebug(isDebug);
                config.setAppId(mAppId);
                config.setWxShareAppId(mWxShareAppId);
                config.setShowOrderGoodsTag(isShowOrderGoodsTag);
                return config;
            }
        }
    }
}
