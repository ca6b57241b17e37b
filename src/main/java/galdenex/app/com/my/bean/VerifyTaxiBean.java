/*
 * Read-only record mixing the chosen taxi company with the driver's text values and image
 * addresses; every value is text as received and may be null.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * Reply of the taxi driver verification info: what was sent and the review remark.
 */
public class VerifyTaxiBean implements Serializable {
    private String realName;
    /**
     * Both the id and the display name of the company are kept, matching the two fields of
     * TaxiCompanyBean.
     */
    private String companyId;
    private String companyName;
    private String carNo;
    private String vin;
    private String driverLicenseUrl;
    private String certificateUrl;
    private String remark;

    public String getRealName() {
        return realName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getVin() {
        return vin;
    }

    public String getDriverLicenseUrl() {
        return driverLicenseUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getRemark() {
        return remark;
    }
}
