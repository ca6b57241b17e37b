/*
 * Callbacks RegisterPresenter makes on the register screen. Register, login, checkMobile and
 * getAgreement receive only replies with code "0", while accountDestroy receives any non-null
 * reply.
 */
package galdenex.app.com.account.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.common.bean.CommonFeed;

public interface IRegisterMvpView extends IBaseMvpView {

    void Register(BaseFeed baseFeed);

    void login(Feed<LoginFeed> loginFeedFeed);

    void accountDestroy(BaseFeed baseFeed);

    void checkMobile(Feed<CommonFeed> mobileDTOFeed);

    void getAgreement(Feed<CommonFeed> mobileDTOFeed);
}
