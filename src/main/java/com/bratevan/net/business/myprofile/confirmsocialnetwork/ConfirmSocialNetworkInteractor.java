/*
 * Confirms a user's social network links for five numbered slots and loads the shared social
 * networks config, exposing every operation as an RxJava Single of EntitiesWrapper. Each confirmN
 * call sends the URL to the repository and then maps the returned entity to a wrapper state. A
 * successful entity also makes the repository mark that slot confirmed. Any error in the chain
 * becomes an ERROR_NETWORK wrapper. The five pipelines differ only in which repository methods
 * they call and in the extra logging on the fourth and fifth.
 */
package com.bratevan.net.business.myprofile.confirmsocialnetwork;

import android.util.Log;

import com.bratevan.net.business.BaseInteractor;
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig;
import com.bratevan.net.models.entities.myprofile.socialnetworks.VerifiedSocialNetworkEntity;
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.EntitiesWrapper;

import io.reactivex.Single;

public class ConfirmSocialNetworkInteractor extends BaseInteractor {
    /**
     * Used only by the Log.e calls in the fourth and fifth mapping paths.
     */
    private static final String TAG = "ConfirmSocialNetworkInteractor";

    private ConfirmSocialNetworkRepository repository;
    private SchedulersProvider schedulersProvider;
    private UserAppPreferencesDataSource userAppPreferencesDataSource;


    public ConfirmSocialNetworkInteractor(ConfirmSocialNetworkRepository repository, SchedulersProvider schedulersProvider, UserAppPreferencesDataSource userAppPreferencesDataSource) {
        this.repository = repository;
        this.schedulersProvider = schedulersProvider;
        this.userAppPreferencesDataSource = userAppPreferencesDataSource;
    }

    /**
     * Unlike the confirm methods, this has no onErrorReturn, so a failed config request reaches
     * the subscriber as onError rather than as an error-state wrapper.
     */
    public Single<EntitiesWrapper<SocialNetworksConfig>> loadSocialNetworksConfig() {
       return repository.getSocialNetworksConfig()
                .map(ConfirmSocialNetworkInteractor::wrapConfig)
                .subscribeOn(schedulersProvider.io());
    }

