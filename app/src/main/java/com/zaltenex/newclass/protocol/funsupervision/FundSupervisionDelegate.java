package com.zaltenex.newclass.protocol.funsupervision;

import android.app.Activity;

/**
 * The fund-supervision delegate of the order-confirm page: the same check and protocol row as the pay
 * pages' delegate, asked by the goods ids being bought (the order does not exist yet; the agreement is
 * saved by the order presenter once the order is created).
 */
public class FundSupervisionDelegate extends FunSupervisionDelegateInPay {

    public FundSupervisionDelegate(Activity activity) {
        super(activity);
    }
}
