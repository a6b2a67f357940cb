/*
 * Payment option whose item id is always PayMethodType.TYPE_STUDY_CARD; the name is passed to
 * PayMethod.
 */
package com.zaltenex.newclass.pay.entity.paymethod;

public class StudyCardPayMethod extends PayMethod{

    public StudyCardPayMethod(String name) {
        super(name);
    }

    @Override
    public int getItemId() {
        return PayMethodType.TYPE_STUDY_CARD;
    }
}
