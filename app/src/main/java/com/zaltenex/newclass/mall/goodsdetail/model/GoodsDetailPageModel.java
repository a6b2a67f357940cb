package com.zaltenex.newclass.mall.goodsdetail.model;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.server.entity.EvaluateBean;
import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.edu24.data.server.entity.GoodsGroupProductList;
import com.edu24.data.server.entity.UserCouponBean;
import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.edu24.data.server.goodsdetail.response.GoodsRelativeRes;
import com.edu24.data.server.response.NewLessonListRes;
import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsIntroduceModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.comment.CommentTitleModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.coupon.CouponModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.courseinfo.CourseInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.groupbuy.GroupBuyModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.recommend.RecommendGroupModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.recommend.RecommendItemBean;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten.PreListenCourseScheduleModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten.PreListenProductLessonModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten.PreListenTitleModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product.ProductScheduleModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product.ScheduleAllModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product.ScheduleCategoryModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product.ScheduleTitleModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.schedule.CourseScheduleModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.servicegift.ServiceGiftModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.teacher.TeacherGroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the page as an ordered list of (viewType, items) pairs. The list order is the block order,
 * and each viewType is expected at most once unless added through addPair.
 */
public class GoodsDetailPageModel {
    private long groupId;

    /**
     * @param groupId 基准groupId
     **/
    public GoodsDetailPageModel(long groupId) {
        this.groupId = groupId;
        init();
    }

    private void init() {
        // The recommend items are read before clearing, so the recommend block survives a groupId
        // change. addRecommend then puts it back at index 0.
        List<RecommendItemBean> recommendModelList = getRecommendModelList();
        mPairs.clear();
        // 按viewType预置各区块
        mPairs.add(createSinglePair(2, null));
        mPairs.add(createSinglePair(3, null));
        mPairs.add(createSinglePair(4, null));
        mPairs.add(createSinglePair(18, null));
        mPairs.add(createSinglePair(5, null));
        mPairs.add(createSinglePair(6, null));
        // Starts as an empty list pair. addComment later replaces it with the comments list
        // itself, without copying, and that list may be null.
        mPairs.add(createListPair(7, new ArrayList<>()));
        // This is the only preset block that starts with one item. All other presets start empty.
        mPairs.add(createSinglePair(110, new Object()));
        mPairs.add(createSinglePair(8, null));
        mPairs.add(createSinglePair(9, null));
        addRecommend(recommendModelList);
    }

    public void compareGroupId(long groupId) {
        // The same id keeps every block. A different id rebuilds the presets and drops everything
        // added since.
        if (this.groupId == groupId) return;
        this.groupId = groupId;
        init();
    }

    private Pair<Integer, List<?>> createSinglePair(Integer first, Object second) {
        // A null item gives an empty list, not a null one, so readers only need the size check.
        List list = new ArrayList<>(1);
        if (second != null) {
            list.add(second);
        }
        return new Pair(first, list);
    }

    private Pair<Integer, List<?>> createGroupPair(Integer first, List<?> list) {
        List<List<?>> group = new ArrayList<>(1);
        if (list != null && !list.isEmpty()) {
            group.add(list);
        }
        return new Pair(first, group);
    }

    private Pair<Integer, List<?>> createListPair(Integer first, List<?> list) {
        return new Pair(first, list);
    }

    protected List<Pair<Integer, List<?>>> mPairs = new ArrayList<>();

    public List<Pair<Integer, List<?>>> getPairs() {
        return mPairs;
    }

    public void setPairs(List<Pair<Integer, List<?>>> pairs) {
        // The given list becomes the live list, and later adds modify it directly.
        this.mPairs = pairs;
    }

    public void addPair(Pair<Integer, List<?>> pair) {
        this.mPairs.add(pair);
    }

    public void addPair(int position, Pair<Integer, List<?>> pair) {
        this.mPairs.add(position, pair);
    }

    /**
     * 根据viewType 新增或者替换
     */
    public void addOrReplacePair(Pair<Integer, List<?>> pair) {
        for (int i = 0; i < mPairs.size(); i++) {
            Pair p = mPairs.get(i);
            // The keys are boxed Integers compared with ==, so matching relies on the shared
            // instances Integer.valueOf gives for -128..127. Every view type used here (up to 110)
            // stays in that range. Keep new keys in that range, or matching will not find them.
            if (p.first == pair.first) {
                mPairs.remove(i);
                mPairs.add(i, pair);
                return;
            }
        }

        this.mPairs.add(pair);
    }

    public void addRecommend(List<RecommendItemBean> recommendItemBeanList) {
        if (recommendItemBeanList != null && recommendItemBeanList.size() > 0) {
            List<?> recommendModelList = getRecommendModelList();
            // Inserts only when no non-empty viewType 1 block exists, so repeated calls never
            // stack recommend blocks. Index 0 puts it first.
            if (recommendModelList == null || recommendModelList.isEmpty()) {
                addPair(0, createSinglePair(1,
                        new RecommendGroupModel(recommendItemBeanList)));
            }
        }
    }

