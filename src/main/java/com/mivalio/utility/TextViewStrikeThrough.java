package com.mivalio.utility;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is struck through (e.g. a price before a discount).
 */
public class TextViewStrikeThrough extends AppCompatTextView {

    public TextViewStrikeThrough(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
