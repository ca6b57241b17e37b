/*
 * Holds a shared registry that maps bridge API names to handler class names, loaded lazily from
 * JSON asset files, and creates handler instances from it by reflection. Every lookup first calls
 * loadBridgeEvents, which scans the assets until something is found. Entries are then turned into
 * BaseBridgeEvent objects through their (EvoneWebView, String) constructor. A second map ties
 * activity request codes to bridge APIs.
 */
package com.evtevia.evs.evone.webview.event;

import android.content.Context;
import android.content.res.AssetManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * JsBridge 事件管理类，用来载入所有的事件实体
 */
public class BridgeEventManager {

  private HashMap<String, JsBridgeEventBean> jsBridgeEventBeans;

  private ArrayList<String> mPublicEventList;

  private static final String PREFIX = "Evone_JsBridge_";

  /**
   * Keyed by request code; registering the same code again replaces the earlier API name.
   */
  private HashMap<Integer, String> mBridgeRequestMap;

  public static BridgeEventManager getInstance() {
    return CreateInstance.instance;
  }

  private BridgeEventManager() {
  }

  private static class CreateInstance {
    private static BridgeEventManager instance = new BridgeEventManager();
  }

  private synchronized void loadBridgeEvents(Context context) {
    // The guard skips only when something was loaded, so a scan that finds no matching files runs
    // again on the next lookup.
    if (jsBridgeEventBeans != null && jsBridgeEventBeans.size() > 0) {
      return;
    }
    jsBridgeEventBeans = new HashMap<>();
    AssetManager assetManager;

    try {
      assetManager = context.getResources().getAssets();
      String[] list = assetManager.list("");
      // Only top-level asset names are listed; for example "Evone_JsBridge_pay.json" is read and
      // "config.json" is skipped. An exception from any file ends the scan, and beans already
      // added are kept.
      for (String s : list) {
        if (s.startsWith(PREFIX)) {
          addEventToMap(parse(assetManager.open(s)));
          LogUtils.d("load event: " + s);
        }
      }
    } catch (Exception e) {
      LogUtils.e(e);
    }
  }

  private void addEventToMap(ArrayList<JsBridgeEventBean> beanArrayList) {
    if (beanArrayList == null || beanArrayList.size() == 0) {
      return;
    }
    if (mPublicEventList == null) {
      mPublicEventList = new ArrayList<>();
    }
    for (JsBridgeEventBean bean : beanArrayList) {
      // A later bean with the same bridgeApi replaces the earlier one, while the public list just
      // appends, so a repeated public name appears twice.
      jsBridgeEventBeans.put(bean.bridgeApi, bean);
      if (bean.isPublic) {
        mPublicEventList.add(bean.bridgeApi);
      }
    }

  }

  // 从asset中读取文件的通用过程
  private ArrayList<JsBridgeEventBean> parse(InputStream inputStream) {
    try {
      InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
      BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
      String lineTxt;
      StringBuilder stringBuilder = new StringBuilder();
      while ((lineTxt = bufferedReader.readLine()) != null) {
        stringBuilder.append(lineTxt);
      }
      bufferedReader.close();
      inputStreamReader.close();
      // Lines are joined without separators, which does not change JSON content. Closing the
      // reader also closes the asset stream. On IOException the method returns null, and
      // addEventToMap ignores null.
      return parseJsBridgeEventBeanByJson(stringBuilder.toString());
    } catch (IOException e) {
      LogUtils.e(e);
    }
    return null;
  }

  private ArrayList<JsBridgeEventBean> parseJsBridgeEventBeanByJson(String json) {
    return GsonUtils.fromJson(json, new TypeToken<ArrayList<JsBridgeEventBean>>() {
    }.getType());
  }

  /**
   * 关联请求码与接口
   */
  public void addBridgeRequest(int requestCode, String bridgeApi) {
    if (mBridgeRequestMap == null) {
      mBridgeRequestMap = new HashMap<>();
    }
    mBridgeRequestMap.put(requestCode, bridgeApi);
  }

  public String getBridgeByRequest(int requestCode) {
    if (mBridgeRequestMap == null) {
      return null;
    }
    return mBridgeRequestMap.get(requestCode);
  }

  public BaseBridgeEvent getBridgeEvent(EvoneWebView view, String target) {
    loadBridgeEvents(view.getContext());
    JsBridgeEventBean bean = jsBridgeEventBeans.get(target);
    if (bean == null) {
      return null;
    }
    try {
      // filePath must hold a fully qualified class name. A missing class, an absent constructor or
      // a wrong type is logged and yields null.
      Class<?> clz = Class.forName(bean.filePath);
      Constructor<?> constructor = clz.getConstructor(EvoneWebView.class, String.class);
      return (BaseBridgeEvent) constructor.newInstance(view, target);
    } catch (Exception e) {
      LogUtils.e(e);
    }
    return null;
  }

  public HashMap<String, BaseBridgeEvent> getAllBridgeEvent(EvoneWebView view) {
    loadBridgeEvents(view.getContext());
    HashMap<String, BaseBridgeEvent> eventHashMap = new HashMap<>();
    for (String target : jsBridgeEventBeans.keySet()) {
      // Entries whose class cannot be built are stored with a null value rather than left out.
      eventHashMap.put(target, getBridgeEvent(view, target));
    }
    return eventHashMap;
  }

  public ArrayList<String> getPublicEventList() {
    // Null until a load has added at least one non-empty bean list.
    return mPublicEventList;
  }
}
