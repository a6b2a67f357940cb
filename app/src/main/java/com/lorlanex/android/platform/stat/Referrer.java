package com.lorlanex.android.platform.stat;

/**
 * Where the user came from, for analytics: the page and seat of the last tap that opened a screen.
 */
public class Referrer {

    private static final Referrer INSTANCE = new Referrer();
    private String belongPage;
    private String belongSeat;

    public static Referrer getInstance() {
        return INSTANCE;
    }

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
}
