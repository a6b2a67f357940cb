package com.zaltenex.newclass.download.adapter;

/**
 * A first-level row of the downloaded/downloadable tree: a stage, plan date or study method, with its
 * checkbox state in edit mode and, for a stage that is not open yet, its lock and opening time.
 */
public class DownloadedFirstBean {

    private String name;

    public boolean editMode;

    private boolean selectStatus;

    private boolean material;

    /** A first row is never locked by the lists built here (their lessons carry the lock). */
    private boolean lock;

    /** When a locked stage opens, in epoch milliseconds. */
    private long unlockTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    /** True for handout folders ("文件"), false for videos ("视频"). */
    public boolean isMaterial() {
        return material;
    }

    public void setMaterial(boolean material) {
        this.material = material;
    }

    public boolean isLock() {
        return lock;
    }

    public long getUnlockTime() {
        return unlockTime;
    }
}
