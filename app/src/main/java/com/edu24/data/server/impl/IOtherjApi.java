package com.edu24.data.server.impl;

/** Other japi calls: goods, live lessons, coupons, ads, wechat sale. */
public interface IOtherjApi {
}
