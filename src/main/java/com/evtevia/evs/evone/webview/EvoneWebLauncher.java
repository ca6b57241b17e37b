/*
 * Builds and fires an Intent that opens SimpleWebViewActivity with a URL and title held on one
 * shared launcher instance. Callers chain url() and title() and then call start().
 */
package com.evtevia.evs.evone.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evtevia.evs.evone.webview.ui.SimpleWebViewActivity;

/**
 * 启动器，用来统一构建一个打开WebActivity所需要的Intent
 */
public class EvoneWebLauncher {
    /**
     * Values stay on the shared instance after start(), so a later start() without url() or
     * title() reuses the previous ones.
     */
    private String mTile;
    private String mUrl;

    public static EvoneWebLauncher getInstance() {
        return CreateInstance.instance;
    }

    private EvoneWebLauncher() {
    }

    private static class CreateInstance {
        private static EvoneWebLauncher instance = new EvoneWebLauncher();
    }

    public EvoneWebLauncher url(String url) {
        this.mUrl = url;
        return this;
    }

    public EvoneWebLauncher title(String title) {
        this.mTile = title;
        return this;
    }

    public void start(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("WEB_EXTRA_URL", mUrl);
        intent.putExtra("WEB_EXTRA_TITLE", mTile);
        // A context that is not an Activity has no task to join, so NEW_TASK is needed for
        // startActivity to succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
