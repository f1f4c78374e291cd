/*
 * Extends NewPollsFragment with the view lookup it relies on. onCreate makes this fragment's own
 * OnViewChangedNotifier current around super.onCreate, so the listener registered in init_ lands
 * on it, and then restores the previous notifier. onCreateView inflates fragment_new_polls only
 * when the superclass returns no view. onViewCreated fires the notifier, which calls onViewChanged
 * to look up the four views and then initViews, so those fields stay null until then.
 * FragmentBuilder_ creates the instance and attaches the argument bundle.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused")
public final class NewPollsFragment_
    extends NewPollsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while it is the current notifier during onCreate;
     * notifyViewChanged on it reaches only those listeners.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Layout root from onCreateView; internalFindViewById searches under it, and it is null before
     * inflation and after onDestroyView.
     */
    private View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so the swap can be undone;
        // registrations made in between, including the one in init_, go to viewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the outer notifier so registrations made elsewhere afterwards are not captured
        // by this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A layout supplied by the superclass wins; fragment_new_polls is inflated only as the
        // fallback, with attachToRoot false because the fragment manager adds the view to
        // container itself.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(date123.me.dating.app.R.layout.fragment_new_polls, container, false);
        }
        return rootView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has handled the view; the notifier then calls onViewChanged on
        // this fragment.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are cleared so that a later internalFindViewById call returns null instead of views from
        // the discarded layout.
        rootView_ = null;
        swipeRefresh = null;
        recyclerView = null;
        progressBar = null;
        emptyPlaceholder = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the layout; initViews runs last so it
        // sees all four fields assigned.
        swipeRefresh = ((SwipeRefreshLayout) hasViews.internalFindViewById(date123.me.dating.app.R.id.swipe_refresh_layout));
        recyclerView = ((LoadingRecyclerView) hasViews.internalFindViewById(date123.me.dating.app.R.id.recycler_view));
        progressBar = ((DotProgressBar) hasViews.internalFindViewById(date123.me.dating.app.R.id.dot_progress_bar));
        emptyPlaceholder = ((EmptyListPlaceholderView) hasViews.internalFindViewById(date123.me.dating.app.R.id.empty_placeholder_view));
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, NewPollsFragment>
    {

        public NewPollsFragment build() {
            // Builds the subclass so the lifecycle overrides above take effect, while the declared
            // return type stays the base fragment.
            NewPollsFragment_ fragment_ = new NewPollsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
