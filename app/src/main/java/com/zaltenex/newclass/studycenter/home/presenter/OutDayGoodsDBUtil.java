/*
 * Caches expired-goods records in a local greenDAO table, keyed by goods id and the account
 * service's current uid. saveGoodsToDB converts each server record, then either updates the first
 * existing row for that goods and user or inserts a new row. It returns the converted objects with
 * their row ids set. getDBOutDayGoods reads one goods id's rows for the current user, and
 * OutDayGoodsFilter uses it to check whether a goods was recorded before.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBOutDayGoods;
import com.edu24.data.db.entity.DBOutDayGoodsDao;
import com.edu24.data.server.sc.entity.OutDayGoods;
import com.lorlanex.android.service.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class OutDayGoodsDBUtil implements IOutDayGoodsDBUtil {

    @Override
    public List<DBOutDayGoods> saveGoodsToDB(List<OutDayGoods> goods) {
        // Null or empty input writes nothing and returns null.
        if (goods != null && goods.size() > 0) {
            List<DBOutDayGoods> dbOutDayGoodsList = new ArrayList<>();
            DBOutDayGoodsDao dbOutDayGoodsDao = DaoFactory.getInstance().getDBOutDayGoodsDao();
            for (OutDayGoods good : goods) {
                DBOutDayGoods dbOutDayGoods = transformToDBOutDayGoods(good);
                // Runs one lookup per goods, and each write happens inside the loop with no
                // surrounding transaction.
                List<DBOutDayGoods> dbUserGoods = dbOutDayGoodsDao.queryBuilder()
                        .where(
                                DBOutDayGoodsDao.Properties.GoodsId.eq(good.getGoodsId()),
                                DBOutDayGoodsDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())
                        ).list();
                if (dbUserGoods != null && dbUserGoods.size() > 0) {
                    // update
                    DBOutDayGoods oldDBOutDayGoods = dbUserGoods.get(0);
                    updateDBOutDayGoods(oldDBOutDayGoods, dbOutDayGoods);
                    dbOutDayGoodsDao.update(oldDBOutDayGoods);
                    // The returned object gets the existing row's id, so callers see the same id
                    // as the database.
                    dbOutDayGoods.setId(oldDBOutDayGoods.getId());
                } else {
                    // insert
                    long id = dbOutDayGoodsDao.insert(dbOutDayGoods);
                    dbOutDayGoods.setId(id);
                }
                dbOutDayGoodsList.add(dbOutDayGoods);
            }
            return dbOutDayGoodsList;
        }
        return null;
    }

    @Override
    public List<DBOutDayGoods> getDBOutDayGoods(int goodId) {
        DBOutDayGoodsDao dbOutDayGoodsDao = DaoFactory.getInstance().getDBOutDayGoodsDao();
        List<DBOutDayGoods> dbUserGoods = dbOutDayGoodsDao.queryBuilder()
                .where(
                        DBOutDayGoodsDao.Properties.GoodsId.eq(goodId),
                        DBOutDayGoodsDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())
                ).list();
        return dbUserGoods;
    }

    /**
     * Copies every stored field except the id from the new record onto the loaded row. The uid is
     * read again from the account service rather than taken from newOne.
     */
    private void updateDBOutDayGoods(DBOutDayGoods oldOne, DBOutDayGoods newOne) {
        oldOne.setGoodsId(newOne.getGoodsId());
        oldOne.setGoodsName(newOne.getGoodsName());
        oldOne.setGoodsType(newOne.getGoodsType());
        oldOne.setSecondCategoryId(newOne.getSecondCategoryId());
        oldOne.setStartTime(newOne.getStartTime());
        oldOne.setEndTime(newOne.getEndTime());
        oldOne.setLastExpireDay(newOne.getLastExpireDay());
        oldOne.setBuyType(newOne.getBuyType());
        oldOne.setBuyOrderId(newOne.getBuyOrderId());
        oldOne.setUserId(ServiceFactory.getAccountService().getUid());
    }

    private DBOutDayGoods transformToDBOutDayGoods(OutDayGoods outDayGoods) {
        DBOutDayGoods dbOutDayGoods = new DBOutDayGoods();
        dbOutDayGoods.setGoodsId(outDayGoods.getGoodsId());
        dbOutDayGoods.setGoodsName(outDayGoods.getGoodsName());
        dbOutDayGoods.setGoodsType(outDayGoods.getGoodsType());
        dbOutDayGoods.setSecondCategoryId(outDayGoods.getSecondCategoryId());
        dbOutDayGoods.setStartTime(outDayGoods.getStartTime());
        dbOutDayGoods.setEndTime(outDayGoods.getEndTime());
        dbOutDayGoods.setLastExpireDay(outDayGoods.getLastExpireDay());
        dbOutDayGoods.setBuyType(outDayGoods.getBuyType());
        // The server's orderId is stored as BuyOrderId.
        dbOutDayGoods.setBuyOrderId(outDayGoods.getOrderId());
        dbOutDayGoods.setUserId(ServiceFactory.getAccountService().getUid());
        return dbOutDayGoods;
    }
}
