package com.lorlanex.android.platform.server.entity;

import java.io.Serializable;

/**
 * The status block of a server answer: code 0 is success, msg says what went wrong, tips is the text to show.
 */
public class Status implements Serializable {
    public int code;
    public String msg;
    public String tips;
}
