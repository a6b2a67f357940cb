/*
 * Declares the cached-goods operations the study center uses: updating the pinned state, saving
 * server goods, querying cached goods by filter and sorting lists in memory. CourseDBDataUtil
 * implements it.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.sc.entity.SCGoodsBean;

import java.util.List;

public interface ICourseDBDataUtil {

    void updateDBGoodUpState(int goodId, int operType);

    void sortExpiredGoods(List<DBUserGoods> dbUserGoodsList);

    int getSetOperUpWeight();

    void sortCommonTypeGoods(List<DBUserGoods> dbUserGoodsList);

    List<DBUserGoods> saveCourseToDB(List<SCGoodsBean> goods, int grade, int offset);

    List<DBUserGoods> getDBUserGoods(int grade, int categoryId, int chooseSec);
}
