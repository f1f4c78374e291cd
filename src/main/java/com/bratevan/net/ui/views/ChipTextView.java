package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text made of chips, such as a property value with its car make and model.
 */
public class ChipTextView extends AppCompatTextView {

    public ChipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Chip {
        private final String text;
        private final boolean highlight;

        public Chip(String text, boolean highlight) {
            this.text = text;
            this.highlight = highlight;
        }

        public String getText() {
            return text;
        }

        public boolean isHighlight() {
            return highlight;
        }
    }
}
