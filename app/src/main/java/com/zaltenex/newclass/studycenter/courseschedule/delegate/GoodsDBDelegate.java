/*
 * Fetches the DBUserGoods row for a goods id and second-category id that belongs to the user id
 * given by StudyCenterUserHelper, returning the first match or null.
 */
package com.zaltenex.newclass.studycenter.courseschedule.delegate;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.List;

public class GoodsDBDelegate {

    public static DBUserGoods getDBGoods(int goodsId, int secondCategoryId) {
        DBUserGoodsDao dao = DaoFactory.getInstance().getDBUserGoodsDao();

        List<DBUserGoods> userGoodsList = dao.queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(goodsId),
                        DBUserGoodsDao.Properties.SecondCategory.eq(secondCategoryId),
                        DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .list();

        // When several rows match, the first in query order is returned; no order is set on the
        // query.
        if (userGoodsList != null && userGoodsList.size()>0 ) {
            return userGoodsList.get(0);
        }

        return null;

    }
}
