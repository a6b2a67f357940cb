/*
 * Payment option whose item id is always PayMethodType.TYPE_ALIPAY; the name is passed to
 * PayMethod.
 */
package com.zaltenex.newclass.pay.entity.paymethod;

public class ALIPayMethod extends PayMethod{

    public ALIPayMethod(String name) {
        super(name);
    }

    @Override
    public int getItemId() {
        return PayMethodType.TYPE_ALIPAY;
    }

}
