/*
 * add and clear are synchronized on the list object; clear unsubscribes each held subscription in
 * insertion order, then empties the list, which stays usable for later adds.
 */
package business.com.lib_mvp;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Subscriptions a presenter keeps so that it can release them together.
 */
public class SubscriptionList {
    private final List<Subscription> subscriptions = new ArrayList<>();

    public synchronized void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public synchronized void clear() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }
}
