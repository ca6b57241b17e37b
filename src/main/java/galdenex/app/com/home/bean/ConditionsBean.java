/*
 * One condition of the station filter as sent by the server, with a selected flag that the screen
 * toggles; selected starts false.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

/**
 * One station query condition: the request key conditionCode is sent with conditionKeyStr, or
 * conditionKey when that is empty; conditionValue is the label shown.
 */
public class ConditionsBean implements Serializable {
    private String conditionCode;
    private String conditionKey;
    /**
     * Example: with conditionCode "a", conditionKeyStr "" and conditionKey "2", the request
     * carries a=2.
     */
    private String conditionKeyStr;
    private String conditionValue;
    private boolean selected;

    public String getConditionCode() {
        return conditionCode;
    }

    public String getConditionKey() {
        return conditionKey;
    }

    public String getConditionKeyStr() {
        return conditionKeyStr;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
