/*
 * Binds every storage subclass to the shared UniDbProxy instance.
 */
package com.zaltenex.newclass.storage;

public abstract class UniBaseStorage extends BaseStorage {

    public UniBaseStorage() {
        super(UniDbProxy.getInstance());
    }

    public abstract void clear();
}
