/*
 * Payment option whose item id is always PayMethodType.TYPE_YINLIAN; the name is passed to
 * PayMethod.
 */
package com.zaltenex.newclass.pay.entity.paymethod;

public class YinLianPayMethod extends PayMethod{

    public YinLianPayMethod(String name) {
        super(name);
    }

    @Override
    public int getItemId() {
        return PayMethodType.TYPE_YINLIAN;
    }
}
