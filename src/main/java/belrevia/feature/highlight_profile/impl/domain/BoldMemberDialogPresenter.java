package belrevia.feature.highlight_profile.impl.domain;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.core.utils.rest.RestService;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.my_profile.ServicePricesModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the bold dialog and its two pages: loads the bold prices, shows the chosen one and
 * buys it with coins.
 */
@InjectViewState
public class BoldMemberDialogPresenter extends MvpPresenter<BoldMemberDialogView> {

    private interface ViewCommand {
        void apply(BoldMemberDialogView view);
    }

    private final Context context;
    private final HighlightedMemberInteractor interactor;
    private final MyProfileDataSource profileDataSource;
    private final RestService restService;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The same list is handed out by getPrices and refilled in place, so an adapter holding it sees
     * new prices after refreshData.
     */
    private final List prices = new ArrayList<>();

    private boolean paused = false;
    private boolean refreshOnResume = false;

    public BoldMemberDialogPresenter(Context context, HighlightedMemberInteractor interactor, MyProfileDataSource profileDataSource, GlobalNewsDataSource newsDataSource, SchedulersProvider schedulersProvider, RestService restService) {
        this.context = context;
        this.interactor = interactor;
        this.profileDataSource = profileDataSource;
        this.restService = restService;

        disposables.add(newsDataSource
                .observeNews()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(this::onGlobalNews, Throwable::printStackTrace));

        loadPrices();
    }

    /**
     * Views get the calls through the view state when one is registered, otherwise directly.
     */
    private void forViews(ViewCommand command) {
        if (getViewState() != null) {
            command.apply(getViewState());
        } else {
            for (BoldMemberDialogView view : getAttachedViews()) {
                command.apply(view);
            }
        }
    }

    private void onGlobalNews(GlobalNewsDataSource.GlobalNews news) {
        // A changed profile means a new balance or bold state, which the pages show.
        if (news instanceof UpdatedMyProfileDataNews) {
            if (paused) {
                refreshOnResume = true;
            } else {
                forViews(BoldMemberDialogView::refreshData);
            }
        }
    }

    void loadPrices() {
        forViews(view -> view.setLoadingVisible(true));
        disposables.add(interactor.loadServicePrices(context, restService)
                .subscribe(response -> onPricesLoaded((ServicePricesModel) response), error -> {
                    ((Throwable) error).printStackTrace();
                    forViews(view -> view.setLoadingVisible(false));
                    forViews(BoldMemberDialogView::onRetry);
                }));
    }

    private void onPricesLoaded(ServicePricesModel response) {
        forViews(view -> view.setLoadingVisible(false));
        if ("success".equals(response.getAlertCode()) && response.getBoldCost() != null && !response.getBoldCost().isEmpty()) {
            prices.clear();
            prices.addAll(response.getBoldCost());
            forViews(view -> view.onPricesLoaded(prices));
        } else {
            forViews(BoldMemberDialogView::onEmptyList);
        }
    }

    public List getPrices() {
        return prices;
    }

    public void onResume() {
        paused = false;
        if (refreshOnResume) {
            refreshOnResume = false;
            forViews(BoldMemberDialogView::refreshData);
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onBackPressed() {
        forViews(BoldMemberDialogView::showRootScreen);
    }

    public void selectPrice(BoldCost cost) {
        forViews(view -> view.showCost(cost));
    }

    /**
     * The progress replaces the action button until the server answers. Success closes the
     * dialog with the server's message and reads the member again; a failure keeps it open with the message in a dialog.
     */
    public void buyBold(Context context, int serviceId) {
        forViews(view -> view.setActionVisible(true));
        disposables.add(interactor.makeBold(context, restService, serviceId)
                .subscribe(response -> {
                    MessageServerModel result = (MessageServerModel) response;
                    forViews(view -> view.setActionVisible(false));
                    if ("success".equals(result.getAlertCode())) {
                        // the member is read again: My profile shows the highlight and the balance left
                        profileDataSource.refresh(false);
                        forViews(view -> view.showSnackbar(result.getAlertMessage()));
                    } else {
                        forViews(view -> view.showMessageDialog(result.getAlertMessage()));
                    }
                }, error -> {
                    ((Throwable) error).printStackTrace();
                    forViews(view -> view.setActionVisible(false));
                    forViews(view -> view.showMessageDialog(((Throwable) error).getMessage()));
                }));
    }

    /**
     * Not enough coins: the coins screen opens instead.
     */
    public void cancelBuy() {
        forViews(BoldMemberDialogView::openBoldMember);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
