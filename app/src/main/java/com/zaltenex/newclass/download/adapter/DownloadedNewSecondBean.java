/*
 * Wraps one downloaded item of any type T with three row flags: edit mode, selected and locked.
 */
package com.zaltenex.newclass.download.adapter;

public class DownloadedNewSecondBean<T> {

    private T downloadBean;

    private boolean editMode;

    private boolean selectStatus;

    /**
     * The explicit false matches the default for a boolean field, so a new instance is unlocked,
     * not in edit mode and unselected until the setters change it.
     */
    private boolean isLock = false;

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

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public T getDownloadBean() {
        return downloadBean;
    }

    public void setDownloadBean(T downloadBean) {
        this.downloadBean = downloadBean;
    }
}
