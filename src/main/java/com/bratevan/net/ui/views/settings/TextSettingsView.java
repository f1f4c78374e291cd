/*
 * Settings row showing a title and a value. A long value is narrowed to its constraints, and when
 * it is ellipsized, tapping it shows the full text in a toast.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import belrevia.core.utils.rest.models.setting.BlockSetting;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class TextSettingsView extends SettingsItemView {
    ConstraintLayout rootLayout;
    TextView valueText;

    Guideline guideline;


    public TextSettingsView(Context context) {
        super(context);
    }

    public TextSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindSetting(BlockSetting setting) {
        setTitle(setting.getTitle(getResources()));
        setValue(setting.getValue(getResources()));
        applyEllipsisClick();
    }

    private void applyEllipsisClick() {
        // Only an ellipsized last line makes the value clickable. Before the text is laid out,
        // getLayout is null and no click is set.
        Layout layout = valueText.getLayout();
        if (layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
            valueText.setOnClickListener(this::showFullText);
        } else {
            valueText.setClickable(false);
        }
    }

    private void showFullText(View v) {
        Toast.makeText(getContext(), valueText.getText().toString(), Toast.LENGTH_SHORT).show();
    }

    public void setValue(String value) {
        valueText.setText(value);
        // Posted so that the width check reads positions taken after the new text is measured and
        // laid out.
        valueText.post(this::updateTextWidth);
    }

    private void updateTextWidth() {
        // In left-to-right layouts, a value whose left edge passes the guideline's right edge
        // overlaps the title side; the RTL check is the mirror of this. Width 0 means match
        // constraints, so the value is held to its constrained span.
        if ((getLayoutDirection() == LAYOUT_DIRECTION_RTL && valueText.getRight() > guideline.getLeft()) || (getLayoutDirection() != LAYOUT_DIRECTION_RTL && valueText.getLeft() < guideline.getRight())) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) valueText.getLayoutParams();
            layoutParams.width = 0;
            requestLayout();
        }
    }
}
