package com.lorlanex.android.service.discover;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

/** What the discover part offers the other parts about an article. */
public interface IDiscoverService {

    /** Gets the share picture view of an article, once it is ready. */
    interface GenerateShareViewListener {
        void onGenerateShareView(View shareView);
    }

    void getGenerateShareView(Context context, Parcelable article, GenerateShareViewListener listener);

    void handleMoreClick(Context context, Parcelable article);
}
