/*
 * Builds its children in code: one invisible EditText that receives the keyboard input and four
 * digit boxes that mirror it. init creates them, and every text change goes through showDigits.
 * showDigits redraws the boxes and compares the new length with the remembered filled state,
 * calling the listener only when that state flips. init must run before getValue or
 * getValueHiddenText, which otherwise meet a null EditText.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Code entry of the phone verification: one box per digit, filled from a hidden edit text that
 * holds the keyboard focus. The listener hears when all boxes are filled and when one is cleared
 * again.
 */
public class PhoneVerifyEnterCodeView extends LinearLayout {

    /**
     * Sets the box count, the input cap and the filled threshold at once.
     */
    private static final int CODE_LENGTH = 4;

    private EditText valueHiddenText;
    private final TextView[] digitViews = new TextView[CODE_LENGTH];
    private OnFillListener onFillListener;
    /**
     * The last state reported to the listener; starts false, so the first full code fires
     * onFilled.
     */
    private boolean filled;

    public interface OnFillListener {
        void onFilled();

        void onUnfilled();
    }

    public PhoneVerifyEnterCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void init() {
        // Clears any earlier children so calling init again does not stack a second set of boxes.
        removeAllViews();
        valueHiddenText = new EditText(getContext());
        valueHiddenText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps input at four characters, so the value never has more characters
        // than there are boxes.
        valueHiddenText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Fully transparent and only 1×1 in size, the field is invisible but still takes focus and
        // keyboard input.
        valueHiddenText.setAlpha(0F);
        addView(valueHiddenText, new LayoutParams(1, 1));
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView digit = new TextView(getContext());
            digit.setGravity(Gravity.CENTER);
            digit.setTextSize(24);
            digit.setMinEms(1);
            digit.setText("_");
            // Tapping any box focuses the hidden field, which is what the digits are really typed
            // into.
            digit.setOnClickListener(v -> valueHiddenText.requestFocus());
            digitViews[i] = digit;
            addView(digit);
        }
        valueHiddenText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDigits(s.toString());
            }
        });
    }

    private void showDigits(String value) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Each box shows the character at its index, or "_" past the end. For example, "12"
            // shows 1, 2, _, _.
            digitViews[i].setText(i < value.length() ? String.valueOf(value.charAt(i)) : "_");
        }
        boolean nowFilled = value.length() == CODE_LENGTH;
        // Only a change of state is reported. Typing the fourth digit calls onFilled, and deleting
        // one of four calls onUnfilled.
        if (nowFilled != filled) {
            filled = nowFilled;
            if (onFillListener != null) {
                if (filled) onFillListener.onFilled();
                else onFillListener.onUnfilled();
            }
        }
    }

    public EditText getValueHiddenText() {
        return valueHiddenText;
    }

    public String getValue() {
        // Returns the raw typed text, which may hold fewer than four digits.
        return valueHiddenText.getText().toString();
    }

    public void setOnFillListener(OnFillListener onFillListener) {
        this.onFillListener = onFillListener;
    }
}
