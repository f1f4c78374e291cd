/*
 * Builds the poll answers panel from its layout, lists the answers vertically in a RecyclerView
 * whose adapter the caller supplies, and forwards taps on its three buttons to one ClickListener.
 * The listener field is read at tap time, so it can be set or replaced after construction, and
 * until it is set taps do nothing. Only the remove-answer button is kept in a field, because only
 * its visibility changes later.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import date123.me.dating.app.R;

/**
 * The answers of a poll with its actions: skip the poll, take back the given answer, go on to
 * the next poll.
 */
public class PollDetailsView extends LinearLayout {

    public interface ClickListener {
        void onSkipClick();

        void onRemoveAnswerClick();

        void onNextPollClick();
    }

    private final RecyclerView answersRecyclerView;
    private final View removeAnswerButton;
    private ClickListener clickListener;

    public PollDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_poll_details, this);
        answersRecyclerView = findViewById(R.id.answers_recycler_view);
        answersRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list does not scroll on its own inside an enclosing
        // scrolling container.
        answersRecyclerView.setNestedScrollingEnabled(false);
        removeAnswerButton = findViewById(R.id.remove_answer_button);
        findViewById(R.id.skip_button).setOnClickListener(v -> {
            if (clickListener != null) clickListener.onSkipClick();
        });
        removeAnswerButton.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onRemoveAnswerClick();
        });
        findViewById(R.id.next_poll_button).setOnClickListener(v -> {
            if (clickListener != null) clickListener.onNextPollClick();
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        answersRecyclerView.setAdapter(adapter);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
     */
    public void setVisibilityRemoveAnswerButton(boolean visible) {
        removeAnswerButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
