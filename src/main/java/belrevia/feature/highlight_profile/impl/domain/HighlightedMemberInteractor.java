/*
 * Turns the bold service's two REST calls, the price list and the purchase for a service id, into
 * RxJava 2 observables. Each call goes through RxUtils.wrapRetrofitCall with the caller's context,
 * is bridged by toV2, runs on the io scheduler and delivers on the UI scheduler.
 */
package belrevia.feature.highlight_profile.impl.domain;

import android.content.Context;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.RestService;

import io.reactivex.Observable;

/**
 * Server calls of the bold profile service: its prices and the purchase. Results arrive on the UI
 * scheduler.
 */
public class HighlightedMemberInteractor {

    private final PrivateApplicationSettingsRepository settingsRepository;

    private final SchedulersProvider schedulersProvider;

    public HighlightedMemberInteractor(PrivateApplicationSettingsRepository settingsRepository, SchedulersProvider schedulersProvider) {
        this.settingsRepository = settingsRepository;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Items are untyped, so callers cast them, as the presenter does to ServicePricesModel.
     */
    public Observable loadServicePrices(Context context, RestService restService) {
        return toV2(RxUtils.wrapRetrofitCall(context, restService.getServicePrices()))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui());
    }

    /**
     * serviceId is passed unchanged to restService.makeBold; callers cast the item to
     * MessageServerModel.
     */
    public Observable makeBold(Context context, RestService restService, int serviceId) {
        return toV2(RxUtils.wrapRetrofitCall(context, restService.makeBold(serviceId)))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui());
    }

    // The legacy REST calls come as RxJava 1 observables; the presenters hold RxJava 2 disposables.
    private static Observable toV2(rx.Observable<?> call) {
        // Every item, error and completion of the RxJava 1 observable is forwarded to the RxJava 2
        // emitter.
        return Observable.create(emitter -> {
            rx.Subscription subscription = call.subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
            // Disposing the RxJava 2 side unsubscribes the RxJava 1 subscription, so a disposed
            // subscriber gets no late result.
            emitter.setCancellable(subscription::unsubscribe);
        });
    }
}
