/*
 * Calls ECharge's entry points from a bare host activity and reads the intent each one starts, so
 * URLs are checked without any network. opened() asserts the target is WebBridgeActivity and
 * returns the intent; one test also builds the page to see the URL it actually loads.
 */
package com.evtevia.evs.sdk.eweb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evtevia.evs.sdk.eweb.page.web.WebBridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ECharge's pages open in WebBridgeActivity with their URLs (nothing is fetched).
 */
@RunWith(RobolectricTestRunner.class)
public class EChargeTest {
    private static final String CHARGE_PAGE =
            "https://cdn.prod-h5.example/yingxiao/echarge-h5/index.html#/pages/publiccharge/index";

    /**
     * A field built per test instance, so each test sees only the intent its own call starts.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent opened() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebBridgeActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void orderListLoadsInTheBridgePage() {
        ECharge.getInstance().openOrderListPage(host, ECharge.envProdType, "token=t1");

        WebBridgeActivity page = Robolectric.buildActivity(WebBridgeActivity.class, opened()).setup().get();
        // The order list appends businessType=1 after the caller's query.
        assertEquals(CHARGE_PAGE + "?token=t1&businessType=1",
                shadowOf((WebView) page.findViewById(R.id.web_bridge)).getLastLoadedUrl());
    }

    @Test
    public void startByCodeEncodesTheCode() {
        ECharge.getInstance().start(host, ECharge.envProdType, "hlht://p 1", "token=t1");

        // The code is form-encoded, so colon and slashes become %3A and %2F and the space a plus,
        // and businessType is 0.
        assertEquals(CHARGE_PAGE + "?qrCode=hlht%3A%2F%2Fp+1&token=t1&businessType=0",
                opened().getStringExtra(WebBridgeActivity.WEB_EXTRA_URL));
    }

    @Test
    public void homepageFollowsTheEnvironment() {
        ECharge.getInstance().openHomepage(host, ECharge.envTestType, "token=t1");

        // envTestType switches to the test host.
        assertEquals("https://test.h5-host.example/test/wr/yc/index.html#/?token=t1",
                opened().getStringExtra(WebBridgeActivity.WEB_EXTRA_URL));
    }
}
