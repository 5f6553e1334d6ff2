/*
 * Shows an image through its own matrix. Whenever the drawable or the view size changes, fit()
 * scales the image to fit the padded area, centres it, and resets the zoom to 1. Each touch goes
 * to a scale detector, whose pinches call zoomBy, and to a gesture detector that handles double
 * tap, drag and single tap. Zooming and dragging both end in keepInView, which centres or clamps
 * the image before the matrix is applied. zoom tracks the scale relative to the fitted size, not
 * the absolute scale.
 */
package com.mivalio.plugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView showing its image fitted, which can be zoomed (up to MAX_ZOOM) by pinching or by a
 * double tap (a second double tap fits it again) and moved by dragging while zoomed.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Relative to the fitted scale, and kept between 1 and MAX_ZOOM by zoomBy.
     */
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with exactly the matrix it is given.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoom only a hair above 1 still counts as fitted, so rounding left after
                // pinching back out is tolerated.
                if (zoom > 1.01f) fit();
                else zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drag distances are measured from the previous event, so the image follows the
                // finger. keepInView then stops it from uncovering the edges.
                imageMatrix.postTranslate(-distanceX, -distanceY);
                keepInView();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, parents such as a pager or scroll view may not take over the gesture, so
        // drags pan the image instead.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(zoom > 1.01f);
        // Always consuming the touch lets both detectors see the whole gesture.
        return true;
    }

    private void fit() {
        // setImageDrawable also runs from the super constructor, before the fields exist
        if (imageMatrix == null) return;
        Drawable d = getDrawable();
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        zoom = 1f;
        imageMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && w > 0 && h > 0) {
            float fitScale = Math.min(w / d.getIntrinsicWidth(), h / d.getIntrinsicHeight());
            imageMatrix.setScale(fitScale, fitScale);
            imageMatrix.postTranslate((w - d.getIntrinsicWidth() * fitScale) / 2f, (h - d.getIntrinsicHeight() * fitScale) / 2f);
        }
        setImageMatrix(imageMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Example: at zoom 2, a pinch factor of 3 is capped at 4, so the factor actually applied
        // becomes 4/2 = 2.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        factor = target / zoom;
        zoom = target;
        // The focus point is shifted into the padded content coordinates that the matrix works in.
        imageMatrix.postScale(factor, factor, focusX - getPaddingLeft(), focusY - getPaddingTop());
        keepInView();
    }

    /** Centres the image on an axis where it is smaller than the view, otherwise leaves no gap at the edges. */
    private void keepInView() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(r);
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        imageMatrix.postTranslate(shift(r.left, r.right, w), shift(r.top, r.bottom, h));
        setImageMatrix(imageMatrix);
    }

    private static float shift(float start, float end, float size) {
        // Example: with a view size of 100 and an image spanning 20..60, the shift is
        // (100-60-20)/2 = 10, moving the image to 30..70.
        if (end - start <= size) return (size - end - start) / 2f;
        if (start > 0) return -start;
        // When the image is larger than the view, this closes a gap at the start, otherwise a gap
        // at the end, and otherwise makes no shift.
        return end < size ? size - end : 0f;
    }
}
