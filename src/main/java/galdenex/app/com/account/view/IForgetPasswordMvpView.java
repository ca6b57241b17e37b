/*
 * Callbacks a forgot-password screen implements: one receives the verification-code reply, the
 * other the phone-number check result with its CommonFeed payload.
 */
package galdenex.app.com.account.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.common.bean.CommonFeed;

public interface IForgetPasswordMvpView extends IBaseMvpView {

    void getVerificationCode(BaseFeed baseFeed);

    void checkMobile(Feed<CommonFeed> mobileDTOFeed);
}
