/*
 * Process-wide singleton that runs continuous AMap location updates while any OnLocationLisener is
 * registered and fans each result out to them. Listeners sit in two lists: plain ones added by
 * register receive every successful fix and repeated errors, while city-code ones added by
 * registerRealTime or registerMustHasCityCode receive only fixes with a derived city code. The
 * first registration calls start, which requests the location permission and then calls
 * startLocationService. Unregistering the last listener calls stop, which saves the last fix to
 * SharedPreferences and ends updates. mLastLocation and lastLocationTime cache the latest fix so
 * register can answer from memory for one minute.
 */
package com.evtevia.evs.evone.location;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LocationManager implements AMapLocationListener {
    private static final String TAG = "LocationManager";
    /**
     * Interval between updates in continuous mode, in milliseconds: 2000 ms, which is two seconds.
     */
    private static final int LOCATION_INTERVAL_TIME = 2000;
    /**
     * Freshness window for the cached fix used by register: 1 * 60 * 1000 = 60000 ms.
     */
    private static final int LOCATION_CACHE_MAX_TIME = 1 * 60 * 1000;
    /**
     * Number of consecutive bad results before a failure is reported; the counters reset on
     * reaching it, so with 2 a failure is reported on the 2nd, 4th, 6th bad result in a row.
     */
    private static final int MAX_FAILS_TIMES = 2;
    public static final int NO_LOCATION_PERMISSION = 12;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationBean mLastLocation;
    /**
     * mListeners get every fix plus error reports; mHasCityCodeListeners get only fixes carrying a
     * city code, plus a failure after repeated missing city codes.
     */
    private ArrayList<OnLocationLisener> mListeners, mHasCityCodeListeners;
    /**
     * Set to true once the providers-off dialog or toast has appeared and never reset, so the
     * prompt shows at most once per process.
     */
    private Boolean locationServiceDialogShow = false;
    private int locationFailTimes = 0;
    private int locationNoCityCodeTimes = 0;
    /**
     * Wall-clock time of the last successful fix; 0 means none yet, which turns off the cache
     * check in register.
     */
    private long lastLocationTime = 0;
    /**
     * True from startLocationService until stop; lets start skip a second permission request and
     * makes stop do nothing when updates are not running.
     */
    private boolean isLocating = false;

    /**
     * Holder idiom: the instance is built when getInstance first loads this class, and JVM class
     * initialisation makes that thread-safe.
     */
    private static class LocationManagerHolder {
        private static LocationManager instance = new LocationManager();
    }

    private LocationManager() {
        mLocationClient = new AMapLocationClient(Utils.getApp());
        mLocationOption = new AMapLocationClientOption();
        mListeners = new ArrayList();
        mHasCityCodeListeners = new ArrayList();
        // init sets this object as the client's listener and applies the option, so it must run
        // after both are created.
        init();
    }

    public static LocationManager getInstance() {
        return LocationManagerHolder.instance;
    }

    private void init() {
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(LOCATION_INTERVAL_TIME);
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(mLocationOption);
    }

    public void register(OnLocationLisener lisener) {
        if (lisener == null) return;
        LogUtils.d("缓存时间" + TimeUtils.millis2Date(lastLocationTime) + "当前时间" + TimeUtils.millis2Date(System.currentTimeMillis()));
        // Example: if the last fix is 30 s old and has a city code, the listener is called once
        // right here and added to no list, so it gets no later updates and needs no unregister.
        if (lastLocationTime != 0 && System.currentTimeMillis() - lastLocationTime < LOCATION_CACHE_MAX_TIME) {
            if (mLastLocation != null && mLastLocation.getCityCode() != null) {
                LogUtils.d("缓存时间内，返回缓存数据");
                lisener.onLocationChanged(mLastLocation);
                return;
            }
        }
        // Otherwise it joins the plain list and waits for live updates.
        registerLocal(lisener, false);
    }

    public void registerRealTime(OnLocationLisener lisener) {
        registerLocal(lisener, true);
    }

    /**
     * Behaves exactly like registerRealTime: both put the listener in the city-code list.
     */
    public void registerMustHasCityCode(OnLocationLisener lisener) {
        registerLocal(lisener, true);
    }

    /**
     * A null listener is ignored, but the size check below still runs.
     */
    private synchronized void registerLocal(OnLocationLisener lisener, boolean isMustHasCityCode) {
        if (lisener != null) {
            if (isMustHasCityCode) {
                mHasCityCodeListeners.add(lisener);
            } else {
                mListeners.add(lisener);
            }
        }
        // Only the step to exactly one listener triggers start; later registrations join the
        // session that is already running.
        if (mListeners.size() + mHasCityCodeListeners.size() == 1) {
            start();
        }
    }

    public synchronized void saveLastLocation() {
        LogUtils.d("保存定位");
        // Nothing is written until a fix with a city code exists, so an earlier saved value is
        // kept after sessions with no usable fix.
        if (mLastLocation == null || mLastLocation.getCityCode() == null) {
            return;
        }
        SPUtils.getInstance().put(LocationConstants.SP_KEY_LAST_LOCATION, GsonUtils.toJson(mLastLocation));
    }

    public LocationBean getLastLocationFromSp() {
        String jsonLoc = SPUtils.getInstance().getString(LocationConstants.SP_KEY_LAST_LOCATION);
        // Returns an empty LocationBean rather than null when nothing was saved, so callers must
        // check its fields.
        if (TextUtils.isEmpty(jsonLoc)) {
            return new LocationBean();
        }
        return GsonUtils.fromJson(jsonLoc, LocationBean.class);
    }

    public LocationBean getLastLocation() {
        // Prefers the in-memory fix, which may be older than the 60 s window because
        // lastLocationTime is not checked here.
        return mLastLocation != null ? mLastLocation : getLastLocationFromSp();
    }

    public synchronized void unregister(OnLocationLisener lisener) {
        if (lisener != null && mListeners != null && mHasCityCodeListeners != null) {
            if (mListeners.contains(lisener)) mListeners.remove(lisener);
            if (mHasCityCodeListeners.contains(lisener)) mHasCityCodeListeners.remove(lisener);
        }
        // Stops when both lists are empty, even if this call removed nothing.
        if ((mListeners == null || mListeners.isEmpty()) && (mHasCityCodeListeners == null || mHasCityCodeListeners.isEmpty())) {
            this.stop();
        }
    }

    private synchronized void start() {
        LogUtils.d("开启定位");
        if (isLocating) return;
        // The permission result arrives later through the callback, and isLocating stays false
        // until startLocationService runs.
        PermissionUtils.permission(PermissionConstants.LOCATION).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                startLocationService();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtils.showShort(StringUtils.getString(R.string.location_cannot_get));
                // Location is started even after a denial, once a toast has said that location
                // cannot be obtained.
                startLocationService();
            }
        }).request();
    }

    private void startLocationService() {
        // Listeners may have unregistered while the permission prompt was open, so the start is
        // abandoned when both lists are empty.
        if (mListeners.isEmpty() && mHasCityCodeListeners.isEmpty()) return;
        isLocating = true;
        // Continuous mode: the client delivers a result every LOCATION_INTERVAL_TIME until
        // stopLocation is called.
        mLocationOption.setOnceLocation(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // The client starts even when both providers are off; the user is only prompted to turn
        // them on.
        if (!isLocServiceEnable()) {
            showLocationDisableDialog();
        }
    }

    private synchronized void stop() {
        LogUtils.d("关闭定位");
        if (!isLocating) return;
        // Saves to SharedPreferences before stopping so the last fix outlives the process.
        saveLastLocation();
        isLocating = false;
        clear();
        mLocationClient.stopLocation();
    }

    private void showLocationDisableDialog() {
        if (!locationServiceDialogShow) {
            locationServiceDialogShow = true;
            // With no foreground activity there is nothing to host the dialog, so a toast is shown
            // instead.
            if (ActivityUtils.getTopActivity() != null) {
                LocationDialog lDialog = new LocationDialog(ActivityUtils.getTopActivity());
                lDialog.setTip("提示");
                lDialog.setMessage(StringUtils.getString(R.string.location_service_not_open));
                // Only an ensure listener is set: it opens the system location-source settings,
                // and Cancel just dismisses.
                lDialog.setOnBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ActivityUtils.getTopActivity().startActivity(intent);
                    }
                });
                // Back press and outside taps do not close it, so the user must choose a button.
                lDialog.setCancelable(false);
                lDialog.show();
            } else {
                ToastUtils.showShort(R.string.location_service_not_open);
            }
        }
    }

    private void clear() {
        if (mListeners != null) mListeners.clear();
        if (mHasCityCodeListeners != null) mHasCityCodeListeners.clear();
    }

    /**
     * Builds the city-level code from a district adcode by keeping its first four characters and
     * appending 00, e.g. 110105 becomes 110100; a null or empty adcode gives null, and one shorter
     * than four characters throws.
     */
    private String excuteCityCode(String cityCode) {
        String adCode = null;
        if (!TextUtils.isEmpty(cityCode)) {
            adCode = cityCode.subSequence(0, 4) + "00";
        }
        return adCode;
    }

    /**
     * Same idea at province level: the first two characters plus 0000, e.g. 110100 becomes 110000;
     * null input gives null.
     */
    private String getProvinceCodeByCityCode(String cityCode) {
        String provinceCode = null;
        if (!TextUtils.isEmpty(cityCode)) {
            provinceCode = cityCode.substring(0, 2) + "0000";
        }
        return provinceCode;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Copies both lists so callbacks that register or unregister do not change the list being
        // iterated.
        ArrayList<OnLocationLisener> listeners = (ArrayList<OnLocationLisener>) mListeners.clone();
        ArrayList<OnLocationLisener> realTimeListeners = (ArrayList<OnLocationLisener>) mHasCityCodeListeners.clone();
        String cityCode = excuteCityCode(location.getAdCode());
        String provinceCode = getProvinceCodeByCityCode(cityCode);
        // Error code 0 is success; the fix overwrites the shared mLastLocation in place, so
        // listeners that kept a reference see later changes.
        if (location.getErrorCode() == 0) {
            locationFailTimes = 0;
            if (mLastLocation == null) {
                mLastLocation = new LocationBean();
            }
            mLastLocation.setProvinceCode(provinceCode);
            mLastLocation.setProvince(location.getProvince());
            mLastLocation.setCity(location.getCity());
            mLastLocation.setCityCode(cityCode);
            mLastLocation.setLatitude(location.getLatitude());
            mLastLocation.setLongitude(location.getLongitude());
            mLastLocation.setPoiName(location.getPoiName());
            mLastLocation.setAddress(location.getAddress());
            lastLocationTime = System.currentTimeMillis();
            // Plain listeners get every successful fix, even one whose city code is null.
            for (OnLocationLisener listener : listeners) {
                listener.onLocationChanged(mLastLocation);
            }
            // The city code is null only when the adcode was null or empty.
            if (mLastLocation.getCityCode() != null) {
                locationNoCityCodeTimes = 0;
                for (OnLocationLisener realTimeListener : realTimeListeners) {
                    realTimeListener.onLocationChanged(mLastLocation);
                }
            } else {
                locationNoCityCodeTimes++;
                // Example: two successive successful fixes with no adcode report a failure to
                // city-code listeners on the second, with error code 0, and the count starts
                // again.
                if (locationNoCityCodeTimes == MAX_FAILS_TIMES) {
                    locationNoCityCodeTimes = 0;
                    for (OnLocationLisener realTimeListener : realTimeListeners) {
                        realTimeListener.onLocationFailed(location.getErrorCode(), location.getErrorInfo());
                    }
                }
            }
        } else {
            // Only plain listeners hear about errors here. A success resets this counter, so only
            // consecutive errors add up to a report.
            locationFailTimes++;
            if (locationFailTimes == MAX_FAILS_TIMES) {
                locationFailTimes = 0;
                for (OnLocationLisener listener : listeners) {
                    listener.onLocationFailed(location.getErrorCode(), location.getErrorInfo());
                }
            }
        }
    }

    /**
     * 返回 true 已经打开了定位服务
     */
    private boolean isLocServiceEnable() {
        boolean gpsNetEnable = false;
        android.location.LocationManager locationManager
                = (android.location.LocationManager) Utils.getApp()
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnable = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean networkEnable = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        if (gpsEnable || networkEnable) {
            return true;
        }
        return gpsNetEnable;
    }
}
