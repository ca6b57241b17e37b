/*
 * Holds title bar settings in plain fields with getters and setters. The show flag is a string
 * matched by the "0" and "1" constants, not a boolean, and isUseWebGoBack selects the page's own
 * back handling.
 */
package com.evtevia.evs.sdk.eweb.bean;

public class TitleBarBridgeBean {


    private String isShow;

    private String content;

    private String setColor;

    public static final String NONE_SHOW = "0";
    public static final String SHOW = "1";

    //是否采用h5自身的后退逻辑
    private boolean isUseWebGoBack;

    private String statusBarStyle;

    /**
     * Gson maps by field name, so JSON uses the key isUseWebGoBack, while bean tools see the
     * property useWebGoBack through this getter and setter.
     */
    public boolean isUseWebGoBack() {
        return isUseWebGoBack;
    }

    public void setUseWebGoBack(boolean useWebGoBack) {
        isUseWebGoBack = useWebGoBack;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSetColor() {
        return setColor;
    }

    public void setSetColor(String setColor) {
        this.setColor = setColor;
    }

    public String getStatusBarStyle() {
        return statusBarStyle;
    }

    public void setStatusBarStyle(String statusBarStyle) {
        this.statusBarStyle = statusBarStyle;
    }

    /**
     * Only isShow, content, setColor and statusBarStyle are printed; isUseWebGoBack is left out.
     */
    @Override
    public String toString() {
        return "ResultTitleBarBean{" +
                "isShow='" + isShow + '\'' +
                ", content='" + content + '\'' +
                ", setColor='" + setColor + '\'' +
                ", statusBarStyle = " + statusBarStyle +'\''+
                '}';
    }
}
