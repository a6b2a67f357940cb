/*
 * Bundles what a product list needs as one result: category groups, the user's last video log
 * entry, the list nodes with their product type, and the node to expand along with its position.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.server.entity.ProductGroupBean;
import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;

import java.util.List;

public class ProductListAndVideoLogModel {
    /**
     * Defaults to 0, the first position, when never set.
     */
    private int needExpandPos;

    private List<SCCategoryGroupInfoBean> dataList;
    private SCLastUserVideoLogBean videoLogBean;
    private List<BaseNode> nodeList;
    private ProductGroupBean.ProductTypeBean productTypeBean;
    /**
     * Null when no node was chosen; needExpandPos is set separately and is not derived from this
     * node.
     */
    private BaseNode needExpandNode;

    public int getNeedExpandPos() {
        return needExpandPos;
    }

    public void setNeedExpandPos(int needExpandPos) {
        this.needExpandPos = needExpandPos;
    }

    public ProductGroupBean.ProductTypeBean getProductTypeBean() {
        return productTypeBean;
    }

    public void setProductTypeBean(ProductGroupBean.ProductTypeBean productTypeBean) {
        this.productTypeBean = productTypeBean;
    }

    public List<SCCategoryGroupInfoBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SCCategoryGroupInfoBean> dataList) {
        this.dataList = dataList;
    }

    public SCLastUserVideoLogBean getVideoLogBean() {
        return videoLogBean;
    }

    public void setVideoLogBean(SCLastUserVideoLogBean videoLogBean) {
        this.videoLogBean = videoLogBean;
    }

    public List<BaseNode> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<BaseNode> nodeList) {
        this.nodeList = nodeList;
    }

    public BaseNode getNeedExpandNode() {
        return needExpandNode;
    }

    public void setNeedExpandNode(BaseNode needExpandNode) {
        this.needExpandNode = needExpandNode;
    }
}
