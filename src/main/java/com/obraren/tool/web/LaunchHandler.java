package com.obraren.tool.web;

import android.content.Context;

/**
 * 处理协议的handler
 */
interface LaunchHandler {

    LaunchHandler getNextLaunchHandle();

    void setNextLaunchHandle(LaunchHandler handler);

    boolean doLaunch(Context context, String url);
}
