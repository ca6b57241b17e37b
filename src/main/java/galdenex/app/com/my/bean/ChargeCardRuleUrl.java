/*
 * Wraps a single rule link string in a Serializable holder with a getter and setter.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

public class ChargeCardRuleUrl implements Serializable {

    private String ruleUrl;

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }
}
