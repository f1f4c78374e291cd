/*
 * A filter row with an icon, title, optional value text, a trailing arrow or switch, and top and
 * bottom dividers. The constructor reads all settings from XML attributes into fields, because the
 * child views do not exist yet. applyStoredAttributes later pushes those settings onto the
 * children once they are bound. Each divider is either full width, indented by the left margin the
 * layout gives the top divider, or hidden. The public setters let callers change the title, value,
 * action and dividers afterwards.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bratevan.net.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class ItemFilterView extends LinearLayout {

    private int iconResId;
    private CharSequence titleText;
    private CharSequence valueText;
    private TypeAction typeAction;
    private TypeDivider typeDividerTop;
    private TypeDivider typeDividerBottom;

    /**
     * The indent used for Short dividers, captured from dividerTop's layout margin before any
     * divider type is applied.
     */
    private int marginLeftDivider;

    View dividerTop;

    View dividerBottom;

    ImageView iconImage;

    TextView titleTextView;

    TextView valueTextView;

    ImageView arrowImage;

    SwitchCompat switchCompat;

    public ItemFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    private void readAttributes(Context context,
                                AttributeSet attrs,
                                int defStyle) {
        // Action defaults to Arrow and both dividers to Short.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemFilterView, defStyle, 0);
        iconResId = a.getResourceId(R.styleable.ItemFilterView_filterIcon, 0);
        titleText = a.getText(R.styleable.ItemFilterView_filterTitle);
        valueText = a.getText(R.styleable.ItemFilterView_filterValue);
        // Each int is mapped through fromId, so an attribute value with no matching id, such as 2
        // for the action or 3 for a divider, throws IllegalArgumentException while the view is
        // being constructed.
        int typeActionId = a.getInt(R.styleable.ItemFilterView_filterTypeAction, TypeAction.Arrow.id);
        typeAction = TypeAction.fromId(typeActionId);

        int typeDividerId = a.getInt(R.styleable.ItemFilterView_filterDividerTop, TypeDivider.Short.id);
        typeDividerTop = TypeDivider.fromId(typeDividerId);

        typeDividerId = a.getInt(R.styleable.ItemFilterView_filterDividerBottom, TypeDivider.Short.id);
        typeDividerBottom = TypeDivider.fromId(typeDividerId);

        a.recycle();
    }

    public enum TypeAction {
        Arrow(0),
        Switcher(1);
        int id;

        TypeAction(int id) {
            this.id = id;
        }

        /**
         * Linear search over the constants by id; for example, 1 returns Switcher.
         */
        static TypeAction fromId(int id) {
            for (TypeAction value : values()) {
                if (value.id == id) return value;
            }
            throw new IllegalArgumentException();
        }
    }

    public enum TypeDivider {
        Full(0),
        Short(1),
        None(2);
        int id;

        TypeDivider(int id) {
            this.id = id;
        }

        static TypeDivider fromId(int id) {
            for (TypeDivider value : values()) {
                if (value.id == id) return value;
            }
            throw new IllegalArgumentException();
        }
    }

    private void applyDivider(TypeDivider typeDivider, View divider) {
        // The cast requires the divider to carry LinearLayout.LayoutParams, and the margin is
        // changed in place on that object.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        switch (typeDivider) {
            case Full:
                layoutParams.leftMargin = 0;
                divider.setVisibility(VISIBLE);
                break;
            case Short:
                layoutParams.leftMargin = marginLeftDivider;
                divider.setVisibility(VISIBLE);
                break;
            // None only hides the divider and leaves its margin as it was.
            case None:
                divider.setVisibility(GONE);
                break;
        }
    }

    private int getMarginLeftDivider() {
        return ((LinearLayout.LayoutParams) dividerTop.getLayoutParams()).leftMargin;
    }

    void applyStoredAttributes() {
        // This read must come first, because the divider setters below change dividerTop's margin.
        // A Full top divider, for example, sets it to 0, and a later read would then give Short
        // dividers no indent. Calling this method a second time reads that changed value.
        marginLeftDivider = getMarginLeftDivider();

        iconImage.setImageResource(iconResId);
        titleTextView.setText(titleText);
        // Goes through setValue so that a missing or empty value hides the value view.
        setValue(valueText);
        setTypeAction(typeAction);
        setTypeDividerTop(typeDividerTop);
        setTypeDividerBottom(typeDividerBottom);
    }

    public SwitchCompat getSwitchCompat() {
        return switchCompat;
    }

    public String getValue() {
        return valueTextView.getText().toString();
    }

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    public void setTypeAction(TypeAction typeAction) {
        // After this call, exactly one of the switch and the arrow is visible.
        switch (typeAction) {
            case Switcher:
                switchCompat.setVisibility(VISIBLE);
                arrowImage.setVisibility(GONE);
                break;
            case Arrow:
                switchCompat.setVisibility(GONE);
                arrowImage.setVisibility(VISIBLE);
                break;
        }
    }

    public void setTypeDividerBottom(TypeDivider typeDivider) {
        applyDivider(typeDivider, dividerBottom);
    }

    public void setTypeDividerTop(TypeDivider typeDivider) {
        applyDivider(typeDivider, dividerTop);
    }

    public void setValue(int resId) {
        setValue(getResources().getString(resId));
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setValue(CharSequence value) {
        if (value==null) {
            // The cast selects the String overload, which treats null as empty.
            setValue((String) null);
        } else  {
            setValue(value.toString());
        }
    }

    public void setValue(String value) {
        // Null or empty hides the value view; any other text is shown and made visible.
        if(value==null || value.isEmpty()) {
            valueTextView.setVisibility(GONE);
        } else {
            valueTextView.setText(value);
            valueTextView.setVisibility(VISIBLE);
        }
    }
}
