/*
 * Robolectric UI tests that drive the station screens by tapping their views. They cover the
 * detail page with its fee, usage and service tabs, map navigation, favourites, the comment list,
 * posting a rating or a feedback report, and search by place or area. Tests change
 * BackendServer.store() beforehand to shape a reply, and read it afterwards to check what a screen
 * posted. Every step that sends a request is followed by idling the main looper, so replies are on
 * screen before the assertions. logIn writes the session under the same sp key the screens sign
 * their requests with.
 */
package galdenex.app.com.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import galdenex.app.com.R;
import galdenex.app.com.home.activity.CommentListActivity;
import galdenex.app.com.home.activity.FeedbackActivity;
import galdenex.app.com.home.activity.PublishCommentActivity;
import galdenex.app.com.home.activity.SearchSiteActivity;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.my.activity.CollectActivity;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;
import galdenex.app.com.home.fragment.FeiyongInfoFragment;
import galdenex.app.com.home.fragment.ServiceInfoFragment;
import galdenex.app.com.home.fragment.UseInfoFragment;
import galdenex.app.com.testsupport.Backend;
import galdenex.app.com.testsupport.Lists;
import galdenex.app.com.view.dialog.DianjiaDialogFragment;
import galdenex.app.com.view.dialog.DianliuDialogFragment;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The station screens as a user taps through them, against the backend stand-in's stations.
 */
@RunWith(RobolectricTestRunner.class)
public class StationsTest {
    @Rule
    public Backend backend = new Backend();

    /** Logs the seed user 13800138000 in as the app keeps a session. */
    private void logIn() {
        // openSession returns a fresh session id for u1001. Storing it under sp "sessionId" is
        // what later signed requests from the screens carry.
        String sessionId = BackendServer.store().openSession("u1001");
        new DataManagementCenter(RuntimeEnvironment.getApplication()).addData(DataType.sp, "sessionId", sessionId);
    }

