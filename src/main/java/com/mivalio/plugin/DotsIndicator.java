/*
 * Draws a horizontal row of dots, one for each page of the adapter of a ViewPager attached with
 * setViewPager. The dots take their size and colours from XML attributes. The pager supplies both
 * the dot count and the current page. A page-change listener redraws the row on each selection.
 * Measuring and drawing both read the count from the adapter again, so nothing is drawn until a
 * pager with an adapter is attached.
 */
package com.mivalio.plugin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mivalio.R;

/**
 * A row of dots, one per page of a ViewPager, the current page's dot in indicatorSelectedColor.
 */
public class DotsIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * All sizes are in pixels. A strokeColor of 0, the default, means no outline ring is drawn.
     */
    private final int dotSize, dotMargin, selectedColor, unselectedColor, strokeColor;
    private ViewPager viewPager;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator);
        dotSize = a.getDimensionPixelSize(R.styleable.DotsIndicator_indicatorSize, (int) (8 * density));
        dotMargin = a.getDimensionPixelSize(R.styleable.DotsIndicator_indicatorMargin, (int) (6 * density));
        selectedColor = a.getColor(R.styleable.DotsIndicator_indicatorSelectedColor, 0xFF1E88E5);
        unselectedColor = a.getColor(R.styleable.DotsIndicator_indicatorUnselectedColor, 0xFFBDBDBD);
        strokeColor = a.getColor(R.styleable.DotsIndicator_indicatorStrokeColor, 0);
        a.recycle();
        // The outline ring is one density-independent pixel wide.
        paint.setStrokeWidth(density);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // The dot count may have changed, so the width has to be measured again.
        requestLayout();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        // Example: 3 dots of 8px with 6px gaps and no padding give 3*8 + 2*6 = 36px. Math.max
        // keeps zero dots from producing a negative gap.
        int w = getPaddingLeft() + getPaddingRight() + n * dotSize + Math.max(0, n - 1) * dotMargin;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec),
                resolveSize(getPaddingTop() + getPaddingBottom() + dotSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float r = dotSize / 2f;
        // Centres the row within the full width, then moves x to the centre of the first dot.
        float x = (getWidth() - n * dotSize - Math.max(0, n - 1) * dotMargin) / 2f + r;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < n; i++, x += dotSize + dotMargin) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == viewPager.getCurrentItem() ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, r, paint);
            if (strokeColor != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(strokeColor);
                // The ring's radius is pulled in by half the stroke width, so the ring stays
                // inside the edge of the filled circle.
                canvas.drawCircle(x, y, r - paint.getStrokeWidth() / 2, paint);
            }
        }
    }
}
