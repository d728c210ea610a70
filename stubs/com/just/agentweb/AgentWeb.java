/*
 * Replacement for the web view library com.just.agentweb, which no registry here serves: what the
 * project calls, over android.webkit.WebView. A main-frame load error shows the error layout in the
 * web view's place. The indicator, security type, other-app ways, unknown-scheme interception and
 * the error view's click id have no effect.
 */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public AgentWeb addJavaObject(String name, Object object) {
        mWebView.addJavascriptInterface(object, name);
        return this;
    }

    public static class Builder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private int mErrorLayout;
        private IWebLayout mWebLayout;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public Builder setMainFrameErrorView(int layout, int clickId) {
            mErrorLayout = layout;
            return this;
        }

        public Builder setSecurityType(SecurityType securityType) {
            return this;
        }

        public Builder setWebLayout(IWebLayout webLayout) {
            mWebLayout = webLayout;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            final ViewGroup layout = mWebLayout.getLayout();
            final WebViewClient client = mWebViewClient;
            WebView webView = mWebLayout.getWebView();
            // AgentWeb itself wraps the web layout in a frame of its own before adding it to the
            // parent; this stub adds the IWebLayout's layout directly, so that layout becomes the
            // parent's child.
            mParent.addView(layout, mLayoutParams);
            // Only JavaScript is turned on here, whereas AgentWeb's default settings also change
            // others, such as enabling DOM storage.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(mWebChromeClient);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return client.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    client.onPageStarted(view, url, favicon);
                }

                // Called for main-frame errors only.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    client.onReceivedError(view, errorCode, description, failingUrl);
                    int index = mParent.indexOfChild(layout);
                    if (index >= 0) {
                        mParent.removeViewAt(index);
                        mParent.addView(LayoutInflater.from(mActivity).inflate(mErrorLayout, mParent, false), index, mLayoutParams);
                    }
                }
            });
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
