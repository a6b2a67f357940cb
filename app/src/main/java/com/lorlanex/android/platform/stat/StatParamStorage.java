package com.lorlanex.android.platform.stat;

import android.util.SparseArray;

/**
 * Analytics values a screen leaves for the next screen it opens (which page and seat a tap came
 * from), in numbered slots.
 */
public class StatParamStorage {

    public static class StatParams {
        private String belongPage;
        private String belongSeat;
        private String seatNum;

        public String getBelongPage() {
            return belongPage;
        }

        public void setBelongPage(String belongPage) {
            this.belongPage = belongPage;
        }

        public String getBelongSeat() {
            return belongSeat;
        }

        public void setBelongSeat(String belongSeat) {
            this.belongSeat = belongSeat;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }
    }

    private static final StatParamStorage INSTANCE = new StatParamStorage();
    private final SparseArray<StatParams> mSlots = new SparseArray<>();

    public static StatParamStorage getInstance() {
        return INSTANCE;
    }

    /** The slot's values, made empty the first time. */
    public synchronized StatParams getStatParams(int slot) {
        StatParams params = mSlots.get(slot);
        if (params == null) {
            params = new StatParams();
            mSlots.put(slot, params);
        }
        return params;
    }
}
