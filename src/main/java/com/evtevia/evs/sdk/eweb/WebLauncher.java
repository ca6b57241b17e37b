/*
 * Starts WebBridgeActivity with the URL and an optional title as intent extras; pages opened from
 * a page also go through here.
 */
package com.evtevia.evs.sdk.eweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evtevia.evs.sdk.eweb.page.web.WebBridgeActivity;

public class WebLauncher {

    /**
     * 打开Web页
     *
     * @param context Context
     * @param url     地址
     */
    public static void openWeb(Context context, String url) {
        openWeb(context, null, url);
    }

    /**
     * 打开Web页
     *
     * @param context Context
     * @param title   标题,可以为空
     * @param url     地址
     */
    public static void openWeb(Context context, String title, String url) {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        Intent intent = new Intent(context, WebBridgeActivity.class);
        intent.putExtra("WEB_EXTRA_URL", url);
        intent.putExtra("WEB_EXTRA_TITLE", title);
        // A context that is not an Activity, such as the Application, has no task to join, so the
        // new activity needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
