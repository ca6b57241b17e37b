/*
 * Holds the key names for values kept in shared preferences, as static final strings in a class
 * that cannot be subclassed. A key's value need not equal its field name, as shouC, ISORDERFALG
 * and nitiChargeSeq show.
 */
package galdenex.app.com.global;

public final class SharePreferenceKey {
    public static final String firstIn = "firstIn";
    public static final String longitude = "longitude";
    public static final String latitude = "latitude";
    public static final String permissionsAddress = "permissionsAddress";
    public static final String preferVehicle = "preferVehicle";
    /**
     * CommentListActivity reads the session id with the same literal key "sessionId".
     */
    public static final String sessionId = "sessionId";
    public static final String deviceId = "deviceId";
    public static final String shouC = "N";
    public static final String ISORDERFALG = "isorderfalg";
    public static final String noticeType = "noticeType";
    //更新版本提示
    public static final String UPDATE_DIALOG_SHOW = "update_dialog";
    public static final String WXRESBPOS = "wxresbpos";
    public static final String individualization = "individualization";
    public static final String indiviNotice = "indiviNotice";
    public static final String GZCODE = "gzcode";
    public static final String CARDETAIL = "carDetail";
    public static final String CHANNELID = "channelid";
    public static final String DEVICECODE = "deviceCode";
    public static final String nitiChargeSeq= "chargeSeq";
    public static final String isCchargeCard= "isCchargeCard";
}
