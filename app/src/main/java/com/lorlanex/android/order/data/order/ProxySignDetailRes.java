package com.lorlanex.android.order.data.order;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 代报名进度 of a bought goods (getProxySignDetail): its state, the tip for it, and the names of the
 * steps the progress bar shows.
 */
public class ProxySignDetailRes extends BaseRes {

    private ProxySignDetailBean data;

    public ProxySignDetailBean getData() {
        return data;
    }

    public static class ProxySignDetailBean {
        private int signState;
        private String signStateTips;
        private List<String> stateMapList;

        public int getSignState() {
            return signState;
        }

        public String getSignStateTips() {
            return signStateTips;
        }

        public List<String> getStateMapList() {
            return stateMapList;
        }
    }
}
