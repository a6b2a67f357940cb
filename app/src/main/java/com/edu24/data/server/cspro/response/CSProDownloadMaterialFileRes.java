package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProDownloadMaterialFileRes extends BaseRes {

    public static class Details implements Serializable {
        public long id;
        public String downloadUrl;
        public String name;
        public int size;
    }
}
