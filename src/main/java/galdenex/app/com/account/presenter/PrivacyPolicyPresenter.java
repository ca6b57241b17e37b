/*
 * Loads agreement content for the privacy-policy screen. getAgreement takes an Observable reached
 * through getT(), subscribes it with an ApiCallBack, and reports to the view. The loading
 * indicator is shown in onStart and hidden in onFinished. A Feed code of "0" passes the whole Feed
 * to the view's getAgreement, while any other code or a transport failure shows a message in both
 * showErrorMsg arguments.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.account.model.LoginAbstractModel;
import galdenex.app.com.account.model.LoginModel;
import galdenex.app.com.account.model.RegisterAbstractModel;
import galdenex.app.com.account.model.RegisterModel;
import galdenex.app.com.account.view.IPrivacyPolicyMvpView;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;

import java.util.Map;

public class PrivacyPolicyPresenter extends PrivacyPolicyAbstractPresenter {
    /**
     * Built with a common model, a register model and a login model. The agreement request is
     * reached through getT(), since the shown register and login model declarations have no
     * getAgreement call.
     */
    private ModelManager<CommonAbstractModel, RegisterAbstractModel, LoginAbstractModel> modelManager = new ModelManager<>(new CommonModel(), new RegisterModel(), new LoginModel());

    @Override
    public void subscribe() {

    }

    @Override
    public void getAgreement(String companyId, Map<String, String> map) {
        addSubscription(modelManager.getT().getAgreement(companyId, map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                // A null body produces no success or error callback on the view.
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        ((IPrivacyPolicyMvpView) getMvpView()).getAgreement(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

}
