package com.zaltenex.newclass.widget.photopicker.entity;

import java.util.Locale;

/**
 * A picture or video of the device's media store (or a path the caller already has). Two photos
 * are the same photo when their paths are the same.
 */
public class Photo {

    public static final String TYPE_VIDEO = "video";

    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".avi", ".mov", ".wmv", ".flv", ".m4v", ".webm", ".ts"};

    private int id;
    private String path;
    private String type;
    /** video length in milliseconds (0 for pictures) */
    private long duration;
    private boolean selected;
    private boolean isPlaying;

    public Photo(String path) {
        this.path = path;
    }

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /** A video is a photo whose type is "video" (set by the media store reader or the grid). */
    public boolean isVideoType() {
        return TYPE_VIDEO.equals(type);
    }

    public boolean isEndWithVideoExtension() {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String ext : VIDEO_EXTENSIONS) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo)) {
            return false;
        }
        Photo other = (Photo) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
