/*
 * Abstract base for a channel: a subclass sets itself up, starts from an activity with a parameter
 * map, and reports an ID string.
 */
package com.ixnetia.initmanager.parse.channel;

import android.app.Activity;

import java.util.HashMap;

/**
 * 渠道基类：每个渠道实现初始化、启动与渠道号
 */
public abstract class Channel {

    protected abstract void initChannel();

    public abstract void init(Activity activity, HashMap<String, Object> hashMap);

    public abstract String getChannelID();
}
