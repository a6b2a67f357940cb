/*
 * Posts an AppMessage "discover_refresh_follow" with no payload on the default EventBus for
 * subscribers that reload the follow list.
 */
package com.zaltenex.newclass.discover.util;

import com.lorlanex.android.platform.AppMessage;

import de.greenrobot.event.EventBus;

public class DiscoverEventUtils {

    public static void refreshFollowList() {
        EventBus.getDefault().post(AppMessage.obtain("discover_refresh_follow", null));
    }

}
