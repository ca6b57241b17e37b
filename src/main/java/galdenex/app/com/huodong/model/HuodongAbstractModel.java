/*
 * The presenter depends on this abstract model: getList takes a request url and a string parameter
 * map, and returns an Observable of HuodongFeed.
 */
package galdenex.app.com.huodong.model;

import business.com.lib_mvp.model.BaseMvpModel;

import galdenex.app.com.huodong.bean.HuodongFeed;

import java.util.Map;

import rx.Observable;

public abstract class HuodongAbstractModel extends BaseMvpModel {
    public abstract Observable<HuodongFeed> getList(String url, Map<String, String> params);
}
