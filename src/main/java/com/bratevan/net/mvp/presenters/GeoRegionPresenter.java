/*
 * Drives a geo picker: browsing countries, regions and cities one level at a time, autocomplete
 * search, and saving the user's extended profile parameters. loadGeoRegions asks the server for
 * the children of a region, and the reply decides which list the view shows. searchGeoRegions
 * sends the query with the number 10 and a mode, then shows results, a no-result message or an
 * error. saveProfileParams converts the parameters to a map and, on success, stores the returned
 * user. Errors on the browse and search paths only hide the progress.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.GeoRegionView;
import com.bratevan.net.utils.helpers.ProfileActivityHelper;

import belrevia.core.utils.domain.models.my_profile.ExtParam;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.models.geo.GeoRegionItem;
import belrevia.core.utils.rest.models.geo.GeoRegionModel;
import belrevia.core.utils.rest.models.my_profile.UserModel;

import java.util.Map;

@InjectViewState
public class GeoRegionPresenter extends ParentMvpPresenter<GeoRegionView> {
    private static final String TAG = "GeoRegionPresenter";



    private void showGeoLoading() {
        getViewState().resetGeoList();
        getViewState().showContent();
    }

    private void hideGeoLoading() {
        getViewState().hideProgress();
    }

    /**
     * The first non-empty collection wins, checked in the order countries, regions, cities. A
     * success reply with all three null or empty leaves the view untouched. Regions are titled
     * with the parent's getName and cities with its getTitle.
     */
    private void onGeoRegionsResult(GeoRegionItem parentRegion, GeoRegionModel regionResponse) {
        String alertCode = regionResponse.getAlertCode();
        switch (alertCode) {
            case "success":

                if (regionResponse.getCountries() != null && !regionResponse.getCountries().isEmpty()) { //Если есть в ответе страны
                    getViewState().showCountryList();
                    getViewState().setCountries(regionResponse.getCountries());

                } else if (regionResponse.getRegions() !=null && !regionResponse.getRegions().isEmpty()) { // Если есть в ответе регионы
                    getViewState().showRegionList();
                    getViewState().setRegions(parentRegion.getName(), regionResponse.getRegions());

                } else if (regionResponse.getCities() !=null && !regionResponse.getCities().isEmpty()){ // Если есть в ответе города

                    getViewState().showCityList();
                    getViewState().setCities(parentRegion.getTitle(), regionResponse.getCities());
                }
                break;

            // The two empty codes get dedicated view states; every other non-success code shows
            // the server's message.
            case "empty_region_results":
                getViewState().showEmptyRegions();
                break;

            case "empty_cities_results":
                getViewState().showEmptyCities();
                break;

            default:
                getViewState().showError(regionResponse.getAlertMessage());
                break;
        }
    }

    private void onGeoRegionsError(Throwable throwable) {
        getViewState().hideProgress();
    }
    private void onSaveMyParamsSuccess(UserModel response) {

        if(response.getAlertCode().equals("success")){

            final String tag =  TAG + " saveMyParams()";

            // getClass passes the runtime class of this presenter along with the tag.
            BrateVanApplication.getUserCommand().saveUser(response.getUser(), tag, getClass());
        }
    }

    private void onGeoSearchResult(GeoRegionModel geoRegionModel) {
        getViewState().hideProgress();
        switch (geoRegionModel.getAlertCode()) {
            case "success":
                getViewState().setSearchResults(geoRegionModel.getGeoList());
                getViewState().showSearchResults();
                break;

            case "no_result":
                getViewState().showNoResults(geoRegionModel.getAlertMessage());
                break;

            default:
                getViewState().showError(geoRegionModel.getAlertMessage());
                break;
        }
    }
    private void onGeoSearchError(Throwable throwable) {
        getViewState().hideProgress();
    }

    /**
     * The mode is sent to the server as its lowercase text through toString, so WIDE goes out as
     * "wide".
     */
    public enum GeoMode {

        TARGET("target"), WIDE("wide");
        private final String text;

        GeoMode(String text){
            this.text = text;
        }

        public String toString() {
            return text;
        }
    }

    public void loadGeoRegions(GeoRegionItem region, GeoMode mode, int total_count) {

        // A null region returns quietly: no request is made and the view does not change.
        if (region == null) {
            return;
        }

        Log.e(TAG, "loadGeoRegions");

        // On subscribe the list is reset and content shown; on completion or error the progress is
        // hidden. On failure onGeoRegionsError then hides it a second time.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.getGeoRegionsList(region.getId(), mode.toString(), total_count)))
                .doOnSubscribe(() -> showGeoLoading())
                .doOnTerminate(() -> hideGeoLoading())
                .subscribe((response) -> onGeoRegionsResult(region, (GeoRegionModel) response),
                        (e) -> onGeoRegionsError((Throwable) e));
    }

    public void saveProfileParams(int userProfileId, ExtParam params) {

        Map paramsMap = ProfileActivityHelper.toParamsMap(params);

        // retry(5) resubscribes up to five more times on error before the printing handler sees
        // it, so a failing save can reach the server six times. No view state is touched.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.saveExtParams(userProfileId, paramsMap)))
                .retry(5)
                .subscribe((response) -> onSaveMyParamsSuccess((UserModel) response),
                        e -> ((Throwable) e).printStackTrace());
    }

    public void searchGeoRegions(String query, GeoMode geoMode) {

        // No progress is shown when the search starts, yet both the result path and the error path
        // hide it.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.autocomplete(query, 10, geoMode.toString())))
                .subscribe((response) -> onGeoSearchResult((GeoRegionModel) response),
                        (e) -> onGeoSearchError((Throwable) e));
    }

    /**
     * Shows the country list, the same call used when a reply contains countries.
     */
    public void showRegionsView() {
        getViewState().showCountryList();
    }

    /**
     * Shows the region list, not a city list.
     */
    public void showCitiesView() {
        getViewState().showRegionList();
    }

    public void showSearchResultsView() {
        getViewState().showSearchResults();
    }

    public void showSearchEmptyState() {
        getViewState().showSearchEmptyState();
    }
}
