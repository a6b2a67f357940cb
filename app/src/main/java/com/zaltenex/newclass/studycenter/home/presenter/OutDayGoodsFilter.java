/*
 * Picks at most three goods to show as expiry reminders from a server list. Goods whose end time
 * has passed go to an expired list. Goods still running are kept only when their last-expire-day
 * value is 7, 3 or 0, and the rest are dropped. Running goods fill the result first, latest end
 * time first, then expired goods, earliest end time first, skipping any that already have a row in
 * the out-day cache.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import com.edu24.data.db.entity.DBOutDayGoods;
import com.edu24.data.server.sc.entity.OutDayGoods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OutDayGoodsFilter implements IOutDayGoodsFilter {

    /**
     * Used only to read cached rows; nothing in this class writes them.
     */
    IOutDayGoodsDBUtil mIOutDayGoodsDBUtil = new OutDayGoodsDBUtil();

    @Override
    public List<OutDayGoods> filterOutDayGoods(List<OutDayGoods> goodsList) {
        List<OutDayGoods> validGoodsList = new ArrayList<>();
        List<OutDayGoods> outDayGoodsList = new ArrayList<>();
        List<OutDayGoods> resultGoodsList = new ArrayList<>(3);
        // A null goodsList throws here, and an empty one yields an empty list.
        for (OutDayGoods goods : goodsList) {
            // 过期的放在outList里面，循环结束才加入
            if (goods.getEndTime() - System.currentTimeMillis() < 0) {
                outDayGoodsList.add(goods);
                continue;
            }
            if (goods.getLastExpireDay() == 7 || goods.getLastExpireDay() == 3
                    || goods.getLastExpireDay() == 0) {
                validGoodsList.add(goods);
            }
        }
        // 排序2个list，然后选前3个先
        Collections.sort(validGoodsList, new Comparator<OutDayGoods>() {
            @Override
            public int compare(OutDayGoods o1, OutDayGoods o2) {
                return (int) (o2.getEndTime() - o1.getEndTime());
            }
        });
        Collections.sort(outDayGoodsList, new Comparator<OutDayGoods>() {
            @Override
            public int compare(OutDayGoods o1, OutDayGoods o2) {
                return (int) (o1.getEndTime() - o2.getEndTime());
            }
        });
        // 先从有效的list中添加，超过3个直接返回
        for (OutDayGoods goods : validGoodsList) {
            // The size is checked before each add, so with five running goods the first three are
            // returned and the expired list is never read.
            if (resultGoodsList.size() >= 3) {
                return resultGoodsList;
            }
            resultGoodsList.add(goods);
        }
        // 填充过期list，直到满3个返回
        for (OutDayGoods goods : outDayGoodsList) {
            if (resultGoodsList.size() >= 3) {
                return resultGoodsList;
            }
            // Each expired goods costs one database query. With two running goods and three
            // expired ones, where only the first expired goods is cached, the result is both
            // running goods plus the second expired one.
            if (!isGoodsHadShowed(goods)) {
                resultGoodsList.add(goods);
            }
        }
        return resultGoodsList;
    }

    private boolean isGoodsHadShowed(OutDayGoods outDayGoods) {
        List<DBOutDayGoods> dbOutDayGoodsList = mIOutDayGoodsDBUtil
                .getDBOutDayGoods(outDayGoods.getGoodsId());
        if (dbOutDayGoodsList != null && dbOutDayGoodsList.size() > 0) {
            return true;
        }
        return false;
    }
}
