/*
 * A mutable image group that the screen fills before enlarging. billCount is text and is not
 * derived from images, so it can differ from images.size().
 */
package galdenex.app.com.image.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of images to enlarge: its name, how many images (as text) and their urls.
 */
public class BillInfoBean implements Serializable {
    private String billName;
    private String billCount;
    private List<String> images;

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getBillCount() {
        return billCount;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show here; null leaves the
     * group with no images.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
