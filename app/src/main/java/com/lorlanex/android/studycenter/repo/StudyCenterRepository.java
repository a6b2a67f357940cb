package com.lorlanex.android.studycenter.repo;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.studycenter.IStudyCenterApi;

/** The study center's way to its server API: one instance, handing out the data layer's study-center API. */
public class StudyCenterRepository {

    private static final StudyCenterRepository INSTANCE = new StudyCenterRepository();

    public static StudyCenterRepository getInstance() {
        return INSTANCE;
    }

    public IStudyCenterApi getIStudycenterApi() {
        return DataApiFactory.getInstance().getStudyCenterApi();
    }
}
