package com.edu24.data;

/**
 * Domains the parts read as constants; their values come from the DataApiConfig settings when this class is first
 * used (without a trailing "/", as callers append paths starting with "/").
 */
public final class DataConstant {

    private DataConstant() {
    }

    public static final String JAPI_DOMAIN_NAME = trim(DataApiConfig.getConfig().getJAPIDomain());

    public static final String KJAPI_REALM_NAME = trim(DataApiConfig.getConfig().getKjApiDomain());

    private static String trim(String domain) {
        return domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
    }
}
