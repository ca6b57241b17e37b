/*
 * Holds the SharedPreferences key under which the last location is saved as JSON.
 */
package com.evtevia.evs.evone.location;

public class LocationConstants {
    public static final String SP_KEY_LAST_LOCATION = "last_location";
}
