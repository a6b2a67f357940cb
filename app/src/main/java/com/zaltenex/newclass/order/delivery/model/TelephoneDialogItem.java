/*
 * List item for a phone-call dialog: setting the number also rewrites the item's name to a fixed
 * prefix followed by that number.
 */
package com.zaltenex.newclass.order.delivery.model;

import com.lorlanex.android.platform.model.ListItemBean;

public class TelephoneDialogItem extends ListItemBean {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        setName("呼叫 " + phoneNumber);
    }
}
