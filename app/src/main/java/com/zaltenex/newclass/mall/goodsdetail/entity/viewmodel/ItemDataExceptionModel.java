/*
 * List item for an empty, error or loading state, holding an icon, a tip, a state code and a top
 * margin. The nested enum supplies default icon and tip pairs for the empty and error states.
 * There is no default pair for loading.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.Visitable;

public class ItemDataExceptionModel implements Visitable {

    public static final int TYPE_EMPTY = 1; // 空
    public static final int TYPE_ERROR = 2; //错误，点击重试
    public static final int TYPE_LOADING = 3; //加载

    public int iconResourceId; //图标资源id
    public String tips;
    /**
     * Holds one of the TYPE_ constants; it shares its name with type(), which returns the view
     * type instead.
     */
    public int type;
    public int marginTop; // 顶部 Margin

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }

    public enum DefaultItemExceptionResource {

        EMPTY(R.mipmap.platform_empty, "暂无相关内容"),
        ERROR(R.mipmap.platform_icon_warn_error, "获取失败，点击重试");

        /**
         * The setters change the enum constant itself, so a change affects every later use of that
         * constant.
         */
        private int resourceId;
        private String tipsStr;

        DefaultItemExceptionResource(int resouceId, String tipsStr) {
            this.resourceId = resouceId;
            this.tipsStr = tipsStr;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getTipsStr() {
            return tipsStr;
        }

        public void setTipsStr(String tipsStr) {
            this.tipsStr = tipsStr;
        }
    }
}
