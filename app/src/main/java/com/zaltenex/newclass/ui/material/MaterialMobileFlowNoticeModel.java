/*
 * Plain holder pairing a material count with the materials' total size.
 */
package com.zaltenex.newclass.ui.material;

public class MaterialMobileFlowNoticeModel {

    public int materialCount;
    public long materialTotalSize;
}
