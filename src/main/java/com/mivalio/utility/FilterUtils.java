package com.mivalio.utility;

import android.text.InputFilter;
import android.widget.EditText;

public class FilterUtils {

    /**
     * Limits a password field to maxLength characters and drops any whitespace typed or pasted.
     */
    public static void setPasswordFilter(EditText editText, int maxLength) {
        InputFilter noSpaces = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (!Character.isWhitespace(source.charAt(i))) {
                    kept.append(source.charAt(i));
                }
            }
            return kept.length() == end - start ? null : kept;
        };
        editText.setFilters(new InputFilter[]{noSpaces, new InputFilter.LengthFilter(maxLength)});
    }
}
