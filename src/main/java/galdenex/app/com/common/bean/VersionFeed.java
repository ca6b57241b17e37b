package galdenex.app.com.common.bean;

import business.com.lib_base.base.BaseFeed;

/**
 * Reply of the version check.
 */
public class VersionFeed extends BaseFeed {
}
