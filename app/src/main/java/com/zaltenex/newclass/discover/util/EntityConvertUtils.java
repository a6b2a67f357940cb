/*
 * Looks up a category's display name through the app service and returns "" when that service is
 * not available.
 */
package com.zaltenex.newclass.discover.util;

import com.lorlanex.android.service.ServiceFactory;

/**
 * desc: # 实体转换工具 #
 */
public class EntityConvertUtils {

    public static String getCategoryName(int category) {
        if (ServiceFactory.getAppService() != null) {
            return ServiceFactory.getAppService().getCategoryName(category);
        } else {
            return "";
        }
    }
}
