/*
 * Declares two operations: saving server expired-goods records into the local cache, and reading
 * cached rows by goods id.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import com.edu24.data.db.entity.DBOutDayGoods;
import com.edu24.data.server.sc.entity.OutDayGoods;

import java.util.List;

/**
 * 过期商品相关缓存数据库操作
 */
public interface IOutDayGoodsDBUtil {

    List<DBOutDayGoods> saveGoodsToDB(List<OutDayGoods> goods);

    List<DBOutDayGoods> getDBOutDayGoods(int goodId);

}
