/*
 * An immutable event that carries the chosen coupon's fields. All of them are set once in the
 * constructor, and subscribers read them only through the getters.
 */
package galdenex.app.com.event;

/**
 * EventBus 事件：选中的优惠券（不用优惠券时各项为空、金额为 "0"），也用作找回密码成功的通知
 */
public class EventParam {
    /**
     * 优惠券 id
     */
    private final String id;
    /**
     * 优惠金额
     */
    private final String name;
    private final String userCouponId;
    private final String couponType;
    private final String couponProperty;

    /**
     * Arguments are stored in the order given: id, discount amount, user coupon id, type,
     * property. Swapping two strings still compiles but mixes up the fields. A null argument stays
     * null, so subscribers must check before use.
     */
    public EventParam(String id, String name, String userCouponId, String couponType, String couponProperty) {
        this.id = id;
        this.name = name;
        this.userCouponId = userCouponId;
        this.couponType = couponType;
        this.couponProperty = couponProperty;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponProperty() {
        return couponProperty;
    }
}
