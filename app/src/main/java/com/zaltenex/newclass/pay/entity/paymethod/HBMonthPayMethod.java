/*
 * Payment option whose item id is always PayMethodType.TYPE_HBYYF; the name is passed to
 * PayMethod.
 */
package com.zaltenex.newclass.pay.entity.paymethod;

public class HBMonthPayMethod extends PayMethod{

    public HBMonthPayMethod(String name) {
        super(name);
    }

    @Override
    public int getItemId() {
        return PayMethodType.TYPE_HBYYF;
    }
}
