/*
 * Holds a list of ConditionsBean items alongside the fields BaseFeed supplies; data stays null
 * until setData is called.
 */
package galdenex.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class ConditionsFeed extends BaseFeed {

    private List<ConditionsBean> data;

    public List<ConditionsBean> getData() {
        return data;
    }

    public void setData(List<ConditionsBean> data) {
        this.data = data;
    }
}
