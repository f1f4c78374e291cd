/*
 * Shows a titled carousel of members that scrolls horizontally. The constructor reads the title
 * drawable from XML attributes before any child exists and keeps it in titleDrawableId. initViews
 * applies that drawable and configures the RecyclerView once the subclass has bound the title and
 * list views. The adapter is supplied later through setMembersCarouselAdapter, and the title
 * setters hide the title when it has no text.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.MembersCarouselAdapter;

import belrevia.core.utils.presentation.common.recyclerview.HorizontalSpaceItemDecoration;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class HorizontalMembersCarouselView extends ConstraintLayout {

    private @DrawableRes int titleDrawableId;

    TextView titleTextView;

    RecyclerView recyclerView;

    public HorizontalMembersCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    /**
     * Все настройки recylerView
     */
    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL,
                false);

        // Nested scrolling is off so the carousel's scrolls are not passed on to an enclosing
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // Each added decoration stacks with earlier ones, so this should run only once per view.
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.view_margin_small)));
    }

    void readAttributes(AttributeSet attrs, Integer defStyle) {
        // Without attributes, titleDrawableId keeps 0 and initViews sets no drawable.
        if (attrs!=null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.bratevan.net.R.styleable.HorizontalMembersCarouselView, defStyle, 0);
            // The default of 0 clears the title drawable.
            titleDrawableId = typedArray.getResourceId(com.bratevan.net.R.styleable.HorizontalMembersCarouselView_carouselTitleDrawable,0);
            typedArray.recycle();
        }
    }

    void initViews() {
        setTitleDrawable(titleDrawableId);
        setupRecyclerView();
    }

    public void scrollToStart() {
        // Needs initViews to have run, since the layout manager is set there.
        recyclerView.getLayoutManager().scrollToPosition(0);
    }

    public int getCountChildVisible() {
        // Always returns 3, the ceiling of the constant.
        return (int) Math.ceil(2.666666667f);
    }

    public void setMembersCarouselAdapter(MembersCarouselAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setTitleDrawable(@DrawableRes int drawableId) {
        titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    public void setTitleText(String titleText) {
        titleTextView.setText(titleText);
        // Both null and "" hide the title view.
        titleTextView.setVisibility(titleText==null || titleText.isEmpty() ? GONE : VISIBLE);
    }

    public void setTitleText(@StringRes int titleRes) {
        setTitleText(getContext().getString(titleRes));
    }

}
