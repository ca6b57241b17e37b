/*
 * Static helpers shared by the SDK's web screens: one applies WebView settings to a view, the
 * other configures a PictureSelectionModel for a single pick and launches it. The picker calls
 * share one stateless ImageEngine, GLIDE_ENGINE, and all of its overloads end in plain Glide
 * loads.
 */
package com.evtevia.evs.evone.webview.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Settings of the SDK's web views and of the picker that serves the page's file chooser.
 */
public class WebBridgeHelper {

    /**
     * The page runs scripts, keeps DOM storage, may locate the user and read picked files. The
     * user agent ends with "environment=native"; an SDK container puts "sdk" in its place.
     */
    public static void initWebLimits(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
        // A wide viewport with overview mode lays the page out at its viewport width and zooms out
        // to fit the screen when the page is wider.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an https page load some http content, such as images, that the
        // strict mode would block.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends to the platform's default agent instead of replacing it, so the page still sees
        // the usual browser tokens before the marker.
        settings.setUserAgentString(settings.getUserAgentString() + " environment=native");
    }

    /**
     * Opens the picker for one file; its result comes back to the activity with
     * PictureConfig.CHOOSE_REQUEST (188), copied to a readable path on Android Q and later.
     */
    public static void selectVideo(PictureSelectionModel model) {
        // The engine must be set because the picker draws its thumbnails and previews only through
        // it; SINGLE allows one item.
        model.imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The picker's thumbnails and previews, drawn with the app's Glide.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The long-image view and the callback are ignored. The picture always goes into the
            // plain ImageView, and the callback is never called.
            loadImage(context, url, imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder and grid thumbnails are center-cropped to fill their cells, while loadImage
            // keeps Glide's default fit.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            // Loads the file as an animated GIF so it plays in the picker.
            Glide.with(context).load(url).asGif().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };
}
