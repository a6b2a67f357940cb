/*
 * Holds the cart payload that Gson fills and derives what the pay screens read from it:
 * comma-joined ids and names, a summed goods price, tag lists, and filtered lists of gifts, paired
 * goods and sign-proxy goods. CartInfoBean owns the cart lines. Each CartListBean carries one
 * GoodsBean plus CartDetailBean rows, and a row's buyType decides which derived list it joins.
 * Several list builders write cartId and parentGoodsId back into the GoodsBean objects they
 * return, so those fields reflect whichever builders have already run. Callers receive the same
 * objects, not copies. Most CartInfoBean builders return null for a missing or empty cart, while a
 * few return empty strings, 0.0 or empty lists instead.
 */
package com.zaltenex.newclass.pay.data.entity;

import android.text.TextUtils;

import com.zaltenex.newclass.member.data.entity.MemberLevel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 购物车数据
 */

public class CartGroupInfo {

    /**
     * getCourseTypeDesc and isTrainingCampCourse compare GroupInfoBean.courseType against this
     * value, and getCourseTypeDesc labels any other value as a regular course.
     */
    public static int COURSE_TYPE_TRAINING_CAMP = 1;

    /**
     * getTotalPairsList dereferences this directly, so it must be set before that call.
     */
    public CartInfoBean cartInfo;
    /**
     * These are the same book rows that CartGroupPrice.getBooksDeliverTips turns into a delivery
     * tip.
     */
    public List<BookInfoBean> bookInfo;
    public FreightInfoBean freightInfo;
    public int realNun;
    /**
     * Gson reads this list from the key named in the annotation, not from the field name.
     * getActivityGiftGoodsList and getAdditionalPairList split it by source and relaType.
     */
    @SerializedName("goodsGiftParisList")
    public List<CartInfoBean.CartListBean.GoodsBean> goodsGiftPairsList;
    public GroupInfoBean groupInfo;
    //会员价格
    public Integer userMemberPrice;
    //用户会员等级
    public MemberLevel userMemberLevel;
    //会员优惠价格
    public Integer memberDiscountPrice;

    /**
     * Every method below walks cartList in list order, so the order of ids, names, tags and goods
     * in its output follows the server's line order.
     */
    public static class CartInfoBean {
        public PricesBean prices;
        public List<CartListBean> cartList;

        //取第一个购物车商品的名称
        public String getGoodsName() {
            // Even a multi-line cart uses only the first line. A missing or empty list yields the
            // empty string, not null.
            if (cartList != null && cartList.size() != 0) {
                return cartList.get(0).goods.name;
            }
            return "";
        }

        //最多取前三个非空的商品别名作为标签
        public List<String> getTags() {
            if (cartList != null && cartList.size() > 0) {
                List<String> tags = new ArrayList<>();
                int tagCount = 0;
                // The loop stops at the end of the list or at three collected tags, whichever
                // comes first, and skipped empty aliases do not count toward the three. Example:
                // aliases "", "A", null, "B", "C", "D" give [A, B, C]. A non-empty cart with no
                // aliases returns an empty list, but a missing or empty cart returns null.
                for (int i = 0; i < cartList.size() && tagCount < 3; i++) {
                    String tag = cartList.get(i).goods.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        tags.add(tag);
                        tagCount++;
                    }
                }
                return tags;
            }
            return null;
        }

