/*
 * Opens the charging web pages: a lazily created singleton picks a base URL by environment,
 * appends query parameters and hands the URL to WebLauncher. Logging is switched off when the
 * instance is built and can be turned back on with logEnable. setChannel stores a channel string
 * that ObtainAppInfoBridgeEvent later returns to pages. The setup methods return this, so they can
 * be chained before an open call.
 */
package com.evtevia.evs.sdk.eweb;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;

public class ECharge {

    public static final int envProdType = 0;  // 生产环境
    public static final int envTestType = 1;  // 测试环境
    public static final int envDevType  = 2;

    /**
     * The holder class creates instance only when getInstance first reads it, and class
     * initialisation is thread-safe, so one ECharge exists without locking.
     */
    private static class CreateInstance {
        private static ECharge instance = new ECharge();
    }

    public static ECharge getInstance() {
        return CreateInstance.instance;
    }

    /**
     * Because init runs here, logEnable(true) has effect only when it is called after getInstance.
     */
    private ECharge() {
        init();
    }

    /**
     * 初始化方法
     */
    private void init() {
        // 默认关闭日志
        switchLog(false);
    }

    /**
     * 日志开关
     */
    public ECharge logEnable(boolean isEnable) {
        switchLog(isEnable);
        return this;
    }

    /**
     * 合作方渠道标识
     */
    public ECharge setChannel(String channel) {
        // Later calls overwrite the value, and every page that asks for app info gets the last one
        // stored.
        SPUtils.getInstance().put("channel", channel);
        return this;
    }

    /**
     * 首页
     */
    public void openHomepage(Context context, int envType) {
        String url = getHomepageByEnv(envType);
        WebLauncher.openWeb(context, url);
    }

    /**
     * 首页
     */
    public void openHomepage(Context context, int envType, String params) {
        String url = getHomepageByEnv(envType);
        // For example, prod with params "a=1" gives ...index.html#/?a=1.
        url = addParams(url, params);
        WebLauncher.openWeb(context, url);
    }

    /**
     * 充电账单
     */
    public void openOrderListPage(Context context, int envType, String params) {
        String url = "";
        // Only 0 selects the production page; test, dev and any other value use the test host.
        if (envType == 0) {
            url = "https://cdn.prod-h5.example/yingxiao/echarge-h5/index.html#/pages/publiccharge/index";
        } else {
            url = "https://test.h5-host.example/test/echarge-h5/index.html#/pages/publiccharge/index";
        }
        url = addParams(url, params);
        // businessType is always added after the caller's params, so a caller's own businessType
        // stays in the query as well.
        url = addParams(url, "businessType", "1");
        WebLauncher.openWeb(context, url);
    }

    /**
     * 按二维码打开充电页
     */
    public void start(Context context, int envType, String qrCode, String params) {
        try {
            String url = "";
            if (envType == 0) {
                url = "https://cdn.prod-h5.example/yingxiao/echarge-h5/index.html#/pages/publiccharge/index";
            } else {
                url = "https://test.h5-host.example/test/echarge-h5/index.html#/pages/publiccharge/index";
            }
            // qrCode is URL-encoded, but the caller's params string is appended exactly as given.
            url = addParams(url, "qrCode", EncodeUtils.urlEncode(qrCode));
            url = addParams(url, params);
            url = addParams(url, "businessType", "0");
            WebLauncher.openWeb(context, url);
        } finally {
        }

    }

    /**
     * Only the three env constants map to a URL; any other value leaves url null, and addParams
     * then returns null too.
     */
    private String getHomepageByEnv(int envType) {
        String url = null;
        switch (envType) {
            case envProdType:
                url = "https://cdn.prod-h5.example/yingxiao/echarge-h5/index.html#/";
                break;

            case envTestType:
                url = "https://test.h5-host.example/test/wr/yc/index.html#/";
                break;

            case envDevType:
                url = "https://test.h5-host.example/test/wr/yc/index.html#/";
                break;
        }
        return url;
    }

    /**
     * 给URL拼接请求参数
     */
    private String addParams(String url, String params) {
        // The "?" check looks at the whole string, including the # route, so the query goes after
        // the route, e.g. ...#/pages/publiccharge/index?businessType=1.
        if (TextUtils.isEmpty(url)) {
            return null;
        } else if (TextUtils.isEmpty(params)) {
            return url;
        } else {
            if (url.contains("?")) {
                url = url + "&" + params;
            } else {
                url = url + "?" + params;
            }
            return url;
        }
    }

    /**
     * An empty key leaves url unchanged; the value is not encoded here.
     */
    private String addParams(String url, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return url;
        } else {
            return addParams(url, key + "=" + value);
        }
    }

    //开启/关闭日志
    private void switchLog(boolean isOpen) {
        // LogUtils.getConfig() is static, so these settings apply to every LogUtils call in the
        // process.
        LogUtils.d(LogUtils.getConfig().setLogSwitch(isOpen)// 设置 log 总开关，包括输出到控制台和文件，默认开
                .setConsoleSwitch(isOpen)// 设置是否输出到控制台开关，默认开
                .setGlobalTag("eCharge")// 设置 log 全局标签，默认为空
                // 当全局标签不为空时，我们输出的 log 全部为该 tag，
                // 为空时，如果传入的 tag 为空那就显示类名，否则显示 tag
                .setLogHeadSwitch(true)// 设置 log 头信息开关，默认为开
                .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关，默认关
                .setDir("")// 当自定义路径为空时，写入应用的/cache/log/目录中
                .setFilePrefix("eChargeLog")// 当文件前缀为空时，默认为"util"，即写入文件为"util-MM-dd.txt"
                .setBorderSwitch(true)// 输出日志是否带边框开关，默认开
                .setSingleTagSwitch(false)// 一条日志仅输出一条，默认开，为美化 AS 3.1 的 Logcat
                .setConsoleFilter(Log.VERBOSE)// log 的控制台过滤器，和 logcat 过滤器同理，默认 Verbose
                .setFileFilter(Log.VERBOSE)// log 文件过滤器，和 logcat 过滤器同理，默认 Verbose
                .setStackDeep(1)// log 堆栈深度，默认为 1
                .setStackOffset(3)// 设置栈偏移，比如二次封装的时候不想显示工具类中的信息
                // 那在二次封装中设置偏移量 1，这样就会自动迁移到调用工具类的地方
                .setSaveDays(3)// 设置日志可保留天数，默认为 -1 表示无限时长
                // 新增 ArrayList 格式化器，默认已支持 Array, Throwable, Bundle, Intent 的格式化输出
                .addFormatter(new LogUtils.IFormatter<ArrayList>() {
                    // Wraps the toString output of ArrayList log arguments.
                    @Override
                    public String format(ArrayList list) {
                        return "ALog Formatter ArrayList { " + list.toString() + " }";
                    }
                })
                .toString());
    }

}
