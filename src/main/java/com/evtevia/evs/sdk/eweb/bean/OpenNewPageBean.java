/*
 * Gson target for openNewPage requests: title, URL and whether to finish the current page.
 */
package com.evtevia.evs.sdk.eweb.bean;

public class OpenNewPageBean {

    public String title;
    public String url;
    public boolean isCloseCurrent;

}
