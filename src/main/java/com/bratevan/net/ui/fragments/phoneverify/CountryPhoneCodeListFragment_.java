/*
 * Concrete fragment that inflates the country list layout, binds its views and reads the phone
 * code list argument. onCreate registers this object with its own view-change notifier, then reads
 * the arguments and creates the adapter, all before the base onCreate runs. onViewCreated then
 * fires the notifier, which calls onViewChanged to look up the views, hook up the search field and
 * call setupRecyclerView. FragmentBuilder_ puts the list into the arguments bundle, and
 * extractFragmentArguments_ later reads it under the same key.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.CountryPhoneCodeListAdapter_;

import date123.me.dating.app.R;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountryPhoneCodeListFragment_
    extends CountryPhoneCodeListFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It learns only of listeners registered while it is the current
     * notifier during onCreate.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The root view. It is null before onCreateView and after onDestroyView, so view lookups
     * return null during those periods.
     */
    private View contentView_;

    public CountryPhoneCodeListFragment_() {
    }

    @Override
    public View internalFindViewById(int id) {
        View view;
        Object contentView = contentView_;
        if (contentView == null) {
            view = null;
        } else {
            view = (View) ((View) contentView).findViewById(id);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration in init_ lands on it,
        // then restores the previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Arguments and the adapter are set before the base onCreate, so the fields that
        // createPresenter and setupRecyclerView read are ready.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // Inflates the list layout only when the base class supplies no view. It passes
        // attachToRoot as false because the fragment manager adds the view itself.
        if (contentView_ == null) {
            contentView_ = layoutInflater.inflate(R.layout.fragment_country_phone_code_list, viewGroup, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so destroyed views are not held while the fragment lives on.
        // The adapter is kept, and onViewChanged binds fresh views next time.
        contentView_ = null;
        recyclerView = null;
        errorText = null;

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        errorText = ((TextView) hasViews.internalFindViewById(R.id.error_text));
        // The search field is not stored in a field, and if it is not found the watcher is simply
        // skipped.
        View view = hasViews.internalFindViewById(R.id.find_edit_text);
        if (view != null) {
            ((TextView) view).addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable e) {
                    // Only the after-change callback is used, so filtering sees the final text of
                    // each edit.
                    onSearchTextChanged(e);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

            });
        }
        // Runs last, after recyclerView has been looked up.
        setupRecyclerView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        extractFragmentArguments_();
        // Created here rather than in onViewChanged, so the same adapter is reused when the view
        // is recreated.
        adapter = CountryPhoneCodeListAdapter_.newInstance(getActivity());
    }

    private void extractFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves phoneCodes untouched, so it stays null for a bundle without the
            // list.
            if (args.containsKey("phoneCodeList")) {
                phoneCodes = ((ArrayList)args.getSerializable("phoneCodeList"));
            }
        }
    }

    public static CountryPhoneCodeListFragment_.FragmentBuilder_ newBuilder() {
        return new CountryPhoneCodeListFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CountryPhoneCodeListFragment_.FragmentBuilder_, CountryPhoneCodeListFragment> {
        public CountryPhoneCodeListFragment build() {
            CountryPhoneCodeListFragment_ fragment_ = new CountryPhoneCodeListFragment_();
            // The bundle filled by the with* methods becomes the fragment's arguments, which
            // onCreate reads back.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CountryPhoneCodeListFragment_.FragmentBuilder_ withPhoneCodeList(ArrayList phoneCodes) {
            // Stored as a Serializable under the key that extractFragmentArguments_ looks up.
            args.putSerializable("phoneCodeList", phoneCodes);
            return this;
        }
    }
}
