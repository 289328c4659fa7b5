// Stand-in for the Facebook SDK's AccessToken (com.facebook): a signed-in user's token. Sign-in
// never succeeds here, so none is ever made.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }
}
