package com.lorlanex.android.repository;

import com.edu24.data.DataApiFactory;

/**
 * Builds the Retrofit services that modules create on their own domain (e.g. CSPro's module API),
 * the same way the app's data API factory builds its own.
 */
public class RepositoryFactory {

    private static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public static RepositoryFactory getInstance() {
        return INSTANCE;
    }

    /** A Retrofit service of the given interface on the given base URL. */
    public <T> T newRetrofitCreate(String baseUrl, Class<T> service) {
        return DataApiFactory.newRetrofitCreate(baseUrl, service);
    }
}
