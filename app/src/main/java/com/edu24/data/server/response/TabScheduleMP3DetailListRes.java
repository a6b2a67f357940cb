/*
 * Response type whose data lists TabScheduleMP3DetailBean items, each with an audio URL, a product
 * picture, a title and an is_prelisten int, read through snake-case getters.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class TabScheduleMP3DetailListRes extends BaseRes {
    public List<TabScheduleMP3DetailBean> data;

    public static class TabScheduleMP3DetailBean implements Serializable {
        public String audio_url;
        public String product_pic;
        public String title;
        /**
         * An int rather than a boolean, and its values are not interpreted here.
         */
        public int is_prelisten;

        public String getAudio_url() {
            return audio_url;
        }

        public String getProduct_pic() {
            return product_pic;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_prelisten() {
            return is_prelisten;
        }
    }
}
