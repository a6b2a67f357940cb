package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProStudyResourceRes extends BaseRes {
    public List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
