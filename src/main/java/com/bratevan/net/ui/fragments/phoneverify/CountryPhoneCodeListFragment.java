/*
 * Shows a filterable list of country phone codes and passes the user's choice to the presenter.
 * The phoneCodes field feeds both the presenter, through createPresenter, and the adapter, through
 * setupRecyclerView. Typing in the search field calls onSearchTextChanged, the presenter filters
 * and calls back showFilteredCountryCodes, and tapping a row calls selectCountry with the adapter
 * item at that position. A subclass fills in the views and the adapter before setupRecyclerView
 * runs.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.CountryPhoneCodeListAdapter;
import com.bratevan.net.mvp.presenters.phoneverify.CountryPhoneCodeListPresenter;
import com.bratevan.net.mvp.views.phoneverify.CountryPhoneCodeListView;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.core.utils.presentation.common.recyclerview.ShortDividerItemDecoration;
import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;

import date123.me.dating.app.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.api.UiThreadExecutor;

@EFragment
public class CountryPhoneCodeListFragment extends MvpAppCompatFragment implements CountryPhoneCodeListView {
    private static final String TAG = CountryPhoneCodeListFragment.class.getSimpleName();

    /**
     * Holds the full list from the fragment arguments and stays null when that argument is absent.
     */
    ArrayList<CountryPhoneCode> phoneCodes;

    RecyclerView recyclerView;
    TextView errorText;

    CountryPhoneCodeListAdapter adapter;

    CountryPhoneCodeListPresenter presenter;

    /**
     * Runs after each edit of the search field and passes the whole current text, not just the
     * changed part.
     */
    void onSearchTextChanged(Editable editable) {
        presenter.filterCountries(editable.toString());
    }

    /**
     * Needs recyclerView and adapter to be assigned already. The adapter starts with the
     * unfiltered list, so every country shows before any search.
     */
    void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ShortDividerItemDecoration(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setItems(phoneCodes);

        // The position is resolved through the adapter, so after filtering a tap maps to the item
        // on screen rather than to the same index in phoneCodes.
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                presenter.selectCountry(adapter.getItem(position));
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    // Этот метод создает ПРЕЗЕНТЕР
    CountryPhoneCodeListPresenter createPresenter() {
        // Reads phoneCodes, so the arguments must already be extracted when the presenter is
        // requested.
        return new CountryPhoneCodeListPresenter(phoneCodes);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard every time the fragment resumes.
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy()");
        super.onDestroy();
    }

    @Override
    public void showFilteredCountryCodes(List phoneCodeList) {
        Log.e(TAG, "onFilterCountryCodes");
        // The adapter always receives the list first. An empty result then shows the not-found
        // message and a non-empty one hides it, so the message never stays up after a match.
        adapter.setItems(phoneCodeList);
        if (phoneCodeList.isEmpty()) {
            errorText.setText(R.string.phone_verify_country_codes_find_error_empty);
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.GONE);
        }
    }

    void findCountry(String text) {
        // Cancels queued "find_country" tasks before filtering
        UiThreadExecutor.cancelAll("find_country");
        presenter.filterCountries(text);
    }

    /**
     * The progress and error callbacks are empty, so the only feedback on this screen is the
     * empty-result message.
     */
    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void showErrorMessage(String message) {}

    @Override
    public void hideErrorMessage() {}
}
