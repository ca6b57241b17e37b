/*
 * Holds the code and message fields common to every backend reply; Feed adds the data payload.
 */
package business.com.lib_base.base;

import java.io.Serializable;

/**
 * The backend's reply envelope: code "0" is success, any other code comes with a message.
 */
public class BaseFeed implements Serializable {
    /**
     * Kept as text, so checks against a success code must compare strings.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
