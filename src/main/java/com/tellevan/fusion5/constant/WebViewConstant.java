/*
 * Intent extra keys that pass text and a content type to a web view screen.
 */
package com.tellevan.fusion5.constant;

public class WebViewConstant {

    public static final String EXTRA_WEB_VIEW_TEXT = "EXTRA_WEB_VIEW_TEXT";

    public static final String EXTRA_WEB_CONTENT_TYPE_KEY = "EXTRA_WEB_CONTENT_TYPE_KEY";

}
