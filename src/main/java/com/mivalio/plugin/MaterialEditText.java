/*
 * Reserves room inside its own padding for decorations: extra top padding for a floating label,
 * and extra bottom padding for an underline plus lines of bottom text. The constructor reads the
 * met_* attributes, records the original top and bottom padding, and applies the enlarged padding.
 * updatePadding reapplies it whenever the error changes. A text watcher moves the label fraction
 * between 0 and 1, animated once attached. onDraw paints the label, underline, character counter
 * and helper or error text from that fraction, the focus state and validity. Count limits only
 * mark the field invalid while charactersChecked is true.
 */
package com.mivalio.plugin;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.mivalio.R;

/**
 * An EditText with a floating label above it, and an underline plus a line of helper text, error
 * text and character counter under it (the met_* attributes).
 */
public class MaterialEditText extends AppCompatEditText {
    /**
     * Values of met_floatingLabel. NONE reserves no top space and draws no label. HIGHLIGHT
     * colours the label with primaryColor while the field is focused.
     */
    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_NORMAL = 1;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int baseColor, primaryColor, errorColor, underlineColor, helperTextColor, floatingLabelTextColor;
    private int floatingLabel, floatingLabelPadding, floatingLabelTextSize, bottomTextSize, minBottomTextLines;
    /**
     * These hold the padding before decorations are added. updatePadding adds to them, not to the
     * current padding, so repeated calls never accumulate.
     */
    private int maxCharacters, minCharacters, paddingTopBase, paddingBottomBase;
    private boolean floatingLabelAlwaysShown, floatingLabelAnimating, helperTextAlwaysShown, hideUnderline;
    private boolean autoValidate, validateOnFocusLost, charactersChecked;
    private CharSequence floatingLabelText, helperText, error;
    private Typeface accentTypeface;
    /**
     * 0 means the label is hidden and 1 means fully shown. Values in between set its alpha and
     * vertical offset during the animation.
     */
    private float labelFraction;
    private ValueAnimator labelAnimator;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue tv = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText);
        baseColor = a.getColor(R.styleable.MaterialEditText_met_baseColor, Color.BLACK);
        // Uses the theme's colorPrimary only when it resolves to a plain colour int; otherwise
        // falls back to baseColor.
        primaryColor = a.getColor(R.styleable.MaterialEditText_met_primaryColor,
                context.getTheme().resolveAttribute(android.R.attr.colorPrimary, tv, true) && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
                        && tv.type <= TypedValue.TYPE_LAST_COLOR_INT ? tv.data : baseColor);
        errorColor = a.getColor(R.styleable.MaterialEditText_met_errorColor, 0xFFE53935);
        // The default underline and helper colours are baseColor with its alpha replaced by a
        // fixed translucent value.
        underlineColor = a.getColor(R.styleable.MaterialEditText_met_underlineColor, withAlpha(baseColor, 0x44));
        helperTextColor = a.getColor(R.styleable.MaterialEditText_met_helperTextColor, withAlpha(baseColor, 0x8A));
        // 0 means unset, and onDraw then takes the label colour from the current hint colour.
        floatingLabelTextColor = a.getColor(R.styleable.MaterialEditText_met_floatingLabelTextColor, 0);
        floatingLabel = a.getInt(R.styleable.MaterialEditText_met_floatingLabel, FLOATING_LABEL_NORMAL);
        floatingLabelText = a.getString(R.styleable.MaterialEditText_met_floatingLabelText);
        floatingLabelPadding = a.getDimensionPixelSize(R.styleable.MaterialEditText_met_floatingLabelPadding, dp(4));
        floatingLabelTextSize = a.getDimensionPixelSize(R.styleable.MaterialEditText_met_floatingLabelTextSize, sp(12));
        floatingLabelAlwaysShown = a.getBoolean(R.styleable.MaterialEditText_met_floatingLabelAlwaysShown, false);
        floatingLabelAnimating = a.getBoolean(R.styleable.MaterialEditText_met_floatingLabelAnimating, true);
        helperText = a.getString(R.styleable.MaterialEditText_met_helperText);
        helperTextAlwaysShown = a.getBoolean(R.styleable.MaterialEditText_met_helperTextAlwaysShown, false);
        bottomTextSize = a.getDimensionPixelSize(R.styleable.MaterialEditText_met_bottomTextSize, sp(12));
        minBottomTextLines = a.getInt(R.styleable.MaterialEditText_met_minBottomTextLines, 0);
        maxCharacters = a.getInt(R.styleable.MaterialEditText_met_maxCharacters, 0);
        minCharacters = a.getInt(R.styleable.MaterialEditText_met_minCharacters, 0);
        // With the default of true, count limits apply from the start. If false, they are ignored
        // until autoValidate sees an edit or validateOnFocusLost sees focus leave.
        charactersChecked = a.getBoolean(R.styleable.MaterialEditText_met_checkCharactersCountAtBeginning, true);
        autoValidate = a.getBoolean(R.styleable.MaterialEditText_met_autoValidate, false);
        validateOnFocusLost = a.getBoolean(R.styleable.MaterialEditText_met_validateOnFocusLost, false);
        hideUnderline = a.getBoolean(R.styleable.MaterialEditText_met_hideUnderline, false);
        if (a.hasValue(R.styleable.MaterialEditText_met_textColor))
            setTextColor(a.getColorStateList(R.styleable.MaterialEditText_met_textColor));
        if (a.hasValue(R.styleable.MaterialEditText_met_textColorHint))
            setHintTextColor(a.getColorStateList(R.styleable.MaterialEditText_met_textColorHint));
        String typeface = a.getString(R.styleable.MaterialEditText_met_typeface);
        if (typeface != null) setTypeface(Typeface.createFromAsset(context.getAssets(), typeface));
        String accent = a.getString(R.styleable.MaterialEditText_met_accentTypeface);
        if (accent != null) accentTypeface = Typeface.createFromAsset(context.getAssets(), accent);
        Drawable iconLeft = a.getDrawable(R.styleable.MaterialEditText_met_iconLeft);
        Drawable iconRight = a.getDrawable(R.styleable.MaterialEditText_met_iconRight);
        if (iconLeft != null || iconRight != null) {
            setCompoundDrawablesWithIntrinsicBounds(iconLeft, null, iconRight, null);
            setCompoundDrawablePadding(a.getDimensionPixelSize(R.styleable.MaterialEditText_met_iconPadding, dp(8)));
        }
        if (a.getBoolean(R.styleable.MaterialEditText_met_singleLineEllipsis, false)) {
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.END);
        }
        a.recycle();
        // Without an explicit android:background, the default background is removed and only this
        // view's own underline shows.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null)
            setBackground(null);
        // Captured once, before updatePadding first runs, so these values exclude the space this
        // view adds.
        paddingTopBase = getPaddingTop();
        paddingBottomBase = getPaddingBottom();
        // Starts at its settled position with no animation, already raised if XML supplied initial
        // text.
        labelFraction = getText() != null && getText().length() > 0 ? 1f : 0f;
        updatePadding();
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // With autoValidate set, any edit turns count checking on for good.
                if (autoValidate) charactersChecked = true;
                // Each change retargets the label: non-empty text shows it, and empty text hides
                // it.
                animateLabel(s.length() > 0 ? 1f : 0f);
            }
        });
    }

    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
        invalidate();
    }

    public void setHideUnderline(boolean hide) {
        hideUnderline = hide;
        invalidate();
    }

    /** Sets the hint colour (a colour int), which the floating label also uses unless met_floatingLabelTextColor is set. */
    public void setMetHintTextColor(int color) {
        setHintTextColor(color);
        invalidate();
    }

    @Override
    public void setError(CharSequence error) {
        // The error is stored and drawn under the underline by onDraw rather than by the base
        // class. updatePadding runs because an error can need a bottom line that was not reserved
        // before.
        this.error = error;
        updatePadding();
        invalidate();
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        // The icon is ignored.
        setError(error);
    }

    @Override
    public CharSequence getError() {
        return error;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // With validateOnFocusLost set, losing focus turns count checking on. The redraw also
        // updates focus-dependent colours and the helper text.
        if (!focused && validateOnFocusLost) charactersChecked = true;
        invalidate();
    }

    private void animateLabel(float target) {
        // Cancelling first makes the new animation start from wherever the label currently is.
        if (labelAnimator != null) labelAnimator.cancel();
        // If the view is not attached yet or animation is disabled, the label jumps straight to
        // the target.
        if (!floatingLabelAnimating || !isAttachedToWindow()) {
            labelFraction = target;
            invalidate();
            return;
        }
        labelAnimator = ValueAnimator.ofFloat(labelFraction, target).setDuration(150);
        labelAnimator.addUpdateListener(an -> {
            labelFraction = (float) an.getAnimatedValue();
            invalidate();
        });
        labelAnimator.start();
    }

    private void updatePadding() {
        // Reserves one bottom text line if any bottom text could appear, or minBottomTextLines if
        // that is larger.
        int lines = Math.max(minBottomTextLines, error != null || helperText != null || maxCharacters > 0 || minCharacters > 0 ? 1 : 0);
        int top = floatingLabel == FLOATING_LABEL_NONE ? 0 : floatingLabelTextSize + floatingLabelPadding;
        setPadding(getPaddingLeft(), paddingTopBase + top, getPaddingRight(),
                paddingBottomBase + dp(8) + lines * (int) (bottomTextSize * 1.25f));
    }

    private boolean isCharactersCountValid() {
        int n = getText() == null ? 0 : getText().length();
        // Returns true while checking is off. Otherwise each limit counts only when positive.
        // Example: with min 3 and max 10, two characters are invalid.
        return !charactersChecked || (maxCharacters <= 0 || n <= maxCharacters) && (minCharacters <= 0 || n >= minCharacters);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The scroll offset is added because the canvas is scrolled along with the text, and the
        // decorations must stay fixed in the view.
        float left = getScrollX() + getPaddingLeft(), right = getScrollX() + getWidth() - getPaddingRight();
        // The underline sits 4dp below the text area, inside the reserved bottom padding.
        float lineY = getScrollY() + getHeight() - getPaddingBottom() + dp(4);
        boolean valid = error == null && isCharactersCountValid();
        paint.setTypeface(accentTypeface);
        paint.setTextAlign(Paint.Align.LEFT);

        // The label falls back to the hint text.
        CharSequence label = floatingLabelText != null ? floatingLabelText : getHint();
        // At fraction 0 the label is not drawn. At 0.5 it is half as opaque and sits half of
        // floatingLabelPadding below its resting place.
        float fraction = floatingLabelAlwaysShown ? 1f : labelFraction;
        if (floatingLabel != FLOATING_LABEL_NONE && label != null && fraction > 0f) {
            paint.setTextSize(floatingLabelTextSize);
            int color = floatingLabel == FLOATING_LABEL_HIGHLIGHT && hasFocus() ? primaryColor
                    : floatingLabelTextColor != 0 ? floatingLabelTextColor : getCurrentHintTextColor();
            paint.setColor(withAlpha(color, (int) (Color.alpha(color) * fraction)));
            // At rest, the label's descent ends floatingLabelPadding above the text area.
            float y = getScrollY() + getPaddingTop() - floatingLabelPadding - paint.descent()
                    + (1f - fraction) * floatingLabelPadding;
            canvas.drawText(label.toString(), left, y, paint);
        }

        if (!hideUnderline) {
            // An invalid state (an error set or a count out of range) takes precedence over focus.
            // The line is 2dp thick when focused or invalid and 1dp otherwise.
            paint.setColor(!valid ? errorColor : hasFocus() && isEnabled() ? primaryColor : underlineColor);
            canvas.drawRect(left, lineY, right, lineY + (hasFocus() || !valid ? dp(2) : dp(1)), paint);
        }

        paint.setTextSize(bottomTextSize);
        // The bottom text's baseline goes 4dp under the underline, moved down further by the
        // font's (negative) ascent.
        float textY = lineY + dp(4) - paint.ascent();
        if (maxCharacters > 0 || minCharacters > 0) {
            int n = getText() == null ? 0 : getText().length();
            // Example: 7 characters with min 3 and max 10 shows "7 / 3-10", with only max 10 shows
            // "7 / 10", and with only min 3 shows "7 / 3+".
            String counter = n + " / " + (minCharacters > 0 && maxCharacters > 0 ? minCharacters + "-" + maxCharacters
                    : maxCharacters > 0 ? String.valueOf(maxCharacters) : minCharacters + "+");
            paint.setColor(isCharactersCountValid() ? helperTextColor : errorColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(counter, right, textY, paint);
            // Narrows the space left for helper or error text so that it stops 8dp before the
            // counter.
            right -= paint.measureText(counter) + dp(8);
            paint.setTextAlign(Paint.Align.LEFT);
        }
        // An error always shows. Helper text shows only while focused, unless
        // helperTextAlwaysShown is set.
        CharSequence bottom = error != null ? error : helperText != null && (helperTextAlwaysShown || hasFocus()) ? helperText : null;
        if (bottom != null && right > left) {
            paint.setColor(error != null ? errorColor : helperTextColor);
            // Truncated with an ellipsis to the remaining width, so only a single line is ever
            // drawn.
            CharSequence shown = TextUtils.ellipsize(bottom, new TextPaint(paint), right - left, TextUtils.TruncateAt.END);
            canvas.drawText(shown.toString(), left, textY, paint);
        }
    }

    private static int withAlpha(int color, int alpha) {
        // Replaces the top byte of the colour; alpha is expected to be in 0..255.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    private int dp(int v) {
        // The result is truncated toward zero, so 1dp at density 1.5 gives 1px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int sp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
