// Stand-in for the Stripe Android SDK's Source (com.stripe.android.model): a created payment source.
package com.stripe.android.model;

public class Source {
    private final String id;

    public Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
