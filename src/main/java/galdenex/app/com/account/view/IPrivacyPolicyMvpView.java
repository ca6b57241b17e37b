/*
 * Callback through which a privacy-policy screen receives the agreement reply and its CommonFeed
 * payload.
 */
package galdenex.app.com.account.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.common.bean.CommonFeed;

public interface IPrivacyPolicyMvpView extends IBaseMvpView {

    void getAgreement(Feed<CommonFeed> mobileDTOFeed);

}
