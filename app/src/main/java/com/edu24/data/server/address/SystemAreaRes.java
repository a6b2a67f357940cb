package com.edu24.data.server.address;

import com.lorlanex.android.platform.server.BaseRes;

public class SystemAreaRes extends BaseRes {
}
