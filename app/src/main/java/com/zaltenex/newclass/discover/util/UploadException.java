/*
 * Exception for upload failures, carrying a message and optionally a module code, both handed to
 * HqException.
 */
package com.zaltenex.newclass.discover.util;

import com.lorlanex.android.platform.exception.HqException;

public class UploadException extends HqException {

    public UploadException(String msg) {
        super(msg);
    }

    public UploadException(int module, String msg) {
        super(module, msg);
    }
}
