/*
 * Wraps one DailyStudySettingV3Bean in data. getData returns it unchanged, or null when it is
 * unset.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.DailyStudySettingV3Bean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudySettingRes extends BaseRes {
    public DailyStudySettingV3Bean data;

    public DailyStudySettingV3Bean getData() {
        return data;
    }
}
