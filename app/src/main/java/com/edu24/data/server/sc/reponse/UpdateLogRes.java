package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class UpdateLogRes extends BaseRes {

    public static class UpdateLogBean implements Serializable {

        public static class ProductUpdateCategoryInfoVoListBean implements Serializable {

            public static class ProductUpdateDetailVoListBean implements Serializable {
            }
        }
    }
}
