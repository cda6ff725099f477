// Stand-in for AgentWeb's IAgentWebSettings: applies its settings to the WebView AgentWeb made.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {
    @SuppressWarnings("rawtypes")
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
