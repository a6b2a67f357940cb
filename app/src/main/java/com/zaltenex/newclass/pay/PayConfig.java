/*
 * Holds the payment module's settings in one process-wide static slot. A caller fills a
 * ModuleConfig.Builder, calls create() to copy the collected values into a new ModuleConfig, and
 * installs it with setConfig; readers such as MultiplePayActivity then call getConfig and
 * dereference the result, so setConfig must run first. The builder's JD-pay setter also writes
 * PayConstant.JDPAY_ENABLE at once, so that global flag changes even before create() is called.
 */
package com.zaltenex.newclass.pay;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 支付module配置
 */

public class PayConfig {

    /**
     * Single shared instance; stays null until setConfig is called, and each later call replaces
     * it for every reader.
     */
    private static ModuleConfig sConfig;

    public static ModuleConfig getConfig() {
        return sConfig;
    }

    public static void setConfig(ModuleConfig config) {
        sConfig = config;
    }


    /**
     * Plain value holder for the payment options; the enable flags other than JD pay have no
     * setters and are written directly by Builder.create().
     */
    public static class ModuleConfig {
        private String mAppId;
        private String mWxPayAppId;
        private boolean isDebug;
        private boolean enableJDPay = false;
        private String mJdAppId;
        private String mJdMerchant;
        private boolean enableHBYYF = false;
        private boolean enableHBXX = false;
        private boolean enableYinLianPay = false;
        /**
         * Merchant-to-JD-app-ID lookup, consulted only when mJdAppId is null or empty.
         */
        private Map<String, String> mJdMerchantAppIdMap;
        // 是否支持学习卡
        private boolean enableStudyCardPay = false;

        public boolean isDebug() {
            return isDebug;
        }

        public void setDebug(boolean debug) {
            isDebug = debug;
        }

        public String getJdAppId() {
            return mJdAppId;
        }

        public void setJdAppId(String mJdAppId) {
            this.mJdAppId = mJdAppId;
        }

        public String getAppId() {
            return mAppId;
        }

        public void setAppId(String appId) {
            mAppId = appId;
        }

        public String getWxPayAppId() {
            return mWxPayAppId;
        }

        public void setWxPayAppId(String wxPayAppId) {
            mWxPayAppId = wxPayAppId;
        }

        public boolean isEnableJDPay() {
            return enableJDPay;
        }

        public void setEnableJDPay(boolean enableJDPay) {
            this.enableJDPay = enableJDPay;
        }
        public void setJdMerchantAppIdMap(Map<String, String> jdMerchantAppIdMap) {
            this.mJdMerchantAppIdMap = jdMerchantAppIdMap;
        }

        /**
         * A non-empty mJdAppId wins for every merchant; otherwise the merchant is looked up in the
         * map. Example: with mJdAppId null and map {"m1"="a1"}, "m1" gives "a1" and "m2" gives
         * null; with no map the result is always null.
         */
        public @Nullable
        String getJdAppIdByMerchant(String merchant) {
            if (!TextUtils.isEmpty(mJdAppId)) {
                return mJdAppId;
            }
            if (mJdMerchantAppIdMap == null) {
                return null;
            }
            return mJdMerchantAppIdMap.get(merchant);
        }

        public String getJdMerchant() {
            return mJdMerchant;
        }

        public void setJdMerchant(String jdMerchant) {
            this.mJdMerchant = jdMerchant;
        }

        public boolean isEnableHBYYF() {
            return enableHBYYF;
        }

        public boolean isEnableHBXX() {
            return enableHBXX;
        }

        public boolean isEnableYinLianPay() {
            return enableYinLianPay;
        }

        public boolean isEnableStudyCardPay() {
            return enableStudyCardPay;
        }

        /**
         * Collects values and produces a ModuleConfig on create(); setters return this so calls
         * can be chained.
         */
        public static class Builder {
            private final Context mContext;
            private String mAppId;
            private String mWxPayAppId;
            private boolean isDebug;
            private boolean enableJDPay = false;
            private String mJdAppId;
            private String mJdMerchant;
            private boolean enableHBYYF = false;
            private boolean enableHBXX = false;
            private boolean enableYinLianPay = false;
            private Map<String, String> mJdMerchantAppIdMap;

            public Builder(Context context) {
                mContext = context;
            }

            public Builder setAppId(String appId) {
                mAppId = appId;
                return this;
            }
            public Builder setWxPayAppId(String appId) {
                mWxPayAppId = appId;
                return this;
            }

            public Builder setDebug(boolean debug) {
                isDebug = debug;
                return this;
            }

            public Builder setJdMerchantAppIdMap(Map<String, String> jdMerchantAppIdMap) {
                mJdMerchantAppIdMap = jdMerchantAppIdMap;
                return this;
            }

            /**
             * Also writes the static PayConstant.JDPAY_ENABLE immediately, so the last call on any
             * builder decides that global flag, whether or not create() follows.
             */
            public Builder setEnableJDPay(boolean enableJDPay) {
                this.enableJDPay = enableJDPay;
                PayConstant.JDPAY_ENABLE = enableJDPay;
                return this;
            }

            public Builder setJdAppId(String jdAppId) {
                mJdAppId = jdAppId;
                return this;
            }

            public Builder setJdMerchant(String jdMerchant) {
                mJdMerchant = jdMerchant;
                return this;
            }

            public Builder setEnableHBYYF(boolean enableHBYYF) {
                this.enableHBYYF = enableHBYYF;
                return this;
            }

            public Builder setEnableHBXX(boolean enableHBXX) {
                this.enableHBXX = enableHBXX;
                return this;
            }

            public Builder setEnableYinLianPay(boolean enableYinLianPay) {
                this.enableYinLianPay = enableYinLianPay;
                return this;
            }

            /**
             * Each call builds a new ModuleConfig from the builder's current values; the merchant
             * map reference is handed over as is, so both objects share one map.
             */
            public ModuleConfig create() {
                ModuleConfig config = new ModuleConfig();
                config.setDebug(isDebug);
                config.setJdAppId(mJdAppId);
                config.setAppId(mAppId);
                config.setWxPayAppId(mWxPayAppId);
                config.setJdMerchantAppIdMap(mJdMerchantAppIdMap);
                config.setEnableJDPay(enableJDPay);
                config.setJdMerchant(mJdMerchant);
                config.enableHBYYF = enableHBYYF;
                config.enableHBXX = enableHBXX;
                config.enableYinLianPay = enableYinLianPay;
                return config;
            }
        }
    }
}
