/*
 * Builds and keeps the ordered list of sections for a goods detail page, where each entry pairs a
 * view type with the list of items that section shows. Construction, and any later change of group
 * id, resets the list to a fixed order of mostly empty placeholder sections, carrying over only a
 * recommend section that has items. The add methods then fill sections as data arrives, mostly by
 * replacing the pair with the same view type in place so the preset order holds, while schedule
 * and pre-listen rows are appended or inserted next to the schedule title. The query methods at
 * the end scan the same list to read back the recommend items, the intro HTML and whether intro or
 * teacher content is present.
 */
package com.zaltenex.newclass.mall.goodsdetail.model;

import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_INTRO_LOCATION;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_COMMENT;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_COMMENT_TITLE;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_COUPON;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_COURSE_INFO;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_COURSE_SCHEDULE;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_GROUP_BUY;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_PRE_LISTEN_COURSE_SCHEDULE;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_PRE_LISTEN_PRODUCT_LESSON;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_PRE_LISTEN_TITLE;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_PRE_PRODUCT_SCHEDULE_PRODUCT;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_PRODUCT_SCHEDULE_CATEGORY;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_RECOMMEND;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_SCHEDULE_ALL;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_SCHEDULE_TITLE;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_SERVICE_GIFT;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_TEACHER_GROUP;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_WEB;
import static com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailViewHolderTypeKt.GOODS_DETAIL_VH_WECHAT_SALE;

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

public class GoodsDetailPageModel {
    /**
     * Group id the sections are built for; passed into the comment title, schedule-all, pre-listen
     * lesson and product schedule models, and compared by compareGroupId to decide whether to
     * reset.
     */
    private long groupId;

    /**
     * @param groupId 基准groupId
     **/
    public GoodsDetailPageModel(long groupId) {
        this.groupId = groupId;
        // mPairs gets its value from its field initializer before this constructor body runs, so
        // init can use it here even though the field is declared further down; on this first call
        // the list is empty, so no recommend section is carried over.
        init();
    }

    private void init() {
        // Read before the clear below so a recommend section already loaded survives a reset
        // caused by a new group id.
        List<RecommendItemBean> recommendModelList = getRecommendModelList();
        // Clears the current list in place, so a list handed in through setPairs is emptied too.
        mPairs.clear();
        // 按viewType预置各区块
        mPairs.add(createSinglePair(GOODS_DETAIL_VH_COURSE_INFO, null));
        mPairs.add(createSinglePair(GOODS_DETAIL_VH_COUPON, null));
        mPairs.add(createSinglePair(GOODS_DETAIL_VH_SERVICE_GIFT, null));
        mPairs.add(createSinglePair(GOODS_DETAIL_VH_GROUP_BUY, null));
        mPairs.add(createSinglePair(GOODS_DETAIL_VH_WECHAT_SALE, null));
        mPairs.add(createSinglePair(GOODS_DETAIL_VH_COMMENT_TITLE, null));
        // The comment section starts as an empty mutable list; addComment later replaces this pair
        // with the caller's list.
        mPairs.add(createListPair(GOODS_DETAIL_VH_COMMENT, new ArrayList<>()));
        // The intro location section gets one plain Object, so unlike the other presets its item
        // list is non-empty from the start.
        mPairs.add(createSinglePair(GOODS_DETAIL_INTRO_LOCATION, new Object()));
        mPairs.add(createSinglePair(GOODS_DETAIL_VH_TEACHER_GROUP, null));
        mPairs.add(createSinglePair(GOODS_DETAIL_VH_WEB, null));
        // Re-inserts the carried-over recommend items at index 0; with null or an empty list
        // nothing is added.
        addRecommend(recommendModelList);
    }

    /**
     * Resets all sections through init only when the id differs; calling with the current id keeps
     * everything already added.
     */
    public void compareGroupId(long groupId) {
        if (this.groupId == groupId) return;
        this.groupId = groupId;
        init();
    }

    /**
     * Wraps one item in a new list of capacity one; a null item yields an empty list, which the
     * query methods treat as an absent section.
     */
    private Pair<Integer, List<?>> createSinglePair(Integer first, Object second) {
        List list = new ArrayList<>(1);
        if (second != null) {
            list.add(second);
        }
        return new Pair(first, list);
    }

    /**
     * Nests the given list as the single element of an outer list, so the section has one item
     * that is itself a list; a null or empty list gives an empty outer list.
     */
    private Pair<Integer, List<?>> createGroupPair(Integer first, List<?> list) {
        List<List<?>> group = new ArrayList<>(1);
        if (list != null && !list.isEmpty()) {
            group.add(list);
        }
        return new Pair(first, group);
    }

