/* Replacement for the web view library com.just.agentweb: see AgentWeb. */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** The layout that AgentWeb puts into its parent, and the web view in it. */
public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWebView();
}
