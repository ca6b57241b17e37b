/*
 * A write-only reply envelope: the setters fill code, error and a payload typed by T, and nothing
 * in the class reads them back.
 */
package com.evtevia.evs.sdk.eweb.bean;

/**
 * Answer to the page: code 0 for success, -1 for failure, an error text and the data.
 */
public class H5BridgeBaseBean<T> {
    private int code;
    private String error;
    private T data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setData(T data) {
        this.data = data;
    }
}
