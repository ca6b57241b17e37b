/*
 * Holds shared string constants: parameters for HTTP requests and key/value pairs for event
 * statistics. All fields are static; every one except WXAPPID is a final compile-time constant
 * that is inlined into callers, so editing one means rebuilding them.
 */
package business.com.commonutils.global;

public class Constant {

    /**
     * HTTP请求参数
     */
    public static final String APPID = "";// 微信appid
    public static final String AppSecret = "";// 微信appsecret
    /**
     * Not final, unlike the fields around it, so an assignment elsewhere replaces the value for
     * every later read.
     */
    public static String WXAPPID = "YOUR_WX_APP_ID";// 微信支付
    public static final String DATAFORMAT = "json";// 数据交互格式
    public static final String APPCODE = "zwExpress";//数据来源
    public static final String PUSH_WX_LOGIN = "";// 微信登录推送参数
    public static final String PUSH_WX_PAY = "";// 微信支付推送参数
    public static final String MESSAGE = "message";
    public static final String platform = "2";

    /* 友盟事件统计*/
    public static final String UM_BASICCOMPONENT_EVENT = "basicComponentID";

    /**
     * Each key pairs with a value of the same prefix: route with 2000, network with 1000, db
     * (DBCODE) with 1001, xml with 1002.
     */
    public static final String UM_BASICCOMPONENT_ROUTE_CODE = "route";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE = "network";
    public static final String UM_BASICCOMPONENT_DATASOURCE_DB_CODE_VALUE = "1001";
    public static final String UM_BASICCOMPONENT_DATASOURCE_DBCODE = "db";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE_VALUE = "1000";
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE = "xml";
    public static final String UM_BASICCOMPONENT_ROUTE_CODE_VALUE = "2000";
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE_VALUE = "1002";
}
