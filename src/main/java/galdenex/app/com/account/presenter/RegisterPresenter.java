/*
 * Drives the register screen's network requests. Each public method passes a model request and an
 * ApiCallBack to addSubscription. The callback shows loading on start, hides it when finished, and
 * sends the reply to the view. A reply whose code is the string "0" goes to the matching view
 * method; any other code, or a transport failure, goes to showErrorMsg with the same message in
 * both arguments. The callbacks look up the view through getMvpView() each time they fire instead
 * of holding a reference to it.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.model.LoginAbstractModel;
import galdenex.app.com.account.model.LoginModel;
import galdenex.app.com.account.model.RegisterAbstractModel;
import galdenex.app.com.account.model.RegisterModel;
import galdenex.app.com.account.view.IRegisterMvpView;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;

import java.util.Map;

public class RegisterPresenter extends RegisterAbstractPresenter {

    /**
     * Holds one CommonModel, RegisterModel and LoginModel, built once per presenter; the methods
     * below reach them through getT(), getE() and getK() rather than through separate fields.
     */
    private ModelManager<CommonAbstractModel, RegisterAbstractModel, LoginAbstractModel> modelManager =  new ModelManager<>(new CommonModel(), new RegisterModel(), new LoginModel());

    /**
     * Left empty, so subscribing starts no request; the view has to call the methods below to load
     * anything.
     */
    @Override
    public void subscribe() {

    }


    /**
     * Sends the registration form to url, passing params to the model as given.
     */
    @Override
    public void register(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().register(url, params), new ApiCallBack<BaseFeed>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed baseFeed) {
                // A null reply reaches neither Register nor showErrorMsg, so the view only sees
                // hideLoading from onFinished.
                if (baseFeed != null){
                    // Success is decided by string equality on the code: code "0" calls Register,
                    // while code "1" shows the server's msg instead.
                    if (baseFeed.getCode().equals("0")){
                        getMvpView().Register(baseFeed);
                    }else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(), baseFeed.getMsg());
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

    /**
     * Logs in through the model from getK(), following the same start, success, failure and finish
     * flow as register.
     */
    @Override
    public void Login(String url, Map<String, String> params) {
        addSubscription(modelManager.getK().login(url, params), new ApiCallBack<Feed<LoginFeed>>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<LoginFeed> loginFeedFeed) {

                // login, checkMobile and getAgreement are declared on IRegisterMvpView, so the
                // view is cast before the call; a view of any other type would throw
                // ClassCastException here.
                if (loginFeedFeed.getCode().equals("0")){
                    ((IRegisterMvpView)getMvpView()).login(loginFeedFeed);
                }else {
                    getMvpView().showErrorMsg(loginFeedFeed.getMsg(), loginFeedFeed.getMsg());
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

    /**
     * Posts the account-removal request through the generic post method of the model from getT().
     */
    @Override
    public void accountDestroy(String url, Map<String, String> params) {
        addSubscription(modelManager.getT().post(url, params), new ApiCallBack<BaseFeed>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed baseFeed) {
                // No code check is made here, so any non-null reply, success or not, is handed to
                // accountDestroy and the view must read the code itself.
                if (baseFeed !=null){
                    getMvpView().accountDestroy(baseFeed);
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

    /**
     * Requests a verification code for the number in params.
     */
    @Override
    public void verificationCode(String url, Map<String, String> params) {
        addSubscription(modelManager.getT().verificationCode(url, params), new ApiCallBack<BaseFeed>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed baseFeed) {

                if (baseFeed !=null){
                    if (baseFeed.getCode().equals("0")){
                        // A "0" reply goes to succeed, which is called without a cast, so it
                        // belongs to the presenter's base view type rather than to
                        // IRegisterMvpView.
                        getMvpView().succeed(baseFeed);
                    }else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(), baseFeed.getMsg());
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

    /**
     * Asks the server about the phone number in params and passes a "0" reply, with its CommonFeed
     * payload, to the view's checkMobile.
     */
    @Override
    public void checkMobile(String url, Map<String, String> params) {

        addSubscription(modelManager.getT().getCheckMobile(url, params), new ApiCallBack<Feed<CommonFeed>>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> mobileDTOFeed) {
                if (mobileDTOFeed !=null){
                    if (mobileDTOFeed.getCode().equals("0")){
                        ((IRegisterMvpView)getMvpView()).checkMobile(mobileDTOFeed);
                    }else {
                        getMvpView().showErrorMsg(mobileDTOFeed.getMsg(), mobileDTOFeed.getMsg());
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

    /**
     * Fetches the agreement by the same pattern as checkMobile, using the model's getAgreement and
     * delivering a "0" reply to the view's getAgreement.
     */
    @Override
    public void getAgreement(String url, Map<String, String> params) {

        addSubscription(modelManager.getT().getAgreement(url, params)
                , new ApiCallBack<Feed<CommonFeed>>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> mobileDTOFeed) {
                if (mobileDTOFeed != null){
                    if (mobileDTOFeed.getCode().equals("0")){
                        ((IRegisterMvpView)getMvpView()).getAgreement(mobileDTOFeed);
                    }else {
                        getMvpView().showErrorMsg(mobileDTOFeed.getMsg(), mobileDTOFeed.getMsg());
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
