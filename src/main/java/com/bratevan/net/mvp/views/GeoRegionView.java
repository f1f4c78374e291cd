/*
 * Declares what a geographic picker screen must accept. It switches between country, region and
 * city lists and receives their data with a parent label. It can show empty region or city lists,
 * search results, a no-results message or an empty search state.
 */
package com.bratevan.net.mvp.views;

import java.util.List;

import belrevia.core.utils.presentation.common.ParentMvpView;

public interface GeoRegionView extends ParentMvpView {
    void resetGeoList();

    void showCountryList();

    void setCountries(List countries);

    void showRegionList();

    void setRegions(String parentName, List regions);

    void showCityList();

    void setCities(String parentTitle, List cities);

    void showEmptyRegions();

    void showEmptyCities();

    void setSearchResults(List geoList);

    void showSearchResults();

    void showNoResults(String message);

    void showSearchEmptyState();
}
