package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * Reply of the car type verification info.
 */
public class VerifyCarTypeBean implements Serializable {
}
