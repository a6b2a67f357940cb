package com.lorlanex.android.platform;

/**
 * An app-wide EventBus message: what names the event, obj (and obj2) carry its data, fromObject
 * the sender, so that a sender can skip its own message.
 */
public class AppMessage {

    private String what;
    private Object obj;
    private Object obj2;
    private Object fromObject;

    public static AppMessage obtain(String what, Object obj) {
        AppMessage message = new AppMessage();
        message.what = what;
        message.obj = obj;
        return message;
    }

    public String getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }

    public Object getObj2() {
        return obj2;
    }

    public AppMessage setObj2(Object obj2) {
        this.obj2 = obj2;
        return this;
    }

    public Object getFromObject() {
        return fromObject;
    }

    public AppMessage setFromObject(Object fromObject) {
        this.fromObject = fromObject;
        return this;
    }
}
