// Stand-in for the Stripe Android SDK's SourceParams (com.stripe.android.model): what a card source
// is made from.
package com.stripe.android.model;

public class SourceParams {
    private final Card card;

    private SourceParams(Card card) {
        this.card = card;
    }

    public static SourceParams createCardParams(Card card) {
        return new SourceParams(card);
    }

    public Card getCard() {
        return card;
    }
}
