/*
 * Checks host names by delegating to the default HttpsURLConnection verifier, captured once when
 * the class loads.
 */
package com.caldazo.pay.android.service.https;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AllowAllHostnameVerifier implements HostnameVerifier {
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Returns whatever the platform verifier decides for this host and session.
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
