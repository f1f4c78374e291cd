package com.bratevan.net.business.pushnotifications;

import com.bratevan.net.models.entities.pushnotifications.SendPushNotificationsTokenEntity;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.utils.SchedulersProvider;
import io.reactivex.Single;

/**
 * Sends a new push token of the device; platform names the push service.
 */
public class PushNotificationsInteractor {

    private final PushNotificationsRepository repository;
    private final UserPreferences_ preferences;
    private final SchedulersProvider schedulersProvider;

    public PushNotificationsInteractor(PushNotificationsRepository repository,
                                       UserPreferences_ preferences,
                                       SchedulersProvider schedulersProvider) {
        this.repository = repository;
        this.preferences = preferences;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * A token that the server did not take comes back as an error, so the caller's retry runs.
     */
    public Single<SendPushNotificationsTokenEntity> sendPushNotificationsToken(String token, String platform) {
        return repository.sendPushNotificationsToken(token, platform)
                .flatMap(entity -> entity.isSuccess()
                        ? Single.just(entity)
                        : Single.<SendPushNotificationsTokenEntity>error(new IllegalStateException("push token not saved: " + entity.getStatus())))
                .subscribeOn(schedulersProvider.io());
    }
}
