// Stand-in for com.hippo.langs.Restring of the maker's own chat SDK, which is not rebuilt here: the app's bundled strings.
package com.hippo.langs;

import android.content.Context;

public class Restring {
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
