package com.edu24.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;

public class MaterialLessonDetailRes extends BaseRes {
    public String data;
}
