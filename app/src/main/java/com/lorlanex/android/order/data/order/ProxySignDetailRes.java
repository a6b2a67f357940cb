package com.lorlanex.android.order.data.order;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/** The progress of a proxy exam registration (a form with three steps) or its notice page. */
public class ProxySignDetailRes extends BaseRes {
    private ProxySignDetailBean data;

    public ProxySignDetailBean getData() {
        return data;
    }

    public static class ProxySignDetailBean {
        /** 0/20 submitting, 25/60 in audit, 30 complete, 40 registration failed, 70 audit failed. */
        private int signState;
        private String signStateTips;
        /** The times of the submit, audit and complete steps, in that order. */
        private List<String> stateMapList;
        /** The notice page (HTML) shown when the registration is not a form. */
        private String noticeContent;

        public int getSignState() {
            return signState;
        }

        public String getSignStateTips() {
            return signStateTips;
        }

        public List<String> getStateMapList() {
            return stateMapList;
        }

        public String getNoticeContent() {
            return noticeContent;
        }
    }
}
