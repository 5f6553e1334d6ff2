package com.mivalio.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.mivalio.R;

/**
 * The fonts of res/font by style number: 0 bold, 1 semibold, 2 medium, 3 regular, 4 light,
 * 5 ultralight; any other number is regular. A font that cannot be loaded gives the system default.
 */
public class Font {
    private static final int[] FONTS = {R.font.font_bold, R.font.font_semibold, R.font.font_medium,
            R.font.font_regular, R.font.font_light, R.font.font_ultralight};

    public static void bind(Context context, int style, TextView textView) {
        textView.setTypeface(getTypeFaceNLevel(context, style));
    }

    public static Typeface getTypeFaceNLevel(Context context, int style) {
        return get(context, style >= 0 && style < FONTS.length ? FONTS[style] : R.font.font_regular);
    }

    public static Typeface getRegular(Context context) {
        return get(context, R.font.font_regular);
    }

    private static Typeface get(Context context, int font) {
        Typeface typeface = null;
        try {
            typeface = context == null ? null : ResourcesCompat.getFont(context, font);
        } catch (Exception e) {
            Log.e("Font", e.getMessage());
        }
        return typeface == null ? Typeface.DEFAULT : typeface;
    }
}
