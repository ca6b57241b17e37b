/*
 * Callbacks a login screen implements to receive the replies for login, user info, paid card rule
 * and agreement requests; the paid card rule reply is typed only as BaseFeed.
 */
package galdenex.app.com.account.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.bean.UserInfoBean;

public interface ILoginMvpView extends IBaseMvpView {


    void login(Feed<LoginFeed> loginFeedFeed);

    void getUser(Feed<UserInfoBean> feedUserInfoFeed);

    void getPaidCardRule(BaseFeed benefitRuleFeed);

    void getAgreement(Feed<CommonFeed> mobileDTOFeed);
}
