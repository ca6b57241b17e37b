/*
 * Drives MainActivity's station tabs with no map engine or location SDK. Tests find fragments by
 * simple name with shown(), push a position straight into a tab's onLocationChanged with
 * positionAt(), and idle the main looper after each step. Map state is reached by reflection:
 * all() walks an object's fields, collections, maps and arrays to collect every instance of a
 * type, which is how the camera listener and the markers are found. Station data comes from
 * BackendServer's store, and a test may edit it before the screen is built.
 */
package galdenex.app.com.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import org.junit.Rule;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import galdenex.app.com.R;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.map.activity.SearchMapActivity;
import galdenex.app.com.testsupport.Backend;
import galdenex.app.com.testsupport.Lists;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's two station tabs, the nearby list (home) and the map, and the map's search. The device's position is
 * handed to the tab as AMap's location client would, and the map's camera stops as its engine
 * would report (Robolectric runs no map engine).
 */
@RunWith(RobolectricTestRunner.class)
public class StationTabsTest {
    @Rule
    public Backend backend = new Backend();

    private MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the posted fragment transactions and replies, so the tabs exist before
        // shown() looks for them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Fragment shown(List<Fragment> fragments, String simpleName) {
        for (Fragment fragment : fragments) {
            if (fragment.getClass().getSimpleName().equals(simpleName)) {
                return fragment;
            }
        }
        // Fragments match by simple class name, and the first match wins.
        throw new AssertionError(simpleName + " not shown");
    }

    /** The device's position as AMap's location client reports it. */
    private static void positionAt(Fragment tab, double latitude, double longitude) {
        // The location is built as a GPS report with a fixed city code; only latitude and
        // longitude vary between calls.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setCityCode("010");
        ((AMapLocationListener) tab).onLocationChanged(fix);
        // Idling lets the station request triggered by the position answer before the caller reads
        // the list.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeTabListsNearbyStationsAPageAtATime() {
        MainActivity activity = main();
        Fragment home = shown(activity.getSupportFragmentManager().getFragments(), "HomeFragment");
        Fragment site = shown(home.getChildFragmentManager().getFragments(), "SiteFragment");
        // The nested SiteFragment is the listener that receives the position, not HomeFragment.
        positionAt(site, 39.93, 116.47);

        RecyclerView rows = Lists.laidOut(site.getView().findViewById(R.id.swipe_target));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("朝阳公园南门充电站", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_stationName)).getText().toString());

        // Fewer rows than a page: pulling for more asks nothing and says there is no more.
        ((OnLoadMoreListener) site).onLoadMore();
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    /** A station without a price ("-1") shows "--" in the nearby list. */
    @Test
    public void homeTabShowsAMissingPriceAsDashes() {
        // The store is edited before main(), so the first station request already sees "-1"; s2002
        // is then expected as row 1.
        BackendServer.store().data().getAsJsonObject("stationDetails").getAsJsonObject("s2002").addProperty("totalPrice", "-1");
        MainActivity activity = main();
        Fragment home = shown(activity.getSupportFragmentManager().getFragments(), "HomeFragment");
        Fragment site = shown(home.getChildFragmentManager().getFragments(), "SiteFragment");
        positionAt(site, 39.93, 116.47);

        RecyclerView rows = Lists.laidOut(site.getView().findViewById(R.id.swipe_target));
        assertEquals("望京SOHO地下停车场充电站", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_stationName)).getText().toString());
        assertEquals("--", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_totalPrice)).getText().toString());
    }

    /** A condition chip (地下, sent as its label) narrows the nearby list to the stations that hold it. */
    @Test
    public void homeTabConditionChipNarrowsTheList() {
        // Replies come back through the main looper, as on a device: the tab asks for its chips
        // before it makes their list.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        MainActivity activity = main();
        Fragment home = shown(activity.getSupportFragmentManager().getFragments(), "HomeFragment");
        Fragment site = shown(home.getChildFragmentManager().getFragments(), "SiteFragment");
        positionAt(site, 39.93, 116.47);

        RecyclerView chips = site.getView().findViewById(R.id.rv_conditions);
        // Chip 3 may lie off-screen. Scrolling to it and laying the list out at 1000 by 200 binds
        // a holder for it, since findViewHolderForAdapterPosition returns null for an unbound
        // position.
        chips.scrollToPosition(3);
        chips.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1000, 200);
        View chip = chips.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("地下", ((TextView) chip.findViewById(R.id.tv_name)).getText().toString());
        chip.performClick();
        // Idling runs the filtered request the chip posted before the list is read.
        ShadowLooper.idleMainLooper();

        RecyclerView rows = Lists.laidOut(site.getView().findViewById(R.id.swipe_target));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("望京SOHO地下停车场充电站", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_stationName)).getText().toString());
    }

    @Test
    public void mapTabShowsMarkersAndAStationsPanel() {
        MainActivity activity = main();
        // tab_calendar switches MainActivity to MapNewFragment.
        activity.findViewById(R.id.tab_calendar).performClick();
        ShadowLooper.idleMainLooper();
        Fragment map = shown(activity.getSupportFragmentManager().getFragments(), "MapNewFragment");
        positionAt(map, 39.93, 116.47);
        // The camera listener is found by walking AMap's fields, because nothing here fires camera
        // events; the first one found is used.
        AMap aMap = ((MapView) map.getView().findViewById(R.id.map)).getMap();
        AMap.OnCameraChangeListener camera = all(aMap, AMap.OnCameraChangeListener.class).get(0);

        // Zoomed out, the two Chaoyang stations make one cluster; zoomed in, each has its marker.
        camera.onCameraChangeFinish(new CameraPosition(new LatLng(39.96, 116.47), 8, 0, 0));
        // Markers are gathered from the fragment's fields, and titled() drops untitled ones and
        // repeats before they are counted.
        List<Marker> markers = titled(all(map, Marker.class));
        assertEquals(2, markers.size());
        camera.onCameraChangeFinish(new CameraPosition(new LatLng(39.96, 116.47), 14, 0, 0));
        markers = titled(all(map, Marker.class));
        assertEquals(3, markers.size());

        // Tapping the first station's marker opens its panel.
        ((AMap.OnMarkerClickListener) map).onMarkerClick(markers.get(0));
        ShadowLooper.idleMainLooper();
        // rl_bottom is the panel; it must be visible and carry a non-empty station name.
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.rl_bottom).getVisibility());
        assertTrue(((TextView) map.getView().findViewById(R.id.tv_stationName)).getText().length() > 0);
    }

    /** The map's search opens before the device's position is known. */
    @Test
    public void mapSearchOpensBeforeAPositionFix() {
        MainActivity activity = main();
        activity.findViewById(R.id.tab_calendar).performClick();
        ShadowLooper.idleMainLooper();
        Fragment map = shown(activity.getSupportFragmentManager().getFragments(), "MapNewFragment");
        // No position is handed over first: the search must open without one.
        map.getView().findViewById(R.id.iv_search).performClick();
        assertEquals(SearchMapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapSearchFindsAStationAndCentresTheMapOnIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMapActivity.class)
                .putExtra("latitude", "39.93").putExtra("longitude", "116.47");
        SearchMapActivity search = Robolectric.buildActivity(SearchMapActivity.class, intent).setup().get();
        // The screen searches on its own threads; their results come back through the main looper.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        ((EditText) search.findViewById(R.id.edt_keyword)).setText("中关村软件园");
        RecyclerView rows = search.findViewById(R.id.swipe_target);
        // Polls up to 100 times at 20 ms, about two seconds in all, idling the looper each round
        // until the search thread's results fill the adapter.
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Lists.laidOut(rows);
        rows.getChildAt(0).findViewById(R.id.rl_item).performClick();
        ShadowLooper.idleMainLooper();

        // The pick is found by its broadcast action, and findFirst().get() throws
        // NoSuchElementException if the screen sent none.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> "galdenex.app.com.toRefreshMap.intent.MESSAGE_RECEIVED".equals(sent.getAction())).findFirst().get();
        // s2003 is the station the keyword matches, and its latitude travels as the string 40.043.
        assertEquals("s2003", pick.getStringExtra("stationId"));
        assertEquals("40.043", pick.getStringExtra("latitude"));
        assertTrue(search.isFinishing());
    }

    private static List<Marker> titled(List<Marker> markers) {
        // Keeps the markers with a non-empty title, each only once by equals, in the order they
        // were found.
        List<Marker> titled = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker.getTitle() != null && !marker.getTitle().isEmpty() && !titled.contains(marker)) {
                titled.add(marker);
            }
        }
        return titled;
    }

    /** Every object of the type the given one reaches through its fields, lists and maps. */
    private static <T> List<T> all(Object root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The identity map marks visited objects, so cycles and shared objects are walked only
        // once.
        collect(root, type, 0, new IdentityHashMap<>(), found);
        return found;
    }

    private static <T> void collect(Object o, Class<T> type, int depth, IdentityHashMap<Object, Boolean> seen, List<T> found) {
        // The walk stops at depth > 7: the root is depth 0, so objects up to 7 hops away are
        // examined. put returns the earlier value for an object already seen.
        if (o == null || depth > 7 || seen.put(o, true) != null) {
            return;
        }
        // A match is collected but not searched further, so instances nested inside a match are
        // never found.
        if (type.isInstance(o)) {
            found.add(type.cast(o));
            return;
        }
        if (o instanceof Collection || o instanceof Map) {
            // The loop iterates a copy of the collection or of the map's values; map keys are
            // never searched.
            for (Object item : new ArrayList<>(o instanceof Map ? ((Map<?, ?>) o).values() : (Collection<?>) o)) {
                collect(item, type, depth + 1, seen, found);
            }
            return;
        }
        if (o instanceof Object[]) {
            for (Object item : (Object[]) o) {
                collect(item, type, depth + 1, seen, found);
            }
            return;
        }
        String name = o.getClass().getName();
        // Other JDK and Android framework objects are not walked. Collections and arrays were
        // handled above, so their elements still are.
        if (name.startsWith("java.") || name.startsWith("android.")) {
            return;
        }
        // Walks the declared fields of every class up the hierarchy, stopping before Object.
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Primitive fields cannot hold the type, and static fields belong to no instance,
                // so both are skipped.
                if (field.getType().isPrimitive() || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    collect(field.get(o), type, depth + 1, seen, found);
                } catch (RuntimeException | IllegalAccessException unreadable) {
                    // a field the module system keeps closed
                }
            }
        }
    }
}
