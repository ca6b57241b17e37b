package galdenex.app.com.account.bean;

import business.com.lib_base.base.BaseFeed;

/**
 * Reply data of binding a phone number to the account.
 */
public class BindPhoneFeed extends BaseFeed {
}
