package com.zaltenex.newclass.widget.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the full-screen preview (PhotoPagerActivity and its ImagePagerFragment): the photos,
 * the page to open on, view-only or selectable, and whether a photo can be deleted there. One
 * preview is current at a time; the pager reads it.
 */
public class PhotoPreview {

    /** Request code of the preview; the picker screen finishes the pick on its RESULT_OK. */
    public static final int REQUEST_CODE_PREVIEW = 1001;

    private static PhotoPreview currentPreview;

    private List<Photo> photos = new ArrayList<>();
    private int currentPos;
    private int maxCount = PhotoPicker.DEFAULT_MAX_COUNT;
    private boolean previewOnly;
    private boolean canDelete;
    private OnDeleteListener onDeleteListener;
    private String title;

    private PhotoPreview() {
    }

    /** Starts a new preview and makes it the current one. */
    public static PhotoPreview init() {
        currentPreview = new PhotoPreview();
        return currentPreview;
    }

    /** The preview last started, or a new empty one when none was (the pager then shows nothing). */
    public static PhotoPreview getCurrentPhotoPreview() {
        if (currentPreview == null) {
            currentPreview = new PhotoPreview();
        }
        return currentPreview;
    }

    public PhotoPreview setPhotos(List<Photo> photos) {
        this.photos = photos != null ? photos : new ArrayList<>();
        return this;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public PhotoPreview setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        return this;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public PhotoPreview setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** View-only: no selection box or add bar; the delete button shows when deleting is allowed. */
    public PhotoPreview setPreviewOnly(boolean previewOnly) {
        this.previewOnly = previewOnly;
        return this;
    }

    public boolean isPreviewOnly() {
        return previewOnly;
    }

    public PhotoPreview setCanDelete(boolean canDelete, OnDeleteListener onDeleteListener) {
        this.canDelete = canDelete;
        this.onDeleteListener = onDeleteListener;
        return this;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public OnDeleteListener getOnDeleteListener() {
        return onDeleteListener;
    }

    public PhotoPreview setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Opens the preview (for result, REQUEST_CODE_PREVIEW). A view-only preview starts a selection
     * of its own (its photos, all selected) whose changes go to the callback, with the max count
     * set here; a selectable preview (from the picker) works on the picker's selection.
     */
    public void startPreview(Activity activity, PhotoPicker.PhotoPickerCallback callback) {
        currentPreview = this;
        if (previewOnly) {
            PickerHelper.destroy();
            PickerHelper.getHelper().addAllSelectedList(photos);
            PhotoPicker.instance().setMaxCount(maxCount).setCallback(callback);
        }
        activity.startActivityForResult(new Intent(activity, PhotoPagerActivity.class), REQUEST_CODE_PREVIEW);
    }

    /** Lets the host confirm a delete first; it calls triggerDelete.triggerToDelete() to go on. */
    public interface OnDeleteClickInterceptListener {
        void onDeleteClickIntercept(Context context, String photo, ITriggerDelete triggerDelete);
    }

    /** The preview's delete: asked first (intercept), then told of the photo deleted. */
    public interface OnDeleteListener extends OnDeleteClickInterceptListener {
        void onAfterDeleteClick(Photo photo);
    }

    public interface ITriggerDelete {
        void triggerToDelete();
    }
}
