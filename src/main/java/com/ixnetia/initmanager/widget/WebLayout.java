/*
 * Gives AgentWeb one plain WebView that serves as both the layout and the web view, so the page
 * view is itself what goes into the parent.
 */
package com.ixnetia.initmanager.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;

/**
 * 游戏页面所用的 WebView
 */
public class WebLayout implements IWebLayout {

    private final WebView mWebView;

    public WebLayout(Activity activity) {
        mWebView = new WebView(activity);
    }

    @Override
    public ViewGroup getLayout() {
        return mWebView;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
