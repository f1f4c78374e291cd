/*
 * Binds ListMenuDialogFragment to its layout. onCreate registers this instance on its own
 * notifier, and onCreateView inflates fragment_dialog_list_menu and keeps the root. onViewCreated
 * then fires the notifier, so onViewChanged finds the header and list views and calls applyState.
 * onDestroyView drops the root and both view fields. The builder only attaches its argument
 * bundle; this fragment reads no arguments from it.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import date123.me.dating.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListMenuDialogFragment_
    extends ListMenuDialogFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this fragment's own listener after onCreate; onViewCreated triggers it once the view
     * exists.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Registers on whichever notifier is current, which onCreate has just set to
     * viewChangedNotifier_.
     */
    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View internalFindViewById(int i)
    {
        // With no root view, every lookup returns null, so onViewChanged depends on onCreateView
        // having run.
        if(rootView_ == null)
            return null;
        else
            return rootView_.findViewById(i);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Only listeners registered during init_ and super.onCreate go to this fragment's notifier; the
        // previous one is restored afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Uses a view from the parent class if it supplies one, and otherwise inflates the list
        // menu layout without attaching it to the container.
        View view = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(view == null)
            view = layoutinflater.inflate(R.layout.fragment_dialog_list_menu, viewgroup, false);
        rootView_ = view;
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        rootView_ = null;
        // Nulled after super.onDestroyView so the fragment holds no references to views that are gone.
        headerTextView = null;
        listView = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Both views are assigned before applyState, which uses both without null checks.
        headerTextView = (TextView)hasviews.internalFindViewById(R.id.header_text_view);
        listView = (ListView)hasviews.internalFindViewById(R.id.list_view);
        applyState();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ListMenuDialogFragment> {

        /**
         * Creates the subclass so the view binding above runs, and passes on the builder's bundle
         * as arguments.
         */
        public ListMenuDialogFragment build()
        {
            ListMenuDialogFragment_ listmenudialogfragment_ = new ListMenuDialogFragment_();
            listmenudialogfragment_.setArguments(args);
            return listmenudialogfragment_;
        }
    }

}
