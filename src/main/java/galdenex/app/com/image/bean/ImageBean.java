/*
 * One image of a group flattened for the full-screen viewer, filled only through setters. groupId,
 * id and low can be written but have no getters here.
 */
package galdenex.app.com.image.bean;

import java.io.Serializable;

/**
 * One enlarged image: its url, the group name (type), the group size (count) and its place in
 * the flattened list (groupId, id, low).
 */
public class ImageBean implements Serializable {
    private String imgUrl;
    private String type;
    /**
     * Every image of a group gets the same value; in a group of three images, each ImageBean gets
     * count 3.
     */
    private int count;
    private int groupId;
    private int id;
    private int low;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLow(int low) {
        this.low = low;
    }
}
