/*
 * Builds GoodsProtocolDetailActivity directly from an intent and reads the URL its WebView last
 * loaded. With aid 77 the URL must target the agreement detail endpoint with aid=77 and a numeric
 * _t parameter. Without aid the page shows a data-error toast instead.
 */
package com.zaltenex.newclass.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zaltenex.newclass.mall.goodsdetail.GoodsProtocolDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A goods service's agreement page, and its check that the agreement id is given. */
@RunWith(RobolectricTestRunner.class)
public class GoodsProtocolDetailTest {

    @Test
    public void agreementPageLoadsTheAgreementOfItsId() {
        // aid is passed as a String extra, not as a number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsProtocolDetailActivity.class)
                .putExtra("aid", "77");
        GoodsProtocolDetailActivity page = Robolectric.buildActivity(GoodsProtocolDetailActivity.class, intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.detail_ttx)).getLastLoadedUrl();
        // The &aid=77& form requires aid to sit between other parameters, so moving it to the end
        // of the URL fails this check.
        assertTrue(url, url.contains("/mobile/v2/agreement/getDetailById?") && url.contains("&aid=77&"));
    }

    @Test
    public void agreementPageSendsTheTimeAsAValue() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsProtocolDetailActivity.class)
                .putExtra("aid", "77");
        GoodsProtocolDetailActivity page = Robolectric.buildActivity(GoodsProtocolDetailActivity.class, intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.detail_ttx)).getLastLoadedUrl();
        // The pattern allows only digits after _t= and requires another parameter to follow it.
        assertTrue(url, url.matches(".*&_t=\\d+&.*"));
    }

    @Test
    public void agreementPageWithoutIdSaysTheDataIsWrong() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsProtocolDetailActivity.class);
        // setup() alone is enough; the activity itself is not needed, only the toast it leaves.
        Robolectric.buildActivity(GoodsProtocolDetailActivity.class, intent).setup();
        assertEquals("数据错误，请联系客服", ShadowToast.getTextOfLatestToast());
    }
}
