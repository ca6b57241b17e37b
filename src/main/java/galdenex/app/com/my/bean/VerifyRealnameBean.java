package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * Reply of the real-name verification info.
 */
public class VerifyRealnameBean implements Serializable {
}
