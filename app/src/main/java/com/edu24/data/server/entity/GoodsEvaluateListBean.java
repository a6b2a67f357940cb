/*
 * A page of goods evaluations: a list of EvaluateBean and a total count.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsEvaluateListBean implements Serializable {
    public List<EvaluateBean> commentList;
    public int total;
}
