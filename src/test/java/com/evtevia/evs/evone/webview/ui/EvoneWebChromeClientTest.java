/*
 * Opens WebBridgeActivity on an upload page, calls its WebChromeClient's onShowFileChooser
 * directly with a callback that stores the chosen URIs, and keeps the dialog it shows. Each test
 * clicks one option, answers the recorded activity-for-result as the camera, album or video app
 * would, and checks what reached the callback. Permissions are granted up front so the options
 * start without a prompt.
 */
package com.evtevia.evs.evone.webview.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.blankj.utilcode.util.Utils;
import com.evtevia.evs.evone.webview.R;
import com.evtevia.evs.sdk.eweb.page.web.WebBridgeActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;

import galdenex.app.com.testsupport.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The page's file chooser offers camera, album, video and recording, and hands the pick back
 * to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class EvoneWebChromeClientTest {
    private WebBridgeActivity activity;
    private Uri[] chosen;
    private Dialog chooser;

    @Before
    public void openChooser() throws ReflectiveOperationException {
        Backend.forgetFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        // Utils.init hands the utility library the application before the activity uses it.
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(WebBridgeActivity.class, new Intent(app, WebBridgeActivity.class)
                .putExtra(WebBridgeActivity.WEB_EXTRA_URL, "https://h5.test/upload.html")).setup().get();
        WebView webView = activity.findViewById(R.id.web_bridge);
        // The callback only records what the page would receive, so each test can inspect chosen.
        ValueCallback<Uri[]> callback = uris -> chosen = uris;
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        // getLatestDialog returns the chooser that onShowFileChooser just showed.
        chooser = ShadowDialog.getLatestDialog();
    }

    @Test
    public void chooserOpensForAWebViewOnAConfigurationContext() {
        WebView webView = activity.findViewById(R.id.web_bridge);
        // This WebView's context comes from createConfigurationContext, not the Activity itself;
        // the chooser is expected to open for it too.
        WebView fixed = new WebView(activity.createConfigurationContext(new Configuration()));

        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(fixed, uris -> chosen = uris, null));
        // assertNotSame shows a second dialog appeared rather than the one from setup.
        assertNotSame(chooser, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recordedVideoGoesToThePage() {
        chooser.findViewById(R.id.tv_camera_video).performClick();

        // The record option starts a video capture for result; the test answers it as the camera
        // app would.
        ShadowActivity.IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        Uri video = Uri.parse("content://media/external/video/media/7");
        shadowOf(activity).receiveResult(record.intent, Activity.RESULT_OK, new Intent().setData(video));

        // The URI from the result's data reaches the page unchanged as a one-element array.
        assertArrayEquals(new Uri[]{video}, chosen);
    }

    @Test
    public void albumPictureGoesToThePage() throws Exception {
        chooser.findViewById(R.id.tv_album).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The album option goes to the picture selector library with request code 188.
        assertEquals(188, pick.requestCode);
        File picture = new File(activity.getFilesDir(), "album.jpg");
        new FileOutputStream(picture).close();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Both the plain and the Android Q path point at the file, so whichever the chooser reads
        // finds it.
        media.setAndroidQToPath(picture.getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // The pick comes back as a content URI of the app's utilcode file provider, not a file
        // path.
        assertEquals("galdenex.app.com.utilcode.fileprovider", chosen[0].getAuthority());
    }

    @Test
    public void cameraPhotoGoesToThePageCropped() throws Exception {
        chooser.findViewById(R.id.tv_camera).performClick();

        ShadowActivity.IntentForResult take = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        // The capture intent carries the output URI the camera app should write to.
        Uri output = take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes its picture to the shared cache file.
        File shot = new File(activity.getCacheDir(), output.getPath().substring("/cache/".length()));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera result carries no data; the photo is read from the output file.
        shadowOf(activity).receiveResult(take.intent, Activity.RESULT_OK, null);

        Bitmap photo = BitmapFactory.decodeFile(chosen[0].getPath());
        // The 80 by 60 shot comes back as 60 by 60, a square of its shorter side.
        assertEquals(60, photo.getWidth());
        assertEquals(60, photo.getHeight());
    }
}
