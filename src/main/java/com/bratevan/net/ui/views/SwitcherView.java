/*
 * A two-option text toggle: a start and an end text view, with exactly one marked selected. The
 * constructor reads attributes (texts, font, caps, size resource) into fields. applyStyle applies
 * them only after the subclass SwitcherView_ binds the text views. Clicks route to selectStart or
 * selectEnd, which update the selection and then notify the listener.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class SwitcherView extends ConstraintLayout {

    private OnSwitchListener listener;
    private String startText;
    private String endText;
    private String fontFamily;
    private boolean allCaps;
    /**
     * Assigned by SwitcherView_ after inflation and null before it, so methods touching them must
     * not run earlier.
     */
    AppCompatTextView startTextView;
    AppCompatTextView endTextView;
    private int textSizeRes = R.dimen.text_size_middle;
    /**
     * Selection that applyStyle applies; defaults to start and is overwritten when state is
     * restored.
     */
    boolean startSelected = true;

    public SwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    /**
     * Selection changes before the listener runs, so the callback sees the new state.
     */
    void selectEnd() {
        setStartSelected(false);
        if (listener != null) {
            listener.onEndSelected();
        }
    }

    void applyStyle() {
        // A font is applied only for a non-empty family name; otherwise the views keep their
        // default typeface.
        if (fontFamily != null && !fontFamily.isEmpty()) {
            startTextView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
            endTextView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        }
        setStartText(startText);
        setEndText(endText);
        startTextView.setAllCaps(allCaps);
        endTextView.setAllCaps(allCaps);
        // textSizeRes is a dimension resource id; getDimension returns pixels, hence the pixel
        // unit.
        startTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(textSizeRes));
        endTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(textSizeRes));

        setStartSelected(startSelected);
    }

    void readAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // defStyleAttr is 0 from the constructor; the array is recycled once the values are
            // copied into fields.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    com.bratevan.net.R.styleable.SwitcherView,
                    defStyleAttr, 0);
            fontFamily = typedArray.getString(com.bratevan.net.R.styleable.SwitcherView_switcherFont);
            startText = typedArray.getString(com.bratevan.net.R.styleable.SwitcherView_switcherTextStart);
            endText = typedArray.getString(com.bratevan.net.R.styleable.SwitcherView_switcherTextEnd);
            allCaps = typedArray.getBoolean(com.bratevan.net.R.styleable.SwitcherView_switcherCaps, false);
            textSizeRes = typedArray.getResourceId(com.bratevan.net.R.styleable.SwitcherView_switcherAppearance, R.dimen.text_size_middle);
            typedArray.recycle();
        }
    }

    public Boolean isStartSelected() {
        // Reads the view's current state rather than the field, so it reflects later clicks.
        return startTextView.isSelected();
    }

    void selectStart() {
        setStartSelected(true);
        if (listener != null) {
            listener.onStartSelected();
        }
    }

    public void setStartSelected(boolean value) {
        // Setting both together keeps exactly one side selected.
        startTextView.setSelected(value);
        endTextView.setSelected(!value);
    }

    public void setEndText(String text) {
        endTextView.setText(text);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    public void setStartText(String text) {
        startTextView.setText(text);
    }

    public interface OnSwitchListener {
        void onStartSelected();

        void onEndSelected();
    }
}
