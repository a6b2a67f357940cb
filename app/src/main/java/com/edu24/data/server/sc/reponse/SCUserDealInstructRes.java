/*
 * Wraps a deal count, a first-deal marker and a video URL.
 */
package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SCUserDealInstructRes extends BaseRes {
    public SCUserDealInstructRes.DataBean data;

    public SCUserDealInstructRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int dealCount;
        /**
         * An `int`, not a boolean, so callers compare it against specific numbers instead of
         * testing truth.
         */
        public int isFirstDeal;
        public String videoUrl;

        public int getDealCount() {
            return dealCount;
        }

        public int getIsFirstDeal() {
            return isFirstDeal;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
