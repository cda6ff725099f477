// Stand-in for AgentWeb's MiddlewareWebClientBase: one link of the WebViewClient chain; super calls go on to the next link.
package com.just.agentweb;

public class MiddlewareWebClientBase extends WebViewClient {
    public MiddlewareWebClientBase() {
    }

    public MiddlewareWebClientBase(android.webkit.WebViewClient client) {
        super(client);
    }
}
