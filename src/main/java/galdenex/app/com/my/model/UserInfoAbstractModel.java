/*
 * Abstract contract for the account and personal-center requests: night registration, user and
 * personal info, balances, withdrawals, password and profile updates, logout, real-name and
 * vehicle verification, taxi company lists, and the points, coupon, comment and feedback lists.
 * Most methods take an endpoint url and a string parameter map and return an Observable, leaving
 * transport to the subclass. Parameter keys are not defined here, so each caller must build the
 * map its endpoint expects. Three methods instead take a token and local data, because the
 * implementation builds a multipart upload from an image path or a list of maps. UserInfoModel is
 * the implementation shown.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.my.bean.BalanceDetailFeed;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.FeedbackFeed;
import galdenex.app.com.my.bean.IntegralFeed;
import galdenex.app.com.my.bean.NightRegisterInfoBean;
import galdenex.app.com.my.bean.NightSubmitRegisterInfoFeed;
import galdenex.app.com.my.bean.PersonalInfoBean;
import galdenex.app.com.my.bean.RefundFeed;
import galdenex.app.com.my.bean.TaxiCompanyFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.bean.VerifyCarTypeBean;
import galdenex.app.com.my.bean.VerifyRealnameBean;
import galdenex.app.com.my.bean.VerifyTaxiBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Return types follow the expected response: BaseFeed when only a status matters, as for password
 * changes or logout; Feed<T> when one payload object comes back; and a dedicated feed type such as
 * BalanceDetailFeed or CouponBeanFeed for lists. getPayResult shares its name and BaseFeed result
 * with the charge card contract but is served by this model's own service. For uploadFile and
 * submitCertification, imagePath is a local file path rather than a url, and UserInfoModel turns
 * it into a file part of a multipart request.
 */
public abstract class UserInfoAbstractModel extends BaseMvpModel {
    /**
     * 夜间注册提交信息
     */
    public abstract Observable<Feed<NightSubmitRegisterInfoFeed>> submitNightRegesterInfo(String url, Map<String, String> map);

    /**
     * 夜间注册数据回显
     */
    public abstract Observable<Feed<NightRegisterInfoBean>> getNightRegesterInfo(String url, Map<String, String> map);

    /**
     * 获取个人信息
     */
    public abstract Observable<Feed<UserInfoBean>> getUserInfo(String url, Map<String, String> map);

    /**
     * 获取账户余额和可提现额度
     */
    public abstract Observable<Feed<CommonFeed>> getUserBalance(String url, Map<String, String> map);

    /**
     * 获取充电卡余额
     */
    public abstract Observable<Feed<CommonFeed>> getCardBalance(String url, Map<String, String> map);

    /**
     * 获取支付宝信息
     */
    public abstract Observable<Feed<CommonFeed>> getPayInfo(String url, Map<String, String> map);

    /**
     * 获取余额明细列表
     */
    public abstract Observable<BalanceDetailFeed> getBalanceDetailList(String url, Map<String, String> map);

    /**
     * 获取补贴
     */
    public abstract Observable<Feed<BaozhuangBean>> getBaozhuang(String url, Map<String, String> map);

    /**
     * 获取提现界面数据
     */
    public abstract Observable<RefundFeed> getRefund(String url, Map<String, String> map);

    /**
     * 判断验真是否通过
     */
    public abstract Observable<Feed<CommonFeed>> judgeRefund(String url, Map<String, String> map);

    /**
     * 提交提现信息
     */
    public abstract Observable<BaseFeed> getPayResult(String url, Map<String, String> map);

    /**
     * 实名认证
     */
    public abstract Observable<BaseFeed> submitCertification(String url, String userToken, String mobile, String
            imagePath);

    /**
     * 实名认证(其他)
     */
    public abstract Observable<BaseFeed> submitCertifications(String url, String userToken,List<Map<String,String>> mapList);

    /**
     * 上传图片
     */
    public abstract Observable<Feed<CommonFeed>> uploadFile(String url,String userToken,String productType,String imagePath);


    /**
     * 密码重置
     */
    public abstract Observable<BaseFeed> resetPassword(String url, Map<String, String> map);

    /**
     * 修改密码
     */
    public abstract Observable<BaseFeed> updatePassword(String url, Map<String, String> map);

    /**
     * 改昵称
     */
    public abstract Observable<BaseFeed> updateUsername(String url, Map<String, String> map);

    /**
     * 更新个人信息
     */
    public abstract Observable<BaseFeed> updateUser(String url, Map<String, String> map);


    /**
     * 退出登录
     */
    public abstract Observable<BaseFeed> logout(String url, Map<String, String> map);

    /**
     * 上传头像
     */
    public abstract Observable<Feed<CommonFeed>> getAvatar(String url, Map<String, String> map);

    /**
     * 获取实名认证信息也显示
     */
    public abstract Observable<Feed<VerifyRealnameBean>> getVerifyRealnameInfo(String url, Map<String, String> map);

    /**
     * 提交实名认证信息
     */
    public abstract Observable<BaseFeed> getVerifyRealname(String url, Map<String, String> map);

    /**
     * 获取认证车型
     */
    public abstract Observable<Feed<VerifyCarTypeBean>> getVerifyCarTyInfo(String url, Map<String, String> map);

    /**
     * 获取补贴cod申请界面
     */
    public abstract Observable<Feed<VerifyTaxiBean>> getVerifyTaxiInfo(String url, Map<String, String> map);

    /**
     * 账户中心出租车公司列表
     */
    public abstract Observable<TaxiCompanyFeed> getTaxiCompanyList(String url, Map<String, String> map);

    /**
     * 获取个人中心
     */
    public abstract Observable<Feed<PersonalInfoBean>> getPersonalInfo(String url, Map<String, String> map);

    /**
     * 获取积分列表
     */
    public abstract Observable<IntegralFeed> getIntegralList(String url, Map<String, String> map);

    /**
     * 获取优惠券列表
     */
    public abstract Observable<CouponBeanFeed> getCouponList(String url, Map<String, String> map);

    /**
     * 获取收到的评论列表列表
     */
    public abstract Observable<CommentFeed> getCommentList(String url, Map<String, String> map);

    /**
     * 获取意见反馈列表列表
     */
    public abstract Observable<FeedbackFeed> getFeedbackList(String url, Map<String, String> map);

}
