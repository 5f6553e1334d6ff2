/*
 * Clips an image view's drawing to a rounded rectangle whose rounded corners are chosen by a bit
 * mask. onSizeChanged rebuilds the clip path for each new size. onDraw clips to that path before
 * letting the base class draw the image, so the shape is correct only once a size is known.
 */
package com.mivalio.plugin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivalio.R;

/**
 * An ImageView clipped to a rounded rectangle. roundedCorners is a bit mask of the corners to round
 * (CORNER_* values, all by default); cornerRadius their radius.
 */
public class RoundishImageView extends AppCompatImageView {
    /**
     * The bits combine with OR. For example, CORNER_TOP_LEFT | CORNER_BOTTOM_LEFT = 9 rounds only
     * the left side, and 15 sets all four bits.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_RIGHT = 4;
    public static final int CORNER_BOTTOM_LEFT = 8;
    public static final int CORNER_ALL = 15;

    private final Path path = new Path();
    private final float cornerRadius;
    private final int roundedCorners;

    public RoundishImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundishImageView);
        cornerRadius = a.getDimension(R.styleable.RoundishImageView_cornerRadius, 8 * getResources().getDisplayMetrics().density);
        roundedCorners = a.getInt(R.styleable.RoundishImageView_roundedCorners, CORNER_ALL);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float tl = radius(CORNER_TOP_LEFT), tr = radius(CORNER_TOP_RIGHT), br = radius(CORNER_BOTTOM_RIGHT), bl = radius(CORNER_BOTTOM_LEFT);
        path.reset();
        // The radii array holds an x and a y radius for each corner, clockwise from top-left. An
        // unselected corner gets 0 and stays square.
        path.addRoundRect(new RectF(0, 0, w, h), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
    }

    private float radius(int corner) {
        return (roundedCorners & corner) != 0 ? cornerRadius : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the clip from affecting anything drawn after this view's
        // content.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