    /**
     * Stores the given list itself as the section's items, without copying or null-checking it.
     */
    private Pair<Integer, List<?>> createListPair(Integer first, List<?> list) {
        return new Pair(first, list);
    }

    /**
     * Each entry is a view type and that section's items; list order is display order, which the
     * index-based insertions rely on.
     */
    protected List<Pair<Integer, List<?>>> mPairs = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it and through this class show up on both
     * sides.
     */
    public List<Pair<Integer, List<?>>> getPairs() {
        return mPairs;
    }

    /**
     * Replaces the backing list reference; later add methods and a reset through init all work on
     * the list passed in.
     */
    public void setPairs(List<Pair<Integer, List<?>>> pairs) {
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
        // Scans for the first pair with the same view type; removing and then adding at index i
        // puts the new pair exactly where the old one was. Example: with the ten presets,
        // replacing coupon at index 1 keeps it at index 1 and the size at ten.
        for (int i = 0; i < mPairs.size(); i++) {
            Pair p = mPairs.get(i);
            if (p.first == pair.first) {
                mPairs.remove(i);
                mPairs.add(i, pair);
                return;
            }
        }

        // With no match the section is appended after everything present, as happens for the
        // schedule title, which init does not preset.
        this.mPairs.add(pair);
    }

    /**
     * Adds a recommend section at the top only for a non-empty list and only when no recommend
     * section with items exists, so a second call neither adds another recommend row nor replaces
     * the first.
     */
    public void addRecommend(List<RecommendItemBean> recommendItemBeanList) {
        if (recommendItemBeanList != null && recommendItemBeanList.size() > 0) {
            List<?> recommendModelList = getRecommendModelList();
            if (recommendModelList == null || recommendModelList.isEmpty()) {
                addPair(0, createSinglePair(GOODS_DETAIL_VH_RECOMMEND,
                        new RecommendGroupModel(recommendItemBeanList)));
            }
        }
    }

    /**
     * Returns the recommend list of the first item of the first recommend pair that has any item,
     * or null when there is none; the cast expects RecommendGroupModel items, as addRecommend
     * stores them.
     */
    public List<RecommendItemBean> getRecommendModelList() {
        for (Pair<Integer, List<?>> pair : mPairs) {
            if (pair.first != null
                    && pair.first == GOODS_DETAIL_VH_RECOMMEND
                    && pair.second != null
                    && pair.second.size() > 0) {
                List<RecommendGroupModel> recommendGroupModelList = (List<RecommendGroupModel>) pair.second;
                return recommendGroupModelList.get(0).getRecommendList();
            }
        }

        return null;
    }

    /**
     * detailBean must be non-null; its name, show time and lesson count, plus the flag, form the
     * single course info item that replaces the preset.
     */
    public void addCourseInfoModel(GoodsGroupDetailBean detailBean, boolean isShowCheckTeachingDetails)
    {
        CourseInfoModel courseInfoModel = new CourseInfoModel(detailBean.name, detailBean.showTime, detailBean.lessonCount,isShowCheckTeachingDetails);
        List<CourseInfoModel> list = new ArrayList<>(1);
        list.add(courseInfoModel);
        addOrReplacePair(new Pair(GOODS_DETAIL_VH_COURSE_INFO, list));
    }

    /**
     * bean must be non-null; coupons and the service/gift section are each filled only when they
     * have data, otherwise their empty presets stay.
     */
    public void addCouponServiceGift(GoodsRelativeRes.GoodsRelativeInfo bean) {
        addCouponList(bean.couponList);
        if ((bean.serviceList != null && bean.serviceList.size() > 0)
                || (bean.giftList != null && bean.giftList.size() > 0)) {
            addServiceGift(bean.serviceList, bean.giftList);
        }
    }