    public List<RecommendItemBean> getRecommendModelList() {
        for (Pair<Integer, List<?>> pair : mPairs) {
            if (pair.first != null
                    && pair.first == 1
                    && pair.second != null
                    && pair.second.size() > 0) {
                // Assumes the first item of block 1 is a RecommendGroupModel. Returns null when
                // there is no non-empty block 1.
                List<RecommendGroupModel> recommendGroupModelList = (List<RecommendGroupModel>) pair.second;
                return recommendGroupModelList.get(0).getRecommendList();
            }
        }

        return null;
    }

    public void addCourseInfoModel(GoodsGroupDetailBean detailBean, boolean isShowCheckTeachingDetails)
    {
        // detailBean must be non-null.
        CourseInfoModel courseInfoModel = new CourseInfoModel(detailBean.name, detailBean.showTime, detailBean.lessonCount,isShowCheckTeachingDetails);
        List<CourseInfoModel> list = new ArrayList<>(1);
        list.add(courseInfoModel);
        addOrReplacePair(new Pair(2, list));
    }

    public void addCouponServiceGift(GoodsRelativeRes.GoodsRelativeInfo bean) {
        // bean must be non-null. An empty coupon list leaves block 3 as it was.
        addCouponList(bean.couponList);
        if ((bean.serviceList != null && bean.serviceList.size() > 0)
                || (bean.giftList != null && bean.giftList.size() > 0)) {
            addServiceGift(bean.serviceList, bean.giftList);
        }
    }

    public void addCouponList(List<UserCouponBean> couponBeanList) {
        if (couponBeanList != null && couponBeanList.size() > 0) {
            addOrReplacePair(createSinglePair(3,
                    new CouponModel(couponBeanList)));
        }
    }

    public void addServiceGift(List<GoodsServiceInfo> serviceList, List<GoodsGiftInfo> giftList) {
        if ((serviceList != null && serviceList.size() > 0)
                || (giftList != null && giftList.size() > 0)) {
            // Null lists are passed as empty lists, so the model never receives null.
            addOrReplacePair(createSinglePair(4,
                    new ServiceGiftModel(serviceList != null ? serviceList : new ArrayList<GoodsServiceInfo>(),
                            giftList != null ? giftList : new ArrayList<GoodsGiftInfo>())));
        }
    }

    /**
     * 添加图文介绍
     *
     * @param groupId before compareGroupId
     */
    public void addWeb(int groupId, String html) {
        compareGroupId(groupId);
        if (!TextUtils.isEmpty(html)) {
            addOrReplacePair(createSinglePair(9, new GoodsIntroduceModel(html)));
        }
    }

    public void addGroupBuy(GoodsPintuanGroupInfo goodsPintuanGroupInfo, boolean isHasCantuanOrPintuan, int maxPintuanNum) {
        addOrReplacePair(createSinglePair(18, new GroupBuyModel(
                goodsPintuanGroupInfo, isHasCantuanOrPintuan, maxPintuanNum)));
    }

    public void addTeacherPair(List<GoodsGroupDetailBean.GoodsGroupTeacher> teachersBeanList) {
        addOrReplacePair(createSinglePair(8, new TeacherGroupModel(teachersBeanList)));
    }

    public void addWeChatSale(ISaleBean saleBean) {
        addOrReplacePair(createSinglePair(5, saleBean));
    }

    public void addComment(int evaluateCount, List<EvaluateBean> comments) {
        addOrReplacePair(createSinglePair(6, new CommentTitleModel(evaluateCount, groupId)));
        addOrReplacePair(createListPair(7, comments));
    }

    public void addSchedulesData(CourseScheduleInfo courseScheduleInfo, int allLessonSize) {
        CourseScheduleModel courseScheduleModel;

        addOrReplacePair(createSinglePair(10,
                new ScheduleTitleModel("课表")));

        courseScheduleModel = new CourseScheduleModel(courseScheduleInfo);
        // Appended with addPair, not replaced, so each call adds another 16 block after existing
        // blocks.
        addPair(createSinglePair(16, courseScheduleModel));
        // 查看全部
        if (allLessonSize > 1) {
            ScheduleAllModel
                    allInfoViewModel = new ScheduleAllModel(groupId);
            addOrReplacePair(createSinglePair(17, allInfoViewModel));
        }
    }

