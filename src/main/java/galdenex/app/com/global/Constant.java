/*
 * Holds an app id and a secret key in static fields that can be reassigned.
 */
package galdenex.app.com.global;

public class Constant {
    public static String SECRETKEY="YOUR_SECRET_KEY";
    public static   String appId = "YOUR_APP_ID";
}