    public void addCouponList(List<UserCouponBean> couponBeanList) {
        if (couponBeanList != null && couponBeanList.size() > 0) {
            addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_COUPON,
                    new CouponModel(couponBeanList)));
        }
    }

    /**
     * Replaces the service/gift section when at least one list has entries; a null list is passed
     * on as an empty list. Example: two services and a null gift list give a model with two
     * services and zero gifts.
     */
    public void addServiceGift(List<GoodsServiceInfo> serviceList, List<GoodsGiftInfo> giftList) {
        if ((serviceList != null && serviceList.size() > 0)
                || (giftList != null && giftList.size() > 0)) {
            addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_SERVICE_GIFT,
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
        // Runs first so that a group id different from the current one wipes all sections except
        // recommend before the HTML is added; sections filled earlier for the old group are lost.
        compareGroupId(groupId);
        // Null or empty HTML leaves the web section as it was, which getPageContentHtml then
        // reports as "".
        if (!TextUtils.isEmpty(html)) {
            addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_WEB, new GoodsIntroduceModel(html)));
        }
    }

    public void addGroupBuy(GoodsPintuanGroupInfo goodsPintuanGroupInfo, boolean isHasCantuanOrPintuan, int maxPintuanNum) {
        // Wraps even null group info in a model, so the section always gets one item.
        addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_GROUP_BUY, new GroupBuyModel(
                goodsPintuanGroupInfo, isHasCantuanOrPintuan, maxPintuanNum)));
    }

    public void addTeacherPair(List<GoodsGroupDetailBean.GoodsGroupTeacher> teachersBeanList) {
        // The section gets one item even for a null or empty teacher list, which is enough for
        // hasIntroOrTeachers to return true.
        addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_TEACHER_GROUP, new TeacherGroupModel(teachersBeanList)));
    }

    public void addWeChatSale(ISaleBean saleBean) {
        // A null sale bean leaves the section with an empty list.
        addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_WECHAT_SALE, saleBean));
    }

    public void addComment(int evaluateCount, List<EvaluateBean> comments) {
        // The title carries the total evaluation count and the current group id; the comment list
        // is then stored as given, so a null list leaves the comment section's items null.
        addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_COMMENT_TITLE, new CommentTitleModel(evaluateCount, groupId)));
        addOrReplacePair(createListPair(GOODS_DETAIL_VH_COMMENT, comments));
    }

    public void addSchedulesData(CourseScheduleInfo courseScheduleInfo, int allLessonSize) {
        CourseScheduleModel courseScheduleModel;

        // The schedule title is not preset, so the first call appends it after the web section;
        // later calls replace it in place.
        addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_SCHEDULE_TITLE,
                new ScheduleTitleModel("课表")));

        courseScheduleModel = new CourseScheduleModel(courseScheduleInfo);
        // Appended with addPair rather than replaced, so each call adds this row after whatever is
        // currently last.
        addPair(createSinglePair(GOODS_DETAIL_VH_COURSE_SCHEDULE, courseScheduleModel));
        // 查看全部
        if (allLessonSize > 1) {
            ScheduleAllModel
                    allInfoViewModel = new ScheduleAllModel(groupId);
            // Added only when allLessonSize is above one; a single lesson gets no view-all row.
            addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_SCHEDULE_ALL, allInfoViewModel));
        }
    }

    public void addPreListenSchedulesData(List<ScheduleLesson> scheduleLessons) {
        if (scheduleLessons == null || scheduleLessons.size() == 0) return;
        // Default insertion point is the end, used when no schedule title exists.
        int position = mPairs.size();
        for (int i = 0; i < mPairs.size(); i++) {
            Pair<Integer, List<?>> pair = mPairs.get(i);
            if (pair.first != null && pair.first == GOODS_DETAIL_VH_SCHEDULE_TITLE) {
                // A schedule title with no items stops the method, so no pre-listen rows are added
                // in that case.
                if (pair.second == null || pair.second.isEmpty()) return;
                // Since i is below the list size, i + 1 never exceeds position, so this is the
                // index just after the title. Example: a title at index 10 puts the pre-listen
                // title at 11 and the lesson schedule at 12, shifting what followed down by two.
                position = Math.min(i + 1, position);
                break;
            }
        }
        PreListenTitleModel preListenTitleModel = new PreListenTitleModel();
        addPair(position, createSinglePair(GOODS_DETAIL_VH_PRE_LISTEN_TITLE, preListenTitleModel));
        // Steps past the inserted title so the schedule row lands right after it.
        position++;

        PreListenCourseScheduleModel courseScheduleModel = new PreListenCourseScheduleModel(scheduleLessons);
        addPair(position, createSinglePair(GOODS_DETAIL_VH_PRE_LISTEN_COURSE_SCHEDULE, courseScheduleModel));
    }

    public void addPreListenProductLessonData(List<NewLessonListRes.CourseListBean.NewLessonBean> newLessonBeans) {
        if (newLessonBeans == null || newLessonBeans.size() == 0) return;
        // Same insertion rule as for pre-listen schedules: right after the first schedule title
        // that has items, at the end when there is no title, and nothing at all when that title is
        // empty.
        int position = mPairs.size();
        for (int i = 0; i < mPairs.size(); i++) {
            Pair<Integer, List<?>> pair = mPairs.get(i);
            if (pair.first != null && pair.first == GOODS_DETAIL_VH_SCHEDULE_TITLE) {
                if (pair.second == null || pair.second.isEmpty()) return;
                position = Math.min(i + 1, position);
                break;
            }
        }
        PreListenTitleModel preListenTitleModel = new PreListenTitleModel();
        addPair(position, createSinglePair(GOODS_DETAIL_VH_PRE_LISTEN_TITLE, preListenTitleModel));
        position++;

        List<PreListenProductLessonModel> productLessonModels = new ArrayList<>();
        // One model per lesson, each tagged with the current group id, kept in input order in a
        // single list section.
        for (NewLessonListRes.CourseListBean.NewLessonBean newLessonBean : newLessonBeans) {
            PreListenProductLessonModel courseScheduleModel = new PreListenProductLessonModel(groupId, newLessonBean);
            productLessonModels.add(courseScheduleModel);
        }

        addPair(position, createListPair(GOODS_DETAIL_VH_PRE_LISTEN_PRODUCT_LESSON, productLessonModels));
    }

    /**
     * Caps shown rows at eight, counting each category header and each product as one; the list
     * and each group's goodsProductBean must be non-null.
     */
    public void addGoodsGroupProductList(List<GoodsGroupProductList> goodsGroupProductListList) {
        ProductScheduleModel scheduleCourseModel;
        int maxShowItemCount = 8;
        int showedItemCount = 0;

        List<ProductScheduleModel> scheduleCourseModels;
        int contentCount = 0;

        addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_SCHEDULE_TITLE, new ScheduleTitleModel("课表")));
        for (int i = 0; i < goodsGroupProductListList.size(); i++) {
            GoodsGroupProductList goodsGroupProductList = goodsGroupProductListList.get(i);
            // contentCount totals every category and product, shown or not, for the view-all
            // decision below.
            contentCount++;
            contentCount += goodsGroupProductList.goodsProductBean.size();

            // Once eight rows are shown, later categories add nothing; a category reached at a
            // count of seven still gets its header but an empty product list.
            if (showedItemCount < maxShowItemCount) {
                // category
                ScheduleCategoryModel scheduleCategoryModel = new ScheduleCategoryModel(goodsGroupProductList.categoryId, goodsGroupProductList.categoryName);
                addPair(createSinglePair(GOODS_DETAIL_VH_PRODUCT_SCHEDULE_CATEGORY, scheduleCategoryModel));
                showedItemCount++;

                scheduleCourseModels = new ArrayList<>();
                for (int j = 0; j < goodsGroupProductList.goodsProductBean.size(); j++) {
                    // Uses continue, so the loop runs to the end of the group while adding nothing
                    // past the cap.
                    if (showedItemCount >= maxShowItemCount) continue;
                    scheduleCourseModel = new ProductScheduleModel(goodsGroupProductList.goodsProductBean.get(j), groupId);
                    showedItemCount++;
                    scheduleCourseModels.add(scheduleCourseModel);
                }
                addPair(createListPair(GOODS_DETAIL_VH_PRE_PRODUCT_SCHEDULE_PRODUCT, scheduleCourseModels));
            }
        }

        // Example: groups with three and five products give contentCount 1+3+1+5 = 10 and show
        // header, three products, header, three products, so a view-all row is added; one group of
        // four products gives 5 and none.
        if (contentCount > maxShowItemCount) {
            ScheduleAllModel
                    allInfoViewModel = new ScheduleAllModel(groupId);
            addOrReplacePair(createSinglePair(GOODS_DETAIL_VH_SCHEDULE_ALL, allInfoViewModel));
        }
    }

    public String getPageContentHtml() {
        // Returns the HTML of the first GoodsIntroduceModel in a non-empty web section; the empty
        // preset and a missing section both give "".
        for (Pair<Integer, List<?>> pair : mPairs) {
            if (pair.first != null
                    && pair.first == GOODS_DETAIL_VH_WEB
                    && pair.second != null
                    && pair.second.size() > 0) {
                for (Object obj : pair.second) {
                    if (obj instanceof GoodsIntroduceModel) {
                        return ((GoodsIntroduceModel) obj).getDetailHtmlData();
                    }
                }
            }
        }

        return "";
    }

    public boolean hasIntroOrTeachers() {
        // The presets for both are empty, so after a reset this stays false until addWeb gets
        // non-empty HTML or addTeacherPair is called, unless such pairs are added directly.
        for (Pair<Integer, List<?>> pair : mPairs) {
            if (pair.first != null
                    && (pair.first == GOODS_DETAIL_VH_WEB || pair.first == GOODS_DETAIL_VH_TEACHER_GROUP)
                    && pair.second != null
                    && pair.second.size() > 0) {
                return true;
            }
        }

        return false;
    }
}
