package com.mivalio.appdata;

import android.content.Context;

import com.mivalio.BuildConfig;
import com.mivalio.utility.Prefs;

/**
 * Build and server settings. The server mode chosen in the debug dialog only names the server;
 * the base URL always comes from the system property mivalio.server.url.
 */
public class Config {

    public enum AppMode {
        LIVE("Live"), TEST("Test"), DEV("Dev");

        public final String modeName;

        AppMode(String modeName) {
            this.modeName = modeName;
        }
    }

    public static boolean isRelease() {
        return !BuildConfig.DEBUG;
    }

    public static void setAppMode(Context context, AppMode mode) {
        Prefs.with(context).save(Keys.Prefs.APP_MODE, mode.ordinal());
    }

    public static String getCurrentAppModeName(Context context) {
        return AppMode.values()[Prefs.with(context).getInt(Keys.Prefs.APP_MODE, AppMode.LIVE.ordinal())].modeName;
    }

    /**
     * The backend's base URL, ending in '/'.
     */
    public static String getServerUrl(Context context) {
        return System.getProperty("mivalio.server.url");
    }
}