    private SiteDetailActivity detail(String stationId) {
        // The user's position and operator "1" are fixed; only the station id changes between
        // tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class)
                .putExtra("latitude", "39.93").putExtra("longitude", "116.47")
                .putExtra("operatorId", "1").putExtra("stationId", stationId);
        // setup takes the activity through create, start and resume.
        SiteDetailActivity activity = Robolectric.buildActivity(SiteDetailActivity.class, intent).setup().get();
        // Lets replies to the requests made during setup reach the screen before the caller
        // inspects it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A tap; the taps the view binder debounces are let through again after it. */
    private static void tap(View view) {
        // performClick runs the listener synchronously; the idle afterwards runs whatever it
        // posted, such as reply handling and fragment transactions.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView, failing the test at the lookup.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <F extends Fragment> F fragment(AppCompatActivity activity, Class<F> type) {
        // Only the activity's own fragments are searched, not the children of a fragment; the
        // first fragment of the type is returned.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails with the missing type's name instead of handing the caller a null.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void detailShowsTheStationAndEachTab() {
        SiteDetailActivity activity = detail("s2001");
        assertEquals("朝阳公园南门充电站", text(activity, R.id.tv_stationName));
        // Stars are added as child views, so a non-empty container shows the rating was drawn.
        assertTrue(((ViewGroup) activity.findViewById(R.id.ll_stars)).getChildCount() > 0);

        // Fee tab first: its current period opens the price of every period.
        FeiyongInfoFragment fee = fragment(activity, FeiyongInfoFragment.class);
        tap(fee.getView().findViewById(R.id.tv_current_jifei));
        // The price dialog is looked for in the manager the fee fragment belongs to.
        assertNotNull(fee.getFragmentManager().getFragments().stream().filter(f -> f instanceof DianjiaDialogFragment).findFirst().orElse(null));

        tap(activity.findViewById(R.id.rl_zhiliu));
        // The dialog opened from rl_zhiliu is looked for among the activity's own fragments.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DianliuDialogFragment));

        tap(activity.findViewById(R.id.ll_useinfo));
        assertNotNull(fragment(activity, UseInfoFragment.class).getView());

        tap(activity.findViewById(R.id.ll_serviceinfo));
        ServiceInfoFragment service = fragment(activity, ServiceInfoFragment.class);
        // The service tab shows the station's phone number from the store.
        assertEquals("400-800-2001", ((TextView) service.getView().findViewById(R.id.tv_tell_value)).getText().toString());
    }

    /** The day's chart drawn again, as when the station is set again, after a busier hour came in. */
    @Test
    public void usageChartDrawnAgainHasThreeMarksAndRoomForItsNewMaximum() {
        SiteDetailActivity activity = detail("s2003");
        tap(activity.findViewById(R.id.ll_useinfo));
        UseInfoFragment usage = fragment(activity, UseInfoFragment.class);
        // The first child fragment of the usage tab holds the chart under test; its "date"
        // argument dates the added orders.
        Fragment day = usage.getChildFragmentManager().getFragments().get(0);
        // The chart is held before the redraw, so the checks pass only if the same chart view is
        // drawn again rather than replaced.
        LineChart chart = day.getView().findViewById(R.id.lineChart);
        for (int i = 0; i < 4; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("stationId", "s2003");
            // All four orders fall at 10:00 on the fragment's date, so they land in one hour of
            // that day's data.
            order.addProperty("startTime", day.getArguments().getString("date") + " 10:00:00");
            // Adding to the store's orders list changes what the next usage request returns.
            BackendServer.store().list("orders").add(order);
        }

        // Setting the station again requests the usage data again and redraws the chart.
        usage.setParmData("1", "s2003");
        ShadowLooper.idleMainLooper();

        // The chart should have three limit lines, the first at 3.6 within 0.01. The axis maximum
        // is left automatic, not custom.
        assertEquals(3, chart.getAxisLeft().getLimitLines().size());
        assertEquals(3.6f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0.01f);
        assertFalse(chart.getAxisLeft().isAxisMaxCustom());
    }

    /** Coming back from a recommended station, the page still shows its own station. */
    @Test
    public void backFromARecommendedStationKeepsThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class)
                .putExtra("latitude", "39.93").putExtra("longitude", "116.47")
                .putExtra("operatorId", "1").putExtra("stationId", "s2001");
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<SiteDetailActivity> controller = Robolectric.buildActivity(SiteDetailActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        // The rows must be laid out as child views for getChildAt(0) to return the first
        // recommended station.
        RecyclerView others = Lists.laidOut(controller.get().findViewById(R.id.recommendsite_recyclerview));
        tap(others.getChildAt(0).findViewById(R.id.ll_item));
        // Pausing and then resuming plays leaving for that station and coming back.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // The name shown is still s2001's, not the recommended station's.
        assertEquals("朝阳公园南门充电站", text(controller.get(), R.id.tv_stationName));
    }

    @Test
    public void favouriteThenList() {
        // Favouriting needs a session, so the user logs in first.
        logIn();
        SiteDetailActivity activity = detail("s2002");
        tap(activity.findViewById(R.id.right_image_collect));
        // The new favourite is the second record in the store's favourites list, at index 1.
        assertEquals("s2002", BackendServer.store().list("favorites").get(1).getAsJsonObject().get("stationId").getAsString());

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rows = Lists.laidOut(collect.findViewById(R.id.swipe_target));
        // The favourites screen lists one row for this session.
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(rows.getChildAt(0).findViewById(R.id.ll_item));
        // The intent the row tap started is read, not launched, to check its target and station
        // id.
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s2002", opened.getStringExtra("stationId"));
    }

