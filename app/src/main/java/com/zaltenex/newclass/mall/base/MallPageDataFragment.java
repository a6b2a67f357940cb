/*
 * Abstract base page fragment that keeps the parent's error handling and also writes an error log
 * entry with the throwable.
 */
package com.zaltenex.newclass.mall.base;

import com.lorlanex.android.platform.mvp.page.BasePageDataFragment;
import com.yy.android.educommon.log.YLog;

/**
 * @description: 基础异常处理
 */
public abstract class MallPageDataFragment<T> extends BasePageDataFragment<T> {

    @Override
    public void onError(boolean isRefresh, Throwable e) {
        super.onError(isRefresh, e);
        YLog.error(this, "  onError ", e);
    }

}
