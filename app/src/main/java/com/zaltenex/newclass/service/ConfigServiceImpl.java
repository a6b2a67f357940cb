/*
 * Each instance re-reads its "<name>.degrade2Http" setting from DataApiConfig on every call; only
 * the text "true", in any letter case, gives true, and a missing setting gives false.
 */
package com.zaltenex.newclass.service;

import android.content.Context;

import com.edu24.data.DataApiConfig;
import com.lorlanex.android.service.IConfigService;

/** A named configuration, read from the DataApiConfig settings "<name>.degrade2Http". */
public class ConfigServiceImpl implements IConfigService {

    private final String mName;

    public ConfigServiceImpl(String name) {
        mName = name;
    }

    @Override
    public boolean isDegrade2Http(Context context) {
        return Boolean.parseBoolean(DataApiConfig.getConfig().get(mName + ".degrade2Http", "false"));
    }
}