    /** Taps 导航, picks the map app whose option is optionId, and gives the navigation it starts. */
    private static Intent navigate(SiteDetailActivity activity, int optionId) {
        // Opens the map choice dialog; findFirst().get() below throws NoSuchElementException if
        // the dialog did not appear.
        tap(activity.findViewById(R.id.ll_daohang));
        DialogFragment choice = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapNaviDialogFragment).findFirst().get();
        // The option view is looked up in the dialog's window, not in the activity's view tree.
        tap(choice.getDialog().findViewById(optionId));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void navigationHandsTheStationToTheChosenMapApp() {
        for (String mapApp : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            // Registers both map packages with the package manager, so both apps count as
            // installed.
            PackageInfo installed = new PackageInfo();
            installed.packageName = mapApp;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        }
        SiteDetailActivity activity = detail("s2003");

        Intent navigation = navigate(activity, R.id.tv_gaode_map);
        // The Gaode intent targets that app's package and passes the station point as the lat and
        // lon query parameters.
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        assertEquals("40.043", navigation.getData().getQueryParameter("lat"));
        assertEquals("116.298", navigation.getData().getQueryParameter("lon"));

        // Baidu takes BD-09: the station's GCJ-02 point moved by the BD-09 offset and its terms.
        String[] point = navigate(activity, R.id.ll_baidu_map).getData().getQueryParameter("destination")
                .replace("latlng:", "").split("\\|")[0].split(",");
        // destination has the form "latlng:A,B|...". The prefix is dropped, the part before the
        // first '|' is kept and split at the comma, so point[0] is A and point[1] is B. Each is
        // checked to within 0.000001.
        assertEquals(40.049199, Double.parseDouble(point[0]), 0.000001);
        assertEquals(116.304412, Double.parseDouble(point[1]), 0.000001);
    }

    @Test
    public void commentsByTag() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("operatorId", "1").putExtra("stationId", "s2001").putExtra("commentableFlag", "0");
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        // Station s2001 has two comments in the store.
        assertEquals(2, rows.getAdapter().getItemCount());

