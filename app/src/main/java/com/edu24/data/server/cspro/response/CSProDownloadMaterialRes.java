package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProDownloadMaterialRes extends BaseRes {
    public List<Object> data;

    public static class Details implements Serializable {
        public int id;
        public String name;
    }
}
