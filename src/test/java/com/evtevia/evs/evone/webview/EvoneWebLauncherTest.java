/*
 * Starts a page through EvoneWebLauncher's builder from a bare host activity, then builds
 * SimpleWebViewActivity from the intent it recorded and checks the title bar, the loaded URL and
 * the back button.
 */
package com.evtevia.evs.evone.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evtevia.evs.evone.webview.ui.SimpleWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * EvoneWebLauncher shows a page in SimpleWebViewActivity under its title bar, whose back
 * button leaves a page without history.
 */
@RunWith(RobolectricTestRunner.class)
public class EvoneWebLauncherTest {

    @Test
    public void showsThePageWithItsTitleBar() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EvoneWebLauncher.getInstance().url("https://h5.test/help.html").title("帮助").start(host);

        // The launcher only records an intent; the page is built from that intent so it sees the
        // same extras.
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View titleBar = page.findViewById(R.id.title_web);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals("帮助", ((TextView) titleBar.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://h5.test/help.html",
                shadowOf((WebView) page.findViewById(R.id.web_bridge)).getLastLoadedUrl());

        // The freshly loaded page has no history to go back to, so back finishes the activity.
        titleBar.findViewById(R.id.ivBack).performClick();
        assertTrue(page.isFinishing());
    }
}
