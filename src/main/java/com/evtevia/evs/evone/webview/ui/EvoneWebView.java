/*
 * Bridge WebView that applies the settings from WebBridgeHelper when it is built, installs an
 * EvoneWebViewClient, loads every bridge event from BridgeEventManager and registers only the
 * events on the public list as JavaScript handlers. Other events wait in the map until
 * applyPermissions registers them by name. The host activity must forward onActivityResult, which
 * offers each result first to the bridge event mapped to its request code and then passes codes
 * 188 and 7 to the stored EvoneWebChromeClient.
 */
package com.evtevia.evs.evone.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.event.BridgeEventManager;
import com.evtevia.evs.evone.webview.util.WebBridgeHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class EvoneWebView extends BridgeWebView {


    private HashMap<String, BaseBridgeEvent> mAllPermissions;
    private EvoneWebChromeClient mEvoneWebChromeClient;

    static public Context getFixedContext(Context context) {
        // On API 21 and 22 the view is built on a context made from a new empty Configuration; at
        // every other level the caller's context is passed through unchanged.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            Configuration config = new Configuration();
            return context.createConfigurationContext(config);
        }
        return context;
    }

    public EvoneWebView(Context context) {
        super(getFixedContext(context));
        init(context);
    }

    public EvoneWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        init(context);
    }

    public EvoneWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        WebBridgeHelper.initWebLimits(this);
        setWebViewClient(new EvoneWebViewClient(this));
        // The event map must be loaded before applyPublicBridgeEvent runs, because
        // applyPermissions returns at once while the map is null or empty.
        initBridgeEvent();
        applyPublicBridgeEvent();
    }

    protected void initBridgeEvent(){

        // Protected, so a subclass can change how the map is built; the map is keyed by bridge
        // name.
        mAllPermissions = BridgeEventManager.getInstance().getAllBridgeEvent(this);
    }

    private void applyPublicBridgeEvent(){
        ArrayList<String> publicEvents = BridgeEventManager.getInstance().getPublicEventList();
        if (publicEvents !=null && publicEvents.size()>0){
            applyPermissions(publicEvents.toArray(new String[publicEvents.size()]));
        }
    }

    public BaseBridgeEvent getBridgeEvent(String bridge){
        if (mAllPermissions == null){
            return null;
        }

        return mAllPermissions.get(bridge);
    }


    public void applyPermissions(String [] bridges){

        // Does nothing when no names are given or when no events are loaded.
        if (bridges == null || bridges.length ==0 || mAllPermissions == null || mAllPermissions.size() ==0){
            return;
        }

        for (String bridge : bridges){
            // Names missing from the map are skipped silently.
            if (mAllPermissions.containsKey(bridge)){
                registerHandler(bridge,mAllPermissions.get(bridge));
            }
        }
    }


    /**
     * A plain client set through this overload works, but it is not recorded for routing activity
     * results.
     */
    @Deprecated
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
    }

    public void setWebViewClient(EvoneWebViewClient client) {
        super.setWebViewClient(client);
    }

    @Deprecated
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // A plain chrome client leaves mEvoneWebChromeClient as it was, so later activity results
        // still go to the client stored earlier.
        super.setWebChromeClient(client);
    }

    public void setWebChromeClient(EvoneWebChromeClient client) {
        // Stored so that onActivityResult can route chooser results to it; null clears it.
        mEvoneWebChromeClient = client;
        super.setWebChromeClient(client);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Bridge events see every result first, including codes 188 and 7.
        excuteBridgeResult(requestCode,resultCode,data);
        if(requestCode==188){
            if(mEvoneWebChromeClient==null){
                return;
            }
            // A result that is not OK, or that has no data, counts as a cancel, and the page
            // receives null.
            if (resultCode == Activity.RESULT_OK && data != null) {
                mEvoneWebChromeClient.onChooseVideoCallback(data);
            }else{
                mEvoneWebChromeClient.onVideoCancel();
            }
        }else if(requestCode == 7){
            if(mEvoneWebChromeClient==null){
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                mEvoneWebChromeClient.onMakeVideoCallback(data);
            }else{
                mEvoneWebChromeClient.onVideoCancel();
            }
        }
    }


    private void excuteBridgeResult(int requestCode, int resultCode, Intent data){
        if (mAllPermissions == null){
            return;
        }

        // Maps the request code to a bridge name; an empty or null name means no event owns the
        // code.
        String bridge = BridgeEventManager.getInstance().getBridgeByRequest(requestCode);
        if (TextUtils.isEmpty(bridge)){
            return;
        }

        BaseBridgeEvent bridgeEvent = mAllPermissions.get(bridge);
        if (bridgeEvent == null){
            return;
        }

        bridgeEvent.onActivityResult(requestCode,resultCode,data);
    }

    public void removeAndDestroy(){

        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null){

            // The view is removed from its parent before it is destroyed.
            parent.removeView(this);
        }

        removeAllViews();
        destroy();

        // A null literal picks the EvoneWebViewClient overload as the more specific type; the next
        // call likewise picks the typed chrome overload and clears the stored chrome client.
        setWebViewClient(null);

        this.setWebChromeClient(null);

        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();

        destroy();
    }


}
