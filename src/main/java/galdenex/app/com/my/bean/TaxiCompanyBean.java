package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * A taxi company of the driver verification.
 */
public class TaxiCompanyBean implements Serializable {
}
