/*
 * Drives the password-reset screen. Each public method gets an Observable from a model, passes it
 * with an ApiCallBack to addSubscription, and reports the outcome through the attached view. The
 * reset request goes to the forget-password model, while mobile checks and verification codes go
 * to the common model; both are reached through one ModelManager. All three handlers follow the
 * same pattern: they show a loading indicator in onStart and hide it in onFinished. A Feed code of
 * "0" counts as success, and any other code shows the server message.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.account.model.ForgetPasswordAbstractModel;
import galdenex.app.com.account.model.ForgetPasswordModel;
import galdenex.app.com.account.view.IForgetPasswordMvpView;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;

import java.util.Map;

public class ForgetPasswordPresenter extends ForgetPasswordAbstractPresenter {
    /**
     * The common model supplies the mobile-check and verification-code calls, which
     * ForgetPasswordAbstractModel does not declare. The reset call goes through getE().
     */
    private ModelManager<CommonAbstractModel, ForgetPasswordAbstractModel, ForgetPasswordAbstractModel>
            modelManager = new ModelManager<>(new CommonModel(), new ForgetPasswordModel(), new ForgetPasswordModel());

    /**
     * This is left empty, so nothing is fetched on subscribe and every request starts from an
     * explicit call by the view.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void forgetPassword(String companyId, Map<String, String> map) {
        addSubscription(modelManager.getE().forgetPassword(companyId, map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                // A null body produces neither a success callback nor an error callback on the
                // view.
                if (data != null) {
                    // The server signals success with code "0". For example, a body with code
                    // "1001" and msg "expired" takes the else branch and shows "expired".
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        // The server message fills both arguments of showErrorMsg. The transport
                        // failure handler below does the same with its own text.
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

    @Override
    public void checkMobile(String companyId, Map<String, String> map) {
        // The mobile check is served by the common model. On success, the whole Feed is handed to
        // the view's checkMobile, so the view reads the CommonFeed payload itself.
        addSubscription(modelManager.getT().getCheckMobile(companyId, map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        ((IForgetPasswordMvpView) getMvpView()).checkMobile(data);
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

    @Override
    public void verificationCode(String companyId, Map<String, String> map) {
        addSubscription(modelManager.getT().verificationCode(companyId, map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        // Success is reported through getVerificationCode rather than succeed, so
                        // the view can tell this outcome apart from a completed reset, which uses
                        // succeed.
                        getMvpView().getVerificationCode(data);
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
