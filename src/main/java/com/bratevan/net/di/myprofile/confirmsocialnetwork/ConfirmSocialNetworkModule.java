/*
 * Builds the confirm-social-network objects. A config data store is made from a UserCommand, a
 * mapper is made from nothing, a repository combines the store, an API service and the mapper, and
 * an interactor combines the repository, a schedulers provider and user app preferences. Every
 * method except the preferences one creates a new object with new on each call. The preferences
 * data source is instead fetched from the application-wide component. The matching factory classes
 * call these methods and reject null results.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworksConfigDataStoreImpl;
import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper;
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.SchedulersProvider;

import dagger.Module;

@Module
public class ConfirmSocialNetworkModule {

    ConfirmSocialNetworkRepository provideRepository(SocialNetworkConfigDataStore socialNetworkConfigDataStore,
                                                     ConfirmSocialNetworkApiService apiService,
                                                     VerifiedSocialNetworkMapper verifiedSocialNetworkMapper) {
        // The repository receives the store through its SocialNetworkConfigDataStore interface.
        // The concrete store chosen in provideSocialNetworkConfigDataStore can therefore change
        // without touching this method.
        return new ConfirmSocialNetworkRepository(socialNetworkConfigDataStore, apiService, verifiedSocialNetworkMapper);
    }

    ConfirmSocialNetworkInteractor provideInteractor(ConfirmSocialNetworkRepository repository,
                                                     SchedulersProvider schedulersProvider,
                                                     UserAppPreferencesDataSource userAppPreferencesDataSource) {
        return new ConfirmSocialNetworkInteractor(repository, schedulersProvider, userAppPreferencesDataSource);
    }

    SocialNetworkConfigDataStore provideSocialNetworkConfigDataStore(UserCommand userCommand) {
        // Returns the SocialNetworksConfigDataStoreImpl typed as the interface, so callers depend
        // only on SocialNetworkConfigDataStore. The given UserCommand is passed into every store
        // created here.
        return new SocialNetworksConfigDataStoreImpl(userCommand);
    }

    /**
     * Skips the injected graph and reads from the application singleton, so
     * BrateVanApplication.getInstance() must already be set when this runs.
     */
    UserAppPreferencesDataSource provideUserAppPreferencesDataSource() {
        return BrateVanApplication.getInstance()
                .getComponentHolder()
                .getComponent()
                .getCoreAppPreferencesApi()
                .getUserAppPreferencesDataSource();
    }

    VerifiedSocialNetworkMapper provideVerifiedSocialNetworkMapper() {
        return new VerifiedSocialNetworkMapper();
    }
}
