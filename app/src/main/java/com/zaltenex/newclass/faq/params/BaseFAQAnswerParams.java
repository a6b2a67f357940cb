/*
 * Serializable holder of fields shared by every ask-question request, which subclasses extend.
 * Several ids start at -1 and categoryId at 0.
 */
package com.zaltenex.newclass.faq.params;

import java.io.Serializable;

public class BaseFAQAnswerParams implements Serializable {
    //来源
    public String source = "ucenter";
    public long pid = -1;
    //问题类型，1 代表追问
    public int questionType = 0;
    //父问题的title
    public String parentQuestionTitle;
    public int categoryId;
    //二级分类id
    public int secondCategoryId;
    //问题的标题
    public String title;
    //商品id
    public int goodsId = -1;

    public boolean isAl = false;

    public long productId = -1;

    public long orderId = -1;


    //是否展示类型树
    public boolean showCategory = false;
}
