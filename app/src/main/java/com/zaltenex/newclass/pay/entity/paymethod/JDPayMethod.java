/*
 * Payment option whose item id is always PayMethodType.TYPE_JD. It also carries a tip string,
 * which is null until setJdPayTips is called.
 */
package com.zaltenex.newclass.pay.entity.paymethod;

public class JDPayMethod extends PayMethod{
    private String jdPayTips; //京东白条支付提示信息

    public JDPayMethod(String name) {
        super(name);
    }

    @Override
    public int getItemId() {
        return PayMethodType.TYPE_JD;
    }

    public String getJdPayTips() {
        return jdPayTips;
    }

    public void setJdPayTips(String jdPayTips) {
        this.jdPayTips = jdPayTips;
    }
}
