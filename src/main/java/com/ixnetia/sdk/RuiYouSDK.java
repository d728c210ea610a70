/*
 * Acts as a channel entry: init starts BaseWebActivity from the given activity and finishes that
 * activity, leaving the map unused.
 */
package com.ixnetia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ixnetia.initmanager.parse.channel.Channel;

import java.util.HashMap;

/**
 * 渠道入口：启动 BaseWebActivity 并关闭当前页面
 */
public class RuiYouSDK extends Channel {
    private String TAG = "示例游戏";

    /**
     * Only logs; no setup happens here.
     */
    @Override
    protected void initChannel() {
        Log.d(TAG,"调用方法：initChannel");
    }

    @Override
    public void init(Activity activity, HashMap<String, Object> hashMap) {
        Log.d(TAG,"调用init()");
        Intent intent = new Intent(activity, BaseWebActivity.class);

        activity.startActivity(intent);
        activity.finish();

    }

    @Override
    public String getChannelID() {
        // No channel id is given; this returns null.
        return null;
    }
}
