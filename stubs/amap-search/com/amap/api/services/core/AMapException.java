// Stand-in for the AMap search SDK (com.amap.api.services): the served one asks AMap's servers, so
// this one answers from a small list of places (poisearch/Places.java).
package com.amap.api.services.core;

/**
 * A failed search; its codes are also the result codes the listeners get.
 */
public class AMapException extends Exception {
    /** The search went through. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
