/*
 * Opens WebBridgeActivity on a page URL and drives its JS bridge through H5Page as the page would,
 * one handler per test. After each call the test supplies what the handler waits on, such as a
 * location fix, an installed map app, a dialog click, an activity result or the media store, then
 * checks the answer sent back, the activity started or whether the page finished. Permissions are
 * granted in setup; the location test revokes them to reach the refusal path.
 */
package com.evtevia.evs.sdk.eweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.evtevia.evs.evone.location.LocationManager;
import com.evtevia.evs.evone.scaner.ScannerActivity;
import com.evtevia.evs.sdk.eweb.page.web.WebBridgeActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * The page's JS-bridge calls reach their events in WebBridgeActivity and answer the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeCallsTest {
    private WebBridgeActivity activity;
    private WebView webView;

    @Before
    public void openPage() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Granted before the activity starts so handlers proceed without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, WebBridgeActivity.class)
                .putExtra(WebBridgeActivity.WEB_EXTRA_URL, "https://h5.test/index.html");
        activity = Robolectric.buildActivity(WebBridgeActivity.class, intent).setup().get();
        // This is the bridge's web view that H5Page drives in every test.
        webView = activity.findViewById(R.id.web_bridge);
    }

    /**
     * A real 40x30 PNG as Base64 without line breaks, so it can sit inside a JSON string.
     */
    private static String pngBase64() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void setTitleBarShowsTheTitle() throws Exception {
        // isShow "1" shows the bar, and content becomes its title.
        H5Page.call(webView, "SetTitleBar", "{\"isShow\":\"1\",\"content\":\"扫码充电\"}");

        View titleBar = activity.findViewById(R.id.title_web);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals("扫码充电", ((TextView) titleBar.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void setTitleBarWithAnEmptyColorStillShowsTheTitle() throws Exception {
        // An empty setColor must not stop the title from being applied.
        H5Page.call(webView, "SetTitleBar", "{\"setColor\":\"\",\"isShow\":\"1\",\"content\":\"扫码充电\"}");

        View titleBar = activity.findViewById(R.id.title_web);
        assertEquals("扫码充电", ((TextView) titleBar.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void userLocationAnswersAFailureWhenPermissionIsDeclined() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        H5Page.call(webView, "userLocation", "");
        // With permission denied a dialog appears; cancelling it makes the handler answer code -1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();

        assertEquals(-1, H5Page.answer(webView).getInt("code"));
    }

    @Test
    public void userLocationAnswersTheFix() throws Exception {
        // The call waits for a fix, so LocationManager's callback is fed one by hand.
        H5Page.call(webView, "userLocation", "");
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAdCode("110105");
        LocationManager.getInstance().onLocationChanged(fix);

        JSONObject answer = H5Page.answer(webView);
        assertEquals(0, answer.getInt("code"));
        // Success carries code 0 and an empty error string.
        assertEquals("", answer.getString("error"));
        assertEquals(116.4, answer.getJSONObject("data").getDouble("longitude"), 0);
        // The answer's cityCode is the fix's ad code with its last two digits set to 00.
        assertEquals("110100", answer.getJSONObject("data").getString("cityCode"));
    }

    @Test
    public void mapNavigationStartsTheMapApp() throws Exception {
        // Registering the map app's package makes it look installed, so navigation targets that
        // app.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(activity.getPackageManager()).installPackage(amap);

        H5Page.call(webView, "mapNavigation", "{\"name\":\"站\",\"lat\":39.9,\"lng\":116.4}");

        Uri uri = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("amapuri", uri.getScheme());
        // The page's lat and lng arrive as dlat and dlon in the started amapuri intent.
        assertEquals("39.9", uri.getQueryParameter("dlat"));
        assertEquals("116.4", uri.getQueryParameter("dlon"));
    }

    @Test
    public void openNewPageOpensItAndClosesThisOne() throws Exception {
        // isCloseCurrent true both starts the new page with its url and title and finishes this
        // one.
        H5Page.call(webView, "openNewPage",
                "{\"title\":\"订单\",\"url\":\"https://h5.test/order.html\",\"isCloseCurrent\":true}");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBridgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.test/order.html", next.getStringExtra(WebBridgeActivity.WEB_EXTRA_URL));
        assertEquals("订单", next.getStringExtra(WebBridgeActivity.WEB_EXTRA_TITLE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void obtainAppInformationAnswersTheApp() throws Exception {
        H5Page.call(webView, "ObtainAppInformation", "");

        JSONObject answer = H5Page.answer(webView);
        assertEquals(0, answer.getInt("code"));
        // platform reads Android and packageName the app's own.
        assertEquals("Android", answer.getJSONObject("data").getString("platform"));
        assertEquals(activity.getPackageName(), answer.getJSONObject("data").getString("packageName"));
    }

    @Test
    public void pageControlFinishCloses() throws Exception {
        H5Page.call(webView, "pageControl", "{\"action\":\"finish\"}");

        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationCameraAnswersTheAlbumPicture() throws Exception {
        // type "1" limits the dialog to the album: the camera option is hidden.
        H5Page.call(webView, "NavigationCamera", "{\"type\":\"1\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_camera).getVisibility());
        dialog.findViewById(R.id.tv_album).performClick();

        // The album option here starts a plain ACTION_PICK, not the picture selector.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked image has to be a real file the handler can decode, so the PNG is written to
        // the cache.
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.decode(pngBase64(), Base64.DEFAULT));
        }
        // The pick result is a file URI; the answer carries the image as non-empty imagedata.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        JSONObject answer = H5Page.answer(webView);
        assertEquals(0, answer.getInt("code"));
        assertFalse(answer.getJSONObject("data").getString("imagedata").isEmpty());
    }

    @Test
    public void savePhotoToAlbumSavesTheImageData() throws Exception {
        // The media store as a target-28 app has it, taking the file's path (Robolectric's refuses it).
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);

        H5Page.call(webView, "SavePhotoToAlbum", "{\"imageData\":\"" + pngBase64() + "\"}");

        assertEquals(0, H5Page.answer(webView).getInt("code"));
        // The image is saved to a file and its path inserted into the media store, so the DATA
        // column must name a non-empty file.
        String path = shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.ImageColumns.DATA);
        assertTrue(path, new File(path).length() > 0);
    }

    @Test
    public void startScanSendsTheCodeToResultCode() throws Exception {
        H5Page.call(webView, "startScan", "");

        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Scanning starts ScannerActivity for result under request code 101.
        assertEquals(101, scan.requestCode);
        // The result carries the text under RESULT_QR_CODE, as ScannerActivity returns it.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(ScannerActivity.RESULT_QR_CODE, "QR-0001"));

        // startScan gets no direct answer; the native side calls the page's resultCode handler
        // instead, with code 0 and qrCode inside data.
        JSONObject call = H5Page.lastMessage(webView);
        assertEquals("resultCode", call.getString("handlerName"));
        JSONObject data = new JSONObject(call.getString("data"));
        assertEquals(0, data.getInt("code"));
        assertEquals("QR-0001", data.getJSONObject("data").getString("qrCode"));
    }
}
