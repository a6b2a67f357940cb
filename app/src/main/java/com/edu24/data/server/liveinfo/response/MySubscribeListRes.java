package com.edu24.data.server.liveinfo.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class MySubscribeListRes extends BaseRes {
}
