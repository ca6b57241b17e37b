/*
 * Implements the list model with an IHuodongService made by BaseMvpModel's createService when the
 * model is built, and passes getList's arguments straight to it.
 */
package galdenex.app.com.huodong.model;

import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.interfaces.IHuodongService;

import java.util.Map;

import rx.Observable;

public class HuodongModel extends HuodongAbstractModel {
    private IHuodongService service=createService(IHuodongService.class);
    @Override
    public Observable<HuodongFeed> getList(String url, Map<String, String> params) {
        return service.getList(url,params);
    }
}
