/*
 * Declares no callbacks of its own beyond those of IBaseMvpView.
 */
package galdenex.app.com.my.view;

import business.com.lib_mvp.view.IBaseMvpView;

public interface ITaxiPerkMvpView extends IBaseMvpView {
}
