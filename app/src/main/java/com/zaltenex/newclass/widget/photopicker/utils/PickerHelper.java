package com.zaltenex.newclass.widget.photopicker.utils;

import android.content.Context;

import com.lorlanex.android.platform.utils.ToastUtil;
import com.zaltenex.newclass.widget.photopicker.PhotoPicker;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection of one pick (or one preview): which photos are chosen, in the order chosen. The
 * picker screens listen to it; finishPick and finishDelete hand the selection to the caller's
 * PhotoPicker callback. One helper lives from the start of a pick until destroy().
 */
public class PickerHelper {

    private static PickerHelper helper;

    private final List<Photo> mSelectedList = new ArrayList<>();
    private final List<OnSelectedPhotoCountChangeListener> mCountListeners = new ArrayList<>();
    private final List<OnSelectedStateChangeListener> mStateListeners = new ArrayList<>();

    private PickerHelper() {
    }

    public static PickerHelper getHelper() {
        if (helper == null) {
            helper = new PickerHelper();
        }
        return helper;
    }

    /** Ends the pick: the next getHelper() starts with no selection and no listeners. */
    public static void destroy() {
        helper = null;
    }

    /** Adds the photos (marked selected) to the selection, skipping those already in it. */
    public void addAllSelectedList(List<Photo> photos) {
        if (photos != null) {
            for (Photo photo : photos) {
                if (photo != null && !mSelectedList.contains(photo)) {
                    photo.setSelected(true);
                    mSelectedList.add(photo);
                }
            }
        }
        notifyCount();
    }

    public List<Photo> getSelectedList() {
        return mSelectedList;
    }

    public boolean isHasSelected() {
        return !mSelectedList.isEmpty();
    }

    /** True when the selection is a video (a video is always picked alone). */
    public boolean isSelectedVideo() {
        for (Photo photo : mSelectedList) {
            if (photo.isVideoType()) {
                return true;
            }
        }
        return false;
    }

    /** The 1-based place of the photo in the selection, or 0 when it is not selected. */
    public int indexOf(Photo photo) {
        return mSelectedList.indexOf(photo) + 1;
    }

    /**
     * Selects the photo, or unselects it when it is selected. A selection holds at most
     * PhotoPicker's max count of pictures, or one video alone; a pick beyond that shows a toast
     * and changes nothing.
     */
    public void toggleSelection(Context context, Photo photo) {
        if (photo == null) {
            return;
        }
        int index = mSelectedList.indexOf(photo);
        if (index >= 0) {
            mSelectedList.remove(index).setSelected(false);
            photo.setSelected(false);
        } else {
            if (isSelectedVideo() || (photo.isVideoType() && !mSelectedList.isEmpty())) {
                ToastUtil.showMessage(context, "不能同时选择视频和图片");
                return;
            }
            int max = PhotoPicker.instance().getMaxCount();
            if (mSelectedList.size() >= max) {
                ToastUtil.showMessage(context, "最多只能选择" + max + "张图片");
                return;
            }
            photo.setSelected(true);
            mSelectedList.add(photo);
        }
        for (OnSelectedStateChangeListener listener : new ArrayList<>(mStateListeners)) {
            listener.onSelectedChanged(photo);
        }
        notifyCount();
    }

    /**
     * Hands the selection to the PhotoPicker callback: onPhotoPickV2 (the photos) for a
     * PhotoAndVideoPickerCallback, else onPhotoPick (their paths). userCancel is passed on as given.
     */
    public void finishPick(boolean userCancel) {
        PhotoPicker.PhotoPickerCallback callback = PhotoPicker.instance().getCallback();
        if (callback == null) {
            return;
        }
        List<Photo> photos = new ArrayList<>(mSelectedList);
        if (callback instanceof PhotoPicker.PhotoAndVideoPickerCallback) {
            ((PhotoPicker.PhotoAndVideoPickerCallback) callback).onPhotoPickV2(userCancel, photos);
        } else {
            List<String> paths = new ArrayList<>();
            for (Photo photo : photos) {
                paths.add(photo.getPath());
            }
            callback.onPhotoPick(userCancel, paths);
        }
    }

    /** After a delete in the preview: the photos left go to the callback as a finished pick. */
    public void finishDelete() {
        finishPick(false);
    }

    public void addSelectedChangeListener(OnSelectedPhotoCountChangeListener listener) {
        if (listener != null && !mCountListeners.contains(listener)) {
            mCountListeners.add(listener);
        }
    }

    public void removeSelectedChangeListener(OnSelectedPhotoCountChangeListener listener) {
        mCountListeners.remove(listener);
    }

    public void addStateChangeListener(OnSelectedStateChangeListener listener) {
        if (listener != null && !mStateListeners.contains(listener)) {
            mStateListeners.add(listener);
        }
    }

    public void removeStateChangeListener(OnSelectedStateChangeListener listener) {
        mStateListeners.remove(listener);
    }

    private void notifyCount() {
        boolean video = isSelectedVideo();
        for (OnSelectedPhotoCountChangeListener listener : new ArrayList<>(mCountListeners)) {
            listener.selectedCount(mSelectedList.size(), video);
        }
    }

    /** Told the number of photos selected after each change. */
    public interface OnSelectedPhotoCountChangeListener {
        void selectedCount(int count, boolean isSelectedVideo);
    }

    /** Told of each photo selected or unselected. */
    public interface OnSelectedStateChangeListener {
        void onSelectedChanged(Photo photo);
    }
}
