package com.zaltenex.newclass.order.base;

import com.lorlanex.android.base.module.ModuleBasePermissionActivity;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of the order screens, as OrderBaseFragment is of their fragments: screen tracking with the
 * page title (the concrete class name unless a screen overrides title()) and the current intent id;
 * permission checks before calling a phone number.
 */
public class OrderBaseActivity extends ModuleBasePermissionActivity implements ScreenAutoTracker {

    @androidx.annotation.Nullable
    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$title", title());
        jsonObject.put("examinationID", ServiceFactory.getAppService().getIntentIdString(this));
        return jsonObject;
    }

    protected String title() {
        return this.getClass().getSimpleName();
    }
}
