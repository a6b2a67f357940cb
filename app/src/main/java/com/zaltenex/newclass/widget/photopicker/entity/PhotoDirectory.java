package com.zaltenex.newclass.widget.photopicker.entity;

import java.util.ArrayList;
import java.util.List;

/** An album of the media store (a folder of pictures and videos), or the album of all of them. */
public class PhotoDirectory {

    private String id;
    private String name;
    private final List<Photo> photos = new ArrayList<>();
    private boolean selected;

    public PhotoDirectory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The album's cover: its first (newest) photo, or null when it is empty. */
    public String getCoverPath() {
        return photos.isEmpty() ? null : photos.get(0).getPath();
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
