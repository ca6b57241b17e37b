/*
 * Checks the activities tab by hosting HuodongFragment in a bare AppCompatActivity and reading its
 * list once laid out. The tap helper clicks a row's ll_item and returns the Intent that was
 * started; each test then builds that screen from the Intent and checks what its ProgressWebView
 * loaded.
 */
package galdenex.app.com.huodong;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.uicomponent.webview.ProgressWebView;
import galdenex.app.com.R;
import galdenex.app.com.fragment.HuodongFragment;
import galdenex.app.com.huodong.activity.HuodongDetailActivity;
import galdenex.app.com.testsupport.Backend;
import galdenex.app.com.testsupport.Lists;
import galdenex.app.com.webview.BrowserActivity;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activities tab lists the stand-in's activities (one page; loading more adds none); an item without a link opens its detail
 * with the content, one with a link opens the in-app browser on that link.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    @Rule
    public Backend backend = new Backend();

    /** The tab shown in a host screen, its list filled from the stand-in. */
    private RecyclerView showTab() {
        // A plain AppCompatActivity is enough as a host; the fragment brings its own layout.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist when findViewById runs on the
        // next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HuodongFragment()).commitNow();
        return Lists.laidOut(host.findViewById(R.id.swipe_target));
    }

    private Intent tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list must come from Lists.laidOut.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item).performClick();
        // The started Intent is read from the application's shadow, not from the host activity's.
        return shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
    }

    @Test
    public void listOpensTheDetailWithItsContent() {
        RecyclerView list = showTab();
        assertEquals(3, list.getAdapter().getItemCount());
        ((SwipeToLoadLayout) list.getParent()).setLoadingMore(true);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        assertEquals("新用户首充立减", title.getText().toString());

        Intent detail = tap(list, 0);
        assertEquals(HuodongDetailActivity.class.getName(), detail.getComponent().getClassName());
        HuodongDetailActivity screen = Robolectric.buildActivity(HuodongDetailActivity.class, detail).setup().get();
        ProgressWebView web = screen.findViewById(R.id.webview);
        // The detail screen loads the item's HTML content as data, not as a URL.
        assertEquals("<p>活动期间，新注册用户首次充电服务费立减10元。</p>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void linkItemOpensTheBrowserOnItsAddress() {
        // Item 2 is the one carrying a link.
        Intent intent = tap(showTab(), 2);
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        ProgressWebView web = browser.findViewById(R.id.webview);
        assertEquals(BackendServer.baseUrl() + "h5/spring-festival.html", shadowOf(web).getLastLoadedUrl());
        TextView title = browser.findViewById(R.id.title_view_text);
        assertEquals("资讯详情", title.getText().toString());

        // The title bar's left button closes the browser.
        browser.findViewById(R.id.title_view_left).performClick();
        assertTrue(browser.isFinishing());
    }
}
