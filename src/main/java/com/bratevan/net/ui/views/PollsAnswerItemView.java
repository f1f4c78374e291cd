/*
 * Shows one poll answer as a full-width row holding the answer's title.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import belrevia.core.utils.rest.models.memberpolls.Answer;

import org.androidannotations.annotations.EViewGroup;

/**
 * One answer of a poll.
 */
@EViewGroup
public class PollsAnswerItemView extends LinearLayout {

    /**
     * Set by PollsAnswerItemView_ once its layout is inflated; bind needs the view made through
     * its build method first.
     */
    TextView answerText;

    public PollsAnswerItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(Answer answer) {
        answerText.setText(answer.getAnswerTitle());
    }
}
