package business.com.commonutils.global;

/**
 * Holds no state, only static fields; declared final so it cannot be subclassed.
 */
public final class URLRoot {
    /**
     * Upload sits in the common segment with the other shared lookups (station list, tags, mobile
     * check, validate code), not under user.
     */
    public static final String FILE_UPLOAD_URL = "rest/app/v3/common/uploadImg"; //图片上传
    /**
     * Register, login, forgetPassword, loginThirdparty, bindThirdparty and logout sit directly
     * under rest/app/v3/ with no group segment, unlike most paths below.
     */
    public static final String ACTION_register_URL = "rest/app/v3/register"; // 注册
    public static final String ACTION_login_URL = "rest/app/v3/login"; // 登录
    public static final String ACTION_getStationList_URL = "rest/app/v3/common/getStationList"; // 运营商
    public static final String ACTION_getTagList_URL = "rest/app/v3/common/getTagList"; // 标签
    public static final String ACTION_checkMobile_URL = "rest/app/v3/common/checkMobile"; // 验证手机号是否可用
    public static final String ACTION_getValidateCode_URL = "rest/app/v3/common/getValidateCode"; // 获取验证码
    public static final String ACTION_forgetPassword_URL = "rest/app/v3/forgetPassword"; // 忘记密码
    public static final String ACTION_loginThirdparty_URL = "rest/app/v3/loginThirdparty"; // 第三方登录
    public static final String ACTION_bindThirdparty_URL = "rest/app/v3/bindThirdparty"; // 第三方登录绑定手机
    public static final String ACTION_getOperators_URL = "rest/app/v3/common/getOperators"; // 知名品牌
    public static final String ACTION_logout_URL = "rest/app/v3/logout"; // 退出登录
    public static final String ACTION_getActivity_URL = "rest/app/v3/cms/activity"; // 获取活动列表
    public static final String ACTION_getActivityContent_URL = "rest/app/v3/cms/activityContent"; // 获取活动内容详情
    public static final String ACTION_getSiteList_URL = "rest/app/v3/station/list"; // 站点列表
    /**
     * ACTION_getPayResult_URL is this path with /result appended, so keep the two in step if this
     * one moves.
     */
    public static final String ACTION_getOrderpay_URL = "rest/app/v3/order/pay"; // h5 订单支付
    public static final String ACTION_getPayResult_URL = "rest/app/v3/order/pay/result"; // h5 支付回调
    /**
     * Field names and final segments do not always agree: this one ends in station/preview,
     * ACTION_getFeiyongInfo_URL in station/fee and ACTION_getDianjiaList_URL in
     * station/feeTimeSlot. Match server routes by path, not by name.
     */
    public static final String ACTION_getSiteDetail_URL = "rest/app/v3/station/preview"; // 站点详情
    public static final String ACTION_summaryInfo_URL = "rest/app/v3/station/summaryInfo"; // 站点总结
    public static final String ACTION_getEquipments_URL = "rest/app/v3/station/equipments"; // 站点枪信息
    public static final String ACTION_setAvatar_URL = "rest/app/v3/user/setAvatar"; // 头像上传、修改
    /**
     * station/favorite here and station/favorite/list in ACTION_getSiteCollectList_URL are
     * distinct endpoints, even though one path is a prefix of the other.
     */
    public static final String ACTION_getSiteCollect_URL = "rest/app/v3/station/favorite"; // 站点是否收藏
    public static final String ACTION_getFeiyongInfo_URL = "rest/app/v3/station/fee"; // 服务费
    public static final String ACTION_getDianjiaList_URL = "rest/app/v3/station/feeTimeSlot"; // 分时段电费
    public static final String ACTION_getServiceInfo_URL = "rest/app/v3/station/serviceInfo"; // 服务信息
    public static final String ACTION_getSiteUseinfoList_URL = "rest/app/v3/station/useSituation"; // 站点使用情况
    public static final String ACTION_getCommentList_URL = "rest/app/v3/station/getCommentList"; // 站点评论
    public static final String ACTION_getCommentTagInfo_URL = "rest/app/v3/station/getCommentTagInfo"; // 获取评论标签
    public static final String ACTION_getTaxiCompanyList_URL = "rest/app/v3/common/getTaxiCompanys"; // 获取电召公司
    public static final String ACTION_getSaveComment_URL = "rest/app/v3/station/saveComment"; // 提交站点评价
    public static final String ACTION_getfeedback_URL = "rest/app/v3/station/feedback"; // 提交站点反馈
    /**
     * The charging paths (stop, printTicket, start, query, scan, detail) share the charging
     * segment. The in-progress detail is charging/detail, whereas ACTION_getOrderDetailInfo_URL
     * uses order/detail.
     */
    public static final String ACTION_getChargeingStop_URL = "rest/app/v3/charging/stop"; // 结束充电
    public static final String ACTION_getChargingPrintTicket_URL = "rest/app/v3/charging/printTicket"; // 上传打印信息
    public static final String ACTION_getOrderList_URL = "rest/app/v3/order/list"; // 订单列表
    public static final String ACTION_getRefund_URL = "rest/app/v3/user/getRefund"; // 退款理由
    public static final String ACTION_getchargingstart_URL = "rest/app/v3/charging/start"; // 开始充电
    public static final String ACTION_getchargingquery_URL = "rest/app/v3/charging/query"; // 查询充电状态
    public static final String ACTION_getscan_URL = "rest/app/v3/charging/scan"; // 扫码结果
    public static final String ACTION_map_URL = "rest/app/v3/station/map"; // 地图
    /**
     * The path words differ from the field names here: setPassword and setMobile.
     */
    public static final String ACTION_updatePassword_URL = "rest/app/v3/user/setPassword"; // 修改密码
    public static final String ACTION_updatePhone_URL = "rest/app/v3/user/setMobile"; // 修改手机
    public static final String ACTION_getVersionInfo_URL = "rest/app/v3/update"; // 检查版本
    public static final String ACTION_getUserinfo_URL = "rest/app/v3/user/preview"; // 获取用户信息
    /**
     * The auth paths pair up by kind: saveUserAuthInfo with getUserAuthInfo, saveDriverAuthInfo
     * with getDriverAuthInfo, and saveCarAuthInfo with getCarAuthInfo. cancelTaxiDriverInfo has no
     * pair.
     */
    public static final String ACTION_getVerifyRealname_URL = "rest/app/v3/auth/saveUserAuthInfo"; // 保存身份认证
    public static final String ACTION_getVerifyTaxi_URL = "rest/app/v3/auth/saveDriverAuthInfo"; // 网约车认证
    public static final String ACTION_getVerifyRealnameInfo_URL = "rest/app/v3/auth/getUserAuthInfo"; // 请求身份认证信息
    public static final String ACTION_getVerifyCarType_URL = "rest/app/v3/auth/saveCarAuthInfo"; // 保存车辆认证
    public static final String ACTION_getVerifyTaxiInfo_URL = "rest/app/v3/auth/getDriverAuthInfo"; // 网约车认证信息
    public static final String ACTION_getVerifyCarTypeInfo_URL = "rest/app/v3/auth/getCarAuthInfo"; // 车辆认证信息
    public static final String ACTION_cancelVerifyTaxi_URL = "rest/app/v3/auth/cancelTaxiDriverInfo"; // 注销网约车认证信息
    public static final String ACTION_getIntegralList_URL = "rest/app/v3/user/integralList"; // 积分列表
    public static final String ACTION_getCouponList_URL = "rest/app/v3/coupon/list"; // 我的优惠券列表
    public static final String ACTION_getCouponAvaliableList_URL = "rest/app/v3/coupon/avaliable"; // 点击结束充电页面，可用优惠券列表
    public static final String ACTION_judgeRefund_URL = "rest/app/v3/user/judgeRefund"; // 判断是否可以退款
    public static final String ACTION_getCouponRules_URL = "rest/app/v3/coupon/rules"; // 优惠券使用规则
    public static final String ACTION_getSiteCollectList_URL = "rest/app/v3/station/favorite/list"; // 收藏列表
    public static final String ACTION_getUserCommentList_URL = "rest/app/v3/user/commentList"; // 我的评价
    public static final String ACTION_getUserFeedbackList_URL = "rest/app/v3/user/feedbackList"; // 反馈记录
    public static final String ACTION_getBalance_URL = "rest/app/v3/user/getBalance"; // 余额
    public static final String ACTION_getBalanceList_URL = "rest/app/v3/user/getBalanceList"; // 余额记录-支付成功查看详情
    public static final String ACTION_getIntegralRuleUrl_URL = "rest/app/v3/integralRuleUrl"; // 积分使用规则
    /**
     * Ends in the same segment as ACTION_AGREEMENTURL_URL but sits one level higher. The two field
     * names differ only by letter case, so a slip in case silently selects the other endpoint.
     */
    public static final String ACTION_agreementUrl_URL = "rest/app/v3/agreementUrl"; // 注册条约
    public static final String ACTION_getShaAreas_URL = "rest/app/v3/common/getShaAreas"; // 根据sha_quarter 获取城市信息
    public static final String ACTION_getTips_URL = "rest/app/v3/getTips"; // 温馨提示
    /**
     * This get/save pair also sits directly under rest/app/v3/, with the verb carried in the path
     * word itself.
     */
    public static final String ACTION_getNightInfo_URL = "rest/app/v3/getPersonalStationRegister"; // 个人夜间充电获取个人信息
    public static final String ACTION_submitNightInfo_URL = "rest/app/v3/savePersonalStationRegister"; // 保存个人夜间充电信息
    public static final String ACTION_getorderDetaailH5_URL = "rest/app/v3/charging/detail"; // 充电中订单详情
    /**
     * This is the plain order/detail path; ACTION_ORDERDETAIL_URL is replaceBattery/order/detail.
     */
    public static final String ACTION_getOrderDetailInfo_URL = "rest/app/v3/order/detail"; // 订单详情
    public static final String ACTION_getunpaidCheck_URL = "rest/app/v3/order/unpaidCheck"; // 待支付订单判断
    /**
     * ACTION_DESTROY_URL maps to cancelAccount and ACTION_CANCEL_URL to cancelAccountCheck, so the
     * field names do not follow the path words.
     */
    public static final String ACTION_DESTROY_URL = "rest/app/v3/user/cancelAccount"; // 注销用户
    public static final String ACTION_CANCEL_URL = "rest/app/v3/user/cancelAccountCheck"; // 注销用户校验
    /**
     * From here on, the prePaidCard paths are interleaved with replaceBattery ones, so neither
     * group is contiguous in this list.
     */
    public static final String ACTION_PREPAIDCARD_URL = "rest/app/v3/prePaidCard/bindScan"; // 预支付卡扫码接口
    public static final String ACTION_SAVECARD_URL = "rest/app/v3/prePaidCard/saveCard"; // 预支付卡保存接口
    public static final String ACTION_PREPAIDCARDLIST_URL = "rest/app/v3/prePaidCard/list"; // 预支付卡列表接口
    public static final String ACTION_CARDDETAIL_URL = "rest/app/v3/prePaidCard/cardDetail"; // 预支付卡详情接口
    public static final String ACTION_PersonalInfo_URL = "rest/app/v3/user/getBaseInfo"; // 获取个人信息接口

