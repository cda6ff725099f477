// Stand-in for AgentWeb's MiddlewareWebChromeBase: one link of the WebChromeClient chain; super calls go on to the next link.
package com.just.agentweb;

public class MiddlewareWebChromeBase extends WebChromeClient {
    public MiddlewareWebChromeBase() {
    }

    public MiddlewareWebChromeBase(android.webkit.WebChromeClient client) {
        super(client);
    }
}
