// Stand-in for the Stripe Android SDK's APIException (com.stripe.android.exception).
package com.stripe.android.exception;

public class APIException extends Exception {
    public APIException(String message) {
        super(message);
    }
}
