/*
 * Keeps the local greenDAO cache of the current user's purchased goods in step with server data
 * and reads it back for the study center. saveCourseToDB turns server beans into DBUserGoods rows
 * with a page-based sort order and saves them, together with qualifying sub-goods, through the DB
 * API. getDBUserGoods queries those rows by category, goods type and a validity filter, and
 * rebuilds each row's sub-goods list from JSON. The update helpers change the pinned state or
 * group id of matching rows in one transaction, and the sort helpers reorder loaded lists in
 * memory.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.IDBApi;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.sc.entity.SCGoodsBean;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 专门处理操作数据库的内容，包括插入数据，保存数据，以及查询数据
 */
public class CourseDBDataUtil implements ICourseDBDataUtil {

    @Override
    public void updateDBGoodUpState(int goodId, int operType) {
        // Every row of the current user with this goods id is matched, so if several rows share
        // the id, all of them get the same pinned value.
        List<DBUserGoods> inDBUserGoods = DaoFactory.getInstance().getDBUserGoodsDao()
                .queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(goodId),
                        DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .list();
        // When no row matches, nothing is written.
        if (inDBUserGoods != null && inDBUserGoods.size() > 0) {
            for (DBUserGoods dbUserGoods : inDBUserGoods) {
                dbUserGoods.setIsGoodsUp(operType);
            }
            // updateInTx writes all the changed rows in a single transaction.
            DaoFactory.getInstance().getDBUserGoodsDao().updateInTx(inDBUserGoods);
        }
    }

