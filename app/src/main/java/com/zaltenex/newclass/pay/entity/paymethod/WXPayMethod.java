/*
 * Payment option whose item id is always PayMethodType.TYPE_WECHAT; the name is passed to
 * PayMethod.
 */
package com.zaltenex.newclass.pay.entity.paymethod;

public class WXPayMethod extends PayMethod {

    public WXPayMethod(String name) {
        super(name);
    }

    @Override
    public int getItemId() {
        return PayMethodType.TYPE_WECHAT;
    }
}
