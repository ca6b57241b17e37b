/*
 * A chip entry built on the client through its setters rather than parsed, so each field holds
 * what the caller last set. selected starts false.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

/**
 * A chip of the filter menu: its position id, the type code it stands for, its label and
 * whether it is selected.
 */
public class RadioButtonExtensionBean implements Serializable {
    /**
     * Stays zero until setId runs, the same as the first position, so set it for every chip.
     */
    private int id;
    private String type;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
