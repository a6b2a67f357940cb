/*
 * Base fragment that acts as a screen tracker for the analytics SDK, reporting a page title and an
 * ID fetched from the app service for the fragment's current context.
 */
package com.zaltenex.newclass.order.base;

import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderBaseFragment extends BaseFragment implements ScreenAutoTracker {

    @androidx.annotation.Nullable
    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$title", title());
        jsonObject.put("examinationID", ServiceFactory.getAppService().getIntentIdString(getContext()));
        return jsonObject;
    }

    protected String title() {
        // Resolved on the runtime class, so each subclass reports its own simple name unless it
        // overrides title().
        return this.getClass().getSimpleName();
    }
}
