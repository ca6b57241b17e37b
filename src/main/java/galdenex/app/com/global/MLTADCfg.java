/*
 * Holds integer ids for six ad kinds, each labeled by its comment, plus an app id string; all are
 * static final compile-time constants.
 */
package galdenex.app.com.global;

public class MLTADCfg {
    /**
     * 开屏广告
     */
    public static final int MLTAD_SPLASH=14274;
    /**
     * banner广告
     */
    public static final int MLTAD_BANNER=14367;
    /**
     * 信息流广告
     */
    public static final int MLTAD_FEEDS=12809;
    /**
     * 激励视频广告
     */
    public static final int MLTAD_REWARD=12810;
    /**
     * 插屏广告
     */
    public static final int MLTAD_INS=14343;
    /**
     * 全屏广告
     */
    public static final int MLTAD_FULLSCREEN=12811;
    public static final String MLTAD_APPID="YOUR_MLTAD_APPID";


}
