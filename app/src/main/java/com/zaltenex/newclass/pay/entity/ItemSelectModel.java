/*
 * Abstract Visitable base that carries one ISelectItem. It is null until setSelectItem is called,
 * and subclasses can read the protected field directly.
 */
package com.zaltenex.newclass.pay.entity;

import com.lorlanex.android.platform.model.ISelectItem;
import com.lorlanex.android.platform.model.Visitable;

public abstract class ItemSelectModel implements Visitable {
    protected ISelectItem mSelectItem;

    public ISelectItem getSelectItem() {
        return mSelectItem;
    }

    public void setSelectItem(ISelectItem selectItem) {
        mSelectItem = selectItem;
    }
}
