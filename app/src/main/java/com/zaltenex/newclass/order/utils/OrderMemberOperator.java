/*
 * Helpers for the order confirmation page that pick out cart items whose goods have isMemberSales
 * == 1. From those items they give a yes/no answer, the summed member saving and a comma-joined id
 * list. A separate helper reads the course-purchase discount rule value from a member level.
 */
package com.zaltenex.newclass.order.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zaltenex.newclass.member.data.entity.MemberLevel;
import com.zaltenex.newclass.member.data.entity.MemberPrivilege;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.lorlanex.android.service.ServiceFactory;

import java.util.List;

public class OrderMemberOperator {

    /**
     * 在确认订单界面,拿取 CartInfo 数据判断是否是包含会员商品
     */
    public static boolean hasMemberGoods(CartGroupInfo.CartInfoBean cartInfoBean) {
        // cartInfoBean must be non-null here; a null or empty cart list gives false.
        if (cartInfoBean.cartList != null && cartInfoBean.cartList.size() > 0) {
            for (CartGroupInfo.CartInfoBean.CartListBean cartListBean : cartInfoBean.cartList) {
                if (cartListBean.goods != null
                        && cartListBean.goods.isMemberSales == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取 包含在 cartInfo 中的 会员商品的差价（促销价=价格-价格*折扣）
     */
    public static int getMemberGoodsBalancePrice(Context context, CartGroupInfo.CartInfoBean cartInfoBean) {
        int balancePrice = 0;
        // The discount is read as a percentage. With price 200 and discount "80", the saving is
        // 200 - 200*80/100 = 40. Each item's saving is truncated to int before it is added to the
        // total. A null or empty discount string returns 0, and a non-numeric one makes
        // Float.valueOf throw.
        String discountStr = ServiceFactory.getMemberService().getMemberBuyCourseDiscount(context);
        if (!TextUtils.isEmpty(discountStr)) {
            float discount = Float.valueOf(discountStr);
            if (cartInfoBean != null
                    && cartInfoBean.cartList != null
                    && cartInfoBean.cartList.size() > 0) {
                for (CartGroupInfo.CartInfoBean.CartListBean cartListBean : cartInfoBean.cartList) {
                    if (cartListBean.goods != null
                            && cartListBean.goods.isMemberSales == 1) {
                        balancePrice += (int) (cartListBean.goods.price - cartListBean.goods.price * discount / 100.0);
                    }
                }
            }
        }
        return balancePrice;
    }

    /**
     * 拼接 cartInfo 中会员商品的 id,并用逗号隔开
     */
    public static String getMemberGoodsIds(Context context, CartGroupInfo.CartInfoBean cartInfoBean) {
        StringBuilder ids = new StringBuilder();
        if (cartInfoBean != null
                && cartInfoBean.cartList != null
                && cartInfoBean.cartList.size() > 0) {
            for (CartGroupInfo.CartInfoBean.CartListBean cartListBean : cartInfoBean.cartList) {
                if (cartListBean.goods != null
                        && cartListBean.goods.isMemberSales == 1) {
                    ids.append(cartListBean.goods.id);
                    ids.append(",");
                }
            }
        }
        // Strips the trailing comma, so ids 12 and 34 give "12,34". A cart with no member goods
        // gives "".
        if (ids.toString().endsWith(",")) {
            ids.deleteCharAt(ids.toString().length() - 1);
        }
        return ids.toString();
    }

    /**
     * Returns the rule value of the first privilege of type "sales_buy_course" that has a rule.
     * Returns null when there is no level, no privilege list or no such privilege.
     */
    public static String getMemberBuyCourseDiscount(MemberLevel userMemberLevel) {
        if (null != userMemberLevel && null != userMemberLevel.getPrivilegeList()) {
            List<MemberPrivilege> memberPrivileges = userMemberLevel.getPrivilegeList();
            for (MemberPrivilege memberPrivilege : memberPrivileges) {
                if ("sales_buy_course".equals(memberPrivilege.getType()) && null != memberPrivilege.getRule()) {
                    return memberPrivilege.getRule().getRuleValue();
                }
            }
        }
        return null;
    }
}
