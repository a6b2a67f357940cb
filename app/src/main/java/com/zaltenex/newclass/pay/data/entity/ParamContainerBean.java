package com.zaltenex.newclass.pay.data.entity;

import java.util.List;

/**
 * 代报名信息 saved with a cart item (addApplyToCart) and sent back with the cart: the chosen region and
 * exam date (skuIds: province id, city id, exam time id) and the applicant's details.
 */
public class ParamContainerBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        private List<Integer> skuIds;
        private String province;
        private String city;
        private String examdate;
        private String price;
        private String email;
        private String username;
        private String telephone;

        public List<Integer> getSkuIds() {
            return skuIds;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getExamdate() {
            return examdate;
        }

        public String getPrice() {
            return price;
        }

        public String getEmail() {
            return email;
        }

        public String getUsername() {
            return username;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
