/*
 * Holds one process-wide ModuleConfig in a static field. Callers build it with
 * ModuleConfig.Builder and install it through setConfig. Until setConfig runs, getConfig returns
 * null.
 */
package com.zaltenex.newclass.mall;

public class MallConfig {

    private static ModuleConfig sConfig;

    public static ModuleConfig getConfig() {
        return sConfig;
    }

    public static void setConfig(ModuleConfig config) {
        MallConfig.sConfig = config;
    }

    public static class ModuleConfig {

        /**
         * 微信分享的应用id
         */
        private String mWxShareAppId;


        public String getWxShareAppId() {
            return mWxShareAppId;
        }

        public void setWxShareAppId(String wxShareAppId) {
            this.mWxShareAppId = wxShareAppId;
        }

        public static class Builder {

            private String mWxShareAppId;

            public Builder setWxShareAppId(String wxShareAppId) {
                mWxShareAppId = wxShareAppId;
                return this;
            }

            /**
             * Each call makes a new ModuleConfig from the builder's current app id, so later
             * setter calls on the builder leave configs already created unchanged.
             */
            public ModuleConfig create() {
                ModuleConfig config = new ModuleConfig();
                config.setWxShareAppId(mWxShareAppId);
                return config;
            }
        }
    }
}
