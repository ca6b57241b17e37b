/*
 * Screens implement these calls and presenters reach them through mMvpView; replies arrive as
 * BaseFeed through succeed or as Feed through responseSucceed.
 */
package business.com.lib_mvp.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

/**
 * What every screen shows for its presenter: loading, messages, errors and replies.
 */
public interface IBaseMvpView {
    void showLoading();

    void showLoading(String msg);

    void showLoading(String msg, int requestCode);

    void hideLoading();

    void showMsg(String msg);

    void showErrorMsg(String msg, String code);

    void succeed(BaseFeed baseFeed);

    void responseSucceed(Feed feed);

    void close();

    boolean isActive();
}
