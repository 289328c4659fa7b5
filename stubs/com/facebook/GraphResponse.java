// Stand-in for the Facebook SDK's GraphResponse (com.facebook): the answer to a Graph request.
package com.facebook;

public class GraphResponse {
    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }
}
