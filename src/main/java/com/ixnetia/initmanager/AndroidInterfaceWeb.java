package com.ixnetia.initmanager;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

/**
 * 注入网页的 JS 对象：把页面的角色上报与支付请求转给 Activity
 */
public class AndroidInterfaceWeb {

    /**
     * Both methods get the page's string exactly as sent, and always run on the UI thread.
     */
    public interface WebJsInterfaceCallback {
        void goLogin(String data);

        void goPay(String data);
    }

    /**
     * Used only to reach the UI thread.
     */
    private final Activity mActivity;
    private final WebJsInterfaceCallback mCallback;

    public AndroidInterfaceWeb(AgentWeb agentWeb, Activity activity, WebJsInterfaceCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    // The page calls these on the web view's own thread; the SDK opens windows, so they go on to
    // the UI thread.
    @JavascriptInterface
    public void goLogin(final String data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.goLogin(data);
            }
        });
    }

    @JavascriptInterface
    public void goPay(final String data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.goPay(data);
            }
        });
    }
}
