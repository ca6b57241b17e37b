/*
 * Checks presenters against the Backend rule's server without any screen. view() builds a dynamic
 * proxy of the view interface that records each call into calls, and call() finds the first
 * recorded call with a given name. The assertions run straight after the request, so they rely on
 * the reply having reached the view by the time the presenter method returns.
 */
package galdenex.app.com.common;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import business.com.lib_base.base.Feed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.testsupport.Backend;
import galdenex.app.com.util.SignUtils;

import static org.junit.Assert.assertEquals;

/**
 * A presenter's request goes signed through its model and Retrofit to the backend stand-in, and
 * the reply comes back to the view in the app's own beans.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Rule
    public Backend backend = new Backend();

    /** Each call the presenter makes on its view, as "method" followed by its arguments. */
    private final List<List<Object>> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        // Methods returning boolean answer true, so checks such as isActive let replies through;
        // every other method returns null.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            if (args != null) {
                call.addAll(Arrays.asList(args));
            }
            calls.add(call);
            return method.getReturnType() == boolean.class ? true : null;
        });
    }

    private List<Object> call(String name) {
        for (List<Object> call : calls) {
            // The first match wins, so a repeated method is judged by its earliest call. When
            // there is no match, the error lists every call.
            if (call.get(0).equals(name)) {
                return call;
            }
        }
        throw new AssertionError(name + " not called; calls: " + calls);
    }

    @Test
    public void replyReachesTheViewAsItsBean() {
        OrderPresenter presenter = new OrderPresenter();
        presenter.attachView(view(IOrderMvpView.class));
        presenter.getTipsInfo("rest/app/v3/getTips", SignUtils.getParams(null, ""));

        // Index 0 holds the method name, so get(1) is succeed's first argument.
        Feed<CommonFeed> feed = (Feed<CommonFeed>) call("succeed").get(1);
        assertEquals("春节期间部分站点营业时间调整，请以站点详情为准。", feed.getData().getTips());
        call("hideLoading");
    }

    @Test
    public void errorCodeTakesTheErrorPath() {
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view(ILoginMvpView.class));
        presenter.getUserInfo("rest/app/v3/user/preview", SignUtils.getParams(null, "no-such-session"));

        List<Object> error = call("showErrorMsg");
        // Two arguments follow the name, matching showErrorMsg(msg, code).
        assertEquals(2, error.size() - 1);
        assertEquals(0, calls.stream().filter(c -> c.get(0).equals("getUser")).count());
    }
}
