/*
 * Pick-list entry: the id and name come only from parsing, while selected is local state set
 * through setSelected to mark the picked row.
 */
package galdenex.app.com.order.bean;

import java.io.Serializable;

/**
 * An operator to pick when typing a pile code.
 */
public class OperatorBean implements Serializable {
    private String operatorId;
    private String operatorName;
    private boolean selected;

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
