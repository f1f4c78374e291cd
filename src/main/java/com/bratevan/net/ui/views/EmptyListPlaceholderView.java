/*
 * Keeps the title and message in fields, so setters called before the child views exist are not
 * lost. Each setter stores its text and also tries to show it right away. initViews shows the
 * stored texts again once the views are bound.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;

/**
 * Image, title and message shown where a list is empty. Texts set before the views are bound are
 * kept and shown by initViews.
 */
@EViewGroup
public class EmptyListPlaceholderView extends LinearLayout {

    View placeholderImage;

    View placeholderTitle;

    View placeholderMessage;

    private String title;

    private String message;

    public EmptyListPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    void initViews() {
        // Replays texts that were set while the views were still null.
        showText(placeholderTitle, title);
        showText(placeholderMessage, message);
    }

    /**
     * The views are typed as View, so only a TextView gets the text. A null view fails instanceof
     * and is skipped, which is what makes early setter calls harmless.
     */
    private static void showText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            // Null and empty texts hide the line (GONE), so the remaining lines close up around
            // it.
            view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        showText(placeholderTitle, title);
    }

    public void setMessage(String message) {
        this.message = message;
        showText(placeholderMessage, message);
    }
}
