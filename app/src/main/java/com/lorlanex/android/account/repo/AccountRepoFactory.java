/*
 * Builds the user API once, lazily, on the first getInstance call, and hands out that same
 * instance afterwards.
 */
package com.lorlanex.android.account.repo;

import com.edu24.data.DataApiConfig;
import com.edu24.data.DataApiFactory;

/** The account module's server APIs, on the DataApiConfig domain "account". */
public final class AccountRepoFactory {

    /**
     * volatile, so a thread that reads it outside the lock never sees a half-built instance.
     */
    private static volatile AccountRepoFactory sInstance;

    private final IUserApi mUserApi;

    private AccountRepoFactory() {
        mUserApi = DataApiFactory.newRetrofitCreate(DataApiConfig.getConfig().getDomain("account"), IUserApi.class);
    }

    public static AccountRepoFactory getInstance() {
        if (sInstance == null) {
            synchronized (AccountRepoFactory.class) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one instance.
                if (sInstance == null) {
                    sInstance = new AccountRepoFactory();
                }
            }
        }
        return sInstance;
    }

    public IUserApi getUserApi() {
        return mUserApi;
    }
}
