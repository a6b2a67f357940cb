package com.lorlanex.android.service.difference;

import android.content.Context;

/** How this app's discover part differs from the other apps built on the same parts. */
public interface IDiscoverDifferenceService {

    boolean isSupportPublishVideo();

    boolean isSupportTopicShare();

    boolean fixHeightVideoShow();

    /** Opens the editing of the signed-in user's profile. */
    void editPersonalData(Context context);
}
