package com.zaltenex.newclass.utils;

import java.util.Locale;

/**
 * A size on disk, in bytes, shown in MB.
 */
public class FsSize {

    private final long mBytes;

    public FsSize(long bytes) {
        mBytes = bytes;
    }

    /** e.g. 12.30MB */
    public String toMBString() {
        return String.format(Locale.CHINA, "%.2fMB", mBytes / (1024f * 1024f));
    }
}
