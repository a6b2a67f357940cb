/*
 * Wraps one downloaded item of any type T together with its row state: edit mode, selected, and
 * whether the item is local.
 */
package com.zaltenex.newclass.download.adapter;

public class DownloadedNewFileBean<T> {

    /**
     * T is unbounded, so the payload may be any object or null; the getter returns it exactly as
     * set. All three flags stay false until set.
     */
    private T downloadBean;

    private boolean editMode;

    private boolean selectStatus;

    private boolean isLocal;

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

    public T getDownloadBean() {
        return downloadBean;
    }

    public void setDownloadBean(T downloadBean) {
        this.downloadBean = downloadBean;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
