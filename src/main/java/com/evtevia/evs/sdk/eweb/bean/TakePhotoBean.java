/*
 * One string field with a getter and a setter. The type stays text, so its codes are compared as
 * strings, not numbers.
 */
package com.evtevia.evs.sdk.eweb.bean;

/**
 * The page's photo request: type "1" album, "2" camera, "3" both (TakePhotoSelectedDialog's styles).
 */
public class TakePhotoBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
