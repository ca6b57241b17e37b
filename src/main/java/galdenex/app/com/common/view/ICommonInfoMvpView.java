/*
 * Receives version information that the common presenter has loaded successfully.
 */
package galdenex.app.com.common.view;

import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.common.bean.VersionFeed;

public interface ICommonInfoMvpView extends IBaseMvpView {

    void getVersionInfo(VersionFeed subFeed);
}