        // The chips are the tags of this station's comments: 停车免费, 充电快, 环境好.
        ViewGroup chips = activity.findViewById(R.id.fl_service);
        // One chip is shown for each tag of the station's comments.
        assertEquals(3, chips.getChildCount());
        // Tapping the third chip narrows the list to the single comment that carries that tag.
        tap(chips.getChildAt(2));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** A refresh the stand-in refuses (station s9999 does not exist) still stops the spinner. */
    @Test
    public void refusedRefreshStopsTheSpinner() {
        // s9999 is not in the store, so the comment request is refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("operatorId", "1").putExtra("stationId", "s9999").putExtra("commentableFlag", "0");
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        SwipeToLoadLayout refresh = activity.findViewById(R.id.refresh);
        // Starting a refresh sends the request again; idling lets the refusal arrive.
        refresh.setRefreshing(true);
        ShadowLooper.idleMainLooper();
        // The error path has to end the refresh as well, or the spinner would keep turning.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void postedRatingReachesTheStandIn() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishCommentActivity.class)
                .putExtra("operatorId", "1").putExtra("stationId", "s2003").putExtra("orderId", "");
        PublishCommentActivity activity = Robolectric.buildActivity(PublishCommentActivity.class, intent).setup().get();

        // Submitting without the overall stars is refused on the screen.
        tap(activity.findViewById(R.id.cb_login));
        // The screen refuses before any request is sent, so the store still holds its two seeded
        // comments.
        assertEquals("请为此站点打分", ShadowToast.getTextOfLatestToast());
        assertEquals(2, BackendServer.store().list("comments").size());

        // Child 3 of the overall stars is the fourth star, saved as score "4"; child 1 of the
        // price stars below is saved as priceGrade "2".
        tap(((ViewGroup) activity.findViewById(R.id.ll_stars_totalpoints)).getChildAt(3));
        tap(((ViewGroup) activity.findViewById(R.id.ll_stars_price)).getChildAt(1));
        ((EditText) activity.findViewById(R.id.edt_feedback)).setText("车位好找");
        // The first service tag chip, so the post carries one tag id.
        tap(((ViewGroup) activity.findViewById(R.id.fl_service)).getChildAt(0));
        // A picture from the album goes up first and then with the rating.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView photos = activity.findViewById(R.id.gv_signfor_bills);
        // Position 0 of the photo grid opens the PhotoDialogFragment found below by its tag; the
        // permissions granted just before let that flow run.
        photos.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        DialogFragment from = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PhotoDialogFragment");
        // Choosing the album starts an activity for result, which the test answers below.
        tap(from.getDialog().findViewById(R.id.tv_check_photo));
        // A small file in the cache dir serves as the picked picture.
        File picture = new File(activity.getCacheDir(), "station.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Answers the started request with RESULT_OK and the file's Uri, as a picker would; this
        // is what starts the upload.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload finishes off the main thread. The loop waits up to about 2 seconds (100
        // rounds of 20 ms), idling each round so the reply's callback runs, and stops early once
        // the success toast shows.
        for (int i = 0; i < 100 && !"上传成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        tap(activity.findViewById(R.id.cb_login));

        // Index 2, because the new comment follows the two seeded ones.
        JsonObject saved = BackendServer.store().list("comments").get(2).getAsJsonObject();
        assertEquals("s2003", saved.get("stationId").getAsString());
        assertEquals("4", saved.get("score").getAsString());
        assertEquals("2", saved.get("priceGrade").getAsString());
        assertEquals("车位好找", saved.get("content").getAsString());
        assertEquals(1, saved.getAsJsonArray("tagIds").size());
        // The picture is posted in commentImgs as a URL under the server's upload path, not as the
        // local file.
        assertTrue(saved.get("commentImgs").getAsString().startsWith(BackendServer.baseUrl() + "upload/"));
        // A successful post closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postedFeedbackReachesTheStandIn() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("operatorId", "1").putExtra("stationId", "s2002").putExtra("orderId", "");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();

        // A report without a description is refused on the screen.
        tap(((ViewGroup) activity.findViewById(R.id.ll_stars_totalpoints)).getChildAt(1));
        tap(activity.findViewById(R.id.cb_login));
        // Without a description the screen shows a toast, and no feedback reaches the store.
        assertEquals("请描述您的问题!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendServer.store().list("feedbacks").size());

        // The fifth environment star, saved as envGrade "5".
        tap(((ViewGroup) activity.findViewById(R.id.ll_stars_env)).getChildAt(4));
        ((EditText) activity.findViewById(R.id.edt_feedback)).setText("2号枪无法启动");
        tap(activity.findViewById(R.id.cb_login));

        JsonObject saved = BackendServer.store().list("feedbacks").get(0).getAsJsonObject();
        assertEquals("s2002", saved.get("stationId").getAsString());
        assertEquals("2号枪无法启动", saved.get("content").getAsString());
        assertEquals("2", saved.get("score").getAsString());
        assertEquals("5", saved.get("envGrade").getAsString());
    }

    /** A place picked on the search screen (here 北京站) lists the stations nearest it, not by name. */
    @Test
    public void searchListsTheStationsNearThePickedPlace() {
        // The user stands at 40.04, 116.30, but the picked place is 39.903, 116.427, and the
        // results are ranked from the picked place.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSiteActivity.class)
                .putExtra("latitude", "40.04").putExtra("longitude", "116.30")
                .putExtra("destinationLat", "39.903").putExtra("destinationLng", "116.427").putExtra("stationName", "北京站");
        SearchSiteActivity activity = Robolectric.buildActivity(SearchSiteActivity.class, intent).setup().get();
        // The title quotes the picked place's name.
        assertEquals("搜索\"北京站\"的结果", text(activity, R.id.tv_stationName));
        RecyclerView rows = Lists.laidOut(activity.findViewById(R.id.swipe_target));
        assertEquals(3, rows.getAdapter().getItemCount());
        // The first row is the station nearest the picked place.
        assertEquals("朝阳公园南门充电站", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_stationName)).getText().toString());
    }

    /** An area picked in the search's area pop-up narrows the list to that area's stations. */
    @Test
    public void areaPickNarrowsTheSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSiteActivity.class)
                .putExtra("latitude", "39.93").putExtra("longitude", "116.47").putExtra("stationName", "");
        SearchSiteActivity activity = Robolectric.buildActivity(SearchSiteActivity.class, intent).setup().get();
        // Opens the area pop-up. It is a PopupWindow, so it is reached through the application's
        // shadow rather than the activity's views.
        tap(activity.findViewById(R.id.ll_select));
        RecyclerView areas = Lists.laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.address_recyclerview));
        assertEquals("海淀区", ((TextView) areas.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        // Picking the third row sets the area label and reloads the list for that area.
        tap(areas.getChildAt(2).findViewById(R.id.ll_item));

        assertEquals("海淀区", text(activity, R.id.tv_city));
        RecyclerView rows = Lists.laidOut(activity.findViewById(R.id.swipe_target));
        // Only one station lies in the picked area.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("中关村软件园充电站", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_stationName)).getText().toString());
    }
}
