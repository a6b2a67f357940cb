/*
 * Payment option whose item id is always PayMethodType.TYPE_HBXX; the name is passed to PayMethod.
 */
package com.zaltenex.newclass.pay.entity.paymethod;

public class HBXXPayMethod extends PayMethod {

    public HBXXPayMethod(String name) {
        super(name);
    }

    @Override
    public int getItemId() {
        return PayMethodType.TYPE_HBXX;
    }
}
