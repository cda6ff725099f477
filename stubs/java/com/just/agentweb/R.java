// Stand-in for AgentWeb's R: its error page is built in code (AgentWeb.errorView), so the id is only a marker.
package com.just.agentweb;

public final class R {
    public static final class layout {
        public static int agentweb_error_page = 0x7e0b0001;
    }
}
