/*
 * Process-wide singleton holding one product id, written with setProductId and read with
 * getProductId by any code that reaches the shared instance.
 */
package com.zaltenex.newclass.cspro.controller;

public class CSProIntentParamManager {
    private static CSProIntentParamManager mSelf;

    /**
     * Holds 0 until setProductId is first called.
     */
    private long productId;

    /**
     * Creates the instance lazily; the second null check inside the class lock keeps two threads
     * racing past the first check from each building one.
     */
    public static CSProIntentParamManager getInstance() {
        if (mSelf == null) {
            synchronized (CSProIntentParamManager.class) {
                if (mSelf == null) {
                    mSelf = new CSProIntentParamManager();
                }
            }
        }
        return mSelf;
    }

    private CSProIntentParamManager() {
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
