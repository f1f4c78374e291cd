package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import org.androidannotations.annotations.EViewGroup;

/**
 * The spinner row at the end of a list while its next page loads.
 */
@EViewGroup
public class ProgressMemberView extends FrameLayout {

    public ProgressBar progressBar;

    public ProgressMemberView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
