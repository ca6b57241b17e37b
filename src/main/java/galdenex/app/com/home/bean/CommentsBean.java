/*
 * A read-only record of one comment as parsed from the comment list reply; every value, the date
 * included, stays text.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

/**
 * One station comment. score is a number as text; commentImgs is a comma-separated list of
 * image urls.
 */
public class CommentsBean implements Serializable {
    private String avatarUrl;
    private String commentDate;
    /**
     * Split on commas to get the urls. "".split(",") yields one empty element, so filter out
     * blanks, and treat null as no images.
     */
    private String commentImgs;
    private String content;
    private String operatorId;
    /**
     * Parse this before drawing stars, for example Float.parseFloat("4.5"). Null or non-numeric
     * text throws.
     */
    private String score;
    private String stationId;
    private String stationName;
    private String userName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getCommentImgs() {
        return commentImgs;
    }

    public String getContent() {
        return content;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getScore() {
        return score;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getUserName() {
        return userName;
    }
}
