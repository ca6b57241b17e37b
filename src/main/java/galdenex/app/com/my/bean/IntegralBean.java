/*
 * Holds one points record, with its source, amount and time kept as text and getters only.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * One points record: what earned it, how many points and when.
 */
public class IntegralBean implements Serializable {
    private String businessType;
    /**
     * Text, so a caller must parse it before adding it up.
     */
    private String integralNum;
    private String creTime;

    public String getBusinessType() {
        return businessType;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public String getCreTime() {
        return creTime;
    }
}
