/*
 * A read-only activity record from the activity list reply. Start and end times stay text, so
 * compare them only after parsing.
 */
package galdenex.app.com.huodong.bean;

import java.io.Serializable;

/**
 * One activity of the activity list; href is an outside page, otherwise the content is loaded
 * by id.
 */
public class HuodongBean implements Serializable {
    private String id;
    private String title;
    private String summary;
    private String imageHref;
    private String href;
    /**
     * The times are kept as sent; nothing here checks that the start comes before the end.
     */
    private String activityStartTime;
    private String activityEndTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageHref() {
        return imageHref;
    }

    public String getHref() {
        return href;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }
}
