/*
 * Declares the ten request operations that a site-list presenter offers its ISiteListMvpView. Each
 * takes a url and a parameter map and returns void, because results reach the view through
 * callbacks instead of return values. SiteListPresenter implements all of them.
 */
package galdenex.app.com.home.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.home.view.ISiteListMvpView;

import java.util.Map;

public abstract class SiteListAbstractPresenter extends BaseMvpPresenter<ISiteListMvpView> {
    public abstract void getList(String url, Map<String, String> params);
    /**
     * In the implementation this is served by the common model, not a site model.
     */
    public abstract void getCityList(String url, Map<String, String> params);
    public abstract void getSiteDetailInfo(String url, Map<String, String> params);
    public abstract void getEquipmentsList(String url, Map<String, String> params);
    public abstract void getFeiyongInfo(String url,Map<String,String> params);
    public abstract void getServiceInfo(String url,Map<String,String> params);
    public abstract void getDianjiaList(String url,Map<String,String> params);
    public abstract void getSiteUseinfoList(String url,Map<String,String> params);
    public abstract void getQueryConditionList(String url,Map<String,String> params);
    public abstract void sitCollect(String url,Map<String,String> params);
}
