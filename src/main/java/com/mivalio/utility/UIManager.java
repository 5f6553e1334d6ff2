package com.mivalio.utility;

import com.mivalio.R;

/**
 * The app's look: theme (1 light, 2 dark), splash background (0/1 image, 2 video), map style and
 * grid width, plus two flags shared between screens.
 */
public class UIManager {
    public static int gridColumns = 2;
    /** Set by the custom-field views before they open a picker. */
    public static boolean isPickup;
    /** True while CommonAPIUtils loads the categories after login. */
    public static boolean isGetSuperCategoriesInProgress;

    public static int getAppTheme() {
        return 1;
    }

    public static int getSplashBackground() {
        return 0;
    }

    public static boolean isWhiteLabel() {
        return false;
    }

    public static boolean isMapThemeLight() {
        return getAppTheme() != 2;
    }

    public static int getMapStyle() {
        return isMapThemeLight() ? R.raw.map_style_light : R.raw.map_style_dark;
    }
}
