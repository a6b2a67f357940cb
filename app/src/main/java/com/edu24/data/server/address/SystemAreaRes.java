package com.edu24.data.server.address;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SystemAreaRes extends BaseRes {
}
