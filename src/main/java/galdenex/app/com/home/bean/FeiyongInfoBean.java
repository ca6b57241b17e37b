/*
 * A read-only fee summary for one station, parsed from the fee reply. Every value is text, so none
 * can be used in arithmetic without parsing.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

/**
 * A station's fees: current slot, base and discounted prices ("-" when there is no discount),
 * fee range and parking fee, all as text.
 */
public class FeiyongInfoBean implements Serializable {
    private String curFeeTimeSlot;
    /**
     * Test for "-" before parsing, because Double.parseDouble("-") throws NumberFormatException. A
     * null value needs its own check too.
     */
    private String discountElecPrice;
    private String discountServPrice;
    private String electricityFee;
    private String maxFee;
    private String minFee;
    private String parkFee;
    private String serviceFee;

    public String getCurFeeTimeSlot() {
        return curFeeTimeSlot;
    }

    public String getDiscountElecPrice() {
        return discountElecPrice;
    }

    public String getDiscountServPrice() {
        return discountServPrice;
    }

    public String getElectricityFee() {
        return electricityFee;
    }

    public String getMaxFee() {
        return maxFee;
    }

    public String getMinFee() {
        return minFee;
    }

    public String getParkFee() {
        return parkFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }
}
