package galdenex.app.com.testsupport;

import org.junit.rules.ExternalResource;

import business.com.commonutils.global.URLRoot;
import galdenex.backend.BackendServer;

/**
 * Test rule: starts the backend stand-in once, points URLRoot's roots at it and resets its state
 * before each test. Use as {@code @Rule public Backend backend = new Backend();}.
 */
public class Backend extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        String base = BackendServer.start();
        BackendServer.reset();
        URLRoot.API_PATH = base;
        URLRoot.API_MEAL_PATH = base + "h5/#/setMeal";
        URLRoot.ACTION_BROWSER_RUL = base + "h5/index.html";
        URLRoot.ACTION_BROWSER_INFO_RUL = base + "h5/index.html#/carDetail";
    }
}
