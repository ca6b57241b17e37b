/*
 * Turns taxi-perk and package requests into view updates. Each public method passes an observable
 * from the model manager, built from the given url and parameter map, to addSubscription together
 * with an ApiCallBack. Every callback treats a reply code of "0" as success and passes the whole
 * feed to the view's succeed or responseSucceed. Any other code shows the reply's message, and a
 * null reply is ignored. The model manager is created once per presenter and shared by all
 * requests. Only the package-list request keeps its callback in a field, so a later call can
 * cancel it.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.model.TaxiPerkAbstractModel;
import galdenex.app.com.my.model.TaxiPerkModel;
import galdenex.app.com.my.model.UserInfoAbstractModel;
import galdenex.app.com.my.model.UserInfoModel;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.TaxiPerkListFeed;

import java.util.Map;

public class TaxiPerkPresenter extends TaxiPerkAbstractPresenter {

    /**
     * Built with a user-info model and two separate taxi-perk model instances, and the getters
     * used below choose among them. The field is initialised with the presenter and never
     * reassigned, so requests never see it null.
     */
    private ModelManager<UserInfoAbstractModel, TaxiPerkAbstractModel, TaxiPerkAbstractModel> modelManager = new ModelManager<>(new UserInfoModel(),new TaxiPerkModel(),new TaxiPerkModel());

    @Override
    public void getTaxiPerkData(String url, Map<String, String> hashMap) {
        // getTaxiPerkData hides loading when the call finishes. It shows an error both when the
        // call fails and when the reply carries a non-zero code.
        addSubscription(modelManager.getE().getTaxiPerkData(url,hashMap), new ApiCallBack<TaxiPerkListFeed>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onSuccess(TaxiPerkListFeed data) {
                // A null reply produces no view call at all, not even an error.
                if(data != null){
                    // The code is compared as a string, so "0" succeeds while, for example, "00"
                    // or "1" goes to the error branch. The reply message fills both arguments of
                    // showErrorMsg.
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg,msg);
            }
        });
    }

    @Override
    public void getTaxiSubsiDy(String url, Map<String, String> hashMap) {
        // The subsidy request goes through getK rather than getE. Because onFailure is empty here,
        // a failed call reaches the view only through hideLoading in onFinished.
        addSubscription(modelManager.getK().getTaxiSubsiDy(url,hashMap), new ApiCallBack<Feed<TaxiPerkInfo>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void getPackageRefundRule(String url, Map<String, String> hashMap) {
        // The refund-rule reply is delivered through responseSucceed instead of succeed, so the
        // view receives it on a separate callback from the other results. This request neither
        // hides loading nor reports failures.
        addSubscription(modelManager.getE().getPackageRefundRule(url,hashMap), new ApiCallBack<Feed<String>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Feed<String> data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        getMvpView().responseSucceed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void getRefundPackage(String url, Map<String, String> hashMap) {
        // Nothing in this request calls hideLoading, so a caller that shows a loading state must
        // clear it itself.
        addSubscription(modelManager.getE().getRefundPackage(url,hashMap), new ApiCallBack<Feed<TaxiPerkInfo>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void getContractUrl(String url, Map<String, String> hashMap) {
        // getContractUrl and getCardBuyPagecke below follow the same shape: a non-zero code shows
        // the message, while a failed call or the end of the call does nothing on the view.
        addSubscription(modelManager.getE().getContractUrl(url,hashMap), new ApiCallBack<Feed<TaxiPerkInfo>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void getCardBuyPagecke(String url, Map<String, String> hashMap) {
        addSubscription(modelManager.getE().getCardBuyPackage(url,hashMap), new ApiCallBack<Feed<TaxiPerkInfo>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * The package or refund list request still running. A newer one cancels it, so its reply
     * reaches no other tab.
     */
    private ApiCallBack<TaxiPerkListFeed> listCall;

    @Override
    public void getMyPackageList(String url, Map<String, String> hashMap) {
        // The earlier package-list callback is unsubscribed before the next request starts. For
        // example, requesting tab A and then tab B drops A's callback, so only B's reply reaches
        // succeed.
        if (listCall != null) {
            listCall.unsubscribe();
        }
        // The assignment inside the argument runs before addSubscription is called, so listCall
        // already points at the new callback when the subscription starts.
        addSubscription(modelManager.getE().getMyPackageList(url,hashMap), listCall = new ApiCallBack<TaxiPerkListFeed>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onSuccess(TaxiPerkListFeed data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg,msg);
            }
        });
    }

    @Override
    public void getRefundPackageList(String url, Map<String, String> hashMap) {
        // The refund list is parsed as an OrderListFeed rather than a TaxiPerkListFeed. Like the
        // package list, it hides loading when the call finishes and shows the message when the
        // call fails.
        addSubscription(modelManager.getE().getRefundPackageList(url,hashMap), new ApiCallBack<OrderListFeed>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onSuccess(OrderListFeed data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg,msg);
            }
        });
    }

    @Override
    public void getPackageApplyRefund(String url, Map<String, String> hashMap) {
        // The application result goes to succeed as a TaxiPerkInfo feed, and a failed call leaves
        // the view untouched.
        addSubscription(modelManager.getE().getPackageApplyRefund(url,hashMap), new ApiCallBack<Feed<TaxiPerkInfo>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void getSaveRefund(String url, Map<String, String> hashMap) {
        // Uses the same model call as getPackageApplyRefund and differs only in the url and map
        // the caller passes.
        addSubscription(modelManager.getE().getPackageApplyRefund(url,hashMap), new ApiCallBack<Feed<TaxiPerkInfo>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Nothing is requested on subscribe; every load in this class starts from an explicit call to
     * one of the methods above.
     */
    @Override
    public void subscribe() {

    }
}
