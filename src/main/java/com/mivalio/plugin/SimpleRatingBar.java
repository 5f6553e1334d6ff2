/*
 * Draws a rating as a row of five-pointed stars and, when interactive, turns touches into a new
 * rating. Star count, sizes, colours and step size are fixed from attributes at construction.
 * onSizeChanged derives the real star size, the row's start x and top, and the star outline path.
 * Both onDraw and ratingAt read those values, so they are valid only after layout. Each star is
 * painted as a background shape, a fill clipped to its share of the rating, and an optional
 * border. The pressed flag, set during touches, swaps in the pressed colours.
 */
package com.mivalio.plugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivalio.R;

/**
 * A row of srb_numberOfStars stars showing a rating, filled from the left or the right (srb_gravity);
 * unless srb_isIndicator, touching it sets the rating in steps of srb_stepSize. srb_backgroundColor
 * is painted behind the stars, srb_starBackgroundColor in their unrated part; the pressed colours
 * apply while a finger is down.
 */
public class SimpleRatingBar extends View {
    /**
     * Any other srb_gravity value lays out and fills the stars from the right.
     */
    private static final int GRAVITY_LEFT = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int numberOfStars, gravity;
    private final int backgroundColor, borderColor, fillColor, starBackgroundColor;
    private final int pressedBackgroundColor, pressedBorderColor, pressedFillColor, pressedStarBackgroundColor;
    private final float starSize, maxStarSize, starsSeparation, starBorderWidth, stepSize;
    private final boolean drawBorderEnabled, isIndicator;
    /**
     * size, startX and top are set in onSizeChanged. Until then size is 0 and touches are ignored.
     */
    private float rating, size, startX, top;
    private boolean pressed;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar);
        numberOfStars = a.getInt(R.styleable.SimpleRatingBar_srb_numberOfStars, 5);
        gravity = a.getInt(R.styleable.SimpleRatingBar_srb_gravity, GRAVITY_LEFT);
        stepSize = a.getFloat(R.styleable.SimpleRatingBar_srb_stepSize, 0.5f);
        rating = a.getFloat(R.styleable.SimpleRatingBar_srb_rating, 0f);
        starSize = a.getDimension(R.styleable.SimpleRatingBar_srb_starSize, 32 * d);
        maxStarSize = a.getDimension(R.styleable.SimpleRatingBar_srb_maxStarSize, Float.MAX_VALUE);
        starsSeparation = a.getDimension(R.styleable.SimpleRatingBar_srb_starsSeparation, 4 * d);
        // Border width and corner radius are read as plain floats in dp and scaled by density.
        starBorderWidth = a.getFloat(R.styleable.SimpleRatingBar_srb_starBorderWidth, 2f) * d;
        paint.setPathEffect(new CornerPathEffect(a.getFloat(R.styleable.SimpleRatingBar_srb_starCornerRadius, 3f) * d));
        drawBorderEnabled = a.getBoolean(R.styleable.SimpleRatingBar_srb_drawBorderEnabled, true);
        isIndicator = a.getBoolean(R.styleable.SimpleRatingBar_srb_isIndicator, false);
        backgroundColor = a.getColor(R.styleable.SimpleRatingBar_srb_backgroundColor, 0);
        borderColor = a.getColor(R.styleable.SimpleRatingBar_srb_borderColor, 0xFFE65100);
        fillColor = a.getColor(R.styleable.SimpleRatingBar_srb_fillColor, 0xFFFFB300);
        starBackgroundColor = a.getColor(R.styleable.SimpleRatingBar_srb_starBackgroundColor, 0xFFEEEEEE);
        pressedBackgroundColor = a.getColor(R.styleable.SimpleRatingBar_srb_pressedBackgroundColor, backgroundColor);
        pressedBorderColor = a.getColor(R.styleable.SimpleRatingBar_srb_pressedBorderColor, borderColor);
        pressedFillColor = a.getColor(R.styleable.SimpleRatingBar_srb_pressedFillColor, fillColor);
        pressedStarBackgroundColor = a.getColor(R.styleable.SimpleRatingBar_srb_pressedStarBackgroundColor, starBackgroundColor);
        a.recycle();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamped to 0..numberOfStars. The step size is applied only to touch input, not here.
        this.rating = Math.max(0f, Math.min(numberOfStars, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 stars of 32px with 4px gaps measure 5*32 + 4*4 = 176px wide.
        float s = Math.min(starSize, maxStarSize);
        setMeasuredDimension(
                resolveSize((int) (getPaddingLeft() + getPaddingRight() + numberOfStars * s + (numberOfStars - 1) * starsSeparation), widthMeasureSpec),
                resolveSize((int) (getPaddingTop() + getPaddingBottom() + s), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w - getPaddingLeft() - getPaddingRight(), height = h - getPaddingTop() - getPaddingBottom();
        // Stars shrink to fit the available height and width but never exceed the capped star
        // size. Example: 150px of width, 5 stars and 4px gaps give (150-16)/5 = 26.8px each.
        size = Math.max(0f, Math.min(Math.min(starSize, maxStarSize),
                Math.min(height, (width - (numberOfStars - 1) * starsSeparation) / numberOfStars)));
        float total = numberOfStars * size + (numberOfStars - 1) * starsSeparation;
        // Right gravity puts the end of the row at the right padding edge.
        startX = gravity == GRAVITY_LEFT ? getPaddingLeft() : w - getPaddingRight() - total;
        top = getPaddingTop() + (height - size) / 2f;
        // The outline is inset by half the border width so the stroke stays inside the star's
        // square. The inner points lie at 40% of the outer radius.
        float outer = size / 2f - starBorderWidth / 2f, inner = outer * 0.4f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices alternate between outer and inner, 36 degrees apart, starting straight
            // up at -90 degrees.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = size / 2f + (float) (r * Math.cos(angle)), y = size / 2f + (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(pressed ? pressedBackgroundColor : backgroundColor);
        float total = numberOfStars * size + (numberOfStars - 1) * starsSeparation;
        for (int i = 0; i < numberOfStars; i++) {
            // Example: a rating of 2.5 gives a fill of 1 for stars 0 and 1, 0.5 for star 2, and 0
            // for the rest.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            // With right gravity, star 0 is the rightmost, so filling runs from right to left.
            float x = gravity == GRAVITY_LEFT ? startX + i * (size + starsSeparation) : startX + total - size - i * (size + starsSeparation);
            int save = canvas.save();
            canvas.translate(x, top);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pressed ? pressedStarBackgroundColor : starBackgroundColor);
            canvas.drawPath(star, paint);
            if (fill > 0f) {
                canvas.save();
                // The clip limits the fill to the rated share of the star's square, starting from
                // the gravity side.
                if (gravity == GRAVITY_LEFT) canvas.clipRect(0f, 0f, fill * size, size);
                else canvas.clipRect(size - fill * size, 0f, size, size);
                paint.setColor(pressed ? pressedFillColor : fillColor);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
            if (drawBorderEnabled) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(starBorderWidth);
                paint.setColor(pressed ? pressedBorderColor : borderColor);
                canvas.drawPath(star, paint);
            }
            canvas.restoreToCount(save);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets events pass on when the bar is not interactive or before layout has
        // given the stars a size.
        if (isIndicator || !isEnabled() || size <= 0f) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pressed = true;
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                pressed = false;
                setRating(ratingAt(event.getX()));
                // Release fires any click listener after the final rating has been set.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                // Cancel only restores the normal colours; it keeps the rating reached while
                // moving.
                invalidate();
                return true;
        }
        return false;
    }

    private float ratingAt(float x) {
        float total = numberOfStars * size + (numberOfStars - 1) * starsSeparation;
        // The touch's distance into the row, measured from the gravity side.
        float pos = gravity == GRAVITY_LEFT ? x - startX : startX + total - x;
        if (pos <= 0f) return 0f;
        int index = (int) (pos / (size + starsSeparation));
        // Counts the whole stars before the touch plus the share of the current star; a touch in a
        // gap counts that star as full. Example: size 30, gap 4 and pos 50 give index 1 and raw 1
        // + min(1, 16/30) = 1.533.
        float raw = index + Math.min(1f, (pos - index * (size + starsSeparation)) / size);
        // Rounds up to the next step, with a small tolerance so values a hair above a step stay on
        // it. Example: raw 1.533 with step 0.5 gives ceil(3.066 - 0.001) = 4, so the rating is
        // 2.0.
        return stepSize > 0f ? (float) Math.ceil(raw / stepSize - 1e-3) * stepSize : raw;
    }
}
