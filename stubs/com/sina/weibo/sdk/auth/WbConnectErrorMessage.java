// Stand-in for the Weibo SDK's WbConnectErrorMessage (com.sina.weibo.sdk.auth): why sign-in failed.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
