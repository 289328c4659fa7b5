// Stand-in for the Facebook SDK's Sharer (com.facebook.share): its Result is what a share gives.
package com.facebook.share;

public interface Sharer {
    final class Result {
        private Result() {
        }
    }
}
