package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.studycenter.model.ProductLiveLessonModel;

import java.io.Serializable;
import java.util.List;

/** A live product: its id, name, video id and the live lessons in order. */
public class ProductsInfo implements Serializable {
    public int id;
    public String name;
    public long videoId;
    public List<ProductLiveLessonModel> live;
}
