/*
 * Gson target for pageControl requests; action has an effect only when it equals one of the three
 * constants.
 */
package com.evtevia.evs.sdk.eweb.bean;

public class PageControlBean {

    public static final String ACTION_FINISH = "finish";
    public static final String ACTION_GO_BACK = "goBack";
    public static final String ACTION_GO_FORWARD = "goForward";

    public String action;

}
