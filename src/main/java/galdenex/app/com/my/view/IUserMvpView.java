/*
 * Callbacks through which a user presenter returns results. It receives a file path string, user
 * info and Baozhuang data wrapped in Feed, and plain BaseFeed replies for the account-cancel check
 * and for logout.
 */
package galdenex.app.com.my.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;

public interface IUserMvpView extends IBaseMvpView {
    void getFilepath(String data);

    void getUser(Feed<UserInfoBean> data);

    void getCancelAccountCheck(BaseFeed data);

    void logout(BaseFeed data);

    void getBaozhuang(Feed<BaozhuangBean> data) ;

}
