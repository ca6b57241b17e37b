/*
 * Immutable holder carrying one string, set in the constructor and read through getMsg.
 */
package galdenex.app.com.util;

public class SecondEvent {
    private String mMsg;

    public SecondEvent(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