    public void addPreListenSchedulesData(List<ScheduleLesson> scheduleLessons) {
        if (scheduleLessons == null || scheduleLessons.size() == 0) return;
        // The blocks go right after the viewType 10 title, or at the end if there is none. If the
        // title exists but is empty, nothing is added. The title (11) comes first, then the
        // lessons (13).
        int position = mPairs.size();
        for (int i = 0; i < mPairs.size(); i++) {
            Pair<Integer, List<?>> pair = mPairs.get(i);
            if (pair.first != null && pair.first == 10) {
                if (pair.second == null || pair.second.isEmpty()) return;
                position = Math.min(i + 1, position);
                break;
            }
        }
        PreListenTitleModel preListenTitleModel = new PreListenTitleModel();
        addPair(position, createSinglePair(11, preListenTitleModel));
        position++;

        PreListenCourseScheduleModel courseScheduleModel = new PreListenCourseScheduleModel(scheduleLessons);
        addPair(position, createSinglePair(13, courseScheduleModel));
    }

    public void addPreListenProductLessonData(List<NewLessonListRes.CourseListBean.NewLessonBean> newLessonBeans) {
        if (newLessonBeans == null || newLessonBeans.size() == 0) return;
        // Same placement rule as addPreListenSchedulesData, with 12 as the lesson block.
        int position = mPairs.size();
        for (int i = 0; i < mPairs.size(); i++) {
            Pair<Integer, List<?>> pair = mPairs.get(i);
            if (pair.first != null && pair.first == 10) {
                if (pair.second == null || pair.second.isEmpty()) return;
                position = Math.min(i + 1, position);
                break;
            }
        }
        PreListenTitleModel preListenTitleModel = new PreListenTitleModel();
        addPair(position, createSinglePair(11, preListenTitleModel));
        position++;

        List<PreListenProductLessonModel> productLessonModels = new ArrayList<>();
        for (NewLessonListRes.CourseListBean.NewLessonBean newLessonBean : newLessonBeans) {
            PreListenProductLessonModel courseScheduleModel = new PreListenProductLessonModel(groupId, newLessonBean);
            productLessonModels.add(courseScheduleModel);
        }

        addPair(position, createListPair(12, productLessonModels));
    }

    public void addGoodsGroupProductList(List<GoodsGroupProductList> goodsGroupProductListList) {
        ProductScheduleModel scheduleCourseModel;
        // The cap counts category headers and products together. For categories with 3 and 6
        // products, the rows shown are header, 3 products, header, 3 products (8 in all).
        // contentCount is 1+3+1+6 = 11 > 8, so "view all" (17) is added. A category reached at 7
        // gets its header and an empty 15 list. Categories reached at 8 are skipped entirely.
        int maxShowItemCount = 8;
        int showedItemCount = 0;

        List<ProductScheduleModel> scheduleCourseModels;
        int contentCount = 0;

        addOrReplacePair(createSinglePair(10, new ScheduleTitleModel("课表")));
        for (int i = 0; i < goodsGroupProductListList.size(); i++) {
            GoodsGroupProductList goodsGroupProductList = goodsGroupProductListList.get(i);
            contentCount++;
            // goodsProductBean must be non-null for every entry.
            contentCount += goodsGroupProductList.goodsProductBean.size();

            if (showedItemCount < maxShowItemCount) {
                // category
                ScheduleCategoryModel scheduleCategoryModel = new ScheduleCategoryModel(goodsGroupProductList.categoryId, goodsGroupProductList.categoryName);
                addPair(createSinglePair(14, scheduleCategoryModel));
                showedItemCount++;

                scheduleCourseModels = new ArrayList<>();
                for (int j = 0; j < goodsGroupProductList.goodsProductBean.size(); j++) {
                    if (showedItemCount >= maxShowItemCount) continue;
                    scheduleCourseModel = new ProductScheduleModel(goodsGroupProductList.goodsProductBean.get(j), groupId);
                    showedItemCount++;
                    scheduleCourseModels.add(scheduleCourseModel);
                }
                addPair(createListPair(15, scheduleCourseModels));
            }
        }

        if (contentCount > maxShowItemCount) {
            ScheduleAllModel
                    allInfoViewModel = new ScheduleAllModel(groupId);
            addOrReplacePair(createSinglePair(17, allInfoViewModel));
        }
    }

    public String getPageContentHtml() {
        for (Pair<Integer, List<?>> pair : mPairs) {
            if (pair.first != null
                    && pair.first == 9
                    && pair.second != null
                    && pair.second.size() > 0) {
                for (Object obj : pair.second) {
                    if (obj instanceof GoodsIntroduceModel) {
                        return ((GoodsIntroduceModel) obj).getDetailHtmlData();
                    }
                }
            }
        }

        // Returns "" rather than null when no introduction has been added.
        return "";
    }

    public boolean hasIntroOrTeachers() {
        // The presets for 8 and 9 are empty, so this is true only after addTeacherPair, or after
        // addWeb with non-empty html.
        for (Pair<Integer, List<?>> pair : mPairs) {
            if (pair.first != null
                    && (pair.first == 9 || pair.first == 8)
                    && pair.second != null
                    && pair.second.size() > 0) {
                return true;
            }
        }

        return false;
    }
}
