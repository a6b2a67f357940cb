package com.zaltenex.newclass.download;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the download, handout and background jobs' tests share: Wi-Fi, opening a started screen, waiting for a text. */
public final class DownloadJobsTestSupport {

    private DownloadJobsTestSupport() {
    }

    public static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * The schedule goods 会计全程班 (goods 5001, as the study tab keeps it) opened by its route /courseSchedule,
     * then its 批量下载 button: the screen that chooses the lessons and handouts to download.
     */
    public static Activity openScheduleDownloads() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DBUserGoods goods = new DBUserGoods();
        goods.setGoodsId(5001);
        goods.setGoodsName("会计全程班");
        goods.setSecondCategory(21);
        goods.setScheduleType(2);
        goods.setGoodsType(1);
        goods.setBuyOrderId(90050);
        goods.setBuyType(1);
        goods.setStartTime(1765000000000L);
        goods.setEndTime(1830000000000L);
        DataApiFactory.getInstance().getDBApi().saveUserGoodsBean(goods, StudyCenterUserHelper.getUserId());

        new DefaultUriRequest(home, "/courseSchedule").putExtra("extra_goods_id", 5001)
                .putExtra("extra_order_id", 90050L).putExtra("extra_buy_type", 1).start();
        Activity page = openStarted(home);
        // The schedule list has come (its stages are shown): the download button needs it.
        waitForText(page, "教材精讲");
        waitForText(page, "录播课 37.5%");
        textView(page.getWindow().getDecorView(), "批量下载").performClick();
        return openStarted(page);
    }

    /** The screen the given one started, set up. */
    public static Activity openStarted(Activity from) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    /** Waits until the screen, laid out by its window, shows the text. */
    public static void waitForText(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> hasText(root, text));
    }

    /** The first view with the id under the root whose text row contains the text. */
    public static View findInRow(View root, String text, int id) {
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            View self = group.findViewById(id);
            if (self != null && hasText(group, text) && group.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                return self;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findInRow(group.getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
