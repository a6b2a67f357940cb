package com.lorlanex.android.studycenter.repo;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.studycenter.IStudyCenterApi;

/**
 * The study center's way to its server APIs: one instance (reached as getInstance() and, from Kotlin, as
 * instance), handing out the data layer's study-center and CSPro APIs.
 */
public class StudyCenterRepository {

    public static final StudyCenterRepository instance = new StudyCenterRepository();

    public static StudyCenterRepository getInstance() {
        return instance;
    }

    public IStudyCenterApi getIStudycenterApi() {
        return DataApiFactory.getInstance().getStudyCenterApi();
    }

    public ICSProApi getIcsProJApi() {
        return DataApiFactory.getInstance().getCSProApi();
    }
}
