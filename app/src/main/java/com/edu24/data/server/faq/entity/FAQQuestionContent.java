/*
 * Outer serializable class that only hosts FAQAudio, a url-and-duration pair read through getters.
 */
package com.edu24.data.server.faq.entity;

import java.io.Serializable;

public class FAQQuestionContent implements Serializable {

    public static class FAQAudio implements Serializable {
        public String url;
        public int duration;

        public String getUrl() {
            return url;
        }

        public int getDuration() {
            return duration;
        }
    }
}