    public static final String ACTION_MYPACKAGE_URL = "rest/app/v3/replaceBattery/myPackage"; // 获取我的套餐接口
    public static final String ACTION_PACKAGEREFUNDRULE_URL = "rest/app/v3/replaceBattery/packageRefundRule"; // 套餐退款规则
    public static final String ACTION_PREPAIRULE_URL = "rest/app/v3/prePaidCard/rule"; // 预支付卡使用说明
    /**
     * Prepaid-card counterpart of order/pay/result, nested one level deeper under cardOrder.
     */
    public static final String ACTION_CARDPAYRESULT_URL = "rest/app/v3/prePaidCard/cardOrder/pay/result"; // 预支付卡充值支付结果
    public static final String ACTION_CONTRACT_URL = "rest/app/v3/replaceBattery/contract"; // 合同
    /*更换电池*/
    public static final String ACTION_packageList_URL = "rest/app/v3/replaceBattery/packageList"; // 更换电池页面
    public static final String ACTION_REPLACEBATTERY_URL = "rest/app/v3/replaceBattery/saveRefund"; // 保存信息
    public static final String ACTION_ORDERDETAIL_URL = "rest/app/v3/replaceBattery/order/detail"; // 订单详情
    public static final String ACTION_REFUNDPACKAGE_URL = "rest/app/v3/replaceBattery/refundPackage"; // 套餐解约
    public static final String ACTION_APPLYREFUND_URL = "rest/app/v3/replaceBattery/packageApplyRefund"; // 套餐申请退款
    public static final String ACTION_AGREEMENTURL_URL = "rest/app/v3/prePaidCard/agreementUrl"; // 预支付卡协议
    public static final String ACTION_TAXISUBSIDY_URL = "rest/app/v3/replaceBattery/taxiSubsidy"; // 出租车补贴
    public static final String ACTION_CARDRECHARGE_URL = "rest/app/v3/prePaidCard/cardRecharge"; // 预支付卡充值确认页面接口
    public static final String ACTION_CARDREFUND_URL = "rest/app/v3/prePaidCard/cardRefund"; // 预支付卡充值退款接口
    public static final String ACTION_CARDREFUNDLIST_URL = "rest/app/v3/prePaidCard/cardRefundList"; // 预支付卡充值退款列表接口
    public static final String ACTION_CARDREFUNDRULE_URL = "rest/app/v3/prePaidCard/cardRefundRule"; // 预支付卡充值退款规则接口
    /**
     * Kept under the replaceBattery segment even though it concerns the prepaid card, so look for
     * it there rather than under prePaidCard.
     */
    public static final String ACTION_CARDBUYPACKAGE_URL = "rest/app/v3/replaceBattery/cardBuyPackage"; // 预支付卡购买套餐
    public static final String ACTION_AGREECARD_URL = "rest/app/v3/prePaidCard/agreeCard"; // 同意预支付卡协议
    public static final String ACTION_BAOZHUANG_URL = "rest/app/v3/report/install"; // 充电桩报装接口
    public static final String ACTION_BINDPHONE_URL = "rest/app/v3/user/userBindPhone";//绑定手机号

    /**
     * 配置环境参数
     */
    public static String API_PATH = "https://api.example/";
    /**
     * Unlike API_PATH, this is a complete page address with an explicit port and a #/setMeal
     * fragment. A path appended to it would land inside the fragment.
     */
    public static String API_MEAL_PATH = "http://203.0.113.10:22002/#/setMeal";
    public static String ACTION_BROWSER_RUL = "https://h5.example/index.html";
    /**
     * The same page as ACTION_BROWSER_RUL with #/carDetail added, so both must change together if
     * the host moves.
     */
    public static String ACTION_BROWSER_INFO_RUL = "https://h5.example/index.html#/carDetail";

}
