/*
 * Callback contract for a site-list screen that receives each list page, the query filter
 * conditions and the city data.
 */
package galdenex.app.com.home.view;

import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.SiteListFeed;

public interface ISiteListMvpView  extends IBaseMvpView{
    void addData(SiteListFeed feed);

    void initQueryConditons(ConditionsFeed feed);

    void addCityData(CityFeed feed);
}
