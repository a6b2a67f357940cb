package com.edu24.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class MaterialLessonDetailRes extends BaseRes {
}
