/*
 * Response body of the list request: the fields inherited from BaseFeed plus a list of HuodongBean
 * in data.
 */
package galdenex.app.com.huodong.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class HuodongFeed extends BaseFeed {
    private List<HuodongBean> data;

    public List<HuodongBean> getData() {
        return data;
    }

    public void setData(List<HuodongBean> data) {
        this.data = data;
    }
}
