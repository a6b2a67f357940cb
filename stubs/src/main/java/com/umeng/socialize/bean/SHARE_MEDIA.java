/*
 * Stands in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean), which no registry here
 * serves: the share targets the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, DINGTALK, WXWORK
}
