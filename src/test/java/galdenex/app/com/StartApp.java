/*
 * Runs the app as a command rather than a check. start() reads system properties to choose the
 * first screen, its extras, a session user and a list of taps, then repeats tap, settle and
 * picture for each tap. Every screen goes through open(), which builds the activity, runs the main
 * looper through settle() and writes PNGs through picture(). settle() also gives each resumed
 * AMapLocationListener fragment one position, and the located set remembers which fragments have
 * had it. The static dialogsSeen counter indexes ShadowDialog's shown list, so pictureNewDialogs()
 * pictures only the dialogs that appeared since its last call.
 */
package galdenex.app.com;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import business.com.commonutils.Util;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.testsupport.Backend;
import galdenex.backend.BackendServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not part of the test run (its name matches none of Surefire's patterns):
 * runs the app in Robolectric from its launcher against the backend stand-in on loopback, prints
 * the name of each screen it opens and leaves its picture in target/screens/.
 * -Dscreen=CLASS opens that activity instead of the launcher; -Dtap=ID,ID... taps those views one
 * after another, following each screen they open and picturing the screen again after a tap that
 * opens none (default from the launcher: tv_home_ok); an entry ID=TEXT types TEXT into that view
 * instead. -Dextra=KEY=VALUE,... gives the screen those text extras; -Duser=ID starts with a
 * session of that stand-in user; -Dlocation=LAT,LNG is the position fix handed to the tabs that
 * wait for one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Replies come back through the main looper, as on a device (the tests' rule hands them
        // over at once).
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        // -Duser opens a session in BackendServer's store and saves it under sessionId before any
        // screen is built, so the first screen reads it at once; the empty default leaves storage
        // untouched.
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) {
            new DataManagementCenter(app).addData(DataType.sp, "sessionId", BackendServer.store().openSession(user));
        }
        String screen = System.getProperty("screen", "");
        // With no -Dscreen the package's launcher intent is used. Otherwise the intent is
        // explicit, and the name must be fully qualified because open() loads it with
        // Class.forName.
        Intent intent = screen.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, screen);
        // Each entry is split at its first '=' only, so -Dextra=id=7,q=a=b gives id to "7" and q
        // to "a=b". An entry without '=' is dropped, and the empty default splits into a single ""
        // that is dropped as well.
        for (String extra : System.getProperty("extra", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        Activity activity = open(intent);
        // From the launcher the default is a single tap on tv_home_ok. With -Dscreen the default
        // is empty, and its one "" entry is skipped below.
        String taps = System.getProperty("tap", screen.isEmpty() ? "tv_home_ok" : "");
        for (String name : taps.split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            String[] typed = name.split("=", 2);
            int id = app.getResources().getIdentifier(typed[0], "id", app.getPackageName());
            // The newest dialog still showing that holds the view, else the screen.
            View view = activity.findViewById(id);
            // Later entries in the shown list override earlier ones, so the last showing dialog
            // that holds the id wins over the activity's own view.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    view = dialog.findViewById(id);
                }
            }
            if (typed.length == 2) {
                ((TextView) view).setText(typed[1]);
            } else {
                // Util's static lastClickTime is pushed far into the past before every click.
                // Halving Long.MIN_VALUE keeps a difference such as now - lastClickTime inside the
                // long range, where MIN_VALUE itself would overflow.
                ReflectionHelpers.setStaticField(Util.class, "lastClickTime", Long.MIN_VALUE / 2);
                view.performClick();
            }
            // What the screen hands to threads of its own (a place search) comes back meanwhile.
            Thread.sleep(300);
            // settle() must come first: it runs what the tap posted and serves any newly resumed
            // tab, so the dialog check and the next-activity check below see the results.
            settle(activity);
            pictureNewDialogs(activity.getClass().getSimpleName());
            // getNextStartedActivity consumes the recorded intent, so each started screen is
            // followed only once. An intent without a component is not opened, and the current
            // screen is pictured again instead.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = open(next);
            } else {
                picture(activity.getWindow().getDecorView(), activity.getClass().getSimpleName(), false);
            }
        }
    }

    /** The tabs that have had their position fix. */
    private static final Set<Fragment> located = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Runs what the main looper holds, then hands the screen's waiting tabs a position fix. */
    private static void settle(Activity activity) {
        // Idling first lets queued fragment transactions and replies run, so the tabs are resumed
        // before locate() inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        if (activity instanceof FragmentActivity) {
            locate(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
    }

    /**
     * The device's position fix (-Dlocation=LAT,LNG, near the seed's stations by default), handed
     * once to each tab that waits for AMap's location SDK: no satellite answers it here.
     */
    private static void locate(List<Fragment> fragments) {
        String[] point = System.getProperty("location", "39.93,116.47").split(",");
        for (Fragment fragment : fragments) {
            // located.add returns false for a fragment that already had a position, so each tab
            // instance gets exactly one however often settle() runs. Sameness is decided by
            // identity, not equals.
            if (fragment instanceof AMapLocationListener && fragment.isResumed() && located.add(fragment)) {
                AMapLocation fix = new AMapLocation("gps");
                fix.setLatitude(Double.parseDouble(point[0]));
                fix.setLongitude(Double.parseDouble(point[1]));
                fix.setCityCode("010");
                ((AMapLocationListener) fragment).onLocationChanged(fix);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The recursion reaches tabs nested inside other fragments, and it visits children
            // whether or not the parent matched.
            locate(fragment.getChildFragmentManager().getFragments());
        }
    }

    /** How many of the dialogs shown so far have been looked at. */
    private static int dialogsSeen;

    /** Opens the screen, prints its name and pictures it and the dialogs it shows. */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity);
        String name = type.getSimpleName();
        System.out.println(type.getName() + " -> " + picture(activity.getWindow().getDecorView(), name, false));
        pictureNewDialogs(name);
        return activity;
    }

    /** Pictures each dialog shown since the last look that still shows, as NAME-dialogN.png. */
    private static void pictureNewDialogs(String name) throws Exception {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The loop starts at dialogsSeen, so only dialogs added since the last look are
        // considered. The suffix is the 1-based position in the whole run's list: the third dialog
        // shown overall becomes NAME-dialog3 even if it is the first on this screen.
        for (int i = dialogsSeen; i < shown.size(); i++) {
            if (shown.get(i).isShowing()) {
                System.out.println("  dialog -> " + picture(shown.get(i).getWindow().getDecorView(), name + "-dialog" + (i + 1), true));
            }
        }
        // The counter also moves past dialogs already dismissed, so a dialog closed before it was
        // looked at is never pictured.
        dialogsSeen = shown.size();
    }

    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Lays the view out at the screen's width and draws it into target/screens/NAME.png. */
    private static File picture(View view, String name, boolean wrap) throws Exception {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        // Width is always exact. Height is exact for screens and AT_MOST for dialogs (wrap), so a
        // dialog measures to its content instead of the full screen height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, wrap ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A view that measures zero high still gets a 1-pixel-high bitmap, because
        // Bitmap.createBitmap rejects a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        // A first draw starts the screen's fade-ins (no frame clock runs them here): the picture
        // is taken as they end.
        view.draw(new Canvas(bitmap));
        endAnimations(view);
        // The first draw's pixels are cleared to transparent so the second draw is not blended
        // over them.
        bitmap.eraseColor(0);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a reused name overwrites the file: a
        // screen pictured again after a tap replaces its earlier picture.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
