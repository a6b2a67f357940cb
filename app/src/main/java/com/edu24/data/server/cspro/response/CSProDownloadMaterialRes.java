package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProDownloadMaterialRes extends BaseRes {

    public static class Details implements Serializable {
    }
}
