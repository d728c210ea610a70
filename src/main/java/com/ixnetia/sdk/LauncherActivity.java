/*
 * Start screen that builds a RuiYouSDK channel, runs its own setup first and then starts it with
 * this activity and an empty parameter map.
 */
package com.ixnetia.sdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

/**
 * 启动入口：创建渠道并交给它打开游戏页面
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RuiYouSDK channel = new RuiYouSDK();
        channel.initChannel();
        channel.init(this, new HashMap<>());
    }
}
