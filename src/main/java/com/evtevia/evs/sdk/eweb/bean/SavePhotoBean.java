/*
 * Has only getters, so both fields are set from outside this class and are only read here.
 */
package com.evtevia.evs.sdk.eweb.bean;

/**
 * The page's picture to save: an address to load, or else Base64 image data.
 */
public class SavePhotoBean {
    private String imageUrl;
    private String imageData;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageData() {
        return imageData;
    }
}
