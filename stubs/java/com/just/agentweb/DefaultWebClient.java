// Stand-in for AgentWeb's DefaultWebClient: the last link of the client chain; keeps web links in the WebView, hands other links to apps as OpenOtherPageWays says, and shows the error page when the main frame fails.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

public class DefaultWebClient extends MiddlewareWebClientBase {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }

    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "file", "about", "data", "javascript");
    private final AgentWeb agentWeb;
    private boolean mainFrameFailed;

    DefaultWebClient(AgentWeb agentWeb, android.webkit.WebViewClient client) {
        super(client);
        this.agentWeb = agentWeb;
    }

    /**
     * This stub handles only the request overload; below Android 7.0 the WebView calls the String
     * overload, which is left at the default here, so none of this scheme handling runs there,
     * whereas AgentWeb overrides both.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if (scheme == null || WEB_SCHEMES.contains(scheme.toLowerCase())) return super.shouldOverrideUrlLoading(view, request);
        Intent intent;
        try {
            intent = "intent".equalsIgnoreCase(scheme) ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, uri);
        } catch (Exception e) {
            return agentWeb.interceptUnknownUrl;
        }
        Activity activity = agentWeb.activity;
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) return agentWeb.interceptUnknownUrl;
        OpenOtherPageWays ways = agentWeb.openOtherPageWays != null ? agentWeb.openOtherPageWays : OpenOtherPageWays.ASK;
        if (ways == OpenOtherPageWays.DERECT) {
            activity.startActivity(intent);
        } else if (ways == OpenOtherPageWays.ASK) {
            CharSequence app = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
            new AlertDialog.Builder(activity).setTitle("提示").setMessage("您需要离开" + app + "前往其他应用吗？")
                    .setPositiveButton("离开", (d, w) -> activity.startActivity(intent))
                    .setNegativeButton("取消", null).show();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameFailed = false;
        super.onPageStarted(view, url, favicon);
    }

    /**
     * This stub handles only this API 23 overload; older Android reports main-frame failures
     * through the int-code overload, which is not overridden here, so no error page appears there,
     * unlike AgentWeb.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mainFrameFailed = true;
            agentWeb.showErrorView(true);
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mainFrameFailed) agentWeb.showErrorView(false);
        super.onPageFinished(view, url);
    }
}
