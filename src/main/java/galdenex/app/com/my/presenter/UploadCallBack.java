/*
 * Handles the result of a single file upload started by UserPresenter. It passes the returned
 * image URL to that presenter's view, or shows an error there instead; the start and finish hooks
 * do nothing.
 */
package galdenex.app.com.my.presenter;

import android.text.TextUtils;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CommonFeed;

class UploadCallBack extends ApiCallBack<Feed<CommonFeed>>{
    final UserPresenter userPresenter;

    UploadCallBack(UserPresenter userPresenter) {
        this.userPresenter=userPresenter;
    }

    @Override
    public void onSuccess(Feed<CommonFeed> commonFeedFeed) {
        if (commonFeedFeed.getCode().equals("0")){
            if (commonFeedFeed.getData()==null){
                userPresenter.getMvpView().showErrorMsg(commonFeedFeed.getMsg(),commonFeedFeed.getMsg());
            }else {
                // TextUtils.isEmpty treats both null and "" as missing, so either one sends the
                // server message to showErrorMsg instead of getFilepath.
                if (TextUtils.isEmpty(commonFeedFeed.getData().getImgUrl())){
                    userPresenter.getMvpView().showErrorMsg(commonFeedFeed.getMsg(),commonFeedFeed.getMsg());
                }else {
                    userPresenter.getMvpView().getFilepath(commonFeedFeed.getData().getImgUrl());
                }
            }
        }else {
            userPresenter.getMvpView().showErrorMsg(commonFeedFeed.getMsg(),commonFeedFeed.getMsg());
        }
    }

    @Override
    public void onFailure(String errorCode) {
        // The failure code fills both showErrorMsg arguments.
        userPresenter.getMvpView().showErrorMsg(errorCode,errorCode);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinished() {

    }
}
