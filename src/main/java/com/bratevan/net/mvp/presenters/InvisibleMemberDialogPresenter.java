/*
 * Backs a dialog for buying invisible mode. It loads the price options, submits a purchase by cost
 * id and relays profile-update news to the view. The constructor subscribes to global news, moving
 * from the io scheduler to the ui scheduler, and immediately requests prices; onDestroy disposes
 * that subscription before the base teardown. Loaded prices are kept in a list the view can read
 * back, and a successful purchase applies the returned status on the user command. Turning
 * invisible mode on or off is left to the interactor.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.models.my_profile.MakeInvisibleModel;
import belrevia.core.utils.rest.models.my_profile.ServicePricesModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class InvisibleMemberDialogPresenter extends ParentMvpPresenter<InvisibleMemberDialogView> {

    private InvisibleMemberInteractor interactor;

    /**
     * Kept so onDestroy can dispose it; until then the news stream keeps calling into this
     * presenter.
     */
    private Disposable newsSubscription;

    /**
     * getServicePrices returns this same instance, refilled on each successful load.
     */
    private List servicePrices = new ArrayList<>();

    public InvisibleMemberDialogPresenter(InvisibleMemberInteractor interactor, GlobalNewsDataSource globalNewsDataSource, SchedulersProvider schedulersProvider) {

        this.interactor = interactor;

        // Only UpdatedMyProfileDataNews reaches the view, through onDataUpdated; other news is
        // ignored.
        this.newsSubscription = globalNewsDataSource
                .observeNews()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe((globalNews) -> onGlobalNews(globalNews));

        loadServicePrices();
    }

    /**
     * The requested count from doOnRequest is ignored; the call only marks the moment the
     * subscriber first asks for data.
     */
    private void showLoadingIndicator(Long requested) {

        getViewState().showLoading(true);
    }

    private void hideLoadingIndicator() {

        getViewState().showLoading(false);
    }

    private void onServicePricesLoaded(ServicePricesModel response) {

        // Only "success" is handled. Any other code leaves both the stored prices and the view
        // unchanged.
        switch (response.getAlertCode()) {
            case "success":
                servicePrices.clear();
                servicePrices.addAll(response.getInvisibleCost());
                getViewState().showPrices(response.getInvisibleCost());
        }
    }

    private void showSubmitProgress(Long requested) {
        getViewState().showPurchaseProgress(true);
    }

    private void hideSubmitProgress() {
        getViewState().showPurchaseProgress(false);
    }

    private void onMakeInvisibleResult(MakeInvisibleModel response) {

        switch (response.getAlertCode()) {
            case "success":
                BrateVanApplication.getUserCommand().applyInvisibleStatus(response);
                getViewState().showSuccess(response.getAlertMessage());
                break;

            // Failure messages appear only for user-level errors; other failures are silent.
            default:
                if (response.errorLevelIsUser()) {
                    getViewState().showMessageDialog(response.getAlertMessage());
                }
        }
    }

    private void onGlobalNews(GlobalNewsDataSource.GlobalNews globalNews) {
        if (globalNews instanceof UpdatedMyProfileDataNews) {

            getViewState().onDataUpdated();
        }
    }

    public void closeDialog() {
        getViewState().closeDialog();
    }

    public void showCost(InvisibleCost invisibleCost) {
        getViewState().showInvisibleCost(invisibleCost);
    }

    /**
     * Despite the name, this only asks the view to go back.
     */
    public void showPaymentScreen() {
        getViewState().goBack();
    }

    public void loadServicePrices() {

        // The loading indicator turns on when the subscriber requests items at subscribe time and
        // off on completion or error. Errors are only printed.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.getServicePrices()))
                .doOnRequest((requested) -> showLoadingIndicator((Long) requested))
                .doOnTerminate(() -> hideLoadingIndicator())
                .subscribe(
                        (response) -> onServicePricesLoaded((ServicePricesModel) response),
                        e -> ((Throwable) e).printStackTrace());
    }

    public void requestMakeInvisible(int costId) {

        // Submits the chosen cost id with the same request-to-terminate progress pattern as the
        // price load, using the purchase progress instead.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(BrateVanApplication.getInstance(), restService.makeInvisible(costId)))
                .doOnRequest((requested) -> showSubmitProgress((Long) requested))
                .doOnTerminate(() -> hideSubmitProgress())
                .subscribe(
                        (response) -> onMakeInvisibleResult((MakeInvisibleModel) response),
                        e -> ((Throwable) e).printStackTrace());
    }

    @Override
    public void onDestroy() {
        newsSubscription.dispose();
        super.onDestroy();
    }

    public void activateInvisibleMode() {
        interactor.activateInvisibleMode();
    }

    public void deactivateInvisibleMode() {
        interactor.deactivateInvisibleMode();
    }

    public List getServicePrices() {
        return servicePrices;
    }
}
