/*
 * Lays out a poll title, an answer title and a horizontal list of member cards under a clickable
 * header. The layout is inflated into this view in the constructor and its views are looked up
 * once and kept. Callers set the texts and the adapter. They can size a page of members with
 * getCountChildVisible and clear everything with reset.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import date123.me.dating.app.R;

/**
 * The members who gave the same answer: the poll and the answer over a row of member cards. A
 * tap on the header asks for another set of members.
 */
public class PollAnswerMatchesView extends LinearLayout {

    public interface OnMultiClickListener {
        void onMultiClick();
    }

    private final TextView headerText;
    private final TextView pollTitleText;
    private final TextView answerTitleText;
    private final RecyclerView membersRecyclerView;

    public PollAnswerMatchesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this view itself, so the following findViewById calls search
        // its own children.
        inflate(context, R.layout.view_poll_answer_matches, this);
        headerText = findViewById(R.id.matches_header_text);
        pollTitleText = findViewById(R.id.poll_title_text);
        answerTitleText = findViewById(R.id.answer_title_text);
        membersRecyclerView = findViewById(R.id.members_recycler_view);
        // Cards scroll sideways, in normal left-to-right order.
        membersRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setOnMultiClickListener(OnMultiClickListener listener) {
        // Passing null removes the header's click handler instead of installing one that does
        // nothing.
        headerText.setOnClickListener(listener == null ? null : v -> listener.onMultiClick());
    }

    /**
     * How many member cards fit across the screen, at least one.
     */
    public int getCountChildVisible() {
        int cardWidth = getResources().getDimensionPixelSize(R.dimen.poll_match_card_width);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Counts whole cards across the full screen width. For example, a 1080-pixel screen and
        // 300-pixel cards give 3, and a card wider than the screen gives 0, which is raised to 1.
        // A card width of 0 is treated as 1 to avoid dividing by zero.
        return Math.max(1, width / Math.max(1, cardWidth));
    }

    public void setCurrent(boolean current) {
        // The header text is the only thing that tells the current set of matches from another
        // set.
        headerText.setText(current ? R.string.poll_matches_current : R.string.poll_matches_other);
    }

    public void setPollTitle(String title) {
        pollTitleText.setText(title);
    }

    public void setAnswerTitle(String title) {
        answerTitleText.setText(title);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        membersRecyclerView.setAdapter(adapter);
    }

    public void reset() {
        // Removing the adapter empties the list, and the texts are cleared too. The header text
        // and the click listener stay as they were.
        membersRecyclerView.setAdapter(null);
        pollTitleText.setText(null);
        answerTitleText.setText(null);
    }
}
