/*
 * Response body of the station search: the BaseFeed code and message plus one list of stations.
 */
package galdenex.app.com.map.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply of the station search; data is null when the server sends none.
 */
public class StationFeed extends BaseFeed {
    private List<StationInfoBean> data;

    public List<StationInfoBean> getData() {
        return data;
    }
}
