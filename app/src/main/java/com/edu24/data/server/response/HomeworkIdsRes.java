package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class HomeworkIdsRes extends BaseRes {
}
