/*
 * Holds one downloaded file row: a material download bean and a download resource as supplied,
 * plus the row's edit-mode and selected flags.
 */
package com.zaltenex.newclass.download.adapter;

import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean;

public class DownloadedFileBean {

    private CSProMaterialDownloadBean csProMaterialDownloadBean;


    private CSProDownloadResource csProDownloadResource;

    /**
     * Both flags start false. The setters store values exactly as given, and nothing here ties
     * selection to edit mode, so a caller leaving edit mode must clear selectStatus itself.
     */
    private boolean editMode;

    private boolean selectStatus;

    public CSProDownloadResource getCsProDownloadResource() {
        return csProDownloadResource;
    }

    public void setCsProDownloadResource(CSProDownloadResource csProDownloadResource) {
        this.csProDownloadResource = csProDownloadResource;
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

    public CSProMaterialDownloadBean getCsProMaterialDownloadBean() {
        return csProMaterialDownloadBean;
    }

    public void setCsProMaterialDownloadBean(CSProMaterialDownloadBean csProMaterialDownloadBean) {
        this.csProMaterialDownloadBean = csProMaterialDownloadBean;
    }


}
