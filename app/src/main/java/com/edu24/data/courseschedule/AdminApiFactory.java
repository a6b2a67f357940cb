package com.edu24.data.courseschedule;

import com.edu24.data.DataApiConfig;

/** Hands out the course schedule (admin) API, built on first use on the admin domain DataApiConfig names. */
public class AdminApiFactory {

    private static volatile AdminApiFactory sInstance;

    private final IAdminApi adminApi;

    private AdminApiFactory() {
        adminApi = BaseApi.newRetrofitCreate(DataApiConfig.getConfig().getDomain("admin"), IAdminApi.class);
    }

    public static AdminApiFactory getInstance() {
        if (sInstance == null) {
            synchronized (AdminApiFactory.class) {
                if (sInstance == null) {
                    sInstance = new AdminApiFactory();
                }
            }
        }
        return sInstance;
    }

    public IAdminApi getAdminApi() {
        return adminApi;
    }
}
