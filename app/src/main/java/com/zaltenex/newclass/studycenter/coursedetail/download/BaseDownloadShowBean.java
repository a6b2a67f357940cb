/*
 * Pairs a value of type T, held as the download bean, with a value of type D, held as the dto,
 * plus a selected flag, through plain getters and setters with no other logic.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download;

public class BaseDownloadShowBean<T, D> {

    private T downloadBean;

    private D dto;

    private boolean isSelected;

    public T getDownloadBean() {
        return downloadBean;
    }

    public void setDownloadBean(T downloadBean) {
        this.downloadBean = downloadBean;
    }

    public D getDto() {
        return dto;
    }

    public void setDto(D dto) {
        this.dto = dto;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
