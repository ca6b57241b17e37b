/*
 * Checks BaseActivity's MVP wiring with a minimal screen. ProbeActivity names ProbePresenter
 * through CreatePresenter and stubs every abstract hook, so the test observes only what
 * BaseActivity does on setup and on destroy.
 */
package galdenex.app.com.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;
import rx.Observable;
import rx.Subscriber;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A screen's presenter comes from its CreatePresenter, is attached while the screen lives and is
 * released, with its pending requests, when the screen is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class ProbePresenter extends BaseMvpPresenter<IBaseMvpView> {
    }

    @CreatePresenter(ProbePresenter.class)
    public static class ProbeActivity extends BaseActivity<IBaseMvpView, ProbePresenter> implements IBaseMvpView {
        /**
         * Empty hooks keep screen logic out of the test, and isActive below always answers true.
         */
        @Override protected void initTitle() { }
        @Override protected void initView() { }
        @Override protected void initData() { }
        @Override protected void setData() { }
        @Override public void showLoading() { }
        @Override public void showLoading(String msg) { }
        @Override public void showLoading(String msg, int requestCode) { }
        @Override public void showMsg(String msg) { }
        @Override public void showErrorMsg(String msg, String code) { }
        @Override public void succeed(BaseFeed baseFeed) { }
        @Override public void responseSucceed(Feed feed) { }
        @Override public boolean isActive() { return true; }
    }

    @Test
    public void presenterFromAnnotationIsReleasedWithTheScreen() {
        ActivityController<ProbeActivity> controller = Robolectric.buildActivity(ProbeActivity.class).setup();
        ProbeActivity activity = controller.get();
        ProbePresenter presenter = activity.getMvpPresenter();
        // During setup the presenter was made from the annotation and attached to this very
        // activity.
        assertSame(activity, presenter.getMvpView());

        Subscriber<Object> pending = new Subscriber<Object>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { }
            @Override public void onNext(Object o) { }
        };
        // Observable.never neither emits nor completes, so the subscriber stays subscribed until
        // something unsubscribes it, and only the presenter holds it.
        presenter.addSubscription(Observable.never(), pending);
        assertFalse(pending.isUnsubscribed());

        // Pause and stop run first, as on a device. Destroy must then both detach the view and
        // unsubscribe what the presenter still holds.
        controller.pause().stop().destroy();
        assertNull(presenter.getMvpView());
        assertTrue(pending.isUnsubscribed());
    }
}
