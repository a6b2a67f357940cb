/*
 * Holds the picker's display options: camera entry, GIFs, video tabs, deleting in preview, and the
 * grid column count. A Builder collects the values and copies them into a new config.
 */
package com.zaltenex.newclass.widget.photopicker;

public class PickerConfig {
    private boolean showCamera;
    private boolean showGif;
    private boolean showVideo;
    private boolean isCanDeletePreview;
    private int column;

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowGif() {
        return showGif;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public boolean isCanDeletePreview() {
        return isCanDeletePreview;
    }

    public void setCanDeletePreview(boolean canDeletePreview) {
        isCanDeletePreview = canDeletePreview;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * Builder defaults are a column count of 3 and every flag false. A PickerConfig made directly
     * starts with a column count of 0.
     */
    public static class Builder {
        private boolean showCamera;
        private boolean showGif;
        private boolean showVideo;
        private int column = 3;
        private boolean isCanDeletePreview;

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public Builder setShowVideo(boolean showVideo) {
            this.showVideo = showVideo;
            return this;
        }

        public Builder setCanDeletePreview(boolean canDeletePreview) {
            isCanDeletePreview = canDeletePreview;
            return this;
        }

        public Builder setColumn(int column) {
            this.column = column;
            return this;
        }

        /**
         * Each call returns a new config with the builder's current values, so one builder can
         * produce several independent configs.
         */
        public PickerConfig create() {
            PickerConfig pickerConfig = new PickerConfig();
            pickerConfig.setShowCamera(showCamera);
            pickerConfig.setShowVideo(showVideo);
            pickerConfig.setShowGif(showGif);
            pickerConfig.setColumn(column);
            pickerConfig.setCanDeletePreview(isCanDeletePreview);
            return pickerConfig;
        }
    }
}
