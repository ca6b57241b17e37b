/*
 * One tag of a tag list reply, with tagNum kept as text. The screen numbers tags with setPosition
 * and toggles them with setSelected; these start at 0 and false.
 */
package galdenex.app.com.common.bean;

import java.io.Serializable;

/**
 * One tag of comments or feedback. position and selected are screen state, not sent by the
 * server.
 */
public class TagBean implements Serializable {
    private String tagId;
    private String tagName;
    private String tagNum;
    /**
     * Stays zero until setPosition runs, so an unset tag and the first tag look the same.
     */
    private int position;
    private boolean selected;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagNum() {
        return tagNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
