/*
 * Offers three fixed rows and maps a tap to the EventListener by position: 0 to the camera, 1 to
 * the gallery.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.model.ListItemBean;

/** Asks where a photo comes from: the camera, the gallery, or cancel; the choice goes to the EventListener. */
public class PhotoBottomListDialog extends CommonListDialog<ListItemBean> {

    public interface EventListener {
        void onTaskCamera();

        void onTaskFromGallery();
    }

    private EventListener mEventListener;

    public PhotoBottomListDialog(@NonNull Context context) {
        super(context);
        setData(new ListItemBean[]{new ListItemBean("拍照"), new ListItemBean("从相册选择"), new ListItemBean("取消")});
        // A tap on position 2, the last row, calls neither method. Any tap is dropped while no
        // EventListener is set.
        setOnItemClickListener((item, position) -> {
            if (mEventListener == null) {
                return;
            }
            if (position == 0) {
                mEventListener.onTaskCamera();
            } else if (position == 1) {
                mEventListener.onTaskFromGallery();
            }
        });
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }
}