    /**
     * Every config is wrapped with state SUCCESS, and the data is set after construction.
     */
    private static EntitiesWrapper<SocialNetworksConfig> wrapConfig(SocialNetworksConfig config) {
        EntitiesWrapper<SocialNetworksConfig> result = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS);
        result.setData(config);
        return result;
    }

    /**
     * Despite the name, this returns the token held by the preferences data source, read
     * synchronously on the caller's thread.
     */
    public String getUserAppPreference() {
        return userAppPreferencesDataSource.getToken();
    }

    /**
     * map comes before onErrorReturn, so an exception thrown inside mapFirstNetworkResult,
     * including one from markFirstNetworkConfirmed, also ends as an ERROR_NETWORK wrapper.
     * subscribeOn at the end still moves the subscription to the io scheduler.
     */
    public Single<EntitiesWrapper<VerifiedSocialNetworkEntity>> confirmFirstNetwork(String url) {
        return repository.confirmFirstNetwork(url)
                .map(this::mapFirstNetworkResult)
                .onErrorReturn(this::mapFirstNetworkError)
                .subscribeOn(schedulersProvider.io());
    }

    /**
     * Flags are tested in a fixed order: success, then logout, then user error, with everything
     * else falling through. For example, isSuccess false, isLogout false and isUserError true
     * gives ERROR_USER with the entity's alert message. An entity flagged both success and logout
     * stays SUCCESS.
     */
    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapFirstNetworkResult(VerifiedSocialNetworkEntity verifiedSocialNetworkEntity) {
        EntitiesWrapper<VerifiedSocialNetworkEntity> entitiesWrapper = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, verifiedSocialNetworkEntity);
        if (verifiedSocialNetworkEntity.isSuccess()) {
            // A slot is marked confirmed only here, so every non-success result leaves the
            // repository's mark untouched.
            repository.markFirstNetworkConfirmed();
        } else if (verifiedSocialNetworkEntity.isLogout()) {
            // The logout state carries no alert message, unlike the two error branches.
            entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
        } else if (verifiedSocialNetworkEntity.isUserError()) {
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
            entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
        } else {
            // This is the fallback for any failed result that is neither logout nor user error.
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
            entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
        }
        return entitiesWrapper;
    }

    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapFirstNetworkError(Throwable throwable) {
        // Never fails itself. A fresh entity, the throwable and the value 1 go to the base class's
        // applyErrorStatus, and its result is cast back. The state is ERROR_NETWORK whatever kind
        // of throwable arrived.
        return new EntitiesWrapper<>(EntitiesWrapper.State.ERROR_NETWORK, (VerifiedSocialNetworkEntity) applyErrorStatus(new VerifiedSocialNetworkEntity(), throwable, 1));
    }

    /**
     * Same pipeline as the first slot, including the map-before-onErrorReturn order, but it calls
     * the second-slot repository methods.
     */
    public Single<EntitiesWrapper<VerifiedSocialNetworkEntity>> confirmSecondNetwork(String url) {
        return repository.confirmSecondNetwork(url)
                .map(this::mapSecondNetworkResult)
                .onErrorReturn(this::mapSecondNetworkError)
                .subscribeOn(schedulersProvider.io());
    }

    /**
     * Same flag order and states as the first-slot mapping, and only success marks the second
     * slot.
     */
    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapSecondNetworkResult(VerifiedSocialNetworkEntity verifiedSocialNetworkEntity) {
        EntitiesWrapper<VerifiedSocialNetworkEntity> entitiesWrapper = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, verifiedSocialNetworkEntity);
        if (verifiedSocialNetworkEntity.isSuccess()) {
            repository.markSecondNetworkConfirmed();
        } else if (verifiedSocialNetworkEntity.isLogout()) {
            entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
        } else if (verifiedSocialNetworkEntity.isUserError()) {
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
            entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
        } else {
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
            entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
        }
        return entitiesWrapper;
    }

    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapSecondNetworkError(Throwable throwable) {
        return new EntitiesWrapper<>(EntitiesWrapper.State.ERROR_NETWORK, (VerifiedSocialNetworkEntity) applyErrorStatus(new VerifiedSocialNetworkEntity(), throwable, 1));
    }

    /**
     * Same pipeline for the third slot.
     */
    public Single<EntitiesWrapper<VerifiedSocialNetworkEntity>> confirmThirdNetwork(String url) {
        return repository.confirmThirdNetwork(url)
                .map(this::mapThirdNetworkResult)
                .onErrorReturn(this::mapThirdNetworkError)
                .subscribeOn(schedulersProvider.io());
    }

    /**
     * Same branching as the other slots, and only success calls markThirdNetworkConfirmed.
     */
    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapThirdNetworkResult(VerifiedSocialNetworkEntity verifiedSocialNetworkEntity) {
        EntitiesWrapper<VerifiedSocialNetworkEntity> entitiesWrapper = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, verifiedSocialNetworkEntity);
        if (verifiedSocialNetworkEntity.isSuccess()) {
            repository.markThirdNetworkConfirmed();
        } else if (verifiedSocialNetworkEntity.isLogout()) {
            entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
        } else if (verifiedSocialNetworkEntity.isUserError()) {
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
            entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
        } else {
            entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
            entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
        }
        return entitiesWrapper;
    }

    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapThirdNetworkError(Throwable throwable) {
        return new EntitiesWrapper<>(EntitiesWrapper.State.ERROR_NETWORK, (VerifiedSocialNetworkEntity) applyErrorStatus(new VerifiedSocialNetworkEntity(), throwable, 1));
    }

    /**
     * Same pipeline for the fourth slot; its error and result mappers are declared in reverse
     * order, which has no effect.
     */
    public Single<EntitiesWrapper<VerifiedSocialNetworkEntity>> confirmFourthNetwork(String url) {
        return repository.confirmFourthNetwork(url)
                .map(this::mapFourthNetworkResult)
                .onErrorReturn(this::mapFourthNetworkError)
                .subscribeOn(schedulersProvider.io());
    }

    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapFourthNetworkError(Throwable throwable) {
        return new EntitiesWrapper<>(EntitiesWrapper.State.ERROR_NETWORK, (VerifiedSocialNetworkEntity) applyErrorStatus(new VerifiedSocialNetworkEntity(), throwable, 1));
    }

    /**
     * Same branching and states as the first three slots, plus error-level log lines on each
     * non-success branch.
     */
    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapFourthNetworkResult(VerifiedSocialNetworkEntity verifiedSocialNetworkEntity) {
        EntitiesWrapper<VerifiedSocialNetworkEntity> entitiesWrapper = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, verifiedSocialNetworkEntity);
        if (verifiedSocialNetworkEntity.isSuccess()) {
            repository.markFourthNetworkConfirmed();
        } else {
            Log.e(TAG, "verifiedSocialNetworkEntity not success");
            if (verifiedSocialNetworkEntity.isLogout()) {
                entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
            } else if (verifiedSocialNetworkEntity.isUserError()) {
                Log.e(TAG, "verifiedSocialNetworkEntity ERROR_USER");
                entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
            } else {
                Log.e(TAG, "verifiedSocialNetworkEntity ERROR_SYSTEM");
                entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
                entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
            }
        }
        return entitiesWrapper;
    }

    /**
     * Same pipeline for the fifth slot.
     */
    public Single<EntitiesWrapper<VerifiedSocialNetworkEntity>> confirmFifthNetwork(String url) {
        return repository.confirmFifthNetwork(url)
                .map(this::mapFifthNetworkResult)
                .onErrorReturn(this::mapFifthNetworkError)
                .subscribeOn(schedulersProvider.io());
    }

    /**
     * Same states as the other slots. Here the success branch is logged too, still at error level.
     */
    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapFifthNetworkResult(VerifiedSocialNetworkEntity verifiedSocialNetworkEntity) {
        EntitiesWrapper<VerifiedSocialNetworkEntity> entitiesWrapper = new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, verifiedSocialNetworkEntity);
        if (verifiedSocialNetworkEntity.isSuccess()) {
            Log.e(TAG, "verifiedSocialNetworkEntity success");
            repository.markFifthNetworkConfirmed();
        } else {
            Log.e(TAG, "verifiedSocialNetworkEntity not success");
            if (verifiedSocialNetworkEntity.isLogout()) {
                entitiesWrapper.setState(EntitiesWrapper.State.IS_LOGOUT);
            } else if (verifiedSocialNetworkEntity.isUserError()) {
                Log.e(TAG, "verifiedSocialNetworkEntity ERROR_USER");
                entitiesWrapper.setState(EntitiesWrapper.State.ERROR_USER);
                entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
            } else {
                Log.e(TAG, "verifiedSocialNetworkEntity ERROR_SYSTEM");
                entitiesWrapper.setState(EntitiesWrapper.State.ERROR_SYSTEM);
                entitiesWrapper.setAlertMessage(verifiedSocialNetworkEntity.getAlertMessage());
            }
        }
        return entitiesWrapper;
    }

    private EntitiesWrapper<VerifiedSocialNetworkEntity> mapFifthNetworkError(Throwable throwable) {
        // Logs the throwable's message before building the same ERROR_NETWORK wrapper as the other
        // slots.
        Log.e(TAG, "verifiedSocialNetworkEntity " + throwable.getMessage());
        return new EntitiesWrapper<>(EntitiesWrapper.State.ERROR_NETWORK, (VerifiedSocialNetworkEntity) applyErrorStatus(new VerifiedSocialNetworkEntity(), throwable, 1));
    }
}
