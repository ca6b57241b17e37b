/*
 * Wraps a NightSubmitRegisterInfoBean on top of BaseFeed; getInfo reads it, and setUser is the
 * only method that writes it.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

public class NightSubmitRegisterInfoFeed extends BaseFeed {


    private NightSubmitRegisterInfoBean info;

    public NightSubmitRegisterInfoBean getInfo() {
        return info;
    }

    public void setUser(NightSubmitRegisterInfoBean info) {
        this.info = info;
    }
}
