package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import belrevia.core.utils.presentation.common.CustomToolbarView;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EFragment;

/**
 * Holds the new and answered poll lists under two tabs. The generated subclass inflates the layout,
 * fills the view fields and calls initViews.
 */
@EFragment
public class PollsFragment extends Fragment {

    private static final String TAG_NEW_POLLS = "NewPollsFragment";
    private static final String TAG_ANSWERED_POLLS = "AnsweredPollsFragment";

    CustomToolbarView toolbar;

    ComposeView tabsComposeView;

    void initViews() {
        toolbar.setTitle(getString(R.string.polls_toolbar_title));
        PollsTabLayoutKt.pollsTabLayout(tabsComposeView, position -> {
            showTab(position);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Each tab keeps its fragment: the other one is hidden, not removed, so its list and scroll
     * survive switching.
     */
    private void showTab(int position) {
        String shownTag = position == 0 ? TAG_NEW_POLLS : TAG_ANSWERED_POLLS;
        String hiddenTag = position == 0 ? TAG_ANSWERED_POLLS : TAG_NEW_POLLS;
        Fragment shown = getChildFragmentManager().findFragmentByTag(shownTag);
        Fragment hidden = getChildFragmentManager().findFragmentByTag(hiddenTag);
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (shown == null) {
            shown = position == 0 ? new NewPollsFragment_() : new AnsweredPollsFragment_();
            transaction.add(R.id.polls_container, shown, shownTag);
        } else {
            transaction.show(shown);
        }
        if (hidden != null) {
            transaction.hide(hidden);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
