/*
 * Declares the user-account requests that a presenter for IUserMvpView must implement, from city
 * lists and refunds to passwords, certification and logout. Nearly every method takes an endpoint
 * url and a string parameter map and returns nothing. Results can therefore come back only through
 * the view.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.my.view.IUserMvpView;

import java.util.Map;

public abstract class UserAbstractPresenter extends BaseMvpPresenter<IUserMvpView> {
    public abstract void getCityList(String url, Map<String, String> hashMap);

    public abstract void getRefund(String url, Map<String, String> hashMap);

    public abstract void getPayInfo(String url, Map<String, String> hashMap);

    /**
     * 是否退款
     */
    public abstract void judgeRefund(String url, Map<String, String> hashMap);

    public abstract void getVerifyCarTyInfo(String url, Map<String, String> hashMap);

    /**
     * 是否可以注销
     */
    public abstract void getCancelAccountCheck(String url, Map<String, String> hashMap);

    /**
     * Unlike its neighbours, this method takes the url first and the image file path second, both
     * ahead of the parameter map.
     */
    public abstract void submitCertifications(String url, String imagePath, Map<String, String> hashMap);

    public abstract void getVerifyRealnameInfo(String url, Map<String, String> hashMap);

    public abstract void updateUser(String url, Map<String, String> hashMap);

    public abstract void  getTagList(String url, Map<String, String> hashMap);

    public abstract void  getCardBalance(String url, Map<String, String> hashMap);

    public abstract void getFeedbackList(String url, Map<String, String> hashMap) ;
    public abstract void getTaxiCompanyList(String url, Map<String, String> hashMap) ;
    public abstract void getPersonalInfo(String url, Map<String, String> hashMap) ;
    public abstract void getBaozhuang(String url, Map<String, String> hashMap) ;
    public abstract void getPaidCardRule(String url, Map<String, String> hashMap) ;
    public abstract void resetPassword(String url, Map<String, String> hashMap) ;
    /**
     * logout and getCancelAccountCheck have matching callbacks on IUserMvpView, and both of those
     * take a BaseFeed.
     */
    public abstract void logout(String url, Map<String, String> hashMap) ;
    public abstract void updatePassword(String url, Map<String, String> hashMap) ;
    public abstract void getAvatar(String url, Map<String, String> hashMap) ;
    public abstract void getUserInfo(String url, Map<String, String> hashMap) ;
    public abstract void getUserBalance(String url, Map<String, String> hashMap) ;
    public abstract void getCouponList(String url, Map<String, String> hashMap) ;
    public abstract void getBalanceDetailList(String url, Map<String, String> hashMap) ;
    public abstract void getIntegralList(String url, Map<String, String> hashMap) ;
    public abstract void getCommentList(String url, Map<String, String> hashMap) ;
    public abstract void post(String url, Map<String, String> hashMap) ;
    public abstract void getPayResult(String url, Map<String, String> hashMap) ;
    public abstract void getVerifyRealname(String url, Map<String, String> hashMap) ;
    public abstract void getVerifyTaxiInfo(String url, Map<String, String> hashMap) ;
    /**
     * The argument order differs from submitCertifications: the image path comes first and the url
     * second. Type and params are plain strings instead of a map. All four parameters are Strings,
     * so a mix-up of the first two still compiles.
     */
    public abstract void submitCertification(String imagePath, String url, String type, String params);
    public abstract void commonPost(String url, Map<String, String> hashMap);
    public abstract void updateUsername(String url, Map<String, String> hashMap);
}
