/*
 * An empty Serializable type with no fields or methods, so its instances carry no data.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

public class NightSubmitRegisterInfoBean implements Serializable {
}
