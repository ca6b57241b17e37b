package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * Reply of the taxi driver verification info.
 */
public class VerifyTaxiBean implements Serializable {
}
