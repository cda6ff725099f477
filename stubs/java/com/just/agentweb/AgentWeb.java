// Stand-in for AgentWeb (com.just.agentweb): puts a WebView into the given parent, with a progress line, the client chain, an error page and JS objects.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    final Activity activity;
    final boolean interceptUnknownUrl;
    final DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    private final CommonBuilder b;
    private final WebView webView;
    private final FrameLayout parentLayout;
    private ProgressBar indicator;
    private View errorView;

    private AgentWeb(CommonBuilder b) {
        this.b = b;
        activity = b.activity;
        interceptUnknownUrl = b.interceptUnknownUrl;
        openOtherPageWays = b.openOtherPageWays;
        webView = b.webLayout != null ? b.webLayout.getWebView() : b.webView != null ? b.webView : new LollipopFixedWebView(activity);
        parentLayout = new FrameLayout(activity);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    void ready() {
        parentLayout.addView(b.webLayout != null ? b.webLayout.getLayout() : webView, -1, -1);
        if (b.useIndicator) {
            float density = activity.getResources().getDisplayMetrics().density;
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (b.indicatorColor != -1) indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
            int height = (int) ((b.indicatorHeightDp > 0 ? b.indicatorHeightDp : 3) * density);
            parentLayout.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            indicator.setVisibility(View.GONE);
        }
        if (b.layoutParams != null) b.parent.addView(parentLayout, b.layoutParams); else b.parent.addView(parentLayout);
        // With no settings given, none are applied, so the WebView keeps Android's defaults,
        // including JavaScript off. AgentWeb instead applies its own default settings, which turn
        // JavaScript on.
        if (b.settings != null) b.settings.toSetting(webView);
        WebViewClient client = new DefaultWebClient(this, b.webViewClient);
        for (int i = b.clientMiddlewares.size() - 1; i >= 0; i--) {
            b.clientMiddlewares.get(i).delegate = client;
            client = b.clientMiddlewares.get(i);
        }
        WebChromeClient chrome = new MiddlewareWebChromeBase(b.webChromeClient) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        for (int i = b.chromeMiddlewares.size() - 1; i >= 0; i--) {
            b.chromeMiddlewares.get(i).delegate = chrome;
            chrome = b.chromeMiddlewares.get(i);
        }
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chrome);
    }

    /** The error page (AgentWeb's own or the one set) over the WebView; a click on it, or on its clickViewId, reloads. */
    void showErrorView(boolean show) {
        if (errorView == null) {
            if (!show) return;
            if (b.errorLayout == 0 || b.errorLayout == R.layout.agentweb_error_page) {
                TextView page = new TextView(activity);
                page.setText("出错啦! 点击空白处刷新 ~");
                page.setGravity(Gravity.CENTER);
                page.setBackgroundColor(Color.WHITE);
                errorView = page;
            } else {
                errorView = LayoutInflater.from(activity).inflate(b.errorLayout, parentLayout, false);
            }
            View click = b.errorClickId > 0 ? errorView.findViewById(b.errorClickId) : null;
            (click != null ? click : errorView).setOnClickListener(v -> {
                showErrorView(false);
                webView.reload();
            });
            parentLayout.addView(errorView, -1, -1);
        }
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                if (b.securityType == SecurityType.STRICT_CHECK && !hasJsMethod(object)) {
                    throw new IllegalArgumentException("This object has not offer method javascript to call ,please check addJavascriptInterface annotation was be added");
                }
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    private static boolean hasJsMethod(Object object) {
        for (Method m : object.getClass().getMethods()) if (m.isAnnotationPresent(JavascriptInterface.class)) return true;
        return false;
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void reload() {
                webView.reload();
            }

            @Override
            public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
                webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }

            @Override
            public FrameLayout getWebParentLayout() {
                return parentLayout;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
                webView.removeAllViews();
                webView.destroy();
            }
        };
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder b = new CommonBuilder(activity);
            b.parent = parent;
            b.layoutParams = layoutParams;
            return new IndicatorBuilder(b);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder b;

        IndicatorBuilder(CommonBuilder b) {
            this.b = b;
        }

        /** color -1 and heightDp -1 keep the defaults. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            b.useIndicator = true;
            b.indicatorColor = color;
            b.indicatorHeightDp = heightDp;
            return b;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        int indicatorColor = -1;
        int indicatorHeightDp = -1;
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;
        WebView webView;
        IWebLayout<?, ?> webLayout;
        /**
         * This field and uiController are stored but never read here. AgentWeb asks the permission
         * interceptor before granting a page's permission requests and shows its dialogs through
         * the UI controller.
         */
        PermissionInterceptor permissionInterceptor;
        AgentWebUIControllerImplBase uiController;
        boolean interceptUnknownUrl;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        final List<MiddlewareWebChromeBase> chromeMiddlewares = new ArrayList<>();
        final List<MiddlewareWebClientBase> clientMiddlewares = new ArrayList<>();
        IAgentWebSettings<?> settings;
        int errorLayout;
        int errorClickId;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout<?, ?> webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        /** Links that no app on the device opens are swallowed rather than loaded. */
        public CommonBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            chromeMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            clientMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings<?> settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
