/*
 * Lifecycle contract for collecting item exposure data as an int-to-int map.
 */
package com.zaltenex.newclass.discover.util;

import android.util.SparseIntArray;

public interface ItemExposureReportApi {

    void onResume();

    SparseIntArray getData();

    void release();

    void reset();
}
