package com.lorlanex.android.account;

import com.edu24.data.DataApiConfig;

/** The account module's settings. */
public final class AccountConfig {

    private static final AccountConfig CONFIG = new AccountConfig();

    private AccountConfig() {
    }

    public static AccountConfig getConfig() {
        return CONFIG;
    }

    /** The organisation (school) the user's courses belong to: setting "orgId", 2 unless set. */
    public int getOrgId() {
        return Integer.parseInt(DataApiConfig.getConfig().get("orgId", "2"));
    }
}
