/*
 * Holds the data for one downloaded folder row: display names, an id, a file count and several
 * source-specific payloads (stage detail, a material response detail, a resource list, a product
 * entry and stored material details). Each field is read and written only through its own
 * accessor, and no logic links the fields to one another.
 */
package com.zaltenex.newclass.download.adapter;

import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.server.cspro.response.CSProDownloadMaterialRes;
import com.edu24.data.server.sc.reponse.SCCourseDownloadGoodsListRes;
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;

import java.util.List;

public class DownloadedFolderBean {
    private String categoryName;

    /**
     * Stored separately from the lists below and never recomputed when a list changes, so the
     * caller must keep it in step; for example, set it to 4 when passing a four-element resource
     * list.
     */
    private int fileCount;

    private String folderName;

    private int folderId;

    private StageDetailInfo stageDetailInfo;

    private CSProDownloadMaterialRes.Details csProDownloadDetail;

    /**
     * The setter keeps the caller's own list rather than a copy, so later changes to that list
     * show through the getter. Like the other object fields, it stays null until set.
     */
    private List<CSProDownloadResource> csProDownloadResourceList;

    private SCCourseDownloadGoodsListRes.ProductsDTO productsDTO;

    private List<DBMaterialDetailInfo> materialDetailInfo;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getFileCount() {
        return fileCount;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public List<CSProDownloadResource> getCsProDownloadResourceList() {
        return csProDownloadResourceList;
    }

    public void setCsProDownloadResourceList(List<CSProDownloadResource> csProDownloadResourceList) {
        this.csProDownloadResourceList = csProDownloadResourceList;
    }

    public CSProDownloadMaterialRes.Details getCsProDownloadDetail() {
        return csProDownloadDetail;
    }

    public void setCsProDownloadDetail(CSProDownloadMaterialRes.Details csProDownloadDetail) {
        this.csProDownloadDetail = csProDownloadDetail;
    }

    public SCCourseDownloadGoodsListRes.ProductsDTO getProductsDTO() {
        return productsDTO;
    }

    public void setProductsDTO(SCCourseDownloadGoodsListRes.ProductsDTO productsDTO) {
        this.productsDTO = productsDTO;
    }

    public List<DBMaterialDetailInfo> getMaterialDetailInfo() {
        return this.materialDetailInfo;
    }

    public void setMaterialDetailInfo(List<DBMaterialDetailInfo> materialDetailInfo) {
        this.materialDetailInfo = materialDetailInfo;
    }

    public StageDetailInfo getStageDetailInfo() {
        return stageDetailInfo;
    }

    public void setStageDetailInfo(StageDetailInfo stageDetailInfo) {
        this.stageDetailInfo = stageDetailInfo;
    }
}
