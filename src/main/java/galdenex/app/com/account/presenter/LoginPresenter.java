/*
 * Runs the login screen's requests. Each method takes an Observable from one of the models in its
 * ModelManager, passes it with an ApiCallBack to addSubscription, and turns the Feed result into
 * calls on the ILoginMvpView. Account calls use the two LoginModel instances, while verification
 * codes, agreement, version and tips come from the common model. A Feed code of "0" means success,
 * and other codes show the server message. The handlers differ in visibility: some show a loading
 * indicator and report failures, while others run quietly, as noted per method.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.account.bean.BindPhoneFeed;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.model.LoginAbstractModel;
import galdenex.app.com.account.model.LoginModel;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;

import java.util.Map;

public class LoginPresenter extends LoginAbstractPresenter {
    /**
     * The common model answers calls that LoginAbstractModel lacks. Login, third-party binding and
     * user info go through getE(), while phone binding and the paid-card rule go through getK();
     * these are two separate LoginModel instances.
     */
    private ModelManager<CommonAbstractModel, LoginAbstractModel, LoginAbstractModel> modelManager = new ModelManager<>(
            new CommonModel(),
            new LoginModel(),
            new LoginModel());

    @Override
    public void subscribe() {

    }

    @Override
    public void Login(String companyId, Map<String, String> map) {
        // The map is sent exactly as the view built it. The view's login callback receives the
        // whole Feed and unpacks the LoginFeed itself.
        addSubscription(modelManager.getE().login(companyId, map), new ApiCallBack<Feed<LoginFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<LoginFeed> data) {
                // Code "0" passes the Feed to login. Any other code, for example "2" with msg
                // "wrong password", shows that msg in both showErrorMsg arguments.
                if (data.getCode().equals("0")) {
                    ((ILoginMvpView) getMvpView()).login(data);
                } else {
                    getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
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
        // Verification codes come from the common model, and success goes to the generic succeed
        // callback with the raw BaseFeed.
        addSubscription(modelManager.getT().verificationCode(companyId, map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                // A null body reaches neither succeed nor showErrorMsg.
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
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
    public void getAgreement(String companyId, Map<String, String> map) {
        // The agreement is fetched from the common model, and on code "0" the whole Feed goes to
        // the view's getAgreement.
        addSubscription(modelManager.getT().getAgreement(companyId, map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        ((ILoginMvpView) getMvpView()).getAgreement(data);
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
    public void bindThirdparty(String companyId, Map<String, String> map) {
        // Third-party binding returns the same LoginFeed type as login and, on code "0", reuses
        // the view's login callback. The view therefore gets no separate signal for a binding.
        addSubscription(modelManager.getE().bindThirdparty(companyId, map), new ApiCallBack<Feed<LoginFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<LoginFeed> data) {
                if (data.getCode().equals("0")) {
                    ((ILoginMvpView) getMvpView()).login(data);
                } else {
                    getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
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
    public void getVersionInfo(String companyId, Map<String, String> map) {
        // Version info is fetched from the common model and shows the loading indicator like the
        // other requests.
        addSubscription(modelManager.getT().getVersionInfo(companyId, map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        ((ILoginMvpView) getMvpView()).getAgreement(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            // Failures are swallowed here: no message is shown, though onFinished still calls
            // hideLoading.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getTipsInfo(String companyId, Map<String, String> map) {
        // Tips come from the common model, and success is reported through the generic succeed
        // callback with the CommonFeed.
        addSubscription(modelManager.getT().getTipsInfo(companyId, map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            // As with version info, a failure produces no message on the view.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void userBindPhone(String companyId, Map<String, String> map) {
        // Phone binding runs on getK()'s LoginModel. On code "0" the BindPhoneFeed result goes to
        // the generic succeed callback rather than a dedicated one.
        addSubscription(modelManager.getK().userBindPhone(companyId, map), new ApiCallBack<Feed<BindPhoneFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<BindPhoneFeed> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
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
    public void getUserInfo(String companyId, Map<String, String> map) {
        // User info comes through getE() without a loading indicator, because onStart is empty.
        // Failures are also silent, so the view hears only a code "0" result via getUser or a
        // server error message.
        addSubscription(modelManager.getE().getUserInfo(companyId, map), new ApiCallBack<Feed<UserInfoBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<UserInfoBean> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        ((ILoginMvpView) getMvpView()).getUser(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getPaidCardRule(String companyId, Map<String, String> map) {
        // This request runs with no loading indicator, no failure message and nothing in
        // onFinished. The view hears only a code "0" result via getPaidCardRule or a server error
        // message.
        addSubscription(modelManager.getK().getPaidCardRule(companyId, map), new ApiCallBack<Feed<ChargeCardRuleUrl>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<ChargeCardRuleUrl> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        getMvpView().getPaidCardRule(data);
                    } else {
                        getMvpView().showErrorMsg(data.getMsg(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
}
