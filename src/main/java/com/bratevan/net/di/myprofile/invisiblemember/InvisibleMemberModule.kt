/*
 * Binds InvisibleMemberInteractor for the invisible member dialog, built from the private
 * application settings repository and the schedulers provider that the enclosing graph must
 * supply.
 */
package com.bratevan.net.di.myprofile.invisiblemember

import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor

import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository

import dagger.Module
import dagger.Provides

@Module
class InvisibleMemberModule {

    /**
     * Unscoped, so each injection gets a new interactor.
     */
    @Provides
    fun provideInvisibleMemberInteractor(
        repository: PrivateApplicationSettingsRepository,
        schedulersProvider: SchedulersProvider
    ) = InvisibleMemberInteractor(repository, schedulersProvider)
}
