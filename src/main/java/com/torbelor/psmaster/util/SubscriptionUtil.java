package com.torbelor.psmaster.util;

import rx.Subscription;

public class SubscriptionUtil {

    /**
     * Unsubscribes if there is a subscription still running.
     */
    public static void unsubscribeQuietly(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
