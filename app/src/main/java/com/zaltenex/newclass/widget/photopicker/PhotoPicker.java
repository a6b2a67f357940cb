/*
 * Holds picker settings in one process-wide PhotoPicker and launches PhotoPickerActivity with
 * them. Callers chain setters on instance(), each returning the same object, then call startPick.
 * startPick passes the preselected list to PickerHelper before starting the activity. The getters
 * expose the same settings and callback. Settings persist between picks until destroy drops the
 * instance; after that, instance() builds a fresh one with the defaults.
 */
package com.zaltenex.newclass.widget.photopicker;

import android.content.Context;
import android.content.Intent;

import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽取单例模式 PhotoPicker，单例化，操作简单，调用方便
 */
public class PhotoPicker {
    /**
     * Used until setMaxCount or setColumn change them on the shared instance.
     */
    public static final int DEFAULT_MAX_COUNT = 9;          // default max number of picker photos
    public static final int DEFAULT_COLUMN_NUMBER = 3;      // default number of columns

    /**
     * Created lazily by instance() and reset to null by destroy.
     */
    private static PhotoPicker photoPicker;

    private int maxCount = DEFAULT_MAX_COUNT;
    private int Column = DEFAULT_COLUMN_NUMBER;
    private boolean showCamera;    // is show camera
    private boolean showGif;       //是否显示GIF

    private boolean showVideo; //是否显示视频
    private boolean previewEnable = true;  // is enable preview
    private boolean onlyPreview;      // only preview(not picker photos)
    private List<Photo> mSelectedList = new ArrayList<>();
    private PhotoPickerCallback mCallback;      // callback listener

    /**
     * Private, so instance() is the only way to obtain one.
     */
    private PhotoPicker() {
    }

    public static PhotoPicker instance() {
        if (photoPicker == null) {
            photoPicker = new PhotoPicker();
        }
        return photoPicker;
    }

    /**
     * 停用
     */
    public static void destroy() {
        // Only the static reference is dropped; anyone still holding the old object keeps its
        // settings, selection and callback.
        photoPicker = null;
    }

    /**
     * 设置已选择图片集合
     */
    public PhotoPicker setSelectedList(List<String> paths) {
        // The previous selection is replaced, not merged. Each path becomes a new Photo built with
        // its list index and the path, so paths [a, b] give Photo(0, a) and Photo(1, b), both
        // marked selected.
        mSelectedList.clear();
        for (int i = 0; i < paths.size(); i++) {
            Photo photo = new Photo(i, paths.get(i));
            photo.setSelected(true);
            mSelectedList.add(photo);
        }
        return this;
    }

    public PhotoPicker setSelectedPhotoList(List<Photo> paths) {
        // The caller's own Photo objects are marked selected and stored, so the caller sees that
        // change and both sides share the same objects.
        mSelectedList.clear();
        for (int i = 0; i < paths.size(); i++) {
            Photo photo = paths.get(i);
            photo.setSelected(true);
            mSelectedList.add(photo);
        }
        return this;
    }

    /**
     * 设置到多少可选数量
     */
    public PhotoPicker setMaxCount(int count) {
        this.maxCount = count;
        return this;
    }

    /**
     * 设置Grid列数
     */
    public PhotoPicker setColumn(int count) {
        this.Column = count;
        return this;
    }

    /**
     * 是否显示选择相机
     */
    public PhotoPicker setShowCamera(boolean show) {
        this.showCamera = show;
        return this;
    }

    /**
     * 设置是否显示gif
     */
    public PhotoPicker setShowGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    public PhotoPicker setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /**
     * 设置是否可以预览
     */
    public PhotoPicker setPreviewEnable(boolean enable) {
        this.previewEnable = enable;
        return this;
    }

    /**
     * 设置只能预览
     */
    public PhotoPicker setOnlyPreview(boolean preview) {
        this.onlyPreview = preview;
        return this;
    }

    /**
     * 设置回调
     */
    public PhotoPicker setCallback(PhotoPickerCallback callback) {
        this.mCallback = callback;
        return this;
    }

    /**
     * 清除已经选择的照片列表
     */
    public void clearAlreadySelectPhoto() {
        if (mSelectedList != null) {
            mSelectedList.clear();
        }
    }

    /**
     * 获取最大值设置
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 获取Grid列数
     */
    public int getColumn() {
        return Column;
    }

    /**
     * 获取是否显示相机的设置
     */
    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * 获取是否显示Video的设置
     */
    public boolean isShowVideo() {
        return showVideo;
    }

    public boolean isShowGif() {
        return showGif;
    }

    /**
     * 获取仅预览的设置
     */
    public boolean isOnlyPreview() {
        return onlyPreview;
    }

    /**
     * 获取是否可以预览的设置
     */
    public boolean isPreviewEnable() {
        return previewEnable;
    }

    /**
     * 获取回调监听器
     */
    public PhotoPickerCallback getCallback() {
        return mCallback;
    }

    /**
     * 界面响应选择开始
     */
    public void startPick(Context activity) {
        // The preselection reaches the picker through PickerHelper rather than the Intent, which
        // carries no extras.
        PickerHelper.getHelper().addAllSelectedList(mSelectedList);
        Intent picker = new Intent(activity, PhotoPickerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given Context is not an
        // Activity, such as an application context.
        picker.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(picker);

    }


    /**
     * 选择图片回调
     */
    public interface PhotoPickerCallback {
        /**
         * 照片选择   返回list集合
         *
         * @param photos 选择图片List集合
         */
        void onPhotoPick(boolean original, List<String> photos);

        /**
         * 拍照回调
         *
         * @param croppedPath 图片地址
         */
        void onPhotoCapture(String croppedPath);

    }

    /**
     * 视频接口
     */
    public interface PhotoAndVideoPickerCallback extends PhotoPickerCallback {
        /**
         * 照片选择   返回list集合
         *
         * @param photos 选择图片List集合
         */
        void onPhotoPickV2(boolean original, List<Photo> photos);
    }

}
