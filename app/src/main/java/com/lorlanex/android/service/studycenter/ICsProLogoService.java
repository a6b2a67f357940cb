package com.lorlanex.android.service.studycenter;

import android.content.Context;

import androidx.annotation.NonNull;

/** The CSPro (cloud private school) logo the study center shows: its name and pictures, kept by the study center. */
public interface ICsProLogoService {

    void clear(@NonNull Context context);

    @NonNull
    String getNameStr(@NonNull Context context);

    @NonNull
    String getMonoImgUrl(@NonNull Context context);

    @NonNull
    String getColorImgUrl(@NonNull Context context);
}
