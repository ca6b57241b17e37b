/*
 * Prepares each test in a fixed order: the backend, then the URL roots, the Rx schedulers and the
 * FileProvider roots. after() removes the scheduler hooks so no later test inherits them, but it
 * does not put the URLRoot fields back.
 */
package galdenex.app.com.testsupport;

import android.support.v4.content.FileProvider;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.Map;

import business.com.commonutils.global.URLRoot;
import galdenex.backend.BackendServer;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Test rule: starts the backend stand-in once, points URLRoot's roots at it and resets its state
 * before each test. Requests run at once on the test's thread, so a tap's reply has been handled
 * when the tap returns. Use as {@code @Rule public Backend backend = new Backend();}.
 */
public class Backend extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        String base = BackendServer.start();
        BackendServer.reset();
        // All four roots come from the one base, so both API calls and H5 pages reach this
        // backend.
        URLRoot.API_PATH = base;
        URLRoot.API_MEAL_PATH = base + "h5/#/setMeal";
        URLRoot.ACTION_BROWSER_RUL = base + "h5/index.html";
        URLRoot.ACTION_BROWSER_INFO_RUL = base + "h5/index.html#/carDetail";
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Reset comes first because RxAndroidPlugins accepts a schedulers hook only once and
        // throws when one is already registered.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main-thread scheduler it made, so it is reset to pick up the
        // hook's immediate one.
        AndroidSchedulers.reset();
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps each authority's roots for the process, while each test has its own
     * directories: forget an earlier test's.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is a private static field of FileProvider, reached by name through reflection.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Override
    protected void after() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }
}