    @Override
    public void sortExpiredGoods(List<DBUserGoods> dbUserGoodsList) {
        // Sorts the list in place by safe end time, latest first, so end times 100, 300, 200
        // become 300, 200, 100. An empty list is left as it is, and a null list throws on size().
        if (dbUserGoodsList.size() > 0) {
            Collections.sort(dbUserGoodsList, new Comparator<DBUserGoods>() {
                @Override
                public int compare(DBUserGoods o1, DBUserGoods o2) {
                    if (o1.getSafeEndTime() > o2.getSafeEndTime()) {
                        return -1;
                    } else if (o1.getSafeEndTime() < o2.getSafeEndTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    @Override
    public int getSetOperUpWeight() {
        // Returns the current time in ten-second units, cast to int. For example, 123,456,789,000
        // ms gives 12,345,678, and a later call never returns a smaller value.
        return (int) (System.currentTimeMillis() / 10000);
    }

    @Override
    public void sortCommonTypeGoods(List<DBUserGoods> dbUserGoodsList) {
        if (dbUserGoodsList.size() > 0) {

            // Puts higher safe isGoodsUp values first and, where they are equal, the smaller
            // sortOrder first. For example, A(up 5, order 2), B(up 0, order 0) and C(up 5, order
            // 1) sort to C, A, B.
            Collections.sort(dbUserGoodsList, (o1, o2) -> {
                int weightUp = o1.getSafeIsGoodsUp() - o2.getSafeIsGoodsUp();
                if (weightUp != 0) {
                    return weightUp > 0 ? -1 : 1;
                }
                return o1.getSortOrder() - o2.getSortOrder() >= 0 ? 1 : -1;
            });


        }
    }

    /**
     * 将服务端数据保存到数据库中并返回
     *
     * @param goods
     * @param grade
     * @param offset
     * @return
     */
    @Override
    public List<DBUserGoods> saveCourseToDB(List<SCGoodsBean> goods, int grade, int offset) {
        // Null or empty input saves nothing and returns null, not an empty list.
        if (goods != null && goods.size() > 0) {
            List<DBUserGoods> dbUserGoodsList = new ArrayList<>();
            List<DBUserGoods> subGoodsList = new ArrayList<>();
            for (SCGoodsBean goodsUserBuyerItemBean : goods) {
                DBUserGoods dbUserGoods = transformToDBUserGoods(goodsUserBuyerItemBean);
                // The sort order is the page offset plus the bean's position in this page, found
                // with indexOf. With offset 20 the third bean gets 22, which keeps pages in
                // sequence when getDBUserGoods orders by SortOrder.
                dbUserGoods.setSortOrder(offset + goods.indexOf(goodsUserBuyerItemBean));
                dbUserGoodsList.add(dbUserGoods);
                // Only sub-list entries with goodsType 4 are collected. They go into a separate
                // list and are never added to the returned list.
                if (dbUserGoods.getSubList() != null && dbUserGoods.getSubList().size() > 0) {
                    for (DBUserGoods subGoods : dbUserGoods.getSubList()) {
                        // 子商品只同步 goodsType 为 4 的
                        if (subGoods.getGoodsType().intValue() == 4) {
                            subGoodsList.add(subGoods);
                        }
                    }
                }
            }
            IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
            // Top-level rows are saved first, then the collected sub-goods, both under the current
            // user id. An empty sub list is still passed to saveUserGoodsList.
            dbApi.saveUserGoodsList(dbUserGoodsList, StudyCenterUserHelper.getUserId());
            dbApi.saveUserGoodsList(subGoodsList, StudyCenterUserHelper.getUserId());
            // Returns the in-memory objects built above, which carry the assigned sort orders.
            return dbUserGoodsList;
        }
        return null;
    }


    /**
     * Copies the server bean field by field into a new row tied to the current user. Some fields
     * are stored under other names: goodsType fills both GoodCategory and GoodsType, viewStatus
     * goes to SignStatus, isTop to IsGoodsUp, weight to RootGoodsId, goodsBusinessType to
     * IsStudyPro and goodsTypeName to AgreementName.
     */
    private DBUserGoods transformToDBUserGoods(SCGoodsBean goodsUserBuyerItemBean) {
        DBUserGoods dbUserGoods = new DBUserGoods();
        dbUserGoods.setGoodCategory(goodsUserBuyerItemBean.goodsType);
        dbUserGoods.setGoodsId(goodsUserBuyerItemBean.goodsId);
        dbUserGoods.setUserId(StudyCenterUserHelper.getUserId());

        dbUserGoods.setFirstCategory(goodsUserBuyerItemBean.firstCategory);
        dbUserGoods.setSecondCategory(goodsUserBuyerItemBean.secondCategory);
        dbUserGoods.setBuyType(goodsUserBuyerItemBean.buyType);
        dbUserGoods.setStartTime(goodsUserBuyerItemBean.startTime);
        dbUserGoods.setEndTime(goodsUserBuyerItemBean.endTime);
        dbUserGoods.setStatus(goodsUserBuyerItemBean.status);
        dbUserGoods.setResource(goodsUserBuyerItemBean.resource);
        dbUserGoods.setCreateTime(goodsUserBuyerItemBean.createTime);
        dbUserGoods.setGoodsName(goodsUserBuyerItemBean.goodsName);
        dbUserGoods.setSignStatus(goodsUserBuyerItemBean.viewStatus);
        dbUserGoods.setLearningTime(goodsUserBuyerItemBean.learningTime);
        dbUserGoods.setGoodsGroupId(goodsUserBuyerItemBean.goodsGroupId);
        // Rows built here always get resource type 0.
        dbUserGoods.setGoodsResourceType(0);
        dbUserGoods.setIsGoodsUp(goodsUserBuyerItemBean.isTop);
        dbUserGoods.setRootGoodsId(goodsUserBuyerItemBean.weight);
        dbUserGoods.setBuyOrderId(goodsUserBuyerItemBean.buyOrderId);
        dbUserGoods.setIsStudyPro(goodsUserBuyerItemBean.goodsBusinessType);
        dbUserGoods.setStudyProName(goodsUserBuyerItemBean.goodsBusinessTypeName);
        dbUserGoods.setGoodsType(goodsUserBuyerItemBean.goodsType);
        dbUserGoods.setAgreementName(goodsUserBuyerItemBean.goodsTypeName);
        dbUserGoods.setSecondCategoryName(goodsUserBuyerItemBean.secondCategoryName);
        dbUserGoods.setNewFlag(goodsUserBuyerItemBean.newFlag);
        dbUserGoods.setScheduleType(goodsUserBuyerItemBean.scheduleType);
        dbUserGoods.setCategoryId(goodsUserBuyerItemBean.categoryId);
        // The brand object is stored as a JSON string, written by a new Gson instance on each
        // call.
        dbUserGoods.setBrandBeanJson(new Gson().toJson(goodsUserBuyerItemBean.brand));
        return dbUserGoods;
    }

    /**
     * 查询数据库条件
     *
     * @param grade        等同于二级分类 secondCategory
     * @param categoryId   等同于商品用户 goodsType
     * @param chooseSec    等同于已结束 =5  即服务端过滤的筛选条件 validType
     * @return
     */
    @Override
    public List<DBUserGoods> getDBUserGoods(int grade, int categoryId, int chooseSec) {
        List<DBUserGoods> inDBUserGoods = null;
        List<WhereCondition> and = new ArrayList<>();
        QueryBuilder queryBuilder = DaoFactory.getInstance().getDBUserGoodsDao()
                .queryBuilder();
        // The user condition is always added first, so every query is limited to the current user.
        and.add(DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()));
        // A grade or categoryId of zero or less adds no filter for that column.
        if (grade > 0) {
            and.add(DBUserGoodsDao.Properties.SecondCategory.eq(grade));
        }

        if (categoryId > 0) {
            and.add(DBUserGoodsDao.Properties.GoodsType.eq(categoryId));
        }

        // chooseSec picks the validity filter. A value of 3 keeps rows with negative IsGoodsUp,
        // and 5 or 2 keeps rows with status 0 or an end time already past. Any other value keeps
        // rows with nonzero status, a future end time and non-negative IsGoodsUp, so with
        // chooseSec 1 a row whose end time has passed is left out.
        if (chooseSec == 3) {
            and.add(DBUserGoodsDao.Properties.IsGoodsUp.lt(0));
        } else if (chooseSec == 5 || chooseSec == 2) {
            and.add(queryBuilder.or(DBUserGoodsDao.Properties.Status.eq(0)
                    , DBUserGoodsDao.Properties.EndTime.lt(System.currentTimeMillis())));

        } else {
            //过滤无效
            and.add(queryBuilder.and(DBUserGoodsDao.Properties.Status.notEq(0)
                    , DBUserGoodsDao.Properties.EndTime.gt(System.currentTimeMillis())
                    , DBUserGoodsDao.Properties.IsGoodsUp.ge(0)));
        }

        // Both branches order the same way: SortOrder ascending, then IsGoodsUp descending where
        // sort orders are equal.
        if (and.size() == 1) {
            inDBUserGoods = queryBuilder.where(and.get(0))
                    .orderAsc(DBUserGoodsDao.Properties.SortOrder)
                    .orderDesc(DBUserGoodsDao.Properties.IsGoodsUp)
                    .list();
        } else if (and.size() > 1) {
            // greenDAO's where takes one condition plus varargs, so the first condition is removed
            // from the list and the rest are passed as an array.
            WhereCondition condition1 = and.remove(0);
            inDBUserGoods = queryBuilder.where(condition1,
                    and.toArray(new WhereCondition[and.size()]))
                    .orderAsc(DBUserGoodsDao.Properties.SortOrder)
                    .orderDesc(DBUserGoodsDao.Properties.IsGoodsUp)
                    .list();
        }

        // inDBUserGoods stays null if neither branch ran; an empty result is returned unchanged.
        if (inDBUserGoods != null && inDBUserGoods.size() > 0) {
            // 转换子商品字符串
            Gson gson = new Gson();
            for (DBUserGoods dbUserGoods : inDBUserGoods) {
                if (!TextUtils.isEmpty(dbUserGoods.getSubListJson())) {
                    // Only rows with non-empty sub-goods JSON get their sub list rebuilt, by
                    // parsing that string as a list of DBUserGoods.
                    dbUserGoods.setSubList(gson.fromJson(dbUserGoods.getSubListJson(), new TypeToken<List<DBUserGoods>>(){}.getType()));
                }
            }
        }

        return inDBUserGoods;
    }

    /**
     * 更新goodgroup中的商品
     * @param buyOrderId
     * @param goodId
     * @param groupId
     */
    public void updateDBGoodsGoodsGroupId(long buyOrderId, int goodId, int groupId) {
        // Rows are matched on goods id, buy order id and user, so only rows of that order change.
        // This method is not declared in ICourseDBDataUtil, so callers need the concrete class.
        List<DBUserGoods> inDBUserGoods = DaoFactory.getInstance().getDBUserGoodsDao()
                .queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(goodId),
                        DBUserGoodsDao.Properties.BuyOrderId.eq(buyOrderId),
                        DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .list();
        if (inDBUserGoods != null && inDBUserGoods.size() > 0) {
            for (DBUserGoods dbUserGoods : inDBUserGoods) {
                dbUserGoods.setGoodsGroupId(groupId);
            }
            DaoFactory.getInstance().getDBUserGoodsDao().updateInTx(inDBUserGoods);
        }
    }
}
