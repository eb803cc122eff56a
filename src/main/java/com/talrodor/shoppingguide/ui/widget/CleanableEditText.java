/*
 * Shows a clear icon in the right compound-drawable slot only while the field is focused and holds
 * text, and a tap on that icon empties the field. init, onTextChanged and onFocusChanged all end
 * in updateClearIcon, which adds or removes the icon. onTouchEvent and isOnClearIcon find the icon
 * through getCompoundDrawables, so a hidden icon cannot be tapped. clearPressed links a down on
 * the icon to the up that clears.
 */
package com.talrodor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app762337.R;

/** EditText showing a clear icon on the right while it has text and focus; tapping the icon clears the text. */
public class CleanableEditText extends EditText {

    private Drawable clearIcon;
    /**
     * True from a down that landed on the icon until the matching up or cancel; while it is set,
     * touch events bypass EditText's own handling.
     */
    private boolean clearPressed;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon = getContext().getResources().getDrawable(R.drawable.widget_ic_clear, getContext().getTheme());
        // setCompoundDrawables uses the drawable's own bounds, so without this the icon would have
        // zero size and isOnClearIcon would measure zero width.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPressed = isOnClearIcon(event);
                break;
            case MotionEvent.ACTION_UP:
                if (clearPressed) {
                    clearPressed = false;
                    if (isOnClearIcon(event)) {
                        setText("");
                    }
                    // The up is consumed even when the finger slid off the icon, so the text is
                    // left as it is and EditText sees no click.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPressed = false;
                break;
            default:
                break;
        }
        // A touch that began on the icon belongs to the icon.
        return clearPressed || super.onTouchEvent(event);
    }

    private boolean isOnClearIcon(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The hit area runs from the icon's left edge to the view's right edge; for example, width
        // 600, right padding 20 and icon width 48 give x from 532 to 600.
        return right != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()
                && event.getX() <= getWidth();
    }

    private void updateClearIcon() {
        // onTextChanged runs from the super constructor, before clearIcon is set.
        if (clearIcon == null) {
            return;
        }
        Drawable wanted = isFocused() && length() > 0 ? clearIcon : null;
        Drawable[] drawables = getCompoundDrawables();
        // The identity check skips setCompoundDrawables, and the relayout it requests, on text
        // changes that leave the icon unchanged; the other three drawables are passed back as they
        // were.
        if (drawables[2] != wanted) {
            setCompoundDrawables(drawables[0], drawables[1], wanted, drawables[3]);
        }
    }
}
