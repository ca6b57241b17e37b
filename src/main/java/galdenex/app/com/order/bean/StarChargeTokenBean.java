/*
 * Holds an access token issued for an operator, together with its availability time and a
 * chargeUrl, as strings with getters and setters. Because it is Serializable, it can be passed
 * between components.
 */
package galdenex.app.com.order.bean;

import java.io.Serializable;

public class StarChargeTokenBean implements Serializable {
    private String operatorID;
    private String accessToken;
    /**
     * Stored as received; no expiry check or parsing happens here, so callers must compare it
     * themselves.
     */
    private String tokenAvailableTime;
    private String chargeUrl;

    public String getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenAvailableTime() {
        return tokenAvailableTime;
    }

    public void setTokenAvailableTime(String tokenAvailableTime) {
        this.tokenAvailableTime = tokenAvailableTime;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }
}
