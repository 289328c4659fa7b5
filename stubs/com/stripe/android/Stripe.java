// Stand-in for the Stripe Android SDK's Stripe (com.stripe.android): billing can't be had here, so no
// card source is ever created; a call fails as Stripe's client does when it can't reach the API.
package com.stripe.android;

import android.content.Context;
import android.text.TextUtils;

import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

public class Stripe {
    public Stripe(Context context) {
    }

    public Source createSourceSynchronous(SourceParams params, String publishableKey)
            throws AuthenticationException, InvalidRequestException, APIConnectionException, APIException {
        if (TextUtils.isEmpty(publishableKey)) {
            throw new AuthenticationException("No API key provided");
        }
        if (params == null || params.getCard() == null) {
            throw new InvalidRequestException("No card given");
        }
        throw new APIConnectionException("Stripe is not available, the card was not charged");
    }
}
