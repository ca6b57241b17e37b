/*
 * Declares two presenter-to-screen callbacks, each receiving a Feed wrapper around its bean; an
 * implementing screen also carries the IBaseMvpView methods.
 */
package galdenex.app.com.webview;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.my.bean.NightRegisterInfoBean;
import galdenex.app.com.my.bean.NightSubmitRegisterInfoFeed;

/**
 * Callbacks for the night registration presenter: the saved registration and the submit result.
 */
public interface NightInfosMvpView extends IBaseMvpView {
    void getInfo(Feed<NightRegisterInfoBean> infoFeed);

    void getResult(Feed<NightSubmitRegisterInfoFeed> feed);
}
