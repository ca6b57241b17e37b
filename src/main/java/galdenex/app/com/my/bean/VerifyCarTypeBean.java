/*
 * Read-only record whose values, dates and image addresses included, stay as the text received;
 * nothing here parses or checks them, so each getter may return null or any string.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * Reply of the car type verification info: what was sent and the review remark.
 */
public class VerifyCarTypeBean implements Serializable {
    private String carType;
    private String carNo;
    private String vin;
    private String buyCarDate;
    /**
     * The two image addresses are kept as received; loading them is up to the caller.
     */
    private String drivingLicenseUrl;
    private String carPhotoUrl;
    private String remark;

    public String getCarType() {
        return carType;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getVin() {
        return vin;
    }

    public String getBuyCarDate() {
        return buyCarDate;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public String getCarPhotoUrl() {
        return carPhotoUrl;
    }

    public String getRemark() {
        return remark;
    }
}
