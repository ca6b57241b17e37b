/*
 * Wraps a NightRegisterInfoBean on top of BaseFeed; getInfo reads it, and setUser is the only
 * method that writes it.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

public class NightRegisterInfoFeed extends BaseFeed {


    private NightRegisterInfoBean info;

    public NightRegisterInfoBean getInfo() {
        return info;
    }

    public void setUser(NightRegisterInfoBean info) {
        this.info = info;
    }
}
