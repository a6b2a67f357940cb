/*
 * Wraps a section title string as a list item with the type-name layout, plus a flag that switches
 * CommonTypeNameViewHolder to its smaller, non-bold title style.
 */
package com.zaltenex.newclass.studycenter.goods.model;

import com.zaltenex.newclass.discover.model.BaseModel;
import com.zaltenex.newclass.studycenter.goods.factory.GoodsCardFactory;
import com.lorlanex.android.platform.model.Visitable;

public class CommonTypeNameModel extends BaseModel<String> implements Visitable {

    /**
     * 用于针对是否需要表现为小号字体.
     */
    private boolean isSmallText;

    public boolean isSmallText() {
        return isSmallText;
    }

    /**
     * The flag stays false unless this is called, and the title then renders at 18sp bold.
     */
    public void setSmallText(boolean smallText) {
        isSmallText = smallText;
    }

    public CommonTypeNameModel(String data) {
        super(data);
    }

    @Override
    public int type() {
        return GoodsCardFactory.getInstance().type(this);
    }
}
