/*
 * Loads the list and sends common posts for a HuodongMvpView, running each model Observable
 * through addSubscription with an ApiCallBack. getList uses the model from modelManager.getE() and
 * gives a feed whose code is "0" to addData. commonPost uses modelManager.getT() and gives such a
 * feed to responseSucceed. Other codes and failed calls go to showErrorMsg, and onFinished hides
 * the loading indicator in both methods. post has an empty body.
 */
package galdenex.app.com.huodong.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.huodong.model.HuodongAbstractModel;
import galdenex.app.com.huodong.model.HuodongModel;

import java.util.Map;

public class HuodongPresenter extends HuodongAbstractPresenter {
    /**
     * Built once per presenter from a CommonModel and two separate HuodongModel instances.
     */
    private ModelManager<CommonAbstractModel, HuodongAbstractModel, HuodongAbstractModel> modelManager = new ModelManager<>(new CommonModel(), new HuodongModel(), new HuodongModel());
    @Override
    public void subscribe() {

    }

    @Override
    public void getList(String url, Map<String, String> params) {
        addSubscription(
                modelManager.getE().getList(url,params),
                new ApiCallBack<HuodongFeed>() {
                    @Override
                    public void onSuccess(HuodongFeed cb) {
                        // A null feed shows nothing. A code of "0" is success; any other code
                        // passes the server's msg as both arguments of showErrorMsg.
                        if (cb != null) {
                            if (cb.getCode().equals("0")) {
                                getMvpView().addData(cb);
                            }else {
                                getMvpView().showErrorMsg(cb.getMsg(),cb.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The failure text is passed twice, as both the error message and the code
                        // argument.
                        getMvpView().showErrorMsg(msg, msg);
                    }

                    @Override
                    public void onFinished() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }
    @Override
    public void commonPost(String url, Map<String, String> params) {
        addSubscription(
                modelManager.getT().commonPost(url,params),
                new ApiCallBack<Feed<CommonFeed>>() {
                    @Override
                    public void onSuccess(Feed<CommonFeed> cb) {
                        if(cb!=null){
                            // Same success rule as getList, but the whole Feed<CommonFeed> is
                            // passed on.
                            if(cb.getCode().equals("0")){
                                getMvpView().responseSucceed(cb);
                            }else {
                                getMvpView().showErrorMsg(cb.getMsg(),cb.getMsg());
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

                    @Override
                    public void onStart() {

                    }
                });
    }
    @Override
    public void post(String url, Map<String, String> params) {

    }
}
