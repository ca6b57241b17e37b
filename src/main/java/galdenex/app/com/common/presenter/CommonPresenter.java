/*
 * Presents common data to an ICommonInfoMvpView by asking a CommonModel for an Observable and
 * handing it, with an ApiCallBack, to the base presenter's addSubscription. Only the version
 * request reaches the view: a non-null result is passed to getVersionInfo on the attached view.
 * The verification-code Observable is handed to addSubscription with callbacks that all do
 * nothing, and the city-list and subscribe methods are empty.
 */
package galdenex.app.com.common.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.VersionFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;

import java.util.Map;

public class CommonPresenter extends CommonAbstractPresenter {

    /**
     * Typed as the abstract model, though the constructor always assigns a CommonModel.
     */
    private CommonAbstractModel mModel;

    public CommonPresenter() {
        this.mModel = new CommonModel();
    }

    public void subscribe() {
    }


    @Override
    public void verificationCode(String url, Map<String, String> parameters) {
        addSubscription(this.mModel.verificationCode(url, parameters), new ApiCallBack<BaseFeed>() {

            @Override
            public void onSuccess(BaseFeed subFeed) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取版本信息
     */
    @Override
    public void getVersionInfo(String url,  Map<String, String> parameters) {

        addSubscription(this.mModel.getVersionInfo(url, parameters), new ApiCallBack<VersionFeed>() {
            @Override
            public void onSuccess(VersionFeed subFeed) {
               // A null result is dropped, so the view is called only with a real VersionFeed.
               if(subFeed!=null){
                    CommonPresenter.this.getMvpView().getVersionInfo(subFeed);
               }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void getCityList(String url, Map<String, String> parameters) {
    }
}
