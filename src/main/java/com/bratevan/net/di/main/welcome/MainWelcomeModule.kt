/*
 * Wires the main welcome screen: a Retrofit service and a string provider feed the repository, the
 * repository feeds the interactor, and the interactor feeds the view model factory. Profile,
 * search-criteria, popup, app-settings and edit-profile sources come from elsewhere in the graph.
 * None of the methods has a scope annotation, so Dagger runs them again for each injection point.
 */
package com.bratevan.net.di.main.welcome

import com.bratevan.net.ContextHolder
import com.bratevan.net.business.main.welcome.MainWelcomeInteractor
import com.bratevan.net.data.main.welcome.MainWelcomeApiService
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProviderImpl
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModelFactory
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.SchedulersProvider
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource

import dagger.Module
import dagger.Provides

@Module
class MainWelcomeModule {

    /**
     * The return type is inferred, so Dagger binds the concrete MainWelcomeInteractor;
     * MyProfileDataSource is passed here as well as into the repository.
     */
    @Provides
    fun provideInteractor(
        repository: MainWelcomeRepository,
        schedulersProvider: SchedulersProvider,
        myProfileDataSource: MyProfileDataSource
    ) =
        MainWelcomeInteractor(repository, schedulersProvider, myProfileDataSource)

    /**
     * Retrofit generates the implementation from the interface's annotations; the base URL and
     * converters are those configured on altRetrofit.
     */
    @Provides
    fun provideApiService(coreNetworkApi: CoreNetworkApi): MainWelcomeApiService =
        coreNetworkApi.altRetrofit.create(MainWelcomeApiService::class.java)

    @Provides
    fun provideStringResourcesProvider(
        contextHolder: ContextHolder
    ): MainWelcomeStringResourcesProvider =
        MainWelcomeStringResourcesProviderImpl(contextHolder)

    @Provides
    fun provideViewModelFactory(
        mainWelcomeInteractor: MainWelcomeInteractor,
        schedulersProvider: SchedulersProvider
    ) =
        MainWelcomeViewModelFactory(mainWelcomeInteractor, schedulersProvider)

    /**
     * Takes seven sources in the order the MainWelcomeRepository constructor expects; the string
     * provider is the interface bound above.
     */
    @Provides
    fun provideRepository(
        myProfileDataSource: MyProfileDataSource,
        searchCriteriaDataSource: SearchCriteriaDataSource,
        mainWelcomeApiService: MainWelcomeApiService,
        editProfileApiService: EditProfileApiService,
        stringResourcesProvider: MainWelcomeStringResourcesProvider,
        popupDataStore: PopupDataStore,
        appSettingsDataSource: AppSettingsDataSource
    ) = MainWelcomeRepository(
        myProfileDataSource,
        searchCriteriaDataSource,
        mainWelcomeApiService,
        editProfileApiService,
        stringResourcesProvider,
        popupDataStore,
        appSettingsDataSource
    )

}
