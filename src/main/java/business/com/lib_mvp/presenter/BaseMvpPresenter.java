/*
 * attachView and detachView bracket the presenter's use of the view. addSubscription subscribes at
 * once and keeps the Subscription in a CompositeSubscription made on first use, which unsubscribe
 * and detachView clear.
 */
package business.com.lib_mvp.presenter;

import business.com.lib_mvp.view.IBaseMvpView;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter bound to one view. Requests run on the io scheduler and answer on the main thread;
 * they are released when the view detaches or the presenter unsubscribes.
 */
public abstract class BaseMvpPresenter<V extends IBaseMvpView> {
    protected V mMvpView;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V view) {
        this.mMvpView = view;
    }

    public void detachView() {
        // Requests are released before the view is dropped.
        unsubscribe();
        this.mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public void subscribe() {
    }

    public void unsubscribe() {
        if (mCompositeSubscription != null) {
            // clear() unsubscribes the held requests but leaves the composite open, so later
            // addSubscription calls still work.
            mCompositeSubscription.clear();
        }
    }

    /**
     * Raw types let any Observable pair with any Subscriber; a type mismatch shows only at run
     * time.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
