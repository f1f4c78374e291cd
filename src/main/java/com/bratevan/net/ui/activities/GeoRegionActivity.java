/*
 * Lets the member pick a place by drilling from countries to regions to cities, or by typing a
 * name. The presenter answers each load or search through the view callbacks. The show*List and
 * search callbacks set flags that decide whether a tap drills down or picks a place, and the set*
 * callbacks fill the list and subtitle. A deque holds the chosen levels so back and clearing the
 * search can reload the level above. A pick ends the screen with RESULT_OK and the place's id and
 * title.
 */
package com.bratevan.net.ui.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.GeoRegionAdapter;
import com.bratevan.net.adapters.GeoRegionAdapter_;
import com.bratevan.net.mvp.presenters.GeoRegionPresenter;
import com.bratevan.net.mvp.views.GeoRegionView;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import belrevia.core.utils.rest.models.geo.GeoRegionItem;

import org.androidannotations.annotations.EActivity;

/**
 * Where the member lives: countries, then regions, then cities, or a search by name. The chosen
 * city goes back as the result, its id under "extra_location_id" and its title under
 * "extra_location_text".
 */
@EActivity
public class GeoRegionActivity extends MvpAppCompatActivity implements GeoRegionView {

    public static final String EXTRA_LOCATION_ID = "extra_location_id";
    public static final String EXTRA_LOCATION_TEXT = "extra_location_text";
    /**
     * Queries are trimmed first, so "ab" searches while "a" or " a " does not.
     */
    private static final int MIN_SEARCH_LENGTH = 2;

    GeoRegionPresenter presenter;

    String title;

    boolean full;

    Toolbar toolbar;

    EditText searchEditText;

    RecyclerView recyclerView;

    ProgressBar progressBar;

    TextView messageText;

    private GeoRegionAdapter adapter;
    /**
     * Countries and regions chosen so far, the current level on top. An empty deque means the top
     * level, loaded with a blank GeoRegionItem.
     */
    private final Deque<GeoRegionItem> path = new ArrayDeque<>();
    /**
     * Set by the presenter's showCityList, showRegionList and showCountryList callbacks; with
     * searchResults it makes a tap pick a place instead of drilling down.
     */
    private boolean cityList;
    private boolean searchResults;

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Up in the toolbar goes through onBackPressed, so it climbs one level rather than closing
        // the screen at once.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (title != null) {
            setTitle(title);
        }
        adapter = GeoRegionAdapter_.newInstance(this);
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                onRegionClick(adapter.getItem(position));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchChanged(s.toString().trim());
            }
        });
        load(new GeoRegionItem());
    }

    private GeoRegionPresenter.GeoMode mode() {
        // The same mode is used for both loading and searching.
        return full ? GeoRegionPresenter.GeoMode.WIDE : GeoRegionPresenter.GeoMode.TARGET;
    }

    private void load(GeoRegionItem region) {
        presenter.loadGeoRegions(region, mode(), 0);
    }

    private void onRegionClick(GeoRegionItem item) {
        // In a city list or search results the tap returns the place. Otherwise the item is pushed
        // and its children loaded, e.g. tapping a country pushes it and loads its regions.
        if (cityList || searchResults) {
            Intent data = new Intent()
                    .putExtra(EXTRA_LOCATION_ID, item.getId())
                    .putExtra(EXTRA_LOCATION_TEXT, item.getTitle());
            setResult(RESULT_OK, data);
            finish();
        } else {
            path.push(item);
            load(item);
        }
    }

    private void onSearchChanged(String query) {
        // Shortening the query below two characters after a search reloads the level in the deque.
        // Typing one character with no search shown does nothing.
        if (query.length() >= MIN_SEARCH_LENGTH) {
            presenter.searchGeoRegions(query, mode());
        } else if (searchResults) {
            searchResults = false;
            load(path.isEmpty() ? new GeoRegionItem() : path.peek());
        }
    }

    @Override
    public void onBackPressed() {
        // E.g. with a country and a region pushed, back pops the region and reloads the country.
        // Back again pops the country and reloads the top level, and a third back closes the
        // screen.
        if (!path.isEmpty()) {
            path.pop();
            load(path.isEmpty() ? new GeoRegionItem() : path.peek());
        } else {
            super.onBackPressed();
        }
    }

    private void showList(List items) {
        messageText.setVisibility(View.GONE);
        adapter.setItems(items);
    }

    private void showMessage(String message) {
        // The message takes the list's place; showList hides it again.
        adapter.clear();
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetGeoList() {
        adapter.clear();
    }

    @Override
    public void showCountryList() {
        // Any list from the presenter other than cities leaves both flags false, so taps drill
        // down.
        cityList = false;
        searchResults = false;
    }

    @Override
    public void setCountries(List countries) {
        toolbar.setSubtitle(null);
        showList(countries);
    }

    @Override
    public void showRegionList() {
        cityList = false;
        searchResults = false;
    }

    @Override
    public void setRegions(String parentName, List regions) {
        toolbar.setSubtitle(parentName);
        showList(regions);
    }

    @Override
    public void showCityList() {
        cityList = true;
        searchResults = false;
    }

    @Override
    public void setCities(String parentTitle, List cities) {
        toolbar.setSubtitle(parentTitle);
        showList(cities);
    }

    @Override
    public void showEmptyRegions() {
        showMessage(getString(date123.me.dating.app.R.string.geo_region_empty));
    }

    @Override
    public void showEmptyCities() {
        showMessage(getString(date123.me.dating.app.R.string.geo_region_empty));
    }

    @Override
    public void setSearchResults(List geoList) {
        showList(geoList);
    }

    @Override
    public void showSearchResults() {
        searchResults = true;
    }

    @Override
    public void showNoResults(String message) {
        // A search with nothing found still counts as search mode, so shortening the query
        // restores the level.
        searchResults = true;
        showMessage(message);
    }

    @Override
    public void showSearchEmptyState() {
        messageText.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showContent() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        adapter.clear();
    }
}
