/*
 * Holds one feedback entry as text with getters only; the image URLs and the tags each come as one
 * joined string.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * One of the user's feedback entries. imgUrls and tagNames are comma-separated.
 */
public class FeedbackBean implements Serializable {
    private String stationId;
    private String operatorId;
    private String stationName;
    private String content;
    private String creTime;
    private String response;
    /**
     * In Java, splitting an empty string on "," gives one empty element, not none.
     */
    private String imgUrls;
    private String tagNames;

    public String getStationId() {
        return stationId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getContent() {
        return content;
    }

    public String getCreTime() {
        return creTime;
    }

    public String getResponse() {
        return response;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getTagNames() {
        return tagNames;
    }
}
