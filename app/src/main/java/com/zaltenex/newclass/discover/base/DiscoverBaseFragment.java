/*
 * Base fragment for discover screens that supplies Sensors Analytics screen-tracking properties to
 * its auto tracker.
 */
package com.zaltenex.newclass.discover.base;

import com.lorlanex.android.platform.BaseFragment;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 发现页基础Fragment
 */
public class DiscoverBaseFragment extends BaseFragment implements ScreenAutoTracker {
    @Override
    public String getScreenUrl() {
        // Returning null means no explicit screen URL is reported.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // $title defaults to the concrete subclass's simple name and examinationID defaults to
        // null; subclasses override title() or onGetIntentId() to change them.
        properties.put("$title", title());
        properties.put("examinationID", onGetIntentId());
        return properties;
    }

    protected String title() {
        return this.getClass().getSimpleName();
    }

    protected String onGetIntentId() {
        return null;
    }
}
