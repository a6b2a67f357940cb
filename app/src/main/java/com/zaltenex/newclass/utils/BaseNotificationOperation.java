/*
 * Holds one shared key string for notification intent extras.
 */
package com.zaltenex.newclass.utils;

public class BaseNotificationOperation {
    /** 私有信息数据 */
    public static final String EXTRA_PRIVATE_INFOS = "extra_private_infos";
}
