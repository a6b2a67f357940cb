package com.edu24.data.server.discover;

import com.edu24.data.DataApiFactory;

/** The discover part's way to its API: the same service DataApiFactory hands out. */
public class DiscoverDataApiFactory {

    private static final DiscoverDataApiFactory INSTANCE = new DiscoverDataApiFactory();

    public static DiscoverDataApiFactory getInstance() {
        return INSTANCE;
    }

    public IDiscoverApi getDiscoverApi() {
        return DataApiFactory.getInstance().getDiscoverApi();
    }
}
