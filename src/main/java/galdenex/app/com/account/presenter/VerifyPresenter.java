/*
 * Sends a user-verification request built by VerifyModel and forwards any non-null reply to the
 * view's succeed without checking its code. Failures reach showErrorMsg with an empty first
 * argument and the message second, and hideLoading runs when the request finishes.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.network.ApiCallBack;
import business.com.lib_mvp.SubscriptionList;

import galdenex.app.com.account.model.VerifyAbstractModel;
import galdenex.app.com.account.model.VerifyModel;

import java.util.Map;

public class VerifyPresenter extends VerifyAbstractPresenter{

    private VerifyAbstractModel mModel = new VerifyModel();

    private SubscriptionList mSubscriptions = new SubscriptionList();

    @Override
    public void verifyUser(String url, Map<String, String> params) {

       addSubscription(mModel.verifyUser(url, params), new ApiCallBack<BaseFeed>() {

           @Override
           public void onSuccess(BaseFeed baseFeed) {
               if (baseFeed != null) {
                   getMvpView().succeed(baseFeed);
               }

           }

           @Override
           public void onFailure(String msg) {
               getMvpView().showErrorMsg("",msg);
           }

           @Override
           public void onFinished() {
               getMvpView().hideLoading();
           }

           // No loading indicator is shown at start, although onFinished still calls hideLoading.
           @Override
           public void onStart() {

           }
       });

    }
}
