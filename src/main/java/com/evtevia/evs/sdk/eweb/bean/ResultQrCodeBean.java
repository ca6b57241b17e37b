/*
 * Holds one scanned text field, written through its setter and never read back here.
 */
package com.evtevia.evs.sdk.eweb.bean;

/**
 * The scanned code handed back to the page.
 */
public class ResultQrCodeBean {
    private String qrCode;

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
