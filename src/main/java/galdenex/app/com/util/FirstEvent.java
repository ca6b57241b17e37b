/*
 * Immutable holder carrying one string, set in the constructor and read through getMsg.
 */
package galdenex.app.com.util;

public class FirstEvent {
    private String mMsg;

    public FirstEvent(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
