/*
 * Callback that receives the tapped view, its position and a showCamera flag.
 */
package com.zaltenex.newclass.widget.photopicker.event;

import android.view.View;

public interface OnPhotoClickListener {
    void onClick(View v, int position, boolean showCamera);
}
