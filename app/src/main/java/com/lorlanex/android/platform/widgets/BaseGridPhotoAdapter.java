package com.lorlanex.android.platform.widgets;

/**
 * The platform's grid of photos. Only its item-click listener is used so far (the photo picker's
 * grid adapter extends it with video clicks).
 */
public abstract class BaseGridPhotoAdapter {

    public interface PictureEventListener {
        /** A photo of the grid was tapped. */
        void onPhotoClick(int position);
    }
}
