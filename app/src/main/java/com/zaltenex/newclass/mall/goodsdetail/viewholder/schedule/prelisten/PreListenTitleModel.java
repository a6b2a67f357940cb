package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten;

/** The title row of the goods detail's free trial (试听) section; it carries nothing. */
public class PreListenTitleModel {
}
