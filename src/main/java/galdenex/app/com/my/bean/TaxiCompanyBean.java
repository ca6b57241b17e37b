/*
 * Read-only pair of an id and a display name; both fields stay null unless a JSON parser fills
 * them.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * A taxi company of the driver verification.
 */
public class TaxiCompanyBean implements Serializable {
    private String companyId;
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