        //逗号分隔的购物车Id
        public String getCartIds() {
            if (cartList != null && cartList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                // The isFirst flag puts a comma before every id except the first. Line ids 11, 12,
                // 15 give "11,12,15" with no trailing comma, and an empty or missing cart returns
                // null, not an empty string.
                boolean isFirst = true;
                for (CartListBean cartListBean : cartList) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(cartListBean.id);
                }
                return stringBuilder.toString();
            }
            return null;
        }

        //逗号分隔的商品Id
        public String getGoodsIds() {
            if (cartList != null && cartList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                boolean isFirst = true;
                for (CartListBean cartListBean : cartList) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        stringBuilder.append(",");
                    }
                    // This is the same join as getCartIds but over each line's goods id, with no
                    // de-duplication. Two lines holding the same goods therefore give a repeated
                    // id, e.g. "7,7".
                    stringBuilder.append(cartListBean.goods.id);
                }
                return stringBuilder.toString();
            }
            return null;
        }

        //逗号分隔的商品名称
        public String getStatGoodsName() {
            if (cartList != null && cartList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                boolean isFirst = true;
                for (CartListBean cartListBean : cartList) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        stringBuilder.append(",");
                    }
                    // This is the same comma join as getCartIds, over goods names in cart order.
                    stringBuilder.append(cartListBean.goods.name);
                }
                return stringBuilder.toString();
            }
            return null;
        }

        //商品总价：单价乘以数量累加
        public double getGoodsPrice() {
            if (cartList != null && cartList.size() > 0) {
                double totalPrice = 0.0;
                for (CartListBean cartListBean : cartList) {
                    // Each line adds goods.price times amount. For example, price 10.0 with amount
                    // 2 plus price 5.5 with amount 1 sums to 25.5. Discounts, prices.payPrice and
                    // freight are not applied here, and an empty cart gives 0.0.
                    totalPrice += cartListBean.goods.price * cartListBean.amount;
                }
                return totalPrice;
            }
            return 0.0;
        }

        /**
         * Concatenates every line's gift rows (buyType 2) in cart order, and building the list
         * also fills parentGoodsId on gifts that lacked one. Lines without detail rows add
         * nothing, so a non-empty cart with no gifts returns an empty list. A missing or empty
         * cart returns null.
         */
        public List<CartListBean.GoodsBean> getGiftList() {
            if (cartList != null && cartList.size() > 0) {
                List<CartListBean.GoodsBean> giftList = new ArrayList<>();
                for (CartListBean cartListBean : cartList) {
                    List<CartListBean.GoodsBean> cartGiftList = cartListBean.getGiftList();
                    if (cartGiftList != null) {
                        giftList.addAll(cartGiftList);
                    }
                }
                return giftList;
            }
            return null;
        }

        /**
         * Collects detail rows with buyType 1 or 4 from every line, keeping the CartDetailBean
         * wrappers rather than the goods inside them. Returns null for an empty cart and possibly
         * an empty list otherwise.
         */
        public List<CartListBean.CartDetailBean> getProxySignCartDetailBeanList() {
            if (cartList != null && cartList.size() > 0) {
                List<CartListBean.CartDetailBean> proxySignList = new ArrayList<>();
                for (CartListBean cartListBean : cartList) {
                    List<CartListBean.CartDetailBean> cartProxySignList = cartListBean.getSignProxyCartDetailBeanList();
                    if (cartProxySignList != null) {
                        proxySignList.addAll(cartProxySignList);
                    }
                }
                return proxySignList;
            }
            return null;
        }

        /**
         * Keeps only goods whose bSignProxyServiceGoods is 1 and skips lines with null goods. The
         * stamping below happens before the check, so non-sign-proxy goods also get their cartId
         * and parentGoodsId overwritten.
         */
        public List<CartListBean.GoodsBean> getAloneProxySignGoodsList() {
            if (cartList != null && cartList.size() > 0) {
                List<CartListBean.GoodsBean> aloneProxySignList = new ArrayList<>();
                for (CartListBean cartListBean : cartList) {
                    CartListBean.GoodsBean goodsBean = cartListBean.goods;
                    if (goodsBean != null) {
                        // Both fields are written from the owning line for every non-null goods,
                        // whether or not it passes the filter that follows.
                        goodsBean.cartId = cartListBean.id;
                        goodsBean.parentGoodsId = cartListBean.goodsId;
                        if (goodsBean.isSignProxyServiceGoods()) {
                            aloneProxySignList.add(goodsBean);
                        }
                    }
                }
                return aloneProxySignList;
            }
            return null;
        }

        /**
         * Gathers each line's paired goods, passing the line's own id so every pair is stamped
         * with the cart line it came from. Lines without pairs add nothing.
         */
        public List<CartListBean.GoodsBean> getGoodsPairsList() {
            if (cartList != null && cartList.size() > 0) {
                List<CartListBean.GoodsBean> allPairsList = new ArrayList<>();
                for (CartListBean cartListBean : cartList) {
                    List<CartListBean.GoodsBean> cartPairsList = cartListBean.getGoodsPairsList(cartListBean.id);
                    if (cartPairsList != null) {
                        allPairsList.addAll(cartPairsList);
                    }
                }
                return allPairsList;
            }
            return null;
        }

        /**
         * Unlike getAloneProxySignGoodsList, this skips null lines and writes nothing into the
         * goods. It returns a list, not a map, and an empty list rather than null when the cart is
         * missing or empty.
         */
        public List<CartListBean.GoodsBean> getAloneSignProxyHashmap() {
            List<CartListBean.GoodsBean> signProxyGoodsList = new ArrayList<>();
            if (cartList != null && cartList.size() > 0) {
                for (CartListBean cartListBean : cartList) {
                    if (cartListBean != null && cartListBean.goods != null
                            && cartListBean.goods.isSignProxyServiceGoods()) {
                        signProxyGoodsList.add(cartListBean.goods);
                    }
                }
            }
            return signProxyGoodsList;
        }

        /**
         * CartGroupPrice reads this same type from its own cartInfo key.
         */
        public static class PricesBean {
            public double oriPrice;
            public CartActivityBean cartActivity;
            public double totalWeight;
            public double studyCardLimit;
            public double payPrice;
            public double savePrice;
            public double cartDisPrice;

            //获取原价
            public double getOriginalPrice() {
                return oriPrice;
            }

            /**
             * Declares no fields, so Gson ignores whatever the cartActivity object contains.
             */
            public static class CartActivityBean {
            }
        }

        /**
         * One cart line. Its id is what the builders stamp into GoodsBean.cartId, goodsId is what
         * they stamp into parentGoodsId, and amount is the multiplier used by getGoodsPrice.
         */
        public static class CartListBean {
            public GoodsBean goods;
            public List<CartDetailBean> cartDetailList;
            public int id;
            public int amount;
            public int uid;
            public int status;
            public int schId;
            public int goodsId;

            /**
             * Shared by cart lines, detail rows, pairs and the gift and pair lists. cartId and
             * parentGoodsId can be set by the builders above as well as by Gson.
             */
            public static class GoodsBean {
                public int realNum;
                public String alias;
                public int couponGoodsSettingId;
                public int source;
                public int isCardBuy;
                public double disprice;
                public int schId;
                public int effectiveDays;
                public int status;
                /**
                 * 绑定的配对商品Id
                 */
                public int parentGoodsId;
                public int isAloneSale;
                public double oldPrice;
                public double costPrice;
                public int isFreeDelivery;
                public double price;
                public String name;
                public double defaultRealCostPrice;
                public List<GoodsBean> goodsPairsList;
                public int categoryId;
                public int id;
                public long startTime;
                public int isShare;
                /**
                 * 是否是代报名商品
                 * isSignProxyServiceGoods
                 */
                public int bSignProxyServiceGoods;
                public double weight;
                public long endTime;
                public int type;
                /**
                 * 商品是否购买，搭配选项是否选中
                 */
                public int isBuy;
                public double realCostPrice;
                public String pairsTitle;
                public int relaType;
                /**
                 * 最低起售价格
                 */
                public double minPrice;
                /**
                 * 商品一级分类
                 */
                public int firstCategory;
                /**
                 * 商品二级分类
                 */
                public int secondCategory;
                /**
                 * 是否会员折扣商品
                 */
                public int isMemberSales;
                /**
                 * 课程是否可预习
                 */
                public int isPreStudy;
                public int oriWeight;
                public int oriRealNum;
                public int bMutiSalable;

                /**
                 * 子商品是否已补充信息
                 */
                public boolean isProxySignMessageSubmit;

                /**
                 * Set to the cart line id by getAloneProxySignGoodsList and getGoodsPairsList. It
                 * stays 0 until one of them runs, unless the JSON supplies it.
                 */
                public int cartId;

                /**
                 * Only the exact value 1 reads as bought; 0, 2 or a negative value read as false.
                 */
                public boolean isBuy() {
                    return isBuy == 1;
                }

                /**
                 * Stores 1 or 0 so that isBuy() reads back the same boolean.
                 */
                public void setIsBuy(boolean isBuy) {
                    if (isBuy) {
                        this.isBuy = 1;
                    } else {
                        this.isBuy = 0;
                    }
                }

                /**
                 * 是否是代报名服务商品
                 *
                 * @return
                 */
                public boolean isSignProxyServiceGoods() {
                    // getAloneProxySignGoodsList, getAloneSignProxyHashmap and
                    // getPairsSignProxyHashmap all filter through this check, and only the value 1
                    // passes.
                    return bSignProxyServiceGoods == 1;
                }

                public String getTag() {
                    // 返回别名
                    return alias;
                }

                /**
                 * Two goods with the same id are equal regardless of price, cart or any other
                 * field, so List.contains, indexOf and remove match on id alone. The exact-class
                 * check stops a subclass instance from equaling a plain GoodsBean.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    GoodsBean goodsBean = (GoodsBean) o;
                    return id == goodsBean.id;
                }
            }

            /**
             * The buyType of a detail row decides which derived list it joins: 2 for gifts, 1 or 4
             * for the sign-proxy list.
             */
            public static class CartDetailBean {
                /**
                 * 购买类型
                 */
                public int buyType;
                public int cartId;
                public GoodsBean goods;
                @SerializedName("paramContainer")
                public ParamContainerBean paramContainer;
            }

            /**
             * Returns null when there are no detail rows, and an empty list when rows exist but
             * none has buyType 2.
             */
            public List<GoodsBean> getGiftList() {
                List<GoodsBean> giftGoodsList = null;
                if (cartDetailList != null && cartDetailList.size() > 0) {
                    giftGoodsList = new ArrayList<>();
                    for (CartDetailBean cartDetailBean : cartDetailList) {
                        // 2：赠送
                        if (cartDetailBean.buyType == 2) {
                            GoodsBean goodsBean = cartDetailBean.goods;
                            // A positive parentGoodsId from the server is kept. For example, a
                            // gift arriving with 0 under a line whose goodsId is 42 leaves with
                            // 42, while one arriving with 17 keeps 17.
                            if (goodsBean.parentGoodsId <= 0) {
                                goodsBean.parentGoodsId = goodsId;
                            }
                            giftGoodsList.add(goodsBean);
                        }
                    }
                }
                return giftGoodsList;
            }

            /**
             * Keeps whole detail rows in their original order, in a list sized for the full detail
             * list. Returns null when there are no rows.
             */
            public List<CartDetailBean> getSignProxyCartDetailBeanList() {
                if (cartDetailList != null && cartDetailList.size() > 0) {
                    List<CartDetailBean> proxySignCartDetailBeanList = new ArrayList<>(cartDetailList.size());
                    for (CartDetailBean cartDetailBean : cartDetailList) {
                        if (cartDetailBean.buyType == 4
                                || cartDetailBean.buyType == 1) {
                            proxySignCartDetailBeanList.add(cartDetailBean);
                        }
                    }
                    return proxySignCartDetailBeanList;
                }
                return null;
            }

            /**
             * Stamps every pair with this line's goodsId and the given cart id, then returns
             * goods.goodsPairsList itself rather than a copy. Returns null when goods is missing
             * or has no pairs.
             */
            public List<GoodsBean> getGoodsPairsList(int sourceCartId) {
                if (goods != null) {
                    if (goods.goodsPairsList != null && goods.goodsPairsList.size() > 0) {
                        for (GoodsBean pairGoods : goods.goodsPairsList) {
                            pairGoods.parentGoodsId = goodsId;
                            pairGoods.cartId = sourceCartId;
                        }
                        return goods.goodsPairsList;
                    }
                }
                return null;
            }

            /**
             * Maps each sign-proxy pair's id to the passed source value and skips null pairs. A
             * repeated pair id keeps its first position. Returns null without goods or pairs, and
             * an empty map when pairs exist but none is sign-proxy.
             */
            public LinkedHashMap<Integer, Integer> getPairsSignProxyHashmap(int source) {
                // 按配对商品顺序保留代报名子商品
                if (goods != null) {
                    if (goods.goodsPairsList != null && goods.goodsPairsList.size() > 0) {
                        LinkedHashMap<Integer, Integer> linkedHashMap = new LinkedHashMap<>();
                        for (GoodsBean pair : goods.goodsPairsList) {
                            if (pair != null && pair.isSignProxyServiceGoods()) {
                                linkedHashMap.put(pair.id, source);
                            }
                        }
                        return linkedHashMap;
                    }
                }
                return null;
            }
        }
    }

    /**
     * CartGroupPrice.getBooksDeliverTips counts the books that are in stock and takes the earliest
     * positive arrival time among the rest.
     */
    public static class BookInfoBean {
        private long id;
        private String name;
        private int available;
        /**
         * Gson accepts either arrival_time or arrivalTime when reading and writes arrival_time.
         */
        @SerializedName(value = "arrival_time", alternate = "arrivalTime")
        private long arrival_time;

        //获取书籍Id
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        //获取书籍名
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        //是否有货
        public boolean isAvailable() {
            // setAvailable stores the raw int, so any value other than 1 reads as unavailable.
            return available == 1;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        //获取书籍预计到达时间
        public long getArrivalTime() {
            // getBooksDeliverTips passes this to new Date, which reads it as milliseconds since
            // the epoch, and treats zero or negative values as unknown.
            return arrival_time;
        }

        public void setArrival_time(long arrival_time) {
            this.arrival_time = arrival_time;
        }
    }

    public static class FreightInfoBean {
        public double freightMoney;
        public FreightWeightPricingBean freightWeightPricing;

        /**
         * The weight and cost fields are kept as the strings received; nothing here parses them
         * into numbers.
         */
        public static class FreightWeightPricingBean {
            public int id;
            public int templateId;
            public String prefecture;
            public String weight;
            public String cost;
            public String overWeight;
            public String overCost;
            public int updateBy;
            public long updateDate;
            public int createBy;
            public long createDate;
        }
    }

    /**
     * Each flag is held as a String, so callers compare text rather than ints.
     */
    public static class GoodsPorpertesMap {
        public String goodsConfigSource;
        public String b100YYPublicGoods;
        //是否是赠品
        public String bGiftOfSaler;
        //是否是代报名商品
        public String bSignProxyServiceGoods;
        //非自售不可升级商品
        public String bUpGradable;
    }

    /**
     * Selects entries with source 1 and relaType 0. Returns null when the list is missing or
     * empty, and an empty list when nothing matches.
     */
    public List<CartInfoBean.CartListBean.GoodsBean> getActivityGiftGoodsList() {
        List<CartInfoBean.CartListBean.GoodsBean> activityGiftGoodsList = null;
        if (goodsGiftPairsList != null && goodsGiftPairsList.size() > 0) {
            activityGiftGoodsList = new ArrayList<>();
            for (CartInfoBean.CartListBean.GoodsBean goodsBean : goodsGiftPairsList) {
                if (goodsBean.source == 1 &&
                        goodsBean.relaType == 0) {
                    activityGiftGoodsList.add(goodsBean);
                }
            }
        }
        return activityGiftGoodsList;
    }

    /**
     * Applies the same filter with relaType 1, so entries whose source is not 1 fall into neither
     * list.
     */
    public List<CartInfoBean.CartListBean.GoodsBean> getAdditionalPairList() {
        List<CartInfoBean.CartListBean.GoodsBean> goodsList = null;
        if (goodsGiftPairsList != null && goodsGiftPairsList.size() > 0) {
            goodsList = new ArrayList<>();
            for (CartInfoBean.CartListBean.GoodsBean goodsBean : goodsGiftPairsList) {
                if (goodsBean.source == 1 && goodsBean.relaType == 1) {
                    goodsList.add(goodsBean);
                }
            }
        }
        return goodsList;
    }

    /**
     * 获取配对商品列表  购物车配对商品和附加搭配商品放一起
     */
    public List<CartInfoBean.CartListBean.GoodsBean> getTotalPairsList() {
        // Cart pairs come first, then the additional pairs, in a new list that is never null and
        // is not de-duplicated, so goods present in both sources appear twice. Reading the cart
        // pairs also stamps their cartId and parentGoodsId.
        List<CartInfoBean.CartListBean.GoodsBean> pairsList = new ArrayList<>(0);
        List<CartInfoBean.CartListBean.GoodsBean> cartPairsList = this.cartInfo.getGoodsPairsList();
        if (cartPairsList != null && cartPairsList.size() > 0) {
            pairsList.addAll(cartPairsList);
        }
        cartPairsList = this.getAdditionalPairList();
        if (cartPairsList != null && cartPairsList.size() > 0) {
            pairsList.addAll(cartPairsList);
        }
        return pairsList;
    }

    /**
     * The snake_case keys also accept camelCase alternates when Gson reads them.
     */
    public static class GroupInfoBean {
        public int id;
        @SerializedName(value = "first_category", alternate = "firstCategory")
        public int first_category;
        @SerializedName(value = "second_category", alternate = "secondCategory")
        public int second_category;
        public int status;
        public String name;
        public String price;
        @SerializedName(value = "create_date", alternate = "createDate")
        public long create_date;
        @SerializedName(value = "update_date", alternate = "updateDate")
        public long update_date;
        @SerializedName(value = "course_type", alternate = "courseType")
        private int courseType;
        @SerializedName(value = "goods_group_content_list", alternate = "goodsGroupContentList")
        private List<GoodsGroupContentListBean> goodsGroupContentList;

        public String getCourseTypeDesc() {
            // Any other courseType, including 0 when the key is absent, gets the regular-course
            // label.
            return courseType == COURSE_TYPE_TRAINING_CAMP ? "训练营" : "常规课";
        }

        public List<GoodsGroupContentListBean> getGoodsGroupContentList() {
            return goodsGroupContentList;
        }

        public void setGoodsGroupContentList(List<GoodsGroupContentListBean> goodsGroupContentList) {
            this.goodsGroupContentList = goodsGroupContentList;
        }

        /**
         * A comma follows every id except the one at index size-1, so goods ids 3, 5 give "3,5". A
         * missing or empty list returns the empty string, whereas CartInfoBean.getGoodsIds returns
         * null.
         */
        public String getGoodsIds() {
            if (goodsGroupContentList != null && goodsGroupContentList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < goodsGroupContentList.size(); i++) {
                    GoodsGroupContentListBean goodsGroupContentListBean = goodsGroupContentList.get(i);
                    stringBuilder.append(goodsGroupContentListBean.goodsId);
                    if (i != (goodsGroupContentList.size() - 1)) {
                        stringBuilder.append(",");
                    }
                }
                return stringBuilder.toString();
            }
            return "";
        }

        public boolean isTrainingCampCourse() {
            return courseType == COURSE_TYPE_TRAINING_CAMP;
        }


        /**
         * Its nested GoodsBean is a separate type from the cart's GoodsBean and carries only a
         * name and a category.
         */
        public static class GoodsGroupContentListBean {
            @SerializedName(value = "group_id", alternate = "groupId")
            private int groupId;
            @SerializedName(value = "goods_id", alternate = "goodsId")
            private int goodsId;
            @SerializedName("alias")
            private String alias;
            @SerializedName("goods")
            private GoodsBean goods;
            @SerializedName("id")
            private int id;

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public static class GoodsBean {
                @SerializedName("name")
                private String name;
                @SerializedName(value = "goods_category", alternate = "goodsCategory")
                private int goodsCategory;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getGoodsCategory() {
                    return goodsCategory;
                }

                public void setGoodsCategory(int goodsCategory) {
                    this.goodsCategory = goodsCategory;
                }

                /**
                 * Categories 0 to 3, 6 and 7 have labels; any other value, such as 4 or 5, returns
                 * the empty string.
                 */
                public String getGoodsCategoryName() {
                    String goodCategoryString = "";
                    switch (goodsCategory) {
                        case 0:
                            goodCategoryString = "公开课";
                            break;
                        case 1:
                            goodCategoryString = "标准课";
                            break;
                        case 2:
                            goodCategoryString = "高端课";
                            break;
                        case 3:
                            goodCategoryString = "体验课";
                            break;
                        case 6:
                            goodCategoryString = "正式营";
                            break;
                        case 7:
                            goodCategoryString = "资料包";
                            break;
                        default:
                    }
                    return goodCategoryString;
                }
            }
        }
    }

}
