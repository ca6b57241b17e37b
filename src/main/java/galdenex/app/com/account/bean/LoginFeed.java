/*
 * Carries only the session id, which LoginActivity stores after a log-in reply that has data.
 */
package galdenex.app.com.account.bean;

import business.com.lib_base.base.BaseFeed;

/**
 * Log-in reply data: the session the app keeps for later requests.
 */
public class LoginFeed extends BaseFeed {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
